/*
 * Binds the take-order dialog layout to a TakeOrderBean, whose values fill the order rows' text
 * and visibility, and a TakeOrderViewModel2, whose six commands become click actions. The order is
 * observed in local slot 0. Its property changes therefore reach onFieldChange and onChangeOrder,
 * which map reservation address, destination, message and whole-object changes to separate dirty
 * bits. executeBindings copies and clears the bits under the lock, recomputes only the groups
 * whose bits are set, and writes them to views. As a result, one field change refreshes only its
 * own row.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.util.AmountFormatter;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.take.TakeOrderViewModel2;
import com.quaralix.czddsjdj.weight.GestureTextView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class TakeOrderDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource ids for slots 24 to 34. Slots 0 to 23 are found by binding tags instead, and the
     * constructor clears those tags after lookup.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    public final ImageView ivClose;
    public final ImageView ivCall;
    public final ImageView ivNavigate;
    public final ImageView ivRotate;
    public final LinearLayout llAddAmount;
    public final LinearLayout llPeople;
    public final LinearLayout llCount;
    public final LinearLayout llData;
    public final LinearLayout llDesc;
    public final LinearLayout llDestination;
    public final LinearLayout llMap;
    public final LinearLayout llProgress;
    public final LinearLayout llMessage;
    public final LinearLayout llReservation;
    public final MapView mapView;
    private final LinearLayout llRoot;
    private final TextView tvAmount;
    private final View dividerAmount;
    private final LinearLayout llAddAmountRow;
    private final TextView tvCount;
    private final View dividerCount;
    private final LinearLayout llPeopleRow;
    private final TextView tvPeople;
    private final TextView tvAddAmount;
    private final TextView tvMessage;
    private final TextView tvReservation;
    private final TextView tvDestination;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final GestureTextView gtvStart;
    public final TextView tvProgressText;
    public final GestureTextView gtvDesc;
    public final TextView tvConfirm;
    public final TextView tvTip;
    public final TextView tvTitle;
    private TakeOrderBean order;
    private TakeOrderViewModel2 viewModel;
    /**
     * Bits: 0x1 whole order, 0x2 view model, 0x4 reservation address, 0x8 destination, 0x10
     * message, 0x20 full rebind. The initial -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public TakeOrderDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed-object slot, used by setOrder through
        // updateRegistration with index 0.
        super(bindingComponent, root, 1);
        // Builds 35 slots: 0 is the root, 1 to 23 are tagged views and 24 to 34 are id-mapped
        // views. Every cast below must match the view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewIds);
        this.ivClose = (ImageView) bindings[2];
        this.ivClose.setTag(null);
        this.ivCall = (ImageView) bindings[4];
        this.ivCall.setTag(null);
        this.ivNavigate = (ImageView) bindings[22];
        this.ivNavigate.setTag(null);
        this.ivRotate = (ImageView) bindings[34];
        this.llAddAmount = (LinearLayout) bindings[17];
        this.llAddAmount.setTag(null);
        this.llPeople = (LinearLayout) bindings[9];
        this.llPeople.setTag(null);
        this.llCount = (LinearLayout) bindings[1];
        this.llCount.setTag(null);
        this.llData = (LinearLayout) bindings[27];
        this.llDesc = (LinearLayout) bindings[30];
        this.llDestination = (LinearLayout) bindings[7];
        this.llDestination.setTag(null);
        this.llMap = (LinearLayout) bindings[25];
        this.llProgress = (LinearLayout) bindings[31];
        this.llMessage = (LinearLayout) bindings[19];
        this.llMessage.setTag(null);
        this.llReservation = (LinearLayout) bindings[5];
        this.llReservation.setTag(null);
        this.mapView = (MapView) bindings[26];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvAmount = (TextView) bindings[10];
        this.tvAmount.setTag(null);
        this.dividerAmount = (View) bindings[11];
        this.dividerAmount.setTag(null);
        this.llAddAmountRow = (LinearLayout) bindings[12];
        this.llAddAmountRow.setTag(null);
        this.tvCount = (TextView) bindings[13];
        this.tvCount.setTag(null);
        this.dividerCount = (View) bindings[14];
        this.dividerCount.setTag(null);
        this.llPeopleRow = (LinearLayout) bindings[15];
        this.llPeopleRow.setTag(null);
        this.tvPeople = (TextView) bindings[16];
        this.tvPeople.setTag(null);
        this.tvAddAmount = (TextView) bindings[18];
        this.tvAddAmount.setTag(null);
        this.tvMessage = (TextView) bindings[20];
        this.tvMessage.setTag(null);
        this.tvReservation = (TextView) bindings[6];
        this.tvReservation.setTag(null);
        this.tvDestination = (TextView) bindings[8];
        this.tvDestination.setTag(null);
        this.progressBar = (ProgressBar) bindings[32];
        this.scrollView = (ScrollView) bindings[29];
        this.gtvStart = (GestureTextView) bindings[3];
        this.gtvStart.setTag(null);
        this.tvProgressText = (TextView) bindings[33];
        this.gtvDesc = (GestureTextView) bindings[21];
        this.gtvDesc.setTag(null);
        this.tvConfirm = (TextView) bindings[23];
        this.tvConfirm.setTag(null);
        this.tvTip = (TextView) bindings[28];
        this.tvTitle = (TextView) bindings[24];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is contained in every mask executeBindings tests (0x3d, 0x21, 0x29, 0x25, 0x31,
            // 0x22). A full rebind therefore refreshes all order rows and all click commands.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the dirty bits count here; order field changes reach them through
            // onChangeOrder.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than 81 and 137. A non-null value of the wrong type for
        // either id throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            // order
            case 81:
                setOrder((TakeOrderBean) variable);
                break;
            // viewModel
            case 137:
                setViewModel((TakeOrderViewModel2) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(TakeOrderBean Order) {
        // Moves the change listener to the new bean, so later property changes of this bean call
        // onFieldChange with local id 0. It must run before the bit is set, so that a rebind
        // observes the new registration.
        updateRegistration(0, Order);
        this.order = Order;
        synchronized (this) {
            // Because every order mask contains 0x1, this bit alone recomputes the numeric,
            // destination, reservation and message groups.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public TakeOrderBean getOrder() {
        return order;
    }

    public void setViewModel(TakeOrderViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Only the 0x22 blocks react to this bit. A new view model therefore rebinds the six
            // click commands and leaves all order text untouched.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public TakeOrderViewModel2 getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so changes reported for any other slot are
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeOrder((TakeOrderBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrder(TakeOrderBean OrderObj, int fieldId) {
        // Returning true makes the base class request a rebind. An unknown field id returns false
        // and leaves the bits unchanged, so no rebind follows.
        switch (fieldId) {
            // reservationAddress
            case 106:
                synchronized (this) {
                    // Example: a reservation address change sets 0x4. Only the 0x3d outer block
                    // and the 0x25 groups then run, refreshing llReservation and tvReservation
                    // alone.
                    dirtyFlags |= 0x4L;
                }
                return true;
            // destination
            case 39:
                synchronized (this) {
                    // Routes a destination change to the 0x29 groups, which update only
                    // llDestination and tvDestination.
                    dirtyFlags |= 0x8L;
                }
                return true;
            // message
            case 70:
                synchronized (this) {
                    // Routes a message change to the 0x31 groups, which update only llMessage and
                    // tvMessage.
                    dirtyFlags |= 0x10L;
                }
                return true;
            // whole object
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock means a change made while views are
            // written sets new bits and triggers another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null order these defaults remain: numbers are 0 and strings are null, so the
        // rules below treat it like an order with every value empty.
        int orderObjPointNum = 0;
        int orderObjPeople = 0;
        String orderObjReservationAddress = null;
        double orderObjAddAmount = 0.0;
        double orderObjAmount = 0.0;
        TakeOrderBean orderObj = this.order;
        int orderObjAppointFlag = 0;
        TakeOrderViewModel2 viewModel = this.viewModel;
        String orderObjPointNumWithUnit = null;
        String orderObjPeopleWithUnit = null;
        String orderObjAddAmountText = null;
        String orderObjAmountText = null;
        String orderObjDestination = null;
        String orderObjMessage = null;
        int peopleVisibility = 0;
        int addAmountVisibility = 0;
        int countVisibility = 0;
        int navigateVisibility = 0;
        int amountVisibility = 0;
        int destinationVisibility = 0;
        int reservationVisibility = 0;
        int messageVisibility = 0;
        ReplyCommand viewModelNavigateCommand = null;
        ReplyCommand viewModelStartCommand = null;
        ReplyCommand viewModelConfirmCommand = null;
        ReplyCommand viewModelDescCommand = null;
        ReplyCommand viewModelCloseCommand = null;
        ReplyCommand viewModelCallCommand = null;

        // 0x3d is every order-related bit plus the full-rebind bit, so a change to the view model
        // alone skips all order work.
        if ((dirtyFlags & 0x3dL) != 0) {

            // The numeric fields form one group, recomputed only for a new order object or a full
            // rebind. Individual field notifications never refresh amounts, counts, people or the
            // appoint flag.
            if ((dirtyFlags & 0x21L) != 0) {
                if (orderObj != null) {
                    orderObjPointNum = orderObj.getPointNum();
                    orderObjPeople = orderObj.getPeople();
                    orderObjAddAmount = orderObj.getAddAmount();
                    orderObjAmount = orderObj.getAmount();
                    orderObjAppointFlag = orderObj.getAppointFlag();
                }

                // The formatted strings are produced even for a null order, from the zero values
                // above.
                orderObjPointNumWithUnit = AmountFormatter.withUnitCount(orderObjPointNum);
                boolean orderObjPeopleIsZero = orderObjPeople == 0;
                orderObjPeopleWithUnit = AmountFormatter.withUnitPeople(orderObjPeople);
                // Exact comparison with 0.0, so any non-zero add-on amount, however small, counts
                // as present and keeps its row visible.
                boolean orderObjAddAmountIsZero = orderObjAddAmount == 0.0;
                orderObjAddAmountText = AmountFormatter.chineseAmount(orderObjAddAmount);
                orderObjAmountText = AmountFormatter.chineseAmount(orderObjAmount);
                boolean orderObjAmountIsZero = orderObjAmount == 0.0;
                // Only the value 1 counts as appointed; 0 or any other value is treated as not
                // appointed.
                boolean orderObjAppointed = orderObjAppointFlag == 1;

                if ((dirtyFlags & 0x21L) != 0) {
                    if (orderObjPeopleIsZero) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (orderObjAddAmountIsZero) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (orderObjAmountIsZero) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (orderObjAppointed) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    }
                }

                // Example: an appointed order with 3 people, amount 20.0 and add-on 0.0 gives
                // peopleVisibility VISIBLE and addAmountVisibility GONE. It also gives
                // countVisibility INVISIBLE, which keeps its space, navigateVisibility VISIBLE and
                // amountVisibility VISIBLE.
                peopleVisibility = orderObjPeopleIsZero ? View.GONE : View.VISIBLE;
                addAmountVisibility = orderObjAddAmountIsZero ? View.GONE : View.VISIBLE;
                countVisibility = orderObjAppointed ? View.INVISIBLE : View.VISIBLE;
                navigateVisibility = orderObjAppointed ? View.VISIBLE : View.INVISIBLE;
                amountVisibility = orderObjAmountIsZero ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (orderObj != null) {
                    orderObjDestination = orderObj.getDestination();
                }

                // TextUtils.isEmpty is true for null and for zero-length text, so a missing
                // destination and a blank one both give GONE.
                boolean orderObjDestinationIsEmpty = TextUtils.isEmpty(orderObjDestination);
                if ((dirtyFlags & 0x29L) != 0) {
                    if (orderObjDestinationIsEmpty) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                destinationVisibility = orderObjDestinationIsEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x25L) != 0) {
                if (orderObj != null) {
                    orderObjReservationAddress = orderObj.getReservationAddress();
                }

                // Same rule as the destination: an absent or zero-length reservation address hides
                // the reservation row.
                boolean orderObjReservationAddressIsEmpty = TextUtils.isEmpty(orderObjReservationAddress);
                if ((dirtyFlags & 0x25L) != 0) {
                    if (orderObjReservationAddressIsEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                reservationVisibility = orderObjReservationAddressIsEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x31L) != 0) {
                if (orderObj != null) {
                    orderObjMessage = orderObj.getMessage();
                }

                // Same rule again for the message row, which is hidden when the message is null or
                // has zero length.
                boolean orderObjMessageIsEmpty = TextUtils.isEmpty(orderObjMessage);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (orderObjMessageIsEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                messageVisibility = orderObjMessageIsEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // Commands are read only for a view-model change or a full rebind. With a null view model
        // all six stay null and are still passed to the click adapter.
        if ((dirtyFlags & 0x22L) != 0 && viewModel != null) {
            viewModelNavigateCommand = viewModel.refuseCommand;
            viewModelStartCommand = viewModel.mapCommand;
            viewModelConfirmCommand = viewModel.takeOrderCommand;
            viewModelDescCommand = viewModel.stopSpeakCommand;
            viewModelCloseCommand = viewModel.dismissCommand;
            viewModelCallCommand = viewModel.closeCommand;
        }

        // Which command field is attached to which view is fixed here, not by the view model. Each
        // of the six views receives exactly one command.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapter.clickCommand(this.ivClose, viewModelCloseCommand);
            ViewBindingAdapter.clickCommand(this.ivCall, viewModelCallCommand);
            ViewBindingAdapter.clickCommand(this.ivNavigate, viewModelNavigateCommand);
            ViewBindingAdapter.clickCommand(this.gtvStart, viewModelStartCommand);
            ViewBindingAdapter.clickCommand(this.gtvDesc, viewModelDescCommand);
            ViewBindingAdapter.clickCommand(this.tvConfirm, viewModelConfirmCommand);
        }
        // Each write block uses the same mask as the block that computed its values, so the locals
        // applied here are always the ones just derived.
        if ((dirtyFlags & 0x21L) != 0) {
            this.ivNavigate.setVisibility(navigateVisibility);
            this.llAddAmount.setVisibility(addAmountVisibility);
            this.llPeople.setVisibility(amountVisibility);
            this.llCount.setVisibility(countVisibility);
            TextViewBindingAdapter.setText(this.tvAmount, orderObjAmountText);
            this.dividerAmount.setVisibility(amountVisibility);
            this.llAddAmountRow.setVisibility(peopleVisibility);
            TextViewBindingAdapter.setText(this.tvCount, orderObjPointNumWithUnit);
            this.dividerCount.setVisibility(peopleVisibility);
            this.llPeopleRow.setVisibility(peopleVisibility);
            TextViewBindingAdapter.setText(this.tvPeople, orderObjPeopleWithUnit);
            TextViewBindingAdapter.setText(this.tvAddAmount, orderObjAddAmountText);
        }
        // Each text-field row writes its visibility and its text together, so a hidden row also
        // passes its null or empty value to the text view.
        if ((dirtyFlags & 0x29L) != 0) {
            this.llDestination.setVisibility(destinationVisibility);
            TextViewBindingAdapter.setText(this.tvDestination, orderObjDestination);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.llMessage.setVisibility(messageVisibility);
            TextViewBindingAdapter.setText(this.tvMessage, orderObjMessage);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.llReservation.setVisibility(reservationVisibility);
            TextViewBindingAdapter.setText(this.tvReservation, orderObjReservationAddress);
        }
    }

    public static TakeOrderDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TakeOrderDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TakeOrderDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_take_order, root, attachToRoot, bindingComponent);
    }

    public static TakeOrderDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TakeOrderDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_take_order, null, false), bindingComponent);
    }

    public static TakeOrderDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TakeOrderDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or lacking a tag, fails here, and the message shows
        // the tag actually found.
        if (!"layout/dialog_take_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TakeOrderDialogBinding(bindingComponent, view);
    }

    static {
        // Slots added here must match the constructor's casts. For example, R.id.sv_order maps to
        // 29, which is cast to ScrollView and stored as scrollView.
        sViewIds.put(R.id.tv_title, 24);
        sViewIds.put(R.id.ll_map, 25);
        sViewIds.put(R.id.map_view, 26);
        sViewIds.put(R.id.ll_data, 27);
        sViewIds.put(R.id.tv_tip, 28);
        sViewIds.put(R.id.sv_order, 29);
        sViewIds.put(R.id.ll_desc, 30);
        sViewIds.put(R.id.ll_progress, 31);
        sViewIds.put(R.id.progressBar, 32);
        sViewIds.put(R.id.tv_progress_text, 33);
        sViewIds.put(R.id.iv_rotate, 34);
    }
}

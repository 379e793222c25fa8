/*
 * Binds the finish-order screen's views to four variables: an amount bean with the fee rule, an
 * order bean, an edited-amount bean and a view model. The setters and the observable callbacks do
 * not touch views. They set bits in a shared dirtyFlags mask under the object's lock and ask for a
 * rebind. executeBindings then takes a snapshot of the mask, clears it, computes only the values
 * whose bits are set, and writes only the matching views. For each fee row, a zero amount hides
 * the row and an empty rule text hides its bracketed label, while the view model supplies the
 * click commands.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.order.bean.EditOrderAmountBean;
import com.quaralix.czddsjdj.order.bean.OrderAmountWithRuleBean;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.finish.FinishOrderViewModel;
import com.quaralix.czddsjdj.util.AmountFormatter;
import com.zalnonix.ui.widget.swipereveallayout.SwipeRevealLayout;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityFinishOrderBinding extends ViewDataBinding {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots, 40 to 57, in the
     * array that mapBindings fills; every other slot from 0 to 39 is a view this class writes to
     * or clears a tag on.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // A view id listed here must keep the slot the constructor casts it from, since a wrong
        // pairing fails with a ClassCastException or hands out the wrong view.
        sViewsWithIds.put(R.id.cv_header, 40);
        sViewsWithIds.put(R.id.iv_user, 41);
        sViewsWithIds.put(R.id.ll_start, 42);
        sViewsWithIds.put(R.id.ll_end, 43);
        sViewsWithIds.put(R.id.cv_controller, 44);
        sViewsWithIds.put(R.id.srl_controller, 45);
        sViewsWithIds.put(R.id.tv_slide_text, 46);
        sViewsWithIds.put(R.id.ll_common_fee, 47);
        sViewsWithIds.put(R.id.tv_base_amount, 48);
        sViewsWithIds.put(R.id.tv_min_amount, 49);
        sViewsWithIds.put(R.id.tv_distance_amount, 50);
        sViewsWithIds.put(R.id.tv_time_amount, 51);
        sViewsWithIds.put(R.id.tv_wait_amount, 52);
        sViewsWithIds.put(R.id.tv_add_amount, 53);
        sViewsWithIds.put(R.id.tv_back_amount, 54);
        sViewsWithIds.put(R.id.tv_zx_line_amount, 55);
        sViewsWithIds.put(R.id.ll_taxi_fee, 56);
        sViewsWithIds.put(R.id.ll_amount_edit, 57);
    }

    /**
     * Views callers can reach. Views taken from slots 40 to 57 are only exposed and never written
     * here, while ivBack, llHelp and the bracketed *AmountText labels are also written by
     * executeBindings.
     */
    public final CardView cvController;
    public final CardView cvHeader;
    public final ImageView ivBack;
    public final ImageView ivUser;
    public final LinearLayout llAmountEdit;
    public final LinearLayout llCommonFee;
    public final LinearLayout llEnd;
    public final LinearLayout llHelp;
    public final LinearLayout llStart;
    public final LinearLayout llTaxiFee;
    public final SwipeRevealLayout srlController;
    public final TextView tvAddAmount;
    public final TextView tvAddAmountText;
    public final TextView tvBackAmount;
    public final TextView tvBackAmountText;
    public final TextView tvBaseAmount;
    public final TextView tvBaseAmountText;
    public final TextView tvDistanceAmount;
    public final TextView tvDistanceAmountText;
    public final TextView tvMinAmount;
    public final TextView tvMinAmountText;
    public final TextView tvSlideText;
    public final TextView tvTimeAmount;
    public final TextView tvTimeAmountText;
    public final TextView tvWaitAmount;
    public final TextView tvWaitAmountText;
    public final TextView tvZxLineAmount;
    public final TextView tvZxLineAmountText;
    // views
    private final RelativeLayout rlRoot;
    /**
     * Views only this class can reach. executeBindings sets their text, visibility or click
     * command from the bound variables.
     */
    private final RelativeLayout rlMinAmount;
    private final TextView tvMinAmountValue;
    private final RelativeLayout rlDistanceAmount;
    private final TextView tvDistanceAmountValue;
    private final RelativeLayout rlTimeAmount;
    private final TextView tvTimeAmountValue;
    private final RelativeLayout rlWaitAmount;
    private final TextView tvReservationAddress;
    private final TextView tvWaitAmountValue;
    private final RelativeLayout rlAddAmount;
    private final TextView tvAddAmountValue;
    private final RelativeLayout rlBackAmount;
    private final TextView tvBackAmountValue;
    private final RelativeLayout rlZxLine;
    private final TextView tvDestination;
    private final TextView tvZxLineAmountValue;
    private final ImageView ivEditDestination;
    private final ImageView ivEditFee;
    private final TextView tvRoadToll;
    private final ImageView ivEditWait;
    private final ImageView ivEditBack;
    private final TextView tvRemoteFee;
    private final ImageView ivEditRemote;
    private final ImageView ivEditOther;
    private final TextView tvOtherCharges;
    private final TextView tvConfirm;
    private final TextView tvTotalAmount;
    private final RelativeLayout rlBaseAmount;
    private final TextView tvBaseAmountValue;
    // variables
    private OrderAmountWithRuleBean amountBean;
    /**
     * Supplies the reservation address and destination texts; watched through observable slot 1.
     */
    private TakeOrderBean orderBean;
    /**
     * Supplies the road toll, remote fee and other charges texts; watched through observable slot
     * 2.
     */
    private EditOrderAmountBean editAmountBean;
    /**
     * Supplies the click commands only. It has no observable slot, so only a new setViewModel call
     * rebinds the commands.
     */
    private FinishOrderViewModel viewModel;
    // Dirty Flag
    private long dirtyFlags = -1;

    /**
     * Pulls every view out of the inflated tree once and keeps final references to them, then
     * schedules the first full bind.
     */
    public ActivityFinishOrderBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots, and it matches the ids 0, 1 and 2 that the amount,
        // order and edit-amount setters register under.
        super(bindingComponent, root, 3);
        // Asks for 58 slots: 40 found through the layout's binding tags plus the 18 ids listed in
        // sViewsWithIds.
        final Object[] views = mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds);
        this.cvController = (CardView) views[44];
        this.cvHeader = (CardView) views[40];
        this.ivBack = (ImageView) views[1];
        // Clears the tag that mapBindings used to find this view, so the view's tag is free for
        // other use; each bound view below does the same.
        this.ivBack.setTag(null);
        this.ivUser = (ImageView) views[41];
        this.llAmountEdit = (LinearLayout) views[57];
        this.llCommonFee = (LinearLayout) views[47];
        this.llEnd = (LinearLayout) views[43];
        this.llHelp = (LinearLayout) views[5];
        this.llHelp.setTag(null);
        this.llStart = (LinearLayout) views[42];
        this.llTaxiFee = (LinearLayout) views[56];
        // Slot 0 is the layout root, the view that bind() checks for the layout tag.
        this.rlRoot = (RelativeLayout) views[0];
        this.rlRoot.setTag(null);
        this.rlMinAmount = (RelativeLayout) views[10];
        this.rlMinAmount.setTag(null);
        this.tvMinAmountValue = (TextView) views[12];
        this.tvMinAmountValue.setTag(null);
        this.rlDistanceAmount = (RelativeLayout) views[13];
        this.rlDistanceAmount.setTag(null);
        this.tvDistanceAmountValue = (TextView) views[15];
        this.tvDistanceAmountValue.setTag(null);
        this.rlTimeAmount = (RelativeLayout) views[16];
        this.rlTimeAmount.setTag(null);
        this.tvTimeAmountValue = (TextView) views[18];
        this.tvTimeAmountValue.setTag(null);
        this.rlWaitAmount = (RelativeLayout) views[19];
        this.rlWaitAmount.setTag(null);
        this.tvReservationAddress = (TextView) views[2];
        this.tvReservationAddress.setTag(null);
        this.tvWaitAmountValue = (TextView) views[21];
        this.tvWaitAmountValue.setTag(null);
        this.rlAddAmount = (RelativeLayout) views[22];
        this.rlAddAmount.setTag(null);
        this.tvAddAmountValue = (TextView) views[24];
        this.tvAddAmountValue.setTag(null);
        this.rlBackAmount = (RelativeLayout) views[25];
        this.rlBackAmount.setTag(null);
        this.tvBackAmountValue = (TextView) views[27];
        this.tvBackAmountValue.setTag(null);
        this.rlZxLine = (RelativeLayout) views[28];
        this.rlZxLine.setTag(null);
        this.tvDestination = (TextView) views[3];
        this.tvDestination.setTag(null);
        this.tvZxLineAmountValue = (TextView) views[30];
        this.tvZxLineAmountValue.setTag(null);
        this.ivEditDestination = (ImageView) views[31];
        this.ivEditDestination.setTag(null);
        this.ivEditFee = (ImageView) views[32];
        this.ivEditFee.setTag(null);
        this.tvRoadToll = (TextView) views[33];
        this.tvRoadToll.setTag(null);
        this.ivEditWait = (ImageView) views[34];
        this.ivEditWait.setTag(null);
        this.ivEditBack = (ImageView) views[35];
        this.ivEditBack.setTag(null);
        this.tvRemoteFee = (TextView) views[36];
        this.tvRemoteFee.setTag(null);
        this.ivEditRemote = (ImageView) views[37];
        this.ivEditRemote.setTag(null);
        this.ivEditOther = (ImageView) views[38];
        this.ivEditOther.setTag(null);
        this.tvOtherCharges = (TextView) views[39];
        this.tvOtherCharges.setTag(null);
        this.tvConfirm = (TextView) views[4];
        this.tvConfirm.setTag(null);
        this.tvTotalAmount = (TextView) views[6];
        this.tvTotalAmount.setTag(null);
        this.rlBaseAmount = (RelativeLayout) views[7];
        this.rlBaseAmount.setTag(null);
        this.tvBaseAmountValue = (TextView) views[9];
        this.tvBaseAmountValue.setTag(null);
        // These assignments set the same public final fields as the ones above. Only the bound
        // *AmountText labels have their tags cleared; the id-only views keep theirs.
        srlController = (SwipeRevealLayout) views[45];
        tvAddAmount = (TextView) views[53];
        tvAddAmountText = (TextView) views[23];
        tvAddAmountText.setTag(null);
        tvBackAmount = (TextView) views[54];
        tvBackAmountText = (TextView) views[26];
        tvBackAmountText.setTag(null);
        tvBaseAmount = (TextView) views[48];
        tvBaseAmountText = (TextView) views[8];
        tvBaseAmountText.setTag(null);
        tvDistanceAmount = (TextView) views[50];
        tvDistanceAmountText = (TextView) views[14];
        tvDistanceAmountText.setTag(null);
        tvMinAmount = (TextView) views[49];
        tvMinAmountText = (TextView) views[11];
        tvMinAmountText.setTag(null);
        tvSlideText = (TextView) views[46];
        tvTimeAmount = (TextView) views[51];
        tvTimeAmountText = (TextView) views[17];
        tvTimeAmountText.setTag(null);
        tvWaitAmount = (TextView) views[52];
        tvWaitAmountText = (TextView) views[20];
        tvWaitAmountText.setTag(null);
        tvZxLineAmount = (TextView) views[55];
        tvZxLineAmountText = (TextView) views[29];
        tvZxLineAmountText.setTag(null);
        // Records this binding on the root view so the root can be mapped back to it later.
        this.setRootTag(root);
        // Forces a first full bind, so the views get zero amounts, hidden rows and null commands
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the lock because setters and observable callbacks may change dirtyFlags from other
        // threads.
        synchronized (this) {
            // Replaces the mask, including the initial -1, with the single invalidate-all bit.
            // Every update mask in executeBindings contains 0x4000000, so this one bit refreshes
            // every bound view.
            dirtyFlags = 0x4000000L;
        }
        // Only schedules executeBindings; the views change when the pending bind runs, not during
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means at least one view has not yet been refreshed from its
            // variable.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids 7, 83, 54 and 137 are the same ids that the four setters pass to
        // notifyPropertyChanged. An unknown id leaves the binding untouched and returns false, and
        // a variable of the wrong type makes the cast throw a ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setAmountBean((OrderAmountWithRuleBean) variable);
        } else if (83 == variableId) {
            setOrderBean((TakeOrderBean) variable);
        } else if (54 == variableId) {
            setEditAmountBean((EditOrderAmountBean) variable);
        } else if (137 == variableId) {
            setViewModel((FinishOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAmountBean(OrderAmountWithRuleBean AmountBean) {
        // Moves observable slot 0 to the new bean, so later field changes on it come back through
        // onFieldChange with localFieldId 0 and changes on the old bean no longer arrive.
        updateRegistration(0, AmountBean);
        this.amountBean = AmountBean;
        synchronized (this) {
            // Bit 0x1 is in every mask that reads the amount bean, so replacing the bean
            // recomputes all fee rows, rule labels and the total at once.
            dirtyFlags |= 0x1L;
        }
        // Announces that property 7 changed to anything observing this binding, then schedules the
        // rebind that applies the new bean.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public OrderAmountWithRuleBean getAmountBean() {
        return amountBean;
    }

    public void setOrderBean(TakeOrderBean OrderBean) {
        // Observable slot 1; the order bean's field changes are routed to updateOrderDirty.
        updateRegistration(1, OrderBean);
        this.orderBean = OrderBean;
        synchronized (this) {
            // Bit 0x2 is in the masks for both address texts, so a new order bean refreshes both
            // of them.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public TakeOrderBean getOrderBean() {
        return orderBean;
    }

    public void setEditAmountBean(EditOrderAmountBean EditAmountBean) {
        // Observable slot 2; the edit-amount bean's field changes are routed to
        // updateEditAmountDirty.
        updateRegistration(2, EditAmountBean);
        this.editAmountBean = EditAmountBean;
        synchronized (this) {
            // Bit 0x4 is in the masks for the road toll, remote fee and other charges texts.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public EditOrderAmountBean getEditAmountBean() {
        return editAmountBean;
    }

    public void setViewModel(FinishOrderViewModel ViewModel) {
        // The view model is stored without updateRegistration, so replacing fields inside it does
        // not trigger a rebind; callers must call this setter again.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 together with the invalidate bit gates both reading the nine commands and
            // handing them to the views.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public FinishOrderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and returning true asks the base
        // class to schedule a rebind. A slot outside 0 to 2 returns false.
        switch (localFieldId) {
            case 0:
                return updateAmountDirty((OrderAmountWithRuleBean) object, fieldId);
            case 1:
                return updateOrderDirty((TakeOrderBean) object, fieldId);
            case 2:
                return updateEditAmountDirty((EditOrderAmountBean) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a field id reported by the amount bean into the single dirty bit of the view pair that
     * shows that field. An id not listed returns false and nothing is rebound.
     */
    private boolean updateAmountDirty(OrderAmountWithRuleBean AmountBean, int fieldId) {
        // Field id 0 is the id the data binding library uses for a change to the whole object, so
        // it sets the same bit as setAmountBean and refreshes every amount view.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // addAmount
        else if (fieldId == 3) {
            synchronized (this) {
                // For example, when addAmount changes, bit 0x8000 is set. In executeBindings only
                // mask 0x4008001 matches it, so only rlAddAmount and tvAddAmountValue are
                // recomputed and written.
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        // addAmountText
        else if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        // backAmount
        else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        // backAmountText
        else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        // baseAmount
        else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        // baseAmountText
        else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        // distanceAmount
        else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        // distanceAmountText
        else if (fieldId == 45) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        // minAmount
        else if (fieldId == 72) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        // minAmountText
        else if (fieldId == 73) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        // timeAmount
        else if (fieldId == 127) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        // timeAmountText
        else if (fieldId == 128) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        // totalAmount
        else if (fieldId == 132) {
            synchronized (this) {
                // totalAmount has its own bit, 0x10, which gates only tvTotalAmount.
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        // waitAmount
        else if (fieldId == 140) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        // waitAmountText
        else if (fieldId == 141) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // zxLinePrice
        else if (fieldId == 146) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        // zxLinePriceText
        else if (fieldId == 147) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same scheme for the order bean: id 0 marks the whole bean, and each listed field marks only
     * its own text view.
     */
    private boolean updateOrderDirty(TakeOrderBean OrderBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // destination
        else if (fieldId == 39) {
            synchronized (this) {
                // 0x400000 feeds mask 0x4400002, which is checked before
                // orderBean.getDestination() is read.
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        // reservationAddress
        else if (fieldId == 106) {
            synchronized (this) {
                // 0x200000 feeds mask 0x4200002, which gates reading and showing the reservation
                // address.
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same scheme for the edit-amount bean, with bits 0x800000, 0x1000000 and 0x2000000 for the
     * three editable fee texts.
     */
    private boolean updateEditAmountDirty(EditOrderAmountBean EditOrderAmountBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        // otherCharges
        else if (fieldId == 88) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // remoteFee
        else if (fieldId == 104) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // roadToll
        else if (fieldId == 111) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and clears the field while holding the lock. A change that arrives while
        // views are being written then sets a fresh bit for the next pass and is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Locals whose compute block has no else branch start with a default here, which satisfies
        // Java's definite-assignment rule; the rest are assigned on every branch below.
        String backAmountText = null;
        // Each variable is read once into a local, so the whole pass uses one consistent set of
        // objects even if a setter runs meanwhile.
        OrderAmountWithRuleBean amountBean = this.amountBean;
        String timeAmountTextInBrackets = null;
        TakeOrderBean orderBean = this.orderBean;
        EditOrderAmountBean editAmountBean = this.editAmountBean;
        int timeAmountTextVisibility = 0;
        FinishOrderViewModel viewModel = this.viewModel;
        int backAmountVisibility = 0;
        String backAmountString = null;
        String distanceAmountTextInBrackets;
        String minAmountTextInBrackets;
        String minAmountString;
        String totalAmountString;
        String baseAmountTextInBrackets;
        String waitAmountString;
        int timeAmountVisibility;
        int baseAmountTextVisibility;
        String backAmountTextInBrackets;
        String zxLinePriceTextInBrackets;
        int waitAmountVisibility;
        String timeAmountString;
        String distanceAmountString;
        String zxLinePriceString;
        int addAmountVisibility;
        int addAmountTextVisibility;
        String addAmountString;
        String waitAmountTextInBrackets;
        int zxLinePriceVisibility;
        String baseAmountString;
        int distanceAmountTextVisibility;
        int minAmountVisibility;
        int distanceAmountVisibility;
        int waitAmountTextVisibility;
        String addAmountTextInBrackets;
        int minAmountTextVisibility;
        int zxLinePriceTextVisibility;
        int backAmountTextVisibility;
        int baseAmountVisibility;

        // 0x41ffff1 is the amount bean bit 0x1, every per-field bit from 0x10 through 0x100000,
        // and the invalidate bit. If none is set, the amount locals get defaults that are never
        // written to views.
        if ((dirtyFlags & 0x41ffff1L) != 0L) {
            // Each block below checks its own narrower mask, so a change to one amount field
            // recomputes only that field's value.
            if ((dirtyFlags & 0x4040001L) != 0L) {
                if (amountBean != null) {
                    // read amountBean.backAmountText
                    backAmountText = amountBean.getBackAmountText();
                }
                // TextUtils.isEmpty is true for both null and "", so a missing or blank rule text
                // hides its label.
                boolean empty = TextUtils.isEmpty(backAmountText);
                // The label is built even when the text is empty. With a null text the
                // concatenation holds the word null between the brackets, but the label is hidden
                // in that case.
                String leftPart = tvBackAmountText.getResources().getString(R.string.symbol_kuoHao_little_left)
                        + backAmountText;
                if ((dirtyFlags & 0x4040001L) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE. For example, a backAmountText of ""
                // gives 8 and removes tvBackAmountText from the layout.
                backAmountTextVisibility = empty ? 8 : 0;
                backAmountTextInBrackets = leftPart
                        + tvBackAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
            } else {
                backAmountTextVisibility = 0;
                backAmountTextInBrackets = null;
            }
            if ((dirtyFlags & 0x4000041L) != 0L) {
                String baseAmountText;
                if (amountBean != null) {
                    // read amountBean.baseAmountText
                    baseAmountText = amountBean.getBaseAmountText();
                } else {
                    baseAmountText = null;
                }
                boolean empty = TextUtils.isEmpty(baseAmountText);
                String leftPart = tvBaseAmountText.getResources().getString(R.string.symbol_kuoHao_little_left)
                        + baseAmountText;
                if ((dirtyFlags & 0x4000041L) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                // Same rule as the back amount label: the visibility depends only on the text, and
                // the bracket strings come from resources.
                baseAmountTextVisibility = empty ? 8 : 0;
                baseAmountTextInBrackets = leftPart
                        + tvBaseAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
            } else {
                baseAmountTextInBrackets = null;
                baseAmountTextVisibility = 0;
            }
            // This block has no else branch, so timeAmountTextInBrackets and
            // timeAmountTextVisibility keep the defaults from their declarations when the mask
            // misses.
            if ((dirtyFlags & 0x4001001L) != 0L) {
                String timeAmountText;
                if (amountBean != null) {
                    // read amountBean.timeAmountText
                    timeAmountText = amountBean.getTimeAmountText();
                } else {
                    timeAmountText = null;
                }
                String leftPart = tvTimeAmountText.getResources().getString(R.string.symbol_kuoHao_little_left)
                        + timeAmountText;
                boolean empty = TextUtils.isEmpty(timeAmountText);
                if ((dirtyFlags & 0x4001001L) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                timeAmountTextInBrackets = leftPart
                        + tvTimeAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
                timeAmountTextVisibility = empty ? 8 : 0;
            }
            // Minimum-fee rule label: same bracket-and-hide rule, with bit 0x100 for the text
            // field.
            if ((dirtyFlags & 0x4000101L) != 0L) {
                String minAmountText;
                if (amountBean != null) {
                    // read amountBean.minAmountText
                    minAmountText = amountBean.getMinAmountText();
                } else {
                    minAmountText = null;
                }
                String leftPart = tvMinAmountText.getResources().getString(R.string.symbol_kuoHao_little_left)
                        + minAmountText;
                boolean empty = TextUtils.isEmpty(minAmountText);
                if ((dirtyFlags & 0x4000101L) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                minAmountTextInBrackets = leftPart
                        + tvMinAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
                minAmountTextVisibility = empty ? 8 : 0;
            } else {
                minAmountTextInBrackets = null;
                minAmountTextVisibility = 0;
            }
            // No else branch here either, so backAmountString and backAmountVisibility rely on the
            // defaults given at their declarations.
            if ((dirtyFlags & 0x4020001L) != 0L) {
                double backAmount;
                if (amountBean != null) {
                    // read amountBean.backAmount
                    backAmount = amountBean.getBackAmount();
                } else {
                    backAmount = 0.0;
                }
                // The test is an exact double comparison. For example, 0.0 hides the row, while
                // 0.004 leaves it visible and is passed to the formatter as is.
                boolean isZero = backAmount == 0.0;
                // The amount is formatted whether or not the row will be hidden, so the text is
                // already current if the amount later becomes non-zero.
                backAmountString = AmountFormatter.scaleNumberString(backAmount);
                if ((dirtyFlags & 0x4020001L) != 0L) {
                    if (isZero) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                // A zero back amount hides rlBackAmount, the whole row, not just the value text.
                backAmountVisibility = isZero ? 8 : 0;
            }
            if ((dirtyFlags & 0x4000401L) != 0L) {
                String distanceAmountText;
                if (amountBean != null) {
                    // read amountBean.distanceAmountText
                    distanceAmountText = amountBean.getDistanceAmountText();
                } else {
                    distanceAmountText = null;
                }
                boolean empty = TextUtils.isEmpty(distanceAmountText);
                String leftPart = tvDistanceAmountText.getResources().getString(R.string.symbol_kuoHao_little_left)
                        + distanceAmountText;
                if ((dirtyFlags & 0x4000401L) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                distanceAmountTextVisibility = empty ? 8 : 0;
                distanceAmountTextInBrackets = leftPart
                        + tvDistanceAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
            } else {
                distanceAmountTextInBrackets = null;
                distanceAmountTextVisibility = 0;
            }
            // Waiting fee: a null bean counts as 0.0, which hides rlWaitAmount.
            if ((dirtyFlags & 0x4002001L) != 0L) {
                double waitAmount;
                if (amountBean != null) {
                    // read amountBean.waitAmount
                    waitAmount = amountBean.getWaitAmount();
                } else {
                    waitAmount = 0.0;
                }
                waitAmountString = AmountFormatter.scaleNumberString(waitAmount);
                boolean isZero = waitAmount == 0.0;
                if ((dirtyFlags & 0x4002001L) != 0L) {
                    if (isZero) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                waitAmountVisibility = isZero ? 8 : 0;
            } else {
                waitAmountString = null;
                waitAmountVisibility = 0;
            }
            // Added amount: same zero-hides-row rule, gated by bit 0x8000.
            if ((dirtyFlags & 0x4008001L) != 0L) {
                double addAmount;
                if (amountBean != null) {
                    // read amountBean.addAmount
                    addAmount = amountBean.getAddAmount();
                } else {
                    addAmount = 0.0;
                }
                addAmountString = AmountFormatter.scaleNumberString(addAmount);
                boolean isZero = addAmount == 0.0;
                if ((dirtyFlags & 0x4008001L) != 0L) {
                    if (isZero) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                addAmountVisibility = isZero ? 8 : 0;
            } else {
                addAmountVisibility = 0;
                addAmountString = null;
            }
            // Base fare: with no amount bean set, baseAmount falls to 0.0 and rlBaseAmount is
            // hidden, as on the first full bind.
            if ((dirtyFlags & 0x4000021L) != 0L) {
                double baseAmount;
                if (amountBean != null) {
                    // read amountBean.baseAmount
                    baseAmount = amountBean.getBaseAmount();
                } else {
                    baseAmount = 0.0;
                }
                baseAmountString = AmountFormatter.scaleNumberString(baseAmount);
                boolean isZero = baseAmount == 0.0;
                if ((dirtyFlags & 0x4000021L) != 0L) {
                    if (isZero) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                baseAmountVisibility = isZero ? 8 : 0;
            } else {
                baseAmountString = null;
                baseAmountVisibility = 0;
            }
            if ((dirtyFlags & 0x4004001L) != 0L) {
                String waitAmountText;
                if (amountBean != null) {
                    // read amountBean.waitAmountText
                    waitAmountText = amountBean.getWaitAmountText();
                } else {
                    waitAmountText = null;
                }
                String leftPart = tvWaitAmountText.getResources().getString(R.string.symbol_kuoHao_little_left)
                        + waitAmountText;
                boolean empty = TextUtils.isEmpty(waitAmountText);
                if ((dirtyFlags & 0x4004001L) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                waitAmountTextInBrackets = leftPart
                        + tvWaitAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
                waitAmountTextVisibility = empty ? 8 : 0;
            } else {
                waitAmountTextVisibility = 0;
                waitAmountTextInBrackets = null;
            }
            // Time fee: bit 0x800 gates the value, while the label uses 0x1000 in the block above.
            if ((dirtyFlags & 0x4000801L) != 0L) {
                double timeAmount;
                if (amountBean != null) {
                    // read amountBean.timeAmount
                    timeAmount = amountBean.getTimeAmount();
                } else {
                    timeAmount = 0.0;
                }
                boolean isZero = timeAmount == 0.0;
                timeAmountString = AmountFormatter.scaleNumberString(timeAmount);
                if ((dirtyFlags & 0x4000801L) != 0L) {
                    if (isZero) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                timeAmountVisibility = isZero ? 8 : 0;
            } else {
                timeAmountString = null;
                timeAmountVisibility = 0;
            }
            // Distance fee: bit 0x200 for the value, 0x400 for its label.
            if ((dirtyFlags & 0x4000201L) != 0L) {
                double distanceAmount;
                if (amountBean != null) {
                    // read amountBean.distanceAmount
                    distanceAmount = amountBean.getDistanceAmount();
                } else {
                    distanceAmount = 0.0;
                }
                boolean isZero = distanceAmount == 0.0;
                distanceAmountString = AmountFormatter.scaleNumberString(distanceAmount);
                if ((dirtyFlags & 0x4000201L) != 0L) {
                    if (isZero) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                distanceAmountVisibility = isZero ? 8 : 0;
            } else {
                distanceAmountVisibility = 0;
                distanceAmountString = null;
            }
            // zxLinePrice feeds rlZxLine and tvZxLineAmountValue, gated by bit 0x80000.
            if ((dirtyFlags & 0x4080001L) != 0L) {
                double zxLinePrice;
                if (amountBean != null) {
                    // read amountBean.zxLinePrice
                    zxLinePrice = amountBean.getZxLinePrice();
                } else {
                    zxLinePrice = 0.0;
                }
                boolean isZero = zxLinePrice == 0.0;
                zxLinePriceString = AmountFormatter.scaleNumberString(zxLinePrice);
                if ((dirtyFlags & 0x4080001L) != 0L) {
                    if (isZero) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                zxLinePriceVisibility = isZero ? 8 : 0;
            } else {
                zxLinePriceString = null;
                zxLinePriceVisibility = 0;
            }
            // The zxLinePrice rule label is shown in tvZxLineAmountText and gated by bit 0x100000.
            if ((dirtyFlags & 0x4100001L) != 0L) {
                String zxLinePriceText;
                if (amountBean != null) {
                    // read amountBean.zxLinePriceText
                    zxLinePriceText = amountBean.getZxLinePriceText();
                } else {
                    zxLinePriceText = null;
                }
                boolean empty = TextUtils.isEmpty(zxLinePriceText);
                String leftPart = tvZxLineAmountText.getResources().getString(R.string.symbol_kuoHao_little_left)
                        + zxLinePriceText;
                if ((dirtyFlags & 0x4100001L) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
                zxLinePriceTextVisibility = empty ? 8 : 0;
                zxLinePriceTextInBrackets = leftPart
                        + tvZxLineAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
            } else {
                zxLinePriceTextVisibility = 0;
                zxLinePriceTextInBrackets = null;
            }
            // Minimum fee value: bit 0x80; zero hides rlMinAmount.
            if ((dirtyFlags & 0x4000081L) != 0L) {
                double minAmount;
                if (amountBean != null) {
                    // read amountBean.minAmount
                    minAmount = amountBean.getMinAmount();
                } else {
                    minAmount = 0.0;
                }
                boolean isZero = minAmount == 0.0;
                minAmountString = AmountFormatter.scaleNumberString(minAmount);
                if ((dirtyFlags & 0x4000081L) != 0L) {
                    if (isZero) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                minAmountVisibility = isZero ? 8 : 0;
            } else {
                minAmountString = null;
                minAmountVisibility = 0;
            }
            if ((dirtyFlags & 0x4010001L) != 0L) {
                String addAmountText;
                if (amountBean != null) {
                    // read amountBean.addAmountText
                    addAmountText = amountBean.getAddAmountText();
                } else {
                    addAmountText = null;
                }
                boolean empty = TextUtils.isEmpty(addAmountText);
                String leftPart = tvAddAmountText.getResources().getString(R.string.symbol_kuoHao_little_left)
                        + addAmountText;
                if ((dirtyFlags & 0x4010001L) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                addAmountTextVisibility = empty ? 8 : 0;
                addAmountTextInBrackets = leftPart
                        + tvAddAmountText.getResources().getString(R.string.symbol_kuoHao_little_right);
            } else {
                addAmountTextInBrackets = null;
                addAmountTextVisibility = 0;
            }
            // The total has no zero check, so tvTotalAmount stays visible and shows the formatted
            // 0.0 when the bean is null or its total is zero.
            if ((dirtyFlags & 0x4000011L) != 0L) {
                // read AmountFormatter.scaleNumberString(amountBean.totalAmount)
                totalAmountString = AmountFormatter.scaleNumberString(amountBean != null ? amountBean.getTotalAmount() : 0.0);
            } else {
                totalAmountString = null;
            }
        } else {
            timeAmountString = null;
            distanceAmountTextInBrackets = null;
            minAmountTextInBrackets = null;
            minAmountString = null;
            baseAmountVisibility = 0;
            addAmountString = null;
            zxLinePriceTextVisibility = 0;
            minAmountTextVisibility = 0;
            zxLinePriceVisibility = 0;
            zxLinePriceTextInBrackets = null;
            addAmountTextInBrackets = null;
            addAmountTextVisibility = 0;
            distanceAmountTextVisibility = 0;
            totalAmountString = null;
            baseAmountTextInBrackets = null;
            distanceAmountVisibility = 0;
            waitAmountString = null;
            timeAmountVisibility = 0;
            baseAmountTextVisibility = 0;
            backAmountVisibility = 0;
            waitAmountTextVisibility = 0;
            waitAmountVisibility = 0;
            timeAmountTextVisibility = 0;
            waitAmountTextInBrackets = null;
            zxLinePriceString = null;
            timeAmountTextInBrackets = null;
            addAmountVisibility = 0;
            minAmountVisibility = 0;
            distanceAmountString = null;
            backAmountTextInBrackets = null;
            baseAmountString = null;
            backAmountTextVisibility = 0;
            backAmountString = null;
        }

        String destination;
        String reservationAddress;
        // 0x4600002 combines the order bean bit, both address field bits and the invalidate bit.
        if ((dirtyFlags & 0x4600002L) != 0L) {
            // Each address is read only if its own bit, the bean bit or the invalidate bit is set.
            // A null order bean gives null text, which clears the view when its guard below
            // matches.
            if ((dirtyFlags & 0x4200002L) != 0L && orderBean != null) {
                // read orderBean.reservationAddress
                reservationAddress = orderBean.getReservationAddress();
            } else {
                reservationAddress = null;
            }
            if ((dirtyFlags & 0x4400002L) != 0L && orderBean != null) {
                // read orderBean.destination
                destination = orderBean.getDestination();
            } else {
                destination = null;
            }
        } else {
            destination = null;
            reservationAddress = null;
        }

        String remoteFee;
        String otherCharges;
        String roadToll;
        // 0x7800004 combines the edit-amount bean bit, the three fee field bits and the invalidate
        // bit.
        if ((dirtyFlags & 0x7800004L) != 0L) {
            if ((dirtyFlags & 0x6000004L) != 0L) {
                // read editAmountBean.otherCharges + resources.getString(R.string.yuan)
                otherCharges = (editAmountBean != null ? editAmountBean.getOtherCharges() : 0.0)
                        + tvOtherCharges.getResources().getString(R.string.yuan);
            } else {
                otherCharges = null;
            }
            // Remote fee is shown the same way as other charges, gated by bit 0x1000000.
            if ((dirtyFlags & 0x5000004L) != 0L) {
                // read editAmountBean.remoteFee + resources.getString(R.string.yuan)
                remoteFee = (editAmountBean != null ? editAmountBean.getRemoteFee() : 0.0)
                        + tvRemoteFee.getResources().getString(R.string.yuan);
            } else {
                remoteFee = null;
            }
            // Road toll is shown the same way, gated by bit 0x800000.
            if ((dirtyFlags & 0x4800004L) != 0L) {
                // read editAmountBean.roadToll + resources.getString(R.string.yuan)
                roadToll = (editAmountBean != null ? editAmountBean.getRoadToll() : 0.0)
                        + tvRoadToll.getResources().getString(R.string.yuan);
            } else {
                roadToll = null;
            }
        } else {
            remoteFee = null;
            otherCharges = null;
            roadToll = null;
        }

        ReplyCommand editOtherCommand;
        ReplyCommand editDestinationCommand;
        ReplyCommand helpCommand;
        ReplyCommand editWaitCommand;
        ReplyCommand editBackCommand;
        ReplyCommand editFeeCommand;
        ReplyCommand backCommand;
        ReplyCommand editRemoteCommand;
        ReplyCommand confirmCommand;
        // The commands are read only when the view model bit or the invalidate bit is set and a
        // view model exists. Otherwise all nine stay null and are handed out as null below.
        if ((dirtyFlags & 0x4000008L) != 0L && viewModel != null) {
            // The pairing of views to commands is exactly what these assignments say. For example,
            // ivBack receives callCustomerCommand and tvConfirm receives callCompanyCommand,
            // whatever the local names suggest.
            editOtherCommand = viewModel.increaseOtherChargesCommand;
            editDestinationCommand = viewModel.decreaseRoadTollCommand;
            helpCommand = viewModel.chargeRuleCommand;
            editWaitCommand = viewModel.decreaseRemoteFeeCommand;
            editBackCommand = viewModel.increaseRemoteFeeCommand;
            editFeeCommand = viewModel.increaseRoadTollCommand;
            backCommand = viewModel.callCustomerCommand;
            editRemoteCommand = viewModel.decreaseOtherChargesCommand;
            confirmCommand = viewModel.callCompanyCommand;
        } else {
            confirmCommand = null;
            editRemoteCommand = null;
            backCommand = null;
            editFeeCommand = null;
            editBackCommand = null;
            editWaitCommand = null;
            helpCommand = null;
            editDestinationCommand = null;
            editOtherCommand = null;
        }

        // Uses the same mask as the read above, so each of the nine views gets the command just
        // chosen, or null when no view model is bound.
        if ((dirtyFlags & 0x4000008L) != 0L) {
            ViewBindingAdapter.clickCommand(this.ivBack, backCommand);
            ViewBindingAdapter.clickCommand(this.llHelp, helpCommand);
            ViewBindingAdapter.clickCommand(this.ivEditDestination, editDestinationCommand);
            ViewBindingAdapter.clickCommand(this.ivEditFee, editFeeCommand);
            ViewBindingAdapter.clickCommand(this.ivEditWait, editWaitCommand);
            ViewBindingAdapter.clickCommand(this.ivEditBack, editBackCommand);
            ViewBindingAdapter.clickCommand(this.ivEditRemote, editRemoteCommand);
            ViewBindingAdapter.clickCommand(this.ivEditOther, editOtherCommand);
            ViewBindingAdapter.clickCommand(this.tvConfirm, confirmCommand);
        }
        // Each view write below uses the same mask as the computation of its value, so a view is
        // only written with a value computed in this pass.
        if ((dirtyFlags & 0x4000081L) != 0L) {
            // Visibility and text are set together, so a row that reappears shows the current
            // formatted amount.
            this.rlMinAmount.setVisibility(minAmountVisibility);
            TextViewBindingAdapter.setText(this.tvMinAmountValue, minAmountString);
        }
        if ((dirtyFlags & 0x4000201L) != 0L) {
            this.rlDistanceAmount.setVisibility(distanceAmountVisibility);
            TextViewBindingAdapter.setText(this.tvDistanceAmountValue, distanceAmountString);
        }
        if ((dirtyFlags & 0x4000801L) != 0L) {
            this.rlTimeAmount.setVisibility(timeAmountVisibility);
            TextViewBindingAdapter.setText(this.tvTimeAmountValue, timeAmountString);
        }
        if ((dirtyFlags & 0x4002001L) != 0L) {
            this.rlWaitAmount.setVisibility(waitAmountVisibility);
            TextViewBindingAdapter.setText(this.tvWaitAmountValue, waitAmountString);
        }
        // A null reservation address from a missing order bean is written as is and clears the
        // text view.
        if ((dirtyFlags & 0x4200002L) != 0L) {
            TextViewBindingAdapter.setText(this.tvReservationAddress, reservationAddress);
        }
        if ((dirtyFlags & 0x4008001L) != 0L) {
            this.rlAddAmount.setVisibility(addAmountVisibility);
            TextViewBindingAdapter.setText(this.tvAddAmountValue, addAmountString);
        }
        if ((dirtyFlags & 0x4020001L) != 0L) {
            this.rlBackAmount.setVisibility(backAmountVisibility);
            TextViewBindingAdapter.setText(this.tvBackAmountValue, backAmountString);
        }
        if ((dirtyFlags & 0x4080001L) != 0L) {
            this.rlZxLine.setVisibility(zxLinePriceVisibility);
            TextViewBindingAdapter.setText(this.tvZxLineAmountValue, zxLinePriceString);
        }
        if ((dirtyFlags & 0x4400002L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDestination, destination);
        }
        // The three editable fee texts each have their own mask, so editing one fee rewrites only
        // its view.
        if ((dirtyFlags & 0x4800004L) != 0L) {
            TextViewBindingAdapter.setText(this.tvRoadToll, roadToll);
        }
        if ((dirtyFlags & 0x5000004L) != 0L) {
            TextViewBindingAdapter.setText(this.tvRemoteFee, remoteFee);
        }
        if ((dirtyFlags & 0x6000004L) != 0L) {
            TextViewBindingAdapter.setText(this.tvOtherCharges, otherCharges);
        }
        // The total is written whenever bit 0x10, the bean bit or the invalidate bit is set.
        if ((dirtyFlags & 0x4000011L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTotalAmount, totalAmountString);
        }
        if ((dirtyFlags & 0x4000021L) != 0L) {
            this.rlBaseAmount.setVisibility(baseAmountVisibility);
            TextViewBindingAdapter.setText(this.tvBaseAmountValue, baseAmountString);
        }
        // Each rule label gets its bracketed text and then its visibility, both from the same
        // snapshot of the rule text.
        if ((dirtyFlags & 0x4010001L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAddAmountText, addAmountTextInBrackets);
            this.tvAddAmountText.setVisibility(addAmountTextVisibility);
        }
        if ((dirtyFlags & 0x4040001L) != 0L) {
            TextViewBindingAdapter.setText(this.tvBackAmountText, backAmountTextInBrackets);
            this.tvBackAmountText.setVisibility(backAmountTextVisibility);
        }
        if ((dirtyFlags & 0x4000041L) != 0L) {
            TextViewBindingAdapter.setText(this.tvBaseAmountText, baseAmountTextInBrackets);
            this.tvBaseAmountText.setVisibility(baseAmountTextVisibility);
        }
        if ((dirtyFlags & 0x4000401L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDistanceAmountText, distanceAmountTextInBrackets);
            this.tvDistanceAmountText.setVisibility(distanceAmountTextVisibility);
        }
        if ((dirtyFlags & 0x4000101L) != 0L) {
            TextViewBindingAdapter.setText(this.tvMinAmountText, minAmountTextInBrackets);
            this.tvMinAmountText.setVisibility(minAmountTextVisibility);
        }
        if ((dirtyFlags & 0x4001001L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTimeAmountText, timeAmountTextInBrackets);
            this.tvTimeAmountText.setVisibility(timeAmountTextVisibility);
        }
        if ((dirtyFlags & 0x4004001L) != 0L) {
            TextViewBindingAdapter.setText(this.tvWaitAmountText, waitAmountTextInBrackets);
            this.tvWaitAmountText.setVisibility(waitAmountTextVisibility);
        }
        // The last label, zxLinePrice's rule text. After this the snapshot is used up, and bits
        // set meanwhile wait for the next pass.
        if ((dirtyFlags & 0x4100001L) != 0L) {
            TextViewBindingAdapter.setText(this.tvZxLineAmountText, zxLinePriceTextInBrackets);
            this.tvZxLineAmountText.setVisibility(zxLinePriceTextVisibility);
        }
    }

    /**
     * Uses the app-wide default binding component; this overload and the one below inflate through
     * DataBindingUtil.
     */
    public static ActivityFinishOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFinishOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it. The cast holds only
        // while R.layout.activity_finish_order maps to this class.
        return (ActivityFinishOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_finish_order,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Overload without a parent view, using the default binding component.
     */
    public static ActivityFinishOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFinishOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind(), which checks
        // the root tag.
        return bind(inflater.inflate(R.layout.activity_finish_order, null, false), bindingComponent);
    }

    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static ActivityFinishOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFinishOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag "layout/activity_finish_order_0". Any other view,
        // including one from a different layout, throws before a binding is built.
        if (!"layout/activity_finish_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a new binding with its own dirty mask; the constructor schedules its first full
        // bind.
        return new ActivityFinishOrderBinding(bindingComponent, view);
    }
}

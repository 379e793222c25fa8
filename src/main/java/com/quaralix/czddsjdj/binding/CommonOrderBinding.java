/*
 * Connects the activity_common_order layout to an order bean and a CommonOrderPresenter. It fills
 * 29 view slots, writes the bean's reservation address and destination into two text views, and
 * attaches six presenter ReplyCommands as click handlers. The bean is registered as an observable
 * in slot 0, so its property changes come through onFieldChange to onOrderBeanChanged, which sets
 * one dirty bit per property. The bits are 0x1 for the whole bean, 0x2 for the presenter, 0x4 for
 * the address, 0x8 for the destination and 0x10 for a full invalidation. executeBindings tests
 * masks built from these bits, so each change refreshes only the views that depend on it.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.AMapNaviView;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.common.CommonOrderPresenter;
import com.zalnonix.ui.widget.smrv.SwipeHorizontalMenuLayout;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class CommonOrderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by id for slots 9 to 28; the constructor does not clear their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_controller, 9);
        sViewsWithIds.put(R.id.shml_controller, 10);
        sViewsWithIds.put(R.id.smMenuViewLeft, 11);
        sViewsWithIds.put(R.id.smContentView, 12);
        sViewsWithIds.put(R.id.tv_slide_text, 13);
        sViewsWithIds.put(R.id.ll_header, 14);
        sViewsWithIds.put(R.id.iv_user, 15);
        sViewsWithIds.put(R.id.ll_start, 16);
        sViewsWithIds.put(R.id.ll_end, 17);
        sViewsWithIds.put(R.id.ll_order_info, 18);
        sViewsWithIds.put(R.id.tv_order_status, 19);
        sViewsWithIds.put(R.id.tv_phone, 20);
        sViewsWithIds.put(R.id.ll_dis_time, 21);
        sViewsWithIds.put(R.id.tv_distance, 22);
        sViewsWithIds.put(R.id.tv_time, 23);
        sViewsWithIds.put(R.id.tv_tips, 24);
        sViewsWithIds.put(R.id.rl_mapView, 25);
        sViewsWithIds.put(R.id.mapView, 26);
        sViewsWithIds.put(R.id.rl_frag_navi, 27);
        sViewsWithIds.put(R.id.tv_action, 28);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivUser;

    @Nullable
    public final LinearLayout disTimeLayout;

    @Nullable
    public final LinearLayout endLayout;

    @Nullable
    public final LinearLayout headerLayout;

    @Nullable
    public final LinearLayout orderInfoLayout;

    @Nullable
    public final LinearLayout startLayout;

    @NonNull
    public final AMapNaviView mapView;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView reservationAddressText;

    @NonNull
    private final TextView destinationText;

    @NonNull
    private final ImageView ivCall;

    @NonNull
    private final ImageView ivNavi;

    @Nullable
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout rlFragNavi;

    @NonNull
    public final RelativeLayout rlMapView;

    @NonNull
    public final SwipeHorizontalMenuLayout shmlController;

    @NonNull
    public final RelativeLayout smContentView;

    @NonNull
    public final RelativeLayout smMenuViewLeft;

    @Nullable
    public final TextView tvDistance;

    @NonNull
    public final TextView tvExit;

    @Nullable
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSlideText;

    @Nullable
    public final TextView tvTime;

    @Nullable
    public final TextView tvTips;

    // variables
    private TakeOrderBean morderBean;
    private CommonOrderPresenter mviewModel;

    @NonNull
    public final TextView tvCancel;
    /** Running fare text; long presses are counted by the presenter. */
    @NonNull
    public final TextView actionText;
    // status bit map
    private long mDirtyFlags = -1L;
    public CommonOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that there is one observed local field: the order bean in
        // slot 0.
        super(bindingComponent, root, 1);
        // There are 29 slots because the highest view index is 28, the tv_action entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Indices 0 to 8 are found by binding tag and have that tag cleared. Indices 9 to 28 come
        // from sViewsWithIds by id and keep their own tags.
        this.ivBack = (ImageView) bindings[3];
        this.ivBack.setTag(null);
        this.ivMenu = (ImageView) bindings[2];
        this.ivMenu.setTag(null);
        this.ivUser = (ImageView) bindings[15];
        this.disTimeLayout = (LinearLayout) bindings[21];
        this.endLayout = (LinearLayout) bindings[17];
        this.headerLayout = (LinearLayout) bindings[14];
        this.orderInfoLayout = (LinearLayout) bindings[18];
        this.startLayout = (LinearLayout) bindings[16];
        this.mapView = (AMapNaviView) bindings[26];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reservationAddressText = (TextView) bindings[4];
        this.reservationAddressText.setTag(null);
        this.destinationText = (TextView) bindings[5];
        this.destinationText.setTag(null);
        this.ivCall = (ImageView) bindings[6];
        this.ivCall.setTag(null);
        this.ivNavi = (ImageView) bindings[7];
        this.ivNavi.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[9];
        this.rlFragNavi = (RelativeLayout) bindings[27];
        this.rlMapView = (RelativeLayout) bindings[25];
        this.shmlController = (SwipeHorizontalMenuLayout) bindings[10];
        this.smContentView = (RelativeLayout) bindings[12];
        this.smMenuViewLeft = (RelativeLayout) bindings[11];
        this.tvDistance = (TextView) bindings[22];
        this.tvExit = (TextView) bindings[1];
        this.tvExit.setTag(null);
        this.tvOrderStatus = (TextView) bindings[19];
        this.tvPhone = (TextView) bindings[20];
        this.tvSlideText = (TextView) bindings[13];
        this.tvTime = (TextView) bindings[23];
        this.tvTips = (TextView) bindings[24];
        this.tvCancel = (TextView) bindings[8];
        this.tvCancel.setTag(null);
        // actionText comes from the id table, so its tag is left in place, and nothing in
        // executeBindings writes to it.
        this.actionText = (TextView) bindings[28];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Maps bean property ids to dirty bits: 39 sets 0x8 and 106 sets 0x4. Id 0 sets 0x1, the same
     * bit setOrderBean uses, so both texts are refreshed. Returning true lets the base class
     * request a rebind; any other id returns false and nothing is refreshed.
     */
    private boolean onOrderBeanChanged(TakeOrderBean orderBean, int fieldId) {
        switch (fieldId) {
            // destination
            case 39: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // reservationAddress
            case 106: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 0x10 is part of every mask executeBindings tests (0x1d, 0x15, 0x19 and 0x12), so a full
     * invalidation refreshes both texts and all six click handlers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 83 takes the bean and id 137 takes the presenter; any other id returns false. A wrong
     * type for an accepted id fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 83 :
                setOrderBean((TakeOrderBean) variable);
                break;
            case 137 :
                setViewModel((CommonOrderPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the property listener from the previous bean to this one,
     * so only the current bean's changes reach onFieldChange. Bit 0x1 then refreshes both the
     * address and the destination on the next pass.
     */
    public void setOrderBean(@Nullable TakeOrderBean OrderBean) {
        updateRegistration(0, OrderBean);
        this.morderBean = OrderBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Nullable
    public TakeOrderBean getOrderBean() {
        return morderBean;
    }
    /**
     * The presenter is not observed. Bit 0x2 rebinds only the six click handlers, so a command the
     * presenter reassigns later appears only after this setter or invalidateAll runs again.
     */
    public void setViewModel(@Nullable CommonOrderPresenter viewModel) {
        this.mviewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Nullable
    public CommonOrderPresenter getViewModel() {
        return mviewModel;
    }

    /**
     * Only local field 0, the order bean, is observed; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderBeanChanged((TakeOrderBean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean destinationNotEmpty = false;
        ReplyCommand viewModelMenuCommand = null;
        ReplyCommand viewModelBackCommand = null;
        ReplyCommand viewModelArriveCommand = null;
        String orderBeanReservationAddress = null;
        ReplyCommand viewModelExitCommand = null;
        ReplyCommand viewModelCallCommand = null;
        ReplyCommand viewModelMapCommand = null;
        TakeOrderBean orderBean = morderBean;
        String orderBeanDestination = null;
        CommonOrderPresenter viewModel = mviewModel;

        // 0x1d is the union of the bean bits 0x1, 0x4 and 0x8 plus 0x10. With only 0x2 set, as
        // after setViewModel, the bean is not read at all.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0 && orderBean != null) {
                orderBeanReservationAddress = orderBean.getReservationAddress();
            }
            // 0x19 covers 0x1, 0x8 and 0x10. Example: a destination change sets 0x8. Then 0x8 &
            // 0x15 is 0, so the address text is skipped, while 0x8 & 0x19 is 8, so the destination
            // is read. If it is null or empty, it is replaced below by the tv_no_location string.
            if ((dirtyFlags & 0x19L) != 0) {
                if (orderBean != null) {
                    orderBeanDestination = orderBean.getDestination();
                }
                destinationNotEmpty = !TextUtils.isEmpty(orderBeanDestination);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (destinationNotEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // The local names do not follow the field names. The back icon gets chargeCommand, the
        // menu icon locateCommand, the call icon pickupCommand, the navi icon arriveCommand,
        // tvExit exitCommand and tvCancel mapCommand. With a null presenter all six stay null.
        if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
            viewModelMenuCommand = viewModel.locateCommand;
            viewModelBackCommand = viewModel.chargeCommand;
            viewModelArriveCommand = viewModel.arriveCommand;
            viewModelExitCommand = viewModel.exitCommand;
            viewModelCallCommand = viewModel.pickupCommand;
            viewModelMapCommand = viewModel.mapCommand;
        }
        // fall back to a placeholder text when the order has no destination
        if ((dirtyFlags & 0x19L) != 0) {
            if (!destinationNotEmpty) {
                orderBeanDestination = this.destinationText.getResources().getString(R.string.tv_no_location);
            }
        } else {
            orderBeanDestination = null;
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.clickCommand(this.ivBack, viewModelBackCommand);
            ViewBindingAdapter.clickCommand(this.ivMenu, viewModelMenuCommand);
            ViewBindingAdapter.clickCommand(this.ivCall, viewModelCallCommand);
            ViewBindingAdapter.clickCommand(this.ivNavi, viewModelArriveCommand);
            ViewBindingAdapter.clickCommand(this.tvExit, viewModelExitCommand);
            ViewBindingAdapter.clickCommand(this.tvCancel, viewModelMapCommand);
        }
        // With a null bean the address stays null, and that null is passed to setText.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.reservationAddressText, orderBeanReservationAddress);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.destinationText, orderBeanDestination);
        }
    }

    @NonNull
    public static CommonOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommonOrderBinding)DataBindingUtil.<CommonOrderBinding>inflate(inflater, com.quaralix.czddsjdj.R.layout.activity_common_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.activity_common_order, null, false), bindingComponent);
    }
    @NonNull
    public static CommonOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the root carries this layout's tag, so the casts in the
     * constructor only ever run on this layout's views.
     */
    @NonNull
    public static CommonOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_common_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonOrderBinding(bindingComponent, view);
    }
}

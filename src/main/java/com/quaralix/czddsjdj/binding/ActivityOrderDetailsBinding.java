/*
 * Connects the order-details layout to three bound variables: an order details bean, a presenter
 * holding click commands, and an item bean. Setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the inputs the set bits touch, and pushes text, visibility and click commands into the views.
 * Change events from the details bean arrive through onFieldChange, which sets finer bits for the
 * address and destination fields. The static inflate and bind methods build an instance from a
 * layout resource or from an already inflated view.
 */
package com.quaralix.czddsjdj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;

public class ActivityOrderDetailsBinding extends android.databinding.ViewDataBinding
{
    /**
     * No other layouts are included, so null is passed as the included-layouts table to
     * mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; slots 15 to 21 are filled this way, and the constructor clears no tag on them.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_order_date, 15);
        viewsWithIds.put(R.id.iv_header, 16);
        viewsWithIds.put(R.id.tv_order_desc, 17);
        viewsWithIds.put(R.id.tv_pay_status, 18);
        viewsWithIds.put(R.id.tv_pay_desc, 19);
        viewsWithIds.put(R.id.tv_pay_money, 20);
        viewsWithIds.put(R.id.view_bottom, 21);
    }
    /**
     * Public view fields can be used by callers directly; those from id-only slots (ivHeader,
     * tvOrderDate, tvOrderDesc, tvPayStatus, tvPayDesc, tvPayMoney, viewBottom) are never written
     * by executeBindings.
     */
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivHeader;
    private final android.widget.ScrollView mboundView0;
    private final com.zalnonix.ui.widget.text.SuperTextView mboundView12;
    private final com.zalnonix.ui.widget.text.SuperTextView mboundView13;
    private final com.zalnonix.ui.widget.text.SuperTextView mboundView14;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView6;
    private final com.zalnonix.ui.widget.text.SuperTextView mboundView8;
    private final com.zalnonix.ui.widget.text.SuperTextView mboundView9;
    public final com.zalnonix.ui.widget.text.SuperTextView stvDriverPhone;
    public final com.zalnonix.ui.widget.text.SuperTextView stvSettings;
    public final android.widget.TextView tvCallDriver;
    public final android.widget.TextView tvDestination;
    public final android.widget.TextView tvOrderDate;
    public final android.widget.TextView tvOrderDesc;
    public final android.widget.TextView tvOrderStatus;
    public final android.widget.TextView tvPayDesc;
    public final android.widget.TextView tvPayMoney;
    public final android.widget.TextView tvPayStatus;
    public final android.widget.TextView tvReservationAddress;
    public final android.view.View viewBottom;
    /**
     * Its ReplyCommand fields supply the click handlers. Setting it raises bit 0x4, but no
     * listener is registered on it, so later reassignment of its fields shows up only after
     * another set or invalidateAll.
     */
    private com.quaralix.czddsjdj.main.frag.order.details.OrderDetailsPresenter mDetailsViewModel;
    /**
     * This bean is registered in listener slot 1; its address, destination and status feed the
     * text and visibility bindings.
     */
    private com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean mOrderdetails;
    /**
     * Stored by setOrderbean and returned by getOrderbean; executeBindings does not read it.
     */
    private com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsItemBean mOrderbean;

    public ActivityOrderDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 gives two listener slots, indexes 0 and 1, matching the localFieldId cases
        // in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 22 views into an array indexed by slot; index 0 is the root ScrollView and 1 to
        // 14 are tagged bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[3];
        // Clearing the tag after lookup removes the binding marker from the view; the same is done
        // for each tagged slot below.
        this.ivBack.setTag(null);
        this.ivHeader = (android.widget.ImageView) bindings[16];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.zalnonix.ui.widget.text.SuperTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.zalnonix.ui.widget.text.SuperTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.zalnonix.ui.widget.text.SuperTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.zalnonix.ui.widget.text.SuperTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.zalnonix.ui.widget.text.SuperTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.stvDriverPhone = (com.zalnonix.ui.widget.text.SuperTextView) bindings[10];
        this.stvDriverPhone.setTag(null);
        this.stvSettings = (com.zalnonix.ui.widget.text.SuperTextView) bindings[11];
        this.stvSettings.setTag(null);
        this.tvCallDriver = (android.widget.TextView) bindings[7];
        this.tvCallDriver.setTag(null);
        this.tvDestination = (android.widget.TextView) bindings[2];
        this.tvDestination.setTag(null);
        this.tvOrderDate = (android.widget.TextView) bindings[15];
        this.tvOrderDesc = (android.widget.TextView) bindings[17];
        this.tvOrderStatus = (android.widget.TextView) bindings[5];
        this.tvOrderStatus.setTag(null);
        this.tvPayDesc = (android.widget.TextView) bindings[19];
        this.tvPayMoney = (android.widget.TextView) bindings[20];
        this.tvPayStatus = (android.widget.TextView) bindings[18];
        this.tvReservationAddress = (android.widget.TextView) bindings[1];
        this.tvReservationAddress.setTag(null);
        this.viewBottom = (android.view.View) bindings[21];
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Forces a first full bind; this overwrites the all-ones initial value of mDirtyFlags with
        // 0x20.
        invalidateAll();
    }

    /**
     * 0x20 is the invalidate-all bit, and each mask tested in executeBindings (0x3a, 0x2a, 0x32,
     * 0x22, 0x24) contains it, so the next pass refreshes every binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any finer bits already set, which loses
                // nothing because 0x20 already covers them.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41: detailsViewModel
        if (41 == variableId) {
            setDetailsViewModel((com.quaralix.czddsjdj.main.frag.order.details.OrderDetailsPresenter) variable);
        }
        // 87: orderdetails
        else if (87 == variableId) {
            setOrderdetails((com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean) variable);
        }
        // 86: orderbean
        else if (86 == variableId) {
            setOrderbean((com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which only the command-wiring blocks test, so a new presenter rebinds click
     * handlers without touching text or visibility.
     */
    public void setDetailsViewModel(com.quaralix.czddsjdj.main.frag.order.details.OrderDetailsPresenter DetailsViewModel) {
        this.mDetailsViewModel = DetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public com.quaralix.czddsjdj.main.frag.order.details.OrderDetailsPresenter getDetailsViewModel() {
        return mDetailsViewModel;
    }
    public void setOrderdetails(com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean Orderdetails) {
        // Moves the change listener in slot 1 to this bean, so its change events reach
        // onFieldChange with localFieldId 1.
        updateRegistration(1, Orderdetails);
        this.mOrderdetails = Orderdetails;
        synchronized(this) {
            // Bit 0x2 is part of every text and status mask (0x2a, 0x32, 0x22), so replacing the
            // bean refreshes address, destination, status text and the status-dependent
            // visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean getOrderdetails() {
        return mOrderdetails;
    }
    /**
     * Only stores the reference: no bit is set and no rebind is requested, so no view changes as a
     * result.
     */
    public void setOrderbean(com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsItemBean Orderbean) {
        this.mOrderbean = Orderbean;
    }
    public com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsItemBean getOrderbean() {
        return mOrderbean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderbean((com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsItemBean) object, fieldId);
            case 1 :
                return onChangeOrderdetails((com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderbean(com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsItemBean Orderbean, int fieldId) {
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderdetails(com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean Orderdetails, int fieldId) {
        // Maps the bean's property ids to narrow bits so only the affected views refresh. Any
        // property id not listed returns false and changes no view; this includes a status change
        // notified on its own.
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // reservation_address
            case 107: {
                // 0x8 is tested only by masks 0x3a and 0x2a, so just the reservation address is
                // re-read and tvReservationAddress reset.
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // destination
            case 39: {
                // 0x10 falls only under masks 0x3a and 0x32, refreshing just tvDestination.
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderViewShowZeroVisibility = 0;
        com.quaralix.czddsjdj.main.frag.order.bean.OrderDetailsBean orderdetails = mOrderdetails;
        com.quaralix.czddsjdj.main.frag.order.details.OrderDetailsPresenter detailsViewModel = mDetailsViewModel;
        java.lang.String reservationAddress = null;
        int payViewVisibility = 0;
        java.lang.String orderStatus = null;
        int orderViewShowOneVisibility = 0;
        java.lang.String destination = null;
        int status = 0;
        com.kelin.mvvmlight.command.ReplyCommand detailsViewModelComplaintCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand detailsViewModelRemindPayCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand detailsViewModelReloadCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand detailsViewModelCallDriverCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand detailsViewModelMboundView9Command = null;
        com.kelin.mvvmlight.command.ReplyCommand detailsViewModelMboundView8Command = null;
        com.kelin.mvvmlight.command.ReplyCommand detailsViewModelTvCallDriverCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand detailsViewModelCancelOrderCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand detailsViewModelUrgePayCommand = null;

        // The outer mask 0x3a is the union of the three inner masks, so the block is skipped when
        // only the presenter changed. Example: after a destination-only event the flags are 0x10;
        // 0x10 & 0x2a is zero, 0x10 & 0x32 is nonzero and 0x10 & 0x22 is zero, so only destination
        // is read and only tvDestination is set at the end.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                if (orderdetails != null) {
                    // read orderdetails.reservation_address
                    reservationAddress = orderdetails.getReservation_address();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (orderdetails != null) {
                    // read orderdetails.destination
                    destination = orderdetails.getDestination();
                }
            }
            // Status is re-read only for a whole-bean change or a full invalidation; with a null
            // bean status stays 0 and the helper methods are still called with 0.
            if ((dirtyFlags & 0x22L) != 0) {
                if (orderdetails != null) {
                    // read orderdetails.status
                    status = orderdetails.getStatus();
                }
                int orderViewShow = com.quaralix.czddsjdj.main.frag.order.details.status.OrderStatusHelper.OrderViewShow(status);
                int isShowPayView = com.quaralix.czddsjdj.main.frag.order.details.status.OrderStatusHelper.IsShowPayView(status);
                orderStatus = com.quaralix.czddsjdj.main.frag.order.details.status.OrderStatusHelper.OrderStatus(status);
                // Only a helper result of 0 shows mboundView4 and only 1 shows mboundView6; for
                // example a result of 2 hides both. A pay-view result of 0 shows mboundView13 and
                // mboundView14, and any other value hides them.
                boolean orderViewShowZero = orderViewShow == 0;
                boolean orderViewShowOne = orderViewShow == 1;
                boolean showPayView = isShowPayView == 0;
                if((dirtyFlags & 0x22L) != 0) {
                    if(orderViewShowZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(orderViewShowOne) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(showPayView) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // GONE rather than INVISIBLE removes a hidden view from layout, so it takes no
                // space.
                orderViewShowOneVisibility = orderViewShowOne ? View.VISIBLE : View.GONE;
                orderViewShowZeroVisibility = orderViewShowZero ? View.VISIBLE : View.GONE;
                payViewVisibility = showPayView ? View.VISIBLE : View.GONE;
            }
        }
        // Bit 0x4 or 0x20 rewires every click handler; with a null presenter each command stays
        // null, and that null is passed to clickCommand.
        if ((dirtyFlags & 0x24L) != 0) {
            if (detailsViewModel != null) {
                // read detailsViewModel.complaintCommand
                detailsViewModelComplaintCommand = detailsViewModel.complaintCommand;
                // read detailsViewModel.goDetailCommand
                detailsViewModelRemindPayCommand = detailsViewModel.goDetailCommand;
                // read detailsViewModel.callConcatCommand
                detailsViewModelReloadCommand = detailsViewModel.callConcatCommand;
                // read detailsViewModel.orderTraceCommand
                detailsViewModelCallDriverCommand = detailsViewModel.orderTraceCommand;
                // read detailsViewModel.confirmCashCommand
                detailsViewModelMboundView9Command = detailsViewModel.confirmCashCommand;
                // read detailsViewModel.costDetailsCommand
                detailsViewModelMboundView8Command = detailsViewModel.costDetailsCommand;
                // read detailsViewModel.callDriverCommand
                detailsViewModelTvCallDriverCommand = detailsViewModel.callDriverCommand;
                // read detailsViewModel.cancelOrderCommand
                detailsViewModelCancelOrderCommand = detailsViewModel.cancelOrderCommand;
                // read detailsViewModel.urgePayCommand
                detailsViewModelUrgePayCommand = detailsViewModel.urgePayCommand;
            }
        }
        // Applies the status-derived values together, so the status text and the three
        // visibilities always come from the same status read.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView13.setVisibility(payViewVisibility);
            this.mboundView14.setVisibility(payViewVisibility);
            this.mboundView4.setVisibility(orderViewShowZeroVisibility);
            this.mboundView6.setVisibility(orderViewShowOneVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, orderStatus);
        }
        // The local names do not match the fields they read, so go by the field: ivBack gets
        // callConcatCommand, stvDriverPhone gets goDetailCommand, stvSettings gets
        // orderTraceCommand, mboundView8 gets costDetailsCommand, mboundView9 gets
        // confirmCashCommand and tvCallDriver gets callDriverCommand.
        if ((dirtyFlags & 0x24L) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivBack, detailsViewModelReloadCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, detailsViewModelUrgePayCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView13, detailsViewModelCancelOrderCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView14, detailsViewModelComplaintCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, detailsViewModelMboundView8Command);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, detailsViewModelMboundView9Command);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvDriverPhone, detailsViewModelRemindPayCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stvSettings, detailsViewModelCallDriverCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvCallDriver, detailsViewModelTvCallDriverCommand);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // destination is null when the bean is null, and that null is passed to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestination, destination);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Likewise, reservationAddress is null for a null bean and is applied only under mask
            // 0x2a.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReservationAddress, reservationAddress);
        }
    }

    /**
     * Uses the default binding component.
     */
    public static ActivityOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns its binding; the cast assumes
        // the layout maps to this class.
        return (ActivityOrderDetailsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then binds the
        // resulting view.
        return bind(inflater.inflate(R.layout.activity_order_details, null, false), bindingComponent);
    }

    public static ActivityOrderDetailsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly "layout/activity_order_details_0" is accepted; any
        // other tag, including null, throws RuntimeException naming that tag, and a null view
        // throws NullPointerException at getTag.
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding and collects the views again from the given root.
        return new ActivityOrderDetailsBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: orderbean
        0x2L: orderdetails
        0x4L: detailsViewModel
        0x8L: orderdetails.reservation_address
        0x10L: orderdetails.destination
        0x20L: invalidate all
    */
}

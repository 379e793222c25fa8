/*
 * Connects the activity_order_cancel layout to an OrderCancelViewModel, whose submitCommand
 * becomes the click handler of btnCancel, and also holds an OrderCancelListBean. mDirtyFlags uses
 * 0x1 for the bean, 0x2 for the view model and 0x4 for invalidate-all. executeBindings acts only
 * on the 0x6 mask, so only the view-model and invalidate-all bits lead to a view update.
 * setCancelBean stores the reference without touching the flags or requesting a rebind. The
 * RecyclerView is mapped by id and gets no binding here.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderCancelListBean;
import com.quaralix.czddsjdj.main.frag.order.cancle.OrderCancelViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityOrderCancelBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the RecyclerView is found by id, at slot 2. btnCancel takes slot 1 through its tag, and
     * the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlv_order_cancel, 2);
    }

    // views
    private final LinearLayout rootLayout;
    private final Button btnCancel;
    public final RecyclerView rlvOrderCancel;
    // variables
    private OrderCancelListBean mCancelBean;
    private OrderCancelViewModel mCancelVM;


    /**
     * Any nonzero value means a pass is pending. The constructor's invalidateAll call replaces the
     * initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityOrderCancelBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-object slot, and onFieldChange treats slot 0 as the
        // cancel bean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnCancel = (Button) bindings[1];
        // Views found through their tags have those tags cleared after mapping.
        this.btnCancel.setTag(null);
        this.rlvOrderCancel = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 & 0x6 is nonzero, so the next pass reattaches the cancel command.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both known ids return true even though only the view-model path schedules a rebind. Any
        // other id returns false.
        boolean variableSet = true;
        // 17 and 19 are the generated ids of the "cancelBean" and "cancelVM" variables
        switch (variableId) {
            case 17 :
                setCancelBean((OrderCancelListBean) variable);
                return true;
            case 19 :
                setCancelVM((OrderCancelViewModel) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setCancelVM(OrderCancelViewModel CancelVM) {
        // The view model is not observed. Its submitCommand is read only when this
        // setter runs or everything is invalidated.
        this.mCancelVM = CancelVM;
        synchronized (this) {
            // For example, with the flags at 0 after a pass, this leaves 0x2, and because 0x2 &
            // 0x6 = 0x2, the next pass reattaches the command on btnCancel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public OrderCancelViewModel getCancelVM() {
        return mCancelVM;
    }

    public void setCancelBean(OrderCancelListBean CancelBean) {
        // Only the field changes here: no dirty bit, no notifyPropertyChanged and no
        // requestRebind, so nothing on screen reacts to this call.
        this.mCancelBean = CancelBean;
    }
    public OrderCancelListBean getCancelBean() {
        return mCancelBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onCancelBeanChanged((OrderCancelListBean) object, fieldId);
        }
        return false;
    }
    private boolean onCancelBeanChanged(OrderCancelListBean CancelBean, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true. Because 0x1 is outside the 0x6 mask that
        // executeBindings checks, no view is rewritten because of it.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter call after this point
            // sets a bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        OrderCancelViewModel cancelVM = mCancelVM;
        ReplyCommand cancelVMSubmitOrderCancelCommand = null;

        // 0x6 is the view-model bit 0x2 or the invalidate-all bit 0x4. The bean bit 0x1 alone does
        // not pass.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, the command stays null and is still passed to the click
                // adapter for btnCancel.
                if (cancelVM != null) {
                    // read cancelVM.submitCommand
                    cancelVMSubmitOrderCancelCommand = cancelVM.submitCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.clickCommand(this.btnCancel, cancelVMSubmitOrderCancelCommand);
        }
    }
    public static ActivityOrderCancelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderCancelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrderCancelBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_order_cancel, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderCancelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderCancelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_order_cancel, null, false), bindingComponent);
    }
    public static ActivityOrderCancelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderCancelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view, including one with a null tag,
        // raises a RuntimeException that shows the tag it found.
        if (!"layout/activity_order_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderCancelBinding(bindingComponent, view);
    }
}

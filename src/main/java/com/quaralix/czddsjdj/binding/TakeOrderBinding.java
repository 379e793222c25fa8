/*
 * Wraps the inflated take-order layout, which holds a root and one image view wired to a close
 * command from a TakeOrderViewModel. setViewModel stores the model, sets bit 0 and schedules a
 * rebind. executeBindings then clears the flags under the lock and passes closeCommand, or null
 * without a model, to ViewBindingAdapter.clickCommand. The static inflate and bind methods build
 * it, and bind rejects roots lacking the expected tag.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.order.take.TakeOrderViewModel;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class TakeOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    static {
        // Null because no view is located by id alone. Both views are found through binding tags.
        viewIds = null;
    }

    private final ImageView ivOrder;
    private final RelativeLayout rootLayout;
    private TakeOrderViewModel viewModel;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public TakeOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root in 0 and the image view in 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivOrder = (ImageView) bindings[1];
        // Clears the binding marker used to find each view during mapping.
        this.ivOrder.setTag(null);
        setRootTag(root);
        // The first bind, with flags 0x2 and no model, passes a null close command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending bit 0; bit 1 covers the same reread.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Uses the same variable id 137 as SelectLocationMapBinding's viewModel, cast here to
            // TakeOrderViewModel; a value of another type throws ClassCastException.
            case 137:
                setViewModel((TakeOrderViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(TakeOrderViewModel viewModel) {
        // Written outside the lock; only the flags are guarded.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public TakeOrderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int i) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock keeps a concurrent setter's bit for the next pass.
            this.dirtyFlags = 0;
        }
        ReplyCommand closeCommand = null;
        TakeOrderViewModel viewModel = this.viewModel;

        // For example, flags 0x1 or 0x2 each pass the 0x3 mask, so the command is reread on every
        // rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                closeCommand = viewModel.closeCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.clickCommand(this.ivOrder, closeCommand);
        }
    }

    public static TakeOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TakeOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TakeOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_take_order, root, attachToRoot, bindingComponent);
    }

    public static TakeOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TakeOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_take_order, null, false), bindingComponent);
    }

    public static TakeOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TakeOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a root whose tag is missing or belongs to another layout.
        if (!"layout/activity_take_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TakeOrderBinding(bindingComponent, view);
    }
}

/*
 * Holds the views of a layout with a departure time row, an online order text, a completed order
 * row and a daily order amount row, and exposes them as public fields. The class has no variables:
 * setVariable rejects every id and executeBindings only clears dirtyFlags, so this class writes
 * none of the texts. The static inflate and bind methods create it from the layout_type_common
 * layout after checking the root's tag.
 */
package com.quaralix.czddsjdj.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaralix.czddsjdj.R;

public class LayoutTypeCommonBinding extends android.databinding.ViewDataBinding{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the seven views found by id slots 1 to 7 in the bindings array; slot 0 is the root,
     * the only view located by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.ll_departure_time, 1);
            sViewsWithIds.put(R.id.tv_departure_time, 2);
            sViewsWithIds.put(R.id.tv_order_online, 3);
            sViewsWithIds.put(R.id.rl_complete_order, 4);
            sViewsWithIds.put(R.id.tv_complete_order, 5);
            sViewsWithIds.put(R.id.rl_daily_order_amount, 6);
            sViewsWithIds.put(R.id.tv_daily_order_amount, 7);
    }
    // views
    public final android.widget.LinearLayout departureTimeLayout;
    public final android.widget.LinearLayout completeOrderLayout;
    public final android.widget.LinearLayout dailyOrderAmountLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView completeOrderText;
    public final android.widget.TextView dailyOrderAmountText;
    public final android.widget.TextView departureTimeText;
    public final android.widget.TextView onlineOrderText;
    // 0x1: full rebind
    private long dirtyFlags = -1L;

    public LayoutTypeCommonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares no observable fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the root has setTag(null) called on it.
        this.departureTimeLayout = (android.widget.LinearLayout) bindings[1];
        this.completeOrderLayout = (android.widget.LinearLayout) bindings[4];
        this.dailyOrderAmountLayout = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.completeOrderText = (android.widget.TextView) bindings[5];
        this.dailyOrderAmountText = (android.widget.TextView) bindings[7];
        this.departureTimeText = (android.widget.TextView) bindings[2];
        this.onlineOrderText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit, 0x1, keeps hasPendingBindings true until the next executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since this layout binds no variable id.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no local field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; no view is written in this pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static LayoutTypeCommonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTypeCommonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutTypeCommonBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_type_common, root, attachToRoot, bindingComponent);
    }
    public static LayoutTypeCommonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTypeCommonBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to verify the root's tag.
        return bind(inflater.inflate(R.layout.layout_type_common, null, false), bindingComponent);
    }
    public static LayoutTypeCommonBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTypeCommonBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/layout_type_common_0"; otherwise a RuntimeException
        // reports the tag it found.
        if (!"layout/layout_type_common_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTypeCommonBinding(bindingComponent, view);
    }
}

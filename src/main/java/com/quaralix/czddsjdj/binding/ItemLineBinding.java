/*
 * Wraps a layout that is a single RelativeLayout, with no variables, no observed fields and
 * nothing written by its binding pass. The static inflate and bind methods create it, and then
 * only the dirty-flag bookkeeping runs.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quaralix.czddsjdj.R;

public class ItemLineBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because the only tracked view, the root, is found by its binding tag and not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout root;
    /**
     * -1 makes hasPendingBindings return true until executeBindings has run once.
     */
    private long dirtyFlags = -1;

    public ItemLineBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed slots, so the base class never calls onFieldChange with a real slot.
        super(bindingComponent, root, 0);
        // An array of 1, holding just the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Removes the binding tag from the root once it is found.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit used here; the pass clears it, and nothing else reads it.
            dirtyFlags = 0x1L;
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
        boolean variableSet = false;
        // Always false: this layout accepts no variables, whatever the id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is all this pass does, since there are no bound expressions.
            this.dirtyFlags = 0;
        }
    }

    public static ItemLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The caller's root and attachToRoot go to DataBindingUtil, which creates the binding for
        // this layout.
        return (ItemLineBinding) DataBindingUtil.<ItemLineBinding>inflate(inflater, R.layout.item_line, root, attachToRoot, bindingComponent);
    }

    public static ItemLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.item_line, null, false), bindingComponent);
    }

    public static ItemLineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be this layout's tag, otherwise a RuntimeException reports the tag that was
        // found.
        if (!"layout/item_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLineBinding(bindingComponent, view);
    }
}

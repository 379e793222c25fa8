/*
 * Wraps the header_register_type layout, whose only tracked view is its RelativeLayout root. No
 * views are found by id and no variables or observed fields exist, so a binding pass just clears
 * the dirty flag that construction and invalidateAll set.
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

public class HeaderRegisterTypeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A null id map means no view besides the root is looked up.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    private final RelativeLayout root;

    public HeaderRegisterTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns a one-entry array; entry 0 is the root, whose binding tag is then
        // cleared.
        this.root = (RelativeLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit makes hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        switch (variableId) {

            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HeaderRegisterTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderRegisterTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HeaderRegisterTypeBinding) DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.header_register_type, root, attachToRoot, bindingComponent);
    }

    public static HeaderRegisterTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderRegisterTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.header_register_type, null, false), bindingComponent);
    }

    public static HeaderRegisterTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view carries the "layout/header_register_type_0" tag,
     * so only views inflated from that layout can be bound.
     */
    public static HeaderRegisterTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/header_register_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderRegisterTypeBinding(bindingComponent, view);
    }

}

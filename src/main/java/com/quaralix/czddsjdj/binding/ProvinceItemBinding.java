/*
 * Binds the province row layout (item_register_province), whose root is a single TextView exposed
 * as tvProvince. The layout declares no variables: setVariable always returns false, and
 * executeBindings only clears the dirty flags without writing to the view. The binding therefore
 * just gives typed access to the text view, and callers fill it in themselves. The static inflate
 * and bind methods create it, and bind checks the root tag.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

public class ProvinceItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvProvince;
    /**
     * Set to 0x1 by the constructor's invalidateAll. With no variables, 0x1 is the only bit ever
     * used.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = null;
    }

    public ProvinceItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, because nothing is observed.
        super(bindingComponent, root, 0);
        // The root is the only mapped view, so one slot is enough.
        Object[] bindings = mapBindings(bindingComponent, root, 1
                , sIncludes, sViewsWithIds);
        this.tvProvince = (TextView) bindings[0];
        // Clears the mapping tag from the TextView, which is also the root.
        this.tvProvince.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns false for every id, so setting any variable on this layout has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this pass does, which makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static ProvinceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProvinceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProvinceItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_register_province, root, attachToRoot, bindingComponent);
    }

    public static ProvinceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProvinceItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.item_register_province, null, false), bindingComponent);
    }

    public static ProvinceItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProvinceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout exactly, otherwise a RuntimeException is thrown that
        // names the tag found.
        if (!"layout/item_register_province_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProvinceItemBinding(bindingComponent, view);
    }
}

/*
 * Wraps the header_select_limited_city layout: a LinearLayout root and a current-city TextView,
 * which is looked up by id and exposed publicly for callers to set. No variables or observed data
 * exist, so the binding never writes to the TextView itself; a pass only clears the dirty flag.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

public class HeaderSelectLimitedCityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The city TextView goes to slot 1 of the bindings array.
        sViewsWithIds.put(R.id.tv_current_city, 1);
    }

    /**
     * Its tag is left as it was set in the layout; only the root's tag is cleared in the
     * constructor.
     */
    public final TextView tvCurrentCity;
    private long mDirtyFlags = -1L;

    private final LinearLayout root;

    /**
     * Zero observed-field slots. mapBindings returns the root at index 0 and the city view at
     * index 1.
     */
    public HeaderSelectLimitedCityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvCurrentCity = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit is set at construction and on every invalidateAll.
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

    public static HeaderSelectLimitedCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderSelectLimitedCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HeaderSelectLimitedCityBinding) DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.header_select_limited_city, root, attachToRoot, bindingComponent);
    }

    public static HeaderSelectLimitedCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderSelectLimitedCityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.header_select_limited_city, null, false), bindingComponent);
    }

    public static HeaderSelectLimitedCityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects with a RuntimeException any view not tagged "layout/header_select_limited_city_0".
     */
    public static HeaderSelectLimitedCityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/header_select_limited_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderSelectLimitedCityBinding(bindingComponent, view);
    }

}

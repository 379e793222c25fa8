/*
 * Wraps the fragment_navi layout: a RelativeLayout root holding an AMapNaviView that callers reach
 * through the public naviView field. The binding observes no data and declares no variables, so a
 * binding pass only clears the dirty flags and sets no view property.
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

import com.amap.api.navi.AMapNaviView;
import com.quaralix.czddsjdj.R;

public class FragmentNaviBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navi_view, 1);
    }

    public final AMapNaviView naviView;
    private long mDirtyFlags = -1L;

    private final RelativeLayout root;

    /**
     * Zero observed-field slots, since nothing is observed. mapBindings returns two entries: the
     * root at 0 and the navigation view at 1.
     */
    public FragmentNaviBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.naviView = (AMapNaviView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit; it just records that a pass is pending.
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

    public static FragmentNaviBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNaviBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentNaviBinding) DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.fragment_navi, root, attachToRoot, bindingComponent);
    }

    public static FragmentNaviBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then runs the same tag check as bind.
     */
    public static FragmentNaviBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.fragment_navi, null, false), bindingComponent);
    }

    public static FragmentNaviBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is not "layout/fragment_navi_0" is rejected with a RuntimeException before
     * the binding is built.
     */
    public static FragmentNaviBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_navi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNaviBinding(bindingComponent, view);
    }

}

/*
 * Wraps the info_window_choose_start layout: a LinearLayout root holding a title TextView and a
 * marker ImageView, both found by id and exposed as public fields for callers to fill. The binding
 * has no variables and observes nothing, so its passes only clear the dirty flag and never touch
 * the views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

public class InfoWindowChooseStartBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title goes to slot 1 and the marker to slot 2 of the bindings array.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_marker, 2);
    }

    public final ImageView ivMarker;
    private long mDirtyFlags = -1L;
    public final LinearLayout root;

    public final TextView tvTitle;

    /**
     * No observed slots. mapBindings returns three entries with the root at 0. Only the root's tag
     * is cleared; the id-mapped views keep theirs.
     */
    public InfoWindowChooseStartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivMarker = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit is set here at construction and cleared by the next pass.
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

    public static InfoWindowChooseStartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InfoWindowChooseStartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (InfoWindowChooseStartBinding) DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.info_window_choose_start, root, attachToRoot, bindingComponent);
    }

    public static InfoWindowChooseStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root gets no layout params from one, then applies the tag
     * check in bind.
     */
    public static InfoWindowChooseStartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.info_window_choose_start, null, false), bindingComponent);
    }

    public static InfoWindowChooseStartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view not tagged "layout/info_window_choose_start_0" is rejected with a RuntimeException.
     */
    public static InfoWindowChooseStartBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/info_window_choose_start_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InfoWindowChooseStartBinding(bindingComponent, view);
    }

}

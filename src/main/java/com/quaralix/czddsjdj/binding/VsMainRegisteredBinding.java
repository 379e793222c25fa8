/*
 * Binds the vs_main_registered layout, giving access to its RelativeLayout root and an
 * XRecyclerView found by id. It has no variables and no observed fields, so setVariable accepts
 * nothing and executeBindings only clears the dirty flag. Callers reach the recycler view through
 * the public xrvOrder field.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VsMainRegisteredBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view takes slot 1; the root is slot 0.
        sViewsWithIds.put(R.id.xrv_order, 1);
    }
    // views
    public final RelativeLayout rootLayout;
    public final XRecyclerView xrvOrder;

    /**
     * Only bit 0x1 is used, and invalidateAll sets it; the constructor replaces the starting -1.
     */
    private long mDirtyFlags = -1L;

    public VsMainRegisteredBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.xrvOrder = (XRecyclerView)bindings[1];
        setRootTag(root);
        // The requested pass has no bindings to apply but clears the flag, after which
        // hasPendingBindings returns false.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; every call returns false.
        boolean variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions in the layout, clearing the flag under the lock is the whole pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static VsMainRegisteredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainRegisteredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VsMainRegisteredBinding)DataBindingUtil.inflate(inflater, R.layout.vs_main_registered, root, attachToRoot, bindingComponent);
    }
    public static VsMainRegisteredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainRegisteredBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vs_main_registered, null, false), bindingComponent);
    }
    public static VsMainRegisteredBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainRegisteredBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reports the tag found.
        if (!"layout/vs_main_registered_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VsMainRegisteredBinding(bindingComponent, view);
    }
}

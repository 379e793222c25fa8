/*
 * Binds the layout_type_dj layout, which holds a button, two cards, a linear layout and an
 * included layout_type_common whose own binding is nested inside this one. It has no variables of
 * its own, and its work is to keep the nested binding in step. invalidateAll and
 * hasPendingBindings both pass through to the nested binding, and a change the nested binding
 * reports raises this binding's dirty bit. executeBindings then runs the nested binding's pending
 * work. The static factories inflate or bind the layout after checking its root tag.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quaralix.czddsjdj.R;

public class LayoutTypeDjBinding extends ViewDataBinding {
    /**
     * Sized for six slots, the same count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button btnCreateDj;

    public final CardView cvCreateByDriver;

    public final CardView cvShunfengchePublish;

    public final LayoutTypeCommonBinding layoutTypeCommon;

    public final LinearLayout llTypeNotDj;

    /**
     * Bit 0x1 is set when the nested binding reports a change and 0x2 by invalidateAll.
     * executeBindings clears both but does not branch on them.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootView;

    static {
        // layout_type_common is included at binding index 1
        sIncludes.setIncludes(0, new String[] { "layout_type_common" }, new int[] { 1 }, new int[] { R.layout.layout_type_common });
        sViewsWithIds.put(R.id.btn_create_dj, 2);
        sViewsWithIds.put(R.id.ll_type_not_dj, 3);
        sViewsWithIds.put(R.id.cv_shunfengche_publish, 4);
        sViewsWithIds.put(R.id.cv_create_by_driver, 5);
    }

    public LayoutTypeDjBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot; onFieldChange treats slot 0 as the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCreateDj = (Button)bindings[2];
        this.cvCreateByDriver = (CardView)bindings[5];
        this.cvShunfengchePublish = (CardView)bindings[4];
        this.layoutTypeCommon = (LayoutTypeCommonBinding)bindings[1];
        // Attaches the included binding to this one as its container.
        setContainedBinding(this.layoutTypeCommon);
        this.llTypeNotDj = (LinearLayout)bindings[3];
        this.rootView = (LinearLayout)bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 2;
        }
        // Invalidation passes down, so the included layout's bindings are also redone on the next
        // pass.
        this.layoutTypeCommon.invalidateAll();
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts, so this returns true even when
        // this binding's own flags are clear.
        if (this.layoutTypeCommon.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
        case 0 :
            return onLayoutTypeCommonChanged((LayoutTypeCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutTypeCommonChanged(LayoutTypeCommonBinding LayoutTypeCommon, int fieldId) {
        // Only field id 0 from the included binding marks this binding dirty. Other field ids
        // return false and raise nothing.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The snapshot above is not consulted; every pass runs the included binding's pending
        // bindings.
        executeBindingsOn(this.layoutTypeCommon);
    }

    public static LayoutTypeDjBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTypeDjBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutTypeDjBinding)DataBindingUtil.inflate(inflater, R.layout.layout_type_dj, root, attachToRoot, bindingComponent);
    }
    public static LayoutTypeDjBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTypeDjBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_type_dj, null, false), bindingComponent);
    }
    public static LayoutTypeDjBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTypeDjBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reports the tag found.
        if (!"layout/layout_type_dj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTypeDjBinding(bindingComponent, view);
    }
}

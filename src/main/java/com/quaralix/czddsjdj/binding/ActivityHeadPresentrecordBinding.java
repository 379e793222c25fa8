/*
 * Gives typed access to a small layout that has no variables, no observable slots and no bound
 * expressions. It exposes the tip TextView and keeps the root private. Dirty-flag bookkeeping
 * follows the base-class protocol, but executeBindings only clears the flags, so a rebind changes
 * nothing on screen.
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

public class ActivityHeadPresentrecordBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Only bit 0x1 is used, and only invalidateAll sets it. The -1 start value is replaced in the
     * constructor.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public final TextView tipText;

    static {

        viewsWithIds.put(R.id.tv_tip, 1);
    }

    public ActivityHeadPresentrecordBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, matching onFieldChange, which returns false for any input.
        super(bindingComponent, root, 0);
        // 2 slots: index 0 is the root, whose tag the constructor clears, and index 1 is the tip
        // view mapped through viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Returns false for every id, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {


        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are still taken and zeroed so that hasPendingBindings reports false after a
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


    }

    public static ActivityHeadPresentrecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHeadPresentrecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHeadPresentrecordBinding>inflate(inflater, R.layout.activity_head_presentrecord, root, attachToRoot, bindingComponent);
    }

    public static ActivityHeadPresentrecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHeadPresentrecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_head_presentrecord, null, false), bindingComponent);
    }

    public static ActivityHeadPresentrecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHeadPresentrecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException rather than being bound.
        if (!"layout/activity_head_presentrecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHeadPresentrecordBinding(bindingComponent, view);
    }
}

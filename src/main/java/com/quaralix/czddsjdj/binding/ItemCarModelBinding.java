/*
 * Binds item_car_model, a layout whose whole tree is one TextView, exposed as tvRoot. Every
 * factory ends in the two-argument bind, which checks the root tag and then calls the constructor.
 * The constructor maps a single slot, clears the tag, attaches itself to the view and schedules
 * one rebind, which only marks the binding clean because no expression binds anything.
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

/**
 * Wraps item_car_model, whose root is the TextView itself. There are no variables; CarModelAdapter
 * sets the text.
 */
public class ItemCarModelBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root itself, so no ids need mapping and the array below
     * has one slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView tvRoot;
    private long dirtyFlags = -1;

    public ItemCarModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Slot 0 holds the root, which is the TextView that callers write to, so no separate root
        // field is kept.
        this.tvRoot = (TextView) bindings[0];
        this.tvRoot.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ItemCarModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCarModelBinding) DataBindingUtil.<ItemCarModelBinding>inflate(inflater, R.layout.item_car_model, root, attachToRoot, bindingComponent);
    }

    public static ItemCarModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and binds it through the tag-checked bind.
        return bind(inflater.inflate(R.layout.item_car_model, null, false), bindingComponent);
    }

    public static ItemCarModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarModelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_car_model carries this tag. Any other view throws.
        if (!"layout/item_car_model_0".equals(view.getTag())) {
            // A second bind on the same view ends up here, because the constructor cleared the tag
            // this check looks for.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarModelBinding(bindingComponent, view);
    }
}

/*
 * Gives item_appointment_order a binding object whose only view is its root LinearLayout. The
 * factories either inflate the layout or take a view that is already inflated, and pass it to the
 * two-argument bind, which checks the root tag before the constructor runs. The constructor maps
 * just the root, clears its tag, hooks the binding onto it and marks it dirty so one rebind is
 * scheduled. With no variables and no observed fields, that rebind does nothing but set the dirty
 * flag back to 0.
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

import com.quaralix.czddsjdj.R;

/**
 * Wraps item_appointment_order, which has only a LinearLayout root and static labels. There are no
 * variables and no child views to bind.
 */
public class ItemAppointmentOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view has an id to keep, so mapBindings below fills a one-slot array
     * with the root alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;
    private long dirtyFlags = -1;

    public ItemAppointmentOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ItemAppointmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAppointmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAppointmentOrderBinding) DataBindingUtil.<ItemAppointmentOrderBinding>inflate(inflater, R.layout.item_appointment_order, root, attachToRoot, bindingComponent);
    }

    public static ItemAppointmentOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAppointmentOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_appointment_order, null, false), bindingComponent);
    }

    public static ItemAppointmentOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAppointmentOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_appointment_order carries this tag. Any other view throws.
        if (!"layout/item_appointment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAppointmentOrderBinding(bindingComponent, view);
    }
}

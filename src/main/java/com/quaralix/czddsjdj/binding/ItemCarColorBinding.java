/*
 * Exposes the colour swatch and label of a car colour row as typed fields for the adapter to fill.
 * A view reaches the constructor only through bind(View, DataBindingComponent), which demands the
 * layout's root tag. The constructor locates both children by id, nulls the root tag, ties the
 * binding to the root and requests a rebind. That rebind clears the dirty flag and nothing else,
 * since the layout has no variables or expressions.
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

/**
 * Wraps item_car_color: a colour swatch and its label, found by id. There are no variables;
 * CarColorAdapter fills both views.
 */
public class ItemCarColorBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings pick out the swatch and the label by id; each value is the index at which
     * that view lands in the returned array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_color, 1);
        sViewsWithIds.put(R.id.tv_color, 2);
    }

    public final ImageView ivColor;
    public final TextView tvColor;
    private final LinearLayout root;
    private long dirtyFlags = -1;

    public ItemCarColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; slots 1 to 2 come from the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // The root tag is needed only so bind can recognise the layout; once it is set to null
        // here, calling bind again on this view throws.
        this.root.setTag(null);
        this.ivColor = (ImageView) bindings[1];
        this.tvColor = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later instead of binding here at once.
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
        // Nothing is observed, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ItemCarColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCarColorBinding) DataBindingUtil.<ItemCarColorBinding>inflate(inflater, R.layout.item_car_color, root, attachToRoot, bindingComponent);
    }

    public static ItemCarColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarColorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_car_color, null, false), bindingComponent);
    }

    public static ItemCarColorBinding bind(View view) {
        // Passes the library's default component; this binding never calls an adapter through it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarColorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_car_color carries this tag. Any other view throws.
        if (!"layout/item_car_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarColorBinding(bindingComponent, view);
    }
}

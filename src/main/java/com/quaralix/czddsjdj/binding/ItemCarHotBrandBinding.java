/*
 * Holds the logo ImageView and name TextView of a hot-brand cell so the adapter can fill them
 * without searching the tree. The inflate overloads and bind(View) all end in bind(View,
 * DataBindingComponent), which throws unless the view carries this layout's root tag. The
 * constructor maps the children by id, removes that tag, stores itself on the root and schedules a
 * rebind. The rebind finds no variables to apply and just resets the dirty flag.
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
 * Wraps item_car_hot_brand: a brand logo and its name, found by id. There are no variables;
 * HotBrandAdapter fills both views.
 */
public class ItemCarHotBrandBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the logo and name ids array slots 1 and 2; the array length of 3 passed below must
     * cover the largest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_brand, 1);
        sViewsWithIds.put(R.id.tv_brand, 2);
    }

    public final ImageView ivBrand;
    public final TextView tvBrand;
    private final LinearLayout root;
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings, both under the lock; its starting
     * value of -1 never outlasts the constructor.
     */
    private long dirtyFlags = -1;

    public ItemCarHotBrandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; slots 1 to 2 come from the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.ivBrand = (ImageView) bindings[1];
        this.tvBrand = (TextView) bindings[2];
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
        // Any variable id is rejected with false, because the layout declares none.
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

    public static ItemCarHotBrandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarHotBrandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library picks the binding class from the layout id, so its result is cast to this
        // type.
        return (ItemCarHotBrandBinding) DataBindingUtil.<ItemCarHotBrandBinding>inflate(inflater, R.layout.item_car_hot_brand, root, attachToRoot, bindingComponent);
    }

    public static ItemCarHotBrandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarHotBrandBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_car_hot_brand, null, false), bindingComponent);
    }

    public static ItemCarHotBrandBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarHotBrandBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_car_hot_brand carries this tag. Any other view throws.
        if (!"layout/item_car_hot_brand_0".equals(view.getTag())) {
            // Thrown for a view that was not inflated from item_car_hot_brand, or one whose tag an
            // earlier bind has already cleared.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarHotBrandBinding(bindingComponent, view);
    }
}

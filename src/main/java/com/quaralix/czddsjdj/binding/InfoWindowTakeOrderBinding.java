/*
 * Turns an inflated info_window_take_order tree into a holder with typed fields for its title text
 * and its two icons. Every factory ends in the two-argument bind, which accepts only a view still
 * carrying the layout's root tag and then runs the constructor. The constructor maps the tree by
 * id, clears the root tag, attaches itself to the root and marks itself dirty, which schedules one
 * rebind. That rebind only resets the dirty flag, since no expression writes to any view; the
 * caller sets text and images directly.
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
 * Wraps info_window_take_order, the map marker bubble of the take-order dialog: an address title
 * above a start/end label icon and a pointer icon. There are no variables, so the caller fills the
 * views itself before turning the root into a marker bitmap.
 */
public class InfoWindowTakeOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns: tv_title goes to 1,
     * iv_icon to 2 and iv_marker to 3, and the fields below read those slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.iv_marker, 3);
    }

    public final TextView tvTitle;
    public final ImageView ivIcon;
    public final ImageView ivMarker;
    private final LinearLayout root;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before any caller sees it; 0
     * means no rebind is pending.
     */
    private long dirtyFlags = -1;

    public InfoWindowTakeOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; slots 1 to 3 come from the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Once the tag is cleared after mapping, a second bind on the same view no longer finds
        // the tag it expects and throws.
        this.root.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.ivIcon = (ImageView) bindings[2];
        this.ivMarker = (ImageView) bindings[3];
        // Stores this binding on the root view so the library can find it again from that view.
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
        // The layout declares no variables, so every id is refused with false.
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

    public static InfoWindowTakeOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InfoWindowTakeOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (InfoWindowTakeOrderBinding) DataBindingUtil.<InfoWindowTakeOrderBinding>inflate(inflater, R.layout.info_window_take_order, root, attachToRoot, bindingComponent);
    }

    public static InfoWindowTakeOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InfoWindowTakeOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.info_window_take_order, null, false), bindingComponent);
    }

    public static InfoWindowTakeOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InfoWindowTakeOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from info_window_take_order carries this tag. Any other view throws.
        if (!"layout/info_window_take_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InfoWindowTakeOrderBinding(bindingComponent, view);
    }
}

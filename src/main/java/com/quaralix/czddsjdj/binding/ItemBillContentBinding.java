/*
 * Hands the bill row's title, date and amount TextViews to its caller as typed fields, found once
 * rather than by repeated lookups. All factories funnel into bind(View, DataBindingComponent),
 * which rejects a view whose tag is not the layout's root tag. The constructor then maps the tree,
 * drops the root tag, stores itself on the root and calls invalidateAll. The scheduled rebind has
 * nothing to bind and only resets the dirty flag to 0, so the caller sets all the text.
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

/**
 * Wraps item_bill_content, one entry row of the bill list: title, date and amount found by id. There
 * are no variables; BillAdapter fills the views through its own holder.
 */
public class ItemBillContentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Pairs each id with an array slot: tv_bill_title with 1, tv_bill_date with 2 and
     * tv_bill_money with 3, which is why mapBindings is asked for four slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_bill_title, 1);
        sViewsWithIds.put(R.id.tv_bill_date, 2);
        sViewsWithIds.put(R.id.tv_bill_money, 3);
    }

    public final TextView tvBillTitle;
    public final TextView tvBillDate;
    public final TextView tvBillMoney;
    private final LinearLayout root;
    /**
     * Every method that reads or writes this flag holds the object's lock, so a change made on one
     * thread is seen by the thread that runs the rebind.
     */
    private long dirtyFlags = -1;

    public ItemBillContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; slots 1 to 3 come from the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvBillTitle = (TextView) bindings[1];
        this.tvBillDate = (TextView) bindings[2];
        this.tvBillMoney = (TextView) bindings[3];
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

    /**
     * True from construction or from invalidateAll until executeBindings has run; with no included
     * layouts, there are no child bindings to ask as well.
     */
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
        return false;
    }

    /**
     * Runs when the scheduled rebind fires; with no expressions it only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ItemBillContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBillContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets the library inflate into the given parent, attaching only when attachToRoot is
        // true, and casts its result to this binding type.
        return (ItemBillContentBinding) DataBindingUtil.<ItemBillContentBinding>inflate(inflater, R.layout.item_bill_content, root, attachToRoot, bindingComponent);
    }

    public static ItemBillContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBillContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_bill_content, null, false), bindingComponent);
    }

    public static ItemBillContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBillContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_bill_content carries this tag. Any other view throws.
        if (!"layout/item_bill_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillContentBinding(bindingComponent, view);
    }
}

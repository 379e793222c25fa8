/*
 * Binds a POI list row to an AMap PoiItem, putting its title and snippet into two TextViews.
 * setPoi stores the item, sets bit 0x1 and requests a rebind, and executeBindings takes and clears
 * the bits and rewrites both texts when 0x1 or 0x2 is pending. The other views (the recent icon,
 * the POI layout, and the radio group with its three buttons) are found by id and exposed as
 * fields, but nothing here writes to them. The static inflate and bind methods build the binding
 * from the item_select_poi layout.
 */
package com.quaralix.czddsjdj.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaralix.czddsjdj.R;

public class ItemSelectPoiBinding extends android.databinding.ViewDataBinding{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings puts the views found by
     * id at slots 3 to 8; the tagged root, title and snippet take slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.iv_recent, 3);
            sViewsWithIds.put(R.id.ll_poi, 4);
            sViewsWithIds.put(R.id.rg_sub, 5);
            sViewsWithIds.put(R.id.rb_sub_one, 6);
            sViewsWithIds.put(R.id.rb_sub_two, 7);
            sViewsWithIds.put(R.id.rb_sub_three, 8);
    }
    // views
    public final android.widget.ImageView recentIcon;
    public final android.widget.LinearLayout poiLayout;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView snippetText;
    public final android.support.v7.widget.AppCompatRadioButton subOneButton;
    public final android.support.v7.widget.AppCompatRadioButton subThreeButton;
    public final android.support.v7.widget.AppCompatRadioButton subTwoButton;
    public final android.widget.RadioGroup subRadioGroup;
    // variables
    private com.amap.api.services.core.PoiItem poi;
    // 0x1: poi replaced, 0x2: full rebind
    private long dirtyFlags = -1L;

    public ItemSelectPoiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares no observed local fields: the PoiItem is never registered, so a change inside
        // it appears only after setPoi or invalidateAll is called again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Views found through sViewsWithIds are assigned without setTag(null); only the tagged
        // root, title and snippet have their tags cleared.
        this.recentIcon = (android.widget.ImageView) bindings[3];
        this.poiLayout = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.snippetText = (android.widget.TextView) bindings[2];
        this.snippetText.setTag(null);
        this.subOneButton = (android.support.v7.widget.AppCompatRadioButton) bindings[6];
        this.subThreeButton = (android.support.v7.widget.AppCompatRadioButton) bindings[8];
        this.subTwoButton = (android.support.v7.widget.AppCompatRadioButton) bindings[7];
        this.subRadioGroup = (android.widget.RadioGroup) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-rebind bit and 0x1 marks a new poi; both fall inside the
                // 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Accepts only variable id 96 and casts the value to PoiItem; anything else returns
            // false.
            case 96 :
                setPoi((com.amap.api.services.core.PoiItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPoi(com.amap.api.services.core.PoiItem Poi) {
        this.poi = Poi;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers of id 96, then schedules executeBindings.
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public com.amap.api.services.core.PoiItem getPoi() {
        return poi;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setPoi during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String poiSnippet = null;
        java.lang.String poiTitle = null;
        com.amap.api.services.core.PoiItem poi = this.poi;

        // Any pending bit inside 0x3 reloads the title and snippet; a null poi writes null to both
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {


                if (poi != null) {
                    // read poi.snippet
                    poiSnippet = poi.getSnippet();
                    // read poi.title
                    poiTitle = poi.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.snippetText, poiSnippet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, poiTitle);
        }
    }
    public static ItemSelectPoiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectPoiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this class for item_select_poi.
        return (ItemSelectPoiBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_select_poi, root, attachToRoot, bindingComponent);
    }
    public static ItemSelectPoiBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectPoiBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then lets bind check the root's tag.
        return bind(inflater.inflate(R.layout.item_select_poi, null, false), bindingComponent);
    }
    public static ItemSelectPoiBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectPoiBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/item_select_poi_0"; any other tag throws a
        // RuntimeException that names it.
        if (!"layout/item_select_poi_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectPoiBinding(bindingComponent, view);
    }
}

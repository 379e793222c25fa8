/*
 * Binds a city row to a SelectLimitedCityBean and shows only its city name, in one TextView.
 * setBean, or a change reported by the registered bean, sets bits in dirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits and rewrites the text whenever any bit is
 * pending. The static inflate and bind methods create the binding from the
 * item_select_limited_city layout.
 */
package com.quaralix.czddsjdj.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean;

public class ItemSelectLimitedCityBinding extends android.databinding.ViewDataBinding{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView cityNameText;
    private final android.widget.LinearLayout rootLayout;
    // 0x1: bean replaced, 0x2: a bean property changed, 0x4: full rebind
    private long dirtyFlags = -1L;

    public ItemSelectLimitedCityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: 0 is the root LinearLayout and 1 the city name text; both are found by tag
        // because sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cityNameText = (android.widget.TextView) bindings[1];
        this.cityNameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass writes the text; with no bean yet, the text is set to null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
            // Accepts only variable id 14 and casts the value to SelectLimitedCityBean; other ids
            // return false.
            case 14 :
                setBean((com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBean(SelectLimitedCityBean Bean) {
        // Registers the bean as local field 0, the one observed field declared in the constructor,
        // so its notifications arrive in onFieldChange.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // After the bit is set and observers are notified, executeBindings is scheduled to run.
        super.requestRebind();
    }
    public SelectLimitedCityBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((SelectLimitedCityBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(SelectLimitedCityBean Bean, int fieldId) {
        // fieldId 0 sets 0x1 and fieldId 28 sets 0x2; both pass the 0x7 mask, so either one
        // rewrites the city name. Other ids return false and mark nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the shared flags under the lock, so bits set during this pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean bean = this.bean;
        java.lang.String beanCityname = null;

        // Each bit used here (0x1, 0x2, 0x4) lies inside 0x7, so any pending change calls
        // getCityname again; with a null bean the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (bean != null) {
                    // read bean.cityname
                    beanCityname = bean.getCityname();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityNameText, beanCityname);
        }
    }
    /**
     * The current bean; set in setBean and read once per pass in executeBindings.
     */
    private com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean bean;
    public static ItemSelectLimitedCityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectLimitedCityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSelectLimitedCityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.item_select_limited_city, root, attachToRoot, bindingComponent);
    }
    public static ItemSelectLimitedCityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectLimitedCityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root's tag.
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.item_select_limited_city, null, false), bindingComponent);
    }
    public static ItemSelectLimitedCityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectLimitedCityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/item_select_limited_city_0"; otherwise a
        // RuntimeException reports the tag it found.
        if (!"layout/item_select_limited_city_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectLimitedCityBinding(bindingComponent, view);
    }
}

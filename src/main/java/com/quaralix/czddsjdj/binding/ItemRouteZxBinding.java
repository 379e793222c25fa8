/*
 * Binds one route row to a ZXRouteBean: the constructor finds the nine views, and setBean or a
 * change reported by the bean sets bits in dirtyFlags and asks for a rebind. executeBindings takes
 * and clears those bits under the lock and uses them to choose which views to refresh. The check
 * icon is refreshed on any pending bit, but the start address, end address and remark rows only on
 * 0x1 or 0x4. Each text is shown when it is non-empty, and its row is hidden (GONE) when the text
 * is empty or no bean is set. The static inflate and bind methods build an instance from the
 * item_route_zx layout.
 */
package com.quaralix.czddsjdj.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaralix.czddsjdj.main.bean.ZXRouteBean;

public class ItemRouteZxBinding extends android.databinding.ViewDataBinding{
    /**
     * Both are null, so no included layouts are merged and no views are looked up by id;
     * mapBindings finds all nine views through the tags set in the layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final android.widget.ImageView checkIcon;
    public final android.widget.LinearLayout endAddressLayout;
    public final android.widget.LinearLayout startAddressLayout;
    private final android.widget.TextView startAddressText;
    private final android.widget.TextView endAddressText;
    private final android.view.View remarkDivider;
    private final android.widget.LinearLayout remarkLayout;
    private final android.widget.TextView remarkText;
    public final android.widget.RelativeLayout rootLayout;
    // 0x1: bean replaced, 0x2: a bean property changed, 0x4: full rebind
    private long dirtyFlags = -1L;

    public ItemRouteZxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills a nine-slot array: slot 0 is the root, 1 the check icon, 2 and 3 the start row and
        // text, 4 and 5 the end row and text, and 6 to 8 the remark divider, row and text.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkIcon = (android.widget.ImageView) bindings[1];
        // Clears the tag mapBindings used to find this view; every bound view below gets the same
        // treatment.
        this.checkIcon.setTag(null);
        this.endAddressLayout = (android.widget.LinearLayout) bindings[4];
        this.endAddressLayout.setTag(null);
        this.startAddressLayout = (android.widget.LinearLayout) bindings[2];
        this.startAddressLayout.setTag(null);
        this.startAddressText = (android.widget.TextView) bindings[3];
        this.startAddressText.setTag(null);
        this.endAddressText = (android.widget.TextView) bindings[5];
        this.endAddressText.setTag(null);
        this.remarkDivider = (android.view.View) bindings[6];
        this.remarkDivider.setTag(null);
        this.remarkLayout = (android.widget.LinearLayout) bindings[7];
        this.remarkLayout.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[8];
        this.remarkText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets dirtyFlags to 0x4 before any bean exists, so the first executeBindings writes every
        // view; with bean still null, all three rows and the check icon come out GONE.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the pending bits; 0x4 alone passes both the 0x7 and 0x5 tests
        // in executeBindings, so every view is refreshed.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from a set, change or invalidate until executeBindings has zeroed the field.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14 :
                setBean((com.quaralix.czddsjdj.main.bean.ZXRouteBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBean(ZXRouteBean Bean) {
        // Registers the new bean as observed local field 0, replacing the listener on the previous
        // one, so its notifications reach onFieldChange.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 14 changed, then schedules
        // executeBindings; several setBean calls before the pass share one rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public ZXRouteBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((ZXRouteBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(ZXRouteBean Bean, int fieldId) {
        // fieldId 0 sets 0x1, which refreshes every view; fieldId 22 sets only 0x2, which reaches
        // the check icon but not the address or remark rows. Any other property id returns false
        // and leaves the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 22: {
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
        // Copies and zeroes the shared flags in one locked step, so a change arriving during this
        // pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String beanStartAddressDetail = null;
        int viewviewBeanVISIBLEviewBeanGONE = 0;
        int beanIsStartAddressDetailIsEmptyViewGONEViewVISIBLE = 0;
        int beanIsEndAddressDetailIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String beanRemark = null;
        boolean beanCheck = false;
        int viewViewVISIBLEViewGONE = 0;
        java.lang.String beanEndAddressDetail = null;
        boolean beanIsRemarkIsEmpty = false;
        boolean beanIsStartAddressDetailIsEmpty = false;
        // Read once into a local, so every branch below sees the same bean even if setBean runs
        // during the pass.
        com.quaralix.czddsjdj.main.bean.ZXRouteBean bean = this.bean;
        boolean beanIsEndAddressDetailIsEmpty = false;

        // The 0x7 mask lets any of the three bits refresh the check icon. Example: fieldId 22
        // leaves 0x2, and 0x2 & 0x7 = 2, so isCheck is read again; with a null bean beanCheck
        // stays false and the icon becomes GONE.
        if ((dirtyFlags & 0x7L) != 0) {


                if (bean != null) {
                    // read bean.isCheck()
                    beanCheck = bean.isCheck();
                }
            // These extra bits are set on the local copy only, recording which branch applies; the
            // shared field is not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(beanCheck) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read beanCheck ? View.VISIBLE : View.GONE
                viewViewVISIBLEViewGONE = ((beanCheck) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The 0x5 mask covers only bean replacement (0x1) and full rebind (0x4). Example: 0x2 &
        // 0x5 = 0, so a change reported as fieldId 22 leaves the address and remark texts as they
        // were.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null bean leaves all three strings null, which TextUtils.isEmpty counts as
                // empty, so all three rows are hidden.
                if (bean != null) {
                    // read bean.remark
                    beanRemark = bean.getRemark();
                    // read bean.startAddressDetail
                    beanStartAddressDetail = bean.getStartAddressDetail();
                    // read bean.endAddressDetail
                    beanEndAddressDetail = bean.getEndAddressDetail();
                }


                // read TextUtils.isEmpty(bean.remark)
                beanIsRemarkIsEmpty = android.text.TextUtils.isEmpty(beanRemark);
                // read TextUtils.isEmpty(bean.startAddressDetail)
                beanIsStartAddressDetailIsEmpty = android.text.TextUtils.isEmpty(beanStartAddressDetail);
                // read TextUtils.isEmpty(bean.endAddressDetail)
                beanIsEndAddressDetailIsEmpty = android.text.TextUtils.isEmpty(beanEndAddressDetail);
            // Each of the three blocks below records only on the local copy whether its string was
            // empty.
            if((dirtyFlags & 0x5L) != 0) {
                if(beanIsRemarkIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanIsStartAddressDetailIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanIsEndAddressDetailIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(bean.remark) ? View.GONE : View.VISIBLE
                viewviewBeanVISIBLEviewBeanGONE = ((beanIsRemarkIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(bean.startAddressDetail) ? View.GONE : View.VISIBLE
                beanIsStartAddressDetailIsEmptyViewGONEViewVISIBLE = ((beanIsStartAddressDetailIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(bean.endAddressDetail) ? View.GONE : View.VISIBLE
                beanIsEndAddressDetailIsEmptyViewGONEViewVISIBLE = ((beanIsEndAddressDetailIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.checkIcon.setVisibility(viewViewVISIBLEViewGONE);
        }
        // The divider and the remark row share one visibility, so the divider appears only with a
        // non-empty remark. Example: a remark of "" gives isEmpty true and GONE for both, while
        // the start and end rows follow their own strings.
        if ((dirtyFlags & 0x5L) != 0) {

            this.endAddressLayout.setVisibility(beanIsEndAddressDetailIsEmptyViewGONEViewVISIBLE);
            this.remarkDivider.setVisibility(viewviewBeanVISIBLEviewBeanGONE);
            this.remarkLayout.setVisibility(viewviewBeanVISIBLEviewBeanGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endAddressText, beanEndAddressDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, beanRemark);
            this.startAddressLayout.setVisibility(beanIsStartAddressDetailIsEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startAddressText, beanStartAddressDetail);
        }
    }
    /**
     * The bound bean; only setBean writes it, and executeBindings reads it once per pass.
     */
    private com.quaralix.czddsjdj.main.bean.ZXRouteBean bean;
    /**
     * Uses the default binding component; the cast assumes DataBindingUtil returns this class for
     * item_route_zx.
     */
    public static ItemRouteZxBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouteZxBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemRouteZxBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.item_route_zx, root, attachToRoot, bindingComponent);
    }
    public static ItemRouteZxBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouteZxBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes the root through bind, so the root's tag check
        // still applies.
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.item_route_zx, null, false), bindingComponent);
    }
    public static ItemRouteZxBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRouteZxBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals "layout/item_route_zx_0"; any other tag, including
        // null, throws a RuntimeException that reports the tag before any binding is built.
        if (!"layout/item_route_zx_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRouteZxBinding(bindingComponent, view);
    }
}

/*
 * Binds the route-time row layout (item_route_time_zx), whose root is a single AppCompatCheckBox,
 * to a ZXRouteTimeBean. The bean's check flag sets the checked state and its start time becomes
 * the checkbox text. The bean is observed in slot 0, so setBean or a change notification from the
 * bean sets dirty bit 0x1 and queues a rebind. executeBindings takes and clears the bits under the
 * lock, and when bit 0x1 or bit 0x2 is set it reads both values and writes them to the same view.
 * The static factories inflate or bind the layout after a tag check.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.bean.ZXRouteTimeBean;

public class RouteTimeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatCheckBox checkBox;
    private ZXRouteTimeBean bean;
    private long mDirtyFlags = -1;

    static {
        // No id table is needed, because the checkbox is the root and the only mapped view.
        sViewsWithIds = null;
    }

    public RouteTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        // The single observable slot holds the bean registered by setBean.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1
                , sIncludes, sViewsWithIds);
        this.checkBox = (AppCompatCheckBox) bindings[0];
        // Clears the mapping tag on the checkbox, which is also the root view.
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full refresh, so the checkbox is written even before any bean is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 14 maps to a variable here. Other ids return false, and a
            // non-ZXRouteTimeBean value fails the cast.
            case 14:
                setBean((ZXRouteTimeBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBean(ZXRouteTimeBean Bean) {
        // Replaces the object observed in slot 0, so only the current bean's notifications trigger
        // rebinds.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 14 and then queues the pass that applies the new bean.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public ZXRouteTimeBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((ZXRouteTimeBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBean(ZXRouteTimeBean Bean, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the whole object and marks the row dirty. Other field ids
            // return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so a change made during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        boolean beanCheck = false;
        java.lang.String beanStartTime = null;
        ZXRouteTimeBean bean = this.bean;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean the box ends up unchecked (false) and its text is set to null.
            if (bean != null) {
                // read bean.check
                beanCheck = bean.isCheck();
                // read bean.startTime
                beanStartTime = bean.getStartTime();
            }
        }
        // For example, flags of 0x1 after setBean give 0x1 & 0x3 = 1, so both the checked state
        // and the text are written.
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, beanCheck);
            // The start time is shown as the checkbox's own label, because there is no separate
            // text view.
            TextViewBindingAdapter.setText(this.checkBox, beanStartTime);
        }
    }

    public static RouteTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RouteTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RouteTimeItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_route_time_zx, root, attachToRoot, bindingComponent);
    }

    public static RouteTimeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RouteTimeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_route_time_zx, null, false), bindingComponent);
    }

    public static RouteTimeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RouteTimeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check and throws a RuntimeException that names
        // its tag.
        if (!"layout/item_route_time_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RouteTimeItemBinding(bindingComponent, view);
    }
}

/*
 * Binds one registration-type row (item_register_type) to a RegisterTypeBean: the bean's name and
 * remark go into two text views, and the remark view is hidden when the remark is empty. The bean
 * is observed in slot 0, so its change notifications, like setBean itself, set dirty bit 0x1 and
 * queue a rebind. executeBindings takes and clears the bits under the lock, reads both strings,
 * picks the remark view's visibility, and writes all three values when bit 0x1 or bit 0x2 is
 * present. The factories inflate or bind the layout and check the root tag.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterTypeBean;

public class RegisterTypeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvName;
    private RegisterTypeBean bean;
    private final RelativeLayout rlRoot;
    private final TextView tvRemark;
    private long mDirtyFlags = -1;

    static {
        // No views are looked up by id. All three views are found through the tags that the
        // constructor clears.
        sViewsWithIds = null;
    }

    public RegisterTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, for the bean that setBean registers.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvRemark = (TextView) bindings[2];
        this.tvRemark.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full refresh, so the remark visibility is also decided when no bean
            // is set.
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
            // Only id 14 is accepted. Other ids return false, and a value of the wrong type fails
            // the cast.
            case 14:
                setBean((RegisterTypeBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBean(RegisterTypeBean Bean) {
        // Swaps the object observed in slot 0, so notifications from a previous bean stop reaching
        // onFieldChange.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public RegisterTypeBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((RegisterTypeBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBean(RegisterTypeBean Bean, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the whole object and marks the row dirty. Other field ids
            // return false and cause no rebind.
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
            // Takes and resets the flags in one locked step, so a concurrent change is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean registerTypeBeanRemarkIsEmptyRegisterTypeBeanRemarkViewGONEViewVISIBLE = false;
        RegisterTypeBean registerTypeBean = this.bean;
        java.lang.String registerTypeBeanRemark = null;
        java.lang.String registerTypeBeanName = null;
        int registerTypeBeanRemarkVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves both strings null.
            if (registerTypeBean != null) {
                // read bean.remark
                registerTypeBeanRemark = registerTypeBean.getRemark();
                // read bean.name
                registerTypeBeanName = registerTypeBean.getName();
            }

            // TextUtils.isEmpty is true for both null and "". A missing bean therefore also counts
            // as an empty remark.
            registerTypeBeanRemarkIsEmptyRegisterTypeBeanRemarkViewGONEViewVISIBLE = TextUtils.isEmpty(registerTypeBeanRemark);
            if ((dirtyFlags & 0x3L) != 0) {
                if (registerTypeBeanRemarkIsEmptyRegisterTypeBeanRemarkViewGONEViewVISIBLE) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // For example, a remark of null or "" gives View.GONE, while a remark of "abc" gives
            // View.VISIBLE.
            registerTypeBeanRemarkVISIBLEViewGONE = registerTypeBeanRemarkIsEmptyRegisterTypeBeanRemarkViewGONEViewVISIBLE ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set even when the view is about to be hidden, so a later non-empty
            // remark replaces it directly.
            TextViewBindingAdapter.setText(this.tvRemark, registerTypeBeanRemark);
            this.tvRemark.setVisibility(registerTypeBeanRemarkVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvName, registerTypeBeanName);
        }
    }

    public static RegisterTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RegisterTypeItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_register_type, root, attachToRoot, bindingComponent);
    }

    public static RegisterTypeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterTypeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_register_type, null, false), bindingComponent);
    }

    public static RegisterTypeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterTypeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_register_type carries this tag. Anything else throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_register_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterTypeItemBinding(bindingComponent, view);
    }
}

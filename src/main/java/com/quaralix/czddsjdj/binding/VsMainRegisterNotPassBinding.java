/*
 * Binds the vs_main_register_not_pass layout to two variables. A DriverLicenseInfoBean fills the
 * phone and name lines, and a MainCyViewModel supplies registerCommand as the button's click
 * command. The bean is observed through slot 0, so a field change it reports raises dirty bit 0x1,
 * the same bit setDriverlicenseBean raises. setViewModel raises 0x2 and invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits, then redoes the text only when 0x1 or 0x4 is set
 * and the click command only when 0x2 or 0x4 is set. The static factories inflate or bind the
 * layout after checking its root tag.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.home.MainCyViewModel;
import com.quaralix.czddsjdj.main.frag.cygo.bean.DriverLicenseInfoBean;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

public class VsMainRegisterNotPassBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the create-time view is found by id, at slot 4; slots 0 to 3 are reached through
        // binding tags.
        sViewsWithIds.put(R.id.tv_create_time, 4);
    }
    // views
    public final Button clickButton;
    private final TextView phoneText;
    private final TextView nameText;
    public final ScrollView scrollView;
    public final TextView createTimeText;
    // variables
    private DriverLicenseInfoBean driverlicenseBean;
    private MainCyViewModel viewModel;

    /**
     * Bit 0x1 means the bean or one of its fields changed, 0x2 a new view model, and 0x4 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public VsMainRegisterNotPassBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, used by updateRegistration for the bean.
        super(bindingComponent, root, 1);
        // Five slots: the scroll view root at 0, phone at 1, name at 2, button at 3 and create
        // time at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.clickButton = (Button)bindings[3];
        this.clickButton.setTag(null);
        this.phoneText = (TextView)bindings[1];
        this.phoneText.setTag(null);
        this.nameText = (TextView)bindings[2];
        this.nameText.setTag(null);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.createTimeText = (TextView)bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 4 is the full-invalidation bit and both masks cover it: 4 & 5 = 4 and 4 & 6 = 4,
                // so the first pass sets both texts and the click command.
                this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 53 goes to the bean and id 137 to the view model; any other id returns false. A value of
     * the wrong type fails its cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 53 :
                setDriverlicenseBean((DriverLicenseInfoBean) variable);
            break;
            case 137 :
                setViewModel((MainCyViewModel) variable);
            break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setDriverlicenseBean(DriverLicenseInfoBean driverlicenseBean) {
        // Moves the observation in slot 0 to the new bean before storing it, so changes the bean
        // reports later arrive in onFieldChange.
        updateRegistration(0, driverlicenseBean);
        this.driverlicenseBean = driverlicenseBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public DriverLicenseInfoBean getDriverlicenseBean() {
        return driverlicenseBean;
    }
    public void setViewModel(MainCyViewModel viewModel) {
        // Raises 0x2, which only the click-command mask 0x6 matches, so setting the view model
        // leaves the texts untouched.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public MainCyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the bean, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onDriverlicenseBeanChanged((DriverLicenseInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onDriverlicenseBeanChanged(DriverLicenseInfoBean driverlicenseBean, int fieldId) {
        // Only field id 0 from the bean raises bit 0x1 and reports the change as handled; other
        // field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String driverlicenseBeanPhone = null;
        DriverLicenseInfoBean driverlicenseBean = this.driverlicenseBean;
        java.lang.String phoneTextGetResourcesGetStringR_string_phone = null;
        java.lang.String driverlicenseBeanRealName = null;
        java.lang.String nameTextGetResourcesGetStringR_string_name = null;
        java.lang.String driverlicenseBeanRealNameJavaLangObjectNull = null;
        java.lang.String driverlicenseBeanPhoneJavaLangObjectNull = null;
        MainCyViewModel viewModel = null;

        // Mask 0x5 is the bean bit plus the full-invalidation bit. After setDriverlicenseBean
        // alone dirtyFlags is 1: 1 & 5 = 1 rebuilds the texts, while 1 & 6 = 0 leaves the click
        // command alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean both values stay null.
                if(driverlicenseBean != null) {
                    // read driverlicenseBean.phone
                    driverlicenseBeanPhone = driverlicenseBean.getPhone();
                    // read driverlicenseBean.realName
                    driverlicenseBeanRealName = driverlicenseBean.getRealName();
                }

                // Concatenating with an empty string turns a null value into the text "null", so
                // each label is built from non-null strings.
                driverlicenseBeanPhoneJavaLangObjectNull = (driverlicenseBeanPhone) + ("");
                driverlicenseBeanRealNameJavaLangObjectNull = (driverlicenseBeanRealName) + ("");

                // phone label resource followed by the phone number
                phoneTextGetResourcesGetStringR_string_phone = ((phoneText.getResources().getString(R.string.phone))) + (driverlicenseBeanPhoneJavaLangObjectNull);
                // name label resource followed by the real name
                nameTextGetResourcesGetStringR_string_name = ((nameText.getResources().getString(R.string.name))) + (driverlicenseBeanRealNameJavaLangObjectNull);
        }
        // After setViewModel alone dirtyFlags is 2: 2 & 6 = 2 rebinds the click command, and 2 & 5
        // = 0 skips the texts.
        if ((dirtyFlags & 0x6L) != 0) {

                    viewModel = this.viewModel;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A missing view model passes a null command.
            ViewBindingAdapter.clickCommand(this.clickButton, viewModel != null ? viewModel.registerCommand : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both lines are set in one block, so they always change together.
            TextViewBindingAdapter.setText(this.phoneText, phoneTextGetResourcesGetStringR_string_phone);
            TextViewBindingAdapter.setText(this.nameText, nameTextGetResourcesGetStringR_string_name);
        }
    }

    public static VsMainRegisterNotPassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainRegisterNotPassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VsMainRegisterNotPassBinding)DataBindingUtil.inflate(inflater, R.layout.vs_main_register_not_pass, root, attachToRoot, bindingComponent);
    }
    public static VsMainRegisterNotPassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainRegisterNotPassBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vs_main_register_not_pass, null, false), bindingComponent);
    }
    public static VsMainRegisterNotPassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VsMainRegisterNotPassBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException reports the tag found.
        if (!"layout/vs_main_register_not_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VsMainRegisterNotPassBinding(bindingComponent, view);
    }
}

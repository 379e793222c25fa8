/*
 * Connects the activity_common_register layout to a RegisterViewModel. It turns fifteen of the
 * model's ReplyCommand fields into click handlers on the submit button, the container layout,
 * twelve SuperTextView rows and the phone text view. The model is the only variable: setting it
 * marks bit 0x1, invalidateAll marks bit 0x2, and executeBindings rebinds all fifteen clicks when
 * either bit is set. The six views found by id are only exposed as fields, and nothing is bound to
 * them. Instances come from the inflate overloads or from bind, which checks the root's layout
 * tag.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.RegisterViewModel;
import com.zalnonix.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class CommonRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id lookups for slots 16 to 21: the tip text, the two license layouts, the arrow icon, the
     * province text and the fragment container.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_tip, 16);
        sViewsWithIds.put(R.id.rl_driver_license, 17);
        sViewsWithIds.put(R.id.rl_driving_license, 18);
        sViewsWithIds.put(R.id.iv_driving_car_no_arrow, 19);
        sViewsWithIds.put(R.id.tv_driving_car_no_province, 20);
        sViewsWithIds.put(R.id.rl_frag, 21);
    }

    // views
    @NonNull
    public final Button submitButton;

    @NonNull
    public final ImageView ivDrivingCarNoArrow;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    public final RelativeLayout driverLicenseLayout;

    @NonNull
    public final RelativeLayout drivingLicenseLayout;

    @NonNull
    public final RelativeLayout fragLayout;

    @NonNull
    public final SuperTextView stvSelectCity;

    @NonNull
    public final SuperTextView stvCarInsuranceDate;

    @NonNull
    public final SuperTextView stvIdentityCard;

    @NonNull
    public final SuperTextView stvChoosePay;

    @NonNull
    public final SuperTextView stvCarDate;

    @NonNull
    public final SuperTextView stvDrivingLicence;

    @NonNull
    public final SuperTextView stvDrivingLicenceDate;

    @NonNull
    public final SuperTextView stvCarLicence;

    @NonNull
    public final SuperTextView stvCountry;

    @NonNull
    public final SuperTextView stvMoney;

    @NonNull
    public final SuperTextView stvCarType;

    @NonNull
    public final SuperTextView stvBankCardOwner;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView tvDrivingCarNoProvince;

    @NonNull
    public final TextView tvTip;

    // variables
    private RegisterViewModel mviewModel;

    // status bit map
    private long mDirtyFlags = -1L;

    /**
     * There are 22 slots because 21 is the highest index. Slots 0 to 15 are found by binding tag
     * and have that tag cleared; slots 16 to 21 come from the id table and keep their tags. The 0
     * passed to super means no observable fields are registered.
     */
    public CommonRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[15];
        this.submitButton.setTag(null);
        this.ivDrivingCarNoArrow = (ImageView) bindings[19];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[8];
        this.containerLayout.setTag(null);
        this.driverLicenseLayout = (RelativeLayout) bindings[17];
        this.drivingLicenseLayout = (RelativeLayout) bindings[18];
        this.fragLayout = (RelativeLayout) bindings[21];
        this.stvSelectCity = (SuperTextView) bindings[1];
        this.stvSelectCity.setTag(null);
        this.stvCarInsuranceDate = (SuperTextView) bindings[11];
        this.stvCarInsuranceDate.setTag(null);
        this.stvIdentityCard = (SuperTextView) bindings[10];
        this.stvIdentityCard.setTag(null);
        this.stvChoosePay = (SuperTextView) bindings[14];
        this.stvChoosePay.setTag(null);
        this.stvCarDate = (SuperTextView) bindings[12];
        this.stvCarDate.setTag(null);
        this.stvDrivingLicence = (SuperTextView) bindings[13];
        this.stvDrivingLicence.setTag(null);
        this.stvDrivingLicenceDate = (SuperTextView) bindings[5];
        this.stvDrivingLicenceDate.setTag(null);
        this.stvCarLicence = (SuperTextView) bindings[3];
        this.stvCarLicence.setTag(null);
        this.stvCountry = (SuperTextView) bindings[2];
        this.stvCountry.setTag(null);
        this.stvMoney = (SuperTextView) bindings[4];
        this.stvMoney.setTag(null);
        this.stvCarType = (SuperTextView) bindings[9];
        this.stvCarType.setTag(null);
        this.stvBankCardOwner = (SuperTextView) bindings[6];
        this.stvBankCardOwner.setTag(null);
        this.phoneText = (TextView) bindings[7];
        this.phoneText.setTag(null);
        this.tvDrivingCarNoProvince = (TextView) bindings[20];
        this.tvTip = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 lies inside the 0x3 mask, so the pass after construction binds every click even when no
     * model has been set yet.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Only id 137 is accepted and any other id returns false. A value of another type fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 137:
                setViewModel((RegisterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1, announces property 137 and schedules a rebind. The commands are swapped on
     * the next executeBindings, not inside this call.
     */
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        this.mviewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Nullable
    public RegisterViewModel getViewModel() {
        return mviewModel;
    }

    /**
     * Returns false because the model is not observed. Reassigning a command field inside the
     * model after a pass changes nothing until setViewModel or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelSelectCityCommand = null;
        ReplyCommand viewModelCarTypeCommand = null;
        ReplyCommand viewModelCarLicenceCommand = null;
        ReplyCommand viewModelCarLicenceNoCommand = null;
        ReplyCommand viewModelIdentityCardCommand = null;
        ReplyCommand viewModelCarDateCommand = null;
        ReplyCommand viewModelCountryCommand = null;
        ReplyCommand viewModelSubmitCommand = null;
        ReplyCommand viewModelDrivingLicenceCommand = null;
        ReplyCommand viewModelChoosePayCommand = null;
        ReplyCommand viewModelBankCardOwnerCommand = null;
        ReplyCommand viewModelCarInsuranceDateCommand = null;
        ReplyCommand viewModelContainerCommand = null;
        ReplyCommand viewModelDrivingLicenceDateCommand = null;
        ReplyCommand viewModelMoneyCommand = null;
        RegisterViewModel viewModel = mviewModel;

        // Several pairs do not share a name. The country row gets driverNameCommand, the car
        // licence row ownerNameCommand, the money row peopleCarPhotoCommand and the bank card
        // owner row drivingLicensePhotoCommand. The insurance date row gets doNothingCommand, the
        // container showProvinceCommand and the phone text carNumberCommand. Change the view side
        // below when moving a command to another view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSelectCityCommand = viewModel.selectCityCommand;
                viewModelCarTypeCommand = viewModel.carActivityCommand;
                viewModelCarLicenceCommand = viewModel.ownerNameCommand;
                viewModelCarLicenceNoCommand = viewModel.carNumberCommand;
                viewModelIdentityCardCommand = viewModel.idCardCommand;
                viewModelCarDateCommand = viewModel.carCertifyDateCommand;
                viewModelCountryCommand = viewModel.driverNameCommand;
                viewModelSubmitCommand = viewModel.submitCommand;
                viewModelDrivingLicenceCommand = viewModel.driverLicensePhotoCommand;
                viewModelChoosePayCommand = viewModel.serviceTypeCommand;
                viewModelBankCardOwnerCommand = viewModel.drivingLicensePhotoCommand;
                viewModelCarInsuranceDateCommand = viewModel.doNothingCommand;
                viewModelContainerCommand = viewModel.showProvinceCommand;
                viewModelDrivingLicenceDateCommand = viewModel.driverLicenseDateCommand;
                viewModelMoneyCommand = viewModel.peopleCarPhotoCommand;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.clickCommand(this.submitButton, viewModelSubmitCommand);
            ViewBindingAdapter.clickCommand(this.containerLayout, viewModelContainerCommand);
            ViewBindingAdapter.clickCommand(this.stvSelectCity, viewModelSelectCityCommand);
            ViewBindingAdapter.clickCommand(this.stvCarInsuranceDate, viewModelCarInsuranceDateCommand);
            ViewBindingAdapter.clickCommand(this.stvIdentityCard, viewModelIdentityCardCommand);
            ViewBindingAdapter.clickCommand(this.stvChoosePay, viewModelChoosePayCommand);
            ViewBindingAdapter.clickCommand(this.stvCarDate, viewModelCarDateCommand);
            ViewBindingAdapter.clickCommand(this.stvDrivingLicence, viewModelDrivingLicenceCommand);
            ViewBindingAdapter.clickCommand(this.stvDrivingLicenceDate, viewModelDrivingLicenceDateCommand);
            ViewBindingAdapter.clickCommand(this.stvCarLicence, viewModelCarLicenceCommand);
            ViewBindingAdapter.clickCommand(this.stvCountry, viewModelCountryCommand);
            ViewBindingAdapter.clickCommand(this.stvMoney, viewModelMoneyCommand);
            ViewBindingAdapter.clickCommand(this.stvCarType, viewModelCarTypeCommand);
            ViewBindingAdapter.clickCommand(this.stvBankCardOwner, viewModelBankCardOwnerCommand);
            ViewBindingAdapter.clickCommand(this.phoneText, viewModelCarLicenceNoCommand);
        }
    }

    /**
     * Inflating with a parent goes through DataBindingUtil, and attachToRoot decides whether the
     * new view is added to that parent.
     */
    @NonNull
    public static CommonRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommonRegisterBinding) DataBindingUtil.<CommonRegisterBinding>inflate(inflater, com.quaralix.czddsjdj.R.layout.activity_common_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.activity_common_register, null, false), bindingComponent);
    }

    @NonNull
    public static CommonRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the root carries this layout's tag, so the constructor's
     * casts run only on this layout's views.
     */
    @NonNull
    public static CommonRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_common_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonRegisterBinding(bindingComponent, view);
    }
}

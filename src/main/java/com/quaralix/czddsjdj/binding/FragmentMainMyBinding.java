/*
 * Fills the "my" page. The plate number and brand from a LoginInfoBean's car_base go into two
 * TextViews with matching visibility, and seven SuperTextView options get click commands from a
 * MainMyViewModel. Both the bean and its car_base are observed, so their change notifications
 * arrive in onFieldChange, which turns each field id into a bit of mDirtyFlags. executeBindings
 * snapshots those bits and tests them against masks, so only the views tied to the changed data
 * are rewritten. The car_base observer is registered again on each pass that reads it, which keeps
 * it on the current bean's object.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.MainMyViewModel;
import com.quaralix.czddsjdj.main.frag.my.bean.CarBaseBean;
import com.quaralix.czddsjdj.main.frag.my.bean.LoginInfoBean;
import com.zalnonix.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class FragmentMainMyBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the header image and the driver name are found by id (slots 10 and 11); this binding
     * never writes to either.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivHeader;
    private final ScrollView svRoot;
    public final TextView tvBrand;
    public final TextView tvDriverName;
    public final SuperTextView stvOption1;
    public final SuperTextView stvOption2;
    public final SuperTextView stvOption3;
    public final SuperTextView stvOption4;
    public final SuperTextView stvOption5;
    public final SuperTextView stvOption6;
    public final SuperTextView stvOption7;
    public final TextView tvPlateNo;
    // variables
    private LoginInfoBean bean;
    private MainMyViewModel viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 10);
        sViewsWithIds.put(R.id.tv_driver_name, 11);
    }

    /**
     * Bits: 0x1 car_base changed as a whole, 0x2 bean, 0x4 view model, 0x8 and 0x10 single
     * car_base fields, 0x20 full refresh. Starts with all bits set; the constructor overwrites
     * this with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentMainMyBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for car_base and 1 for the bean, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Twelve slots: 0 to 9 are tagged views whose tags are cleared below, and 10 and 11 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivHeader = ((ImageView) bindings[10]);
        this.svRoot = ((ScrollView) bindings[0]);
        this.svRoot.setTag(null);
        this.tvBrand = ((TextView) bindings[2]);
        this.tvBrand.setTag(null);
        this.tvDriverName = ((TextView) bindings[11]);
        this.stvOption1 = ((SuperTextView) bindings[4]);
        this.stvOption1.setTag(null);
        this.stvOption2 = ((SuperTextView) bindings[7]);
        this.stvOption2.setTag(null);
        this.stvOption3 = ((SuperTextView) bindings[9]);
        this.stvOption3.setTag(null);
        this.stvOption4 = ((SuperTextView) bindings[6]);
        this.stvOption4.setTag(null);
        this.stvOption5 = ((SuperTextView) bindings[3]);
        this.stvOption5.setTag(null);
        this.stvOption6 = ((SuperTextView) bindings[5]);
        this.stvOption6.setTag(null);
        this.stvOption7 = ((SuperTextView) bindings[8]);
        this.stvOption7.setTag(null);
        this.tvPlateNo = ((TextView) bindings[1]);
        this.tvPlateNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x3b, 0x2b, 0x33, 0x24), so a
                // full refresh rewrites every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Two variable ids are routed; any other returns false and changes nothing.
            case 14 :
                setBean((LoginInfoBean) variable);
                variableSet= true;
                break;
            case 137 :
                setViewModel((MainMyViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBean(LoginInfoBean bean) {
        // Registering first moves the slot-1 observer from the previous bean to this one, so later
        // notifications come from the new bean.
        updateRegistration(1, bean);
        this.bean = bean;
        synchronized(this) {
            // 0x2 falls in the masks 0x3b, 0x2b and 0x33, so a new bean re-reads car_base, plate
            // and brand, but not the commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public LoginInfoBean getBean() {
        return bean;
    }

    public void setViewModel(MainMyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is only in the 0x24 mask, so a new view model rebinds the seven click commands
            // and leaves the text views alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public MainMyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is car_base and slot 1 is the bean. Returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return handleCarBaseChange((CarBaseBean) object, fieldId);
            case 1 :
                return handleLoginInfoChange((LoginInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean handleCarBaseChange(CarBaseBean CarBase, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so it sets 0x1, which is in both the
            // plate mask and the brand mask.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 0x10 is in 0x33 but not in 0x2b, so this field change rewrites only the brand view.
            case 16: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // 0x8 is in 0x2b but not in 0x33, so this field change rewrites only the plate view.
            case 95: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean handleLoginInfoChange(LoginInfoBean LoginInfo, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change on the bean is acted on; other field ids return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        String plateString = null;
        int carBasePlateNoIsEmptyViewGONEVISIBLE = 0;
        CarBaseBean carBase = null;
        LoginInfoBean bean = this.bean;
        String carBaseBrand = null;
        int carBaseBrandIsEmptyViewINVISIBLEVISIBLE = 0;
        MainMyViewModel viewModel = this.viewModel;
        ReplyCommand systemCommand = null;
        ReplyCommand evaluationCommand = null;
        ReplyCommand assessmentCommand = null;
        ReplyCommand helpCommand = null;
        ReplyCommand notOpenCommand = null;
        ReplyCommand setCommand = null;
        ReplyCommand walletCommand = null;

        // 0x3b covers every bit except the view-model bit 0x4. Example: a car_base field-95 change
        // gives 0x8, so this block runs and car_base is re-read and re-registered. Then 0x8 & 0x2b
        // is non-zero, so the plate is redone; 0x8 & 0x33 is zero, so the brand is left; and 0x8 &
        // 0x24 is zero, so the commands are left.
        if ((dirtyFlags & 0x3bL) != 0) {
            if (bean != null) {
                // read bean.car_base
                carBase = bean.getCar_base();
            }
            // Runs even when carBase is null, which drops the slot-0 observer; after a bean change
            // the observer follows the new car_base.
            updateRegistration(0, carBase);


            if ((dirtyFlags & 0x2bL) != 0) {
                if (carBase != null) {
                    // read bean.car_base.plate_no
                    plateString = carBase.getPlate_no();
                }

                // isEmpty is true for both null and "", so a missing bean, a missing car_base or a
                // blank plate all hide the view.
                boolean carBasePlateNoIsEmpty = TextUtils.isEmpty(plateString);
                if ((dirtyFlags & 0x2bL) != 0) {
                    // The 0x80 and 0x40 bits go only into the local copy. Every mask tested later
                    // is below 0x40, so these bits do not change which views are updated.
                    if (carBasePlateNoIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // GONE removes the plate view from the layout, whereas an empty brand below uses
                // INVISIBLE and keeps its space.
                carBasePlateNoIsEmptyViewGONEVISIBLE = carBasePlateNoIsEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x33L) != 0) {
                if (carBase != null) {
                    // read bean.car_base.brand
                    carBaseBrand = carBase.getBrand();
                }

                boolean carBaseBrandIsEmpty = TextUtils.isEmpty(carBaseBrand);
                if ((dirtyFlags & 0x33L) != 0) {
                    if (carBaseBrandIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                carBaseBrandIsEmptyViewINVISIBLEVISIBLE = carBaseBrandIsEmpty ? View.INVISIBLE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null view model leaves all seven commands null, and those nulls are still passed
            // to clickCommand below.
            if (viewModel != null) {
                walletCommand = viewModel.walletCommand;
                assessmentCommand = viewModel.assessmentCommand;
                evaluationCommand = viewModel.evaluationCommand;
                helpCommand = viewModel.helpCommand;
                notOpenCommand = viewModel.notOpenCommand;
                setCommand = viewModel.setCommand;
                systemCommand = viewModel.systemCommand;
            }
        }

        // Each write is guarded by the same mask used to compute its value, so a value left at its
        // default is never applied. For example, a pass with only 0x4 set skips both text views.
        if ((dirtyFlags & 0x33L) != 0) {
            TextViewBindingAdapter.setText(this.tvBrand, carBaseBrand);
            this.tvBrand.setVisibility(carBaseBrandIsEmptyViewINVISIBLEVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapter.clickCommand(this.stvOption1, assessmentCommand);
            ViewBindingAdapter.clickCommand(this.stvOption2, helpCommand);
            ViewBindingAdapter.clickCommand(this.stvOption3, setCommand);
            ViewBindingAdapter.clickCommand(this.stvOption4, systemCommand);
            ViewBindingAdapter.clickCommand(this.stvOption5, walletCommand);
            ViewBindingAdapter.clickCommand(this.stvOption6, evaluationCommand);
            ViewBindingAdapter.clickCommand(this.stvOption7, notOpenCommand);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            TextViewBindingAdapter.setText(this.tvPlateNo, plateString);
            this.tvPlateNo.setVisibility(carBasePlateNoIsEmptyViewGONEVISIBLE);
        }
    }
    public static FragmentMainMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMainMyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_main_my, root, attachToRoot, bindingComponent);
    }
    public static FragmentMainMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainMyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_main_my, null, false), bindingComponent);
    }
    public static FragmentMainMyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainMyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of fragment_main_my is accepted; any other tag throws.
        if ("layout/fragment_main_my_0".equals(view.getTag())) {
            return new FragmentMainMyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}

/*
 * Connects the order detection screen's views to two observable beans and a view model, turning
 * bean strings and flags into text and visibility and the view model's commands into click
 * handlers. Setters and change callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and touches just the views whose inputs
 * changed. The constructor pulls every view out of one mapBindings array by fixed index and then
 * invalidates everything, so the first pass fills every bound view. Instances come from the static
 * inflate and bind factories, which check the root view's layout tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.bean.OrderDetectionBean;
import com.quaralix.czddsjdj.main.frag.my.bean.OrderDetectionShowBean;
import com.quaralix.czddsjdj.main.frag.my.help.detection.OrderDetectionViewModel;
import com.zalnonix.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Holds typed references to the layout's views plus the three bound variables. Views with a public
 * field are for callers to reach; private ones are written only by executeBindings.
 */
public class ActivityOrderDetectionBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array (22 to
     * 32); slots 0 to 21 are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    public final ImageView ivDetect;
    public final LinearLayout llAfterDetect;
    public final LinearLayout llDetectFailure;
    public final LinearLayout llDetectSuccess;
    public final LinearLayout llDetecting;
    public final LinearLayout llDriverStatus;
    public final LinearLayout llPreDetect;
    public final LinearLayout llLocation;
    public final LinearLayout llNet;
    public final LinearLayout llServer;
    public final RelativeLayout rlDetect;
    private final RelativeLayout rlRoot;
    public final SuperTextView stvDriverStatus;
    public final SuperTextView stvLocationPermission;
    public final SuperTextView stvNetStatus;
    public final TextView tvDetectResult;
    private final TextView tvDriverStatusDetail;
    private final TextView tvDriverStatusText;
    private final TextView tvLocationDetail;
    private final TextView tvLocationText;
    private final TextView tvMillOrder;
    private final TextView tvNetDetail;
    private final TextView tvNetText;
    private final TextView tvOrderType;
    public final TextView tvPrimaryAction;
    public final TextView tvSecondaryAction;
    private final TextView tvServerDetail;
    private final TextView tvServerText;
    private final TextView tvStartAndEnd;
    private final LinearLayout llServerText;
    private final LinearLayout llLocationText;
    private final LinearLayout llDriverStatusText;
    private final LinearLayout llNetText;
    // variables
    private OrderDetectionShowBean showBean;
    /**
     * Observed in slot 1: its per-property change events arrive in onChangeBean.
     */
    private OrderDetectionBean bean;
    /**
     * Not registered for observation, so only calling setViewModel triggers a rebind of its
     * commands; changes inside the object do not.
     */
    private OrderDetectionViewModel viewModel;

    /**
     * Bit set of pending work: 0x1 showBean replaced, 0x2 bean replaced, 0x4 viewModel replaced,
     * 0x8 to 0x4000 single showBean properties, 0x8000 to 0x20000 single bean properties, 0x40000
     * full invalidation. Starts at -1 (all bits) until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_detect, 22);
        sViewsWithIds.put(R.id.iv_detect, 23);
        sViewsWithIds.put(R.id.ll_pre_detect, 24);
        sViewsWithIds.put(R.id.ll_detecting, 25);
        sViewsWithIds.put(R.id.stv_net_status, 26);
        sViewsWithIds.put(R.id.stv_location_permission, 27);
        sViewsWithIds.put(R.id.stv_driver_status, 28);
        sViewsWithIds.put(R.id.ll_after_detect, 29);
        sViewsWithIds.put(R.id.tv_detect_result, 30);
        sViewsWithIds.put(R.id.ll_detect_success, 31);
        sViewsWithIds.put(R.id.ll_detect_failure, 32);
    }

    /**
     * Must receive a root inflated from activity_order_detection, because every cast below assumes
     * the view type sitting at that fixed array index.
     */
    public ActivityOrderDetectionBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 reserves the two observable slots used by updateRegistration for showBean
        // (0) and bean (1).
        super(bindingComponent, root, 2);
        // Collects 33 views into one array, indexed either by the tag numbers in the layout or by
        // the sViewsWithIds mapping.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.ivDetect = (ImageView) bindings[23];
        this.llAfterDetect = (LinearLayout) bindings[29];
        this.llDetectFailure = (LinearLayout) bindings[32];
        this.llDetectSuccess = (LinearLayout) bindings[31];
        this.llDetecting = (LinearLayout) bindings[25];
        this.llDriverStatus = (LinearLayout) bindings[18];
        // Clears the binding tag once the view is captured, so the tag no longer holds the binding
        // marker; the same is done for every view that has a binding expression.
        this.llDriverStatus.setTag(null);
        this.llLocation = (LinearLayout) bindings[14];
        this.llLocation.setTag(null);
        this.llNet = (LinearLayout) bindings[6];
        this.llNet.setTag(null);
        this.llServer = (LinearLayout) bindings[10];
        this.llServer.setTag(null);
        this.llPreDetect = (LinearLayout) bindings[24];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.llServerText = (LinearLayout) bindings[11];
        this.llServerText.setTag(null);
        this.tvServerText = (TextView) bindings[12];
        this.tvServerText.setTag(null);
        this.tvServerDetail = (TextView) bindings[13];
        this.tvServerDetail.setTag(null);
        this.llLocationText = (LinearLayout) bindings[15];
        this.llLocationText.setTag(null);
        this.tvLocationText = (TextView) bindings[16];
        this.tvLocationText.setTag(null);
        this.tvLocationDetail = (TextView) bindings[17];
        this.tvLocationDetail.setTag(null);
        this.llDriverStatusText = (LinearLayout) bindings[19];
        this.llDriverStatusText.setTag(null);
        this.tvDriverStatusText = (TextView) bindings[20];
        this.tvDriverStatusText.setTag(null);
        this.tvDriverStatusDetail = (TextView) bindings[21];
        this.tvDriverStatusDetail.setTag(null);
        this.tvStartAndEnd = (TextView) bindings[3];
        this.tvStartAndEnd.setTag(null);
        this.tvOrderType = (TextView) bindings[4];
        this.tvOrderType.setTag(null);
        this.tvMillOrder = (TextView) bindings[5];
        this.tvMillOrder.setTag(null);
        this.llNetText = (LinearLayout) bindings[7];
        this.llNetText.setTag(null);
        this.tvNetText = (TextView) bindings[8];
        this.tvNetText.setTag(null);
        this.tvNetDetail = (TextView) bindings[9];
        this.tvNetDetail.setTag(null);
        this.rlDetect = (RelativeLayout) bindings[22];
        this.stvDriverStatus = (SuperTextView) bindings[28];
        this.stvLocationPermission = (SuperTextView) bindings[27];
        this.stvNetStatus = (SuperTextView) bindings[26];
        this.tvPrimaryAction = (TextView) bindings[1];
        this.tvPrimaryAction.setTag(null);
        this.tvDetectResult = (TextView) bindings[30];
        this.tvSecondaryAction = (TextView) bindings[2];
        this.tvSecondaryAction.setTag(null);
        // Stores this binding on the root, so later lookups of the binding from that view find
        // this instance.
        setRootTag(root);
        // Sets 0x40000, a bit contained in every mask used by executeBindings, so the first pass
        // writes every bound view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000L;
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
        // 121: showBean, 14: bean, 137: viewModel
        if (121 == variableId) {
            setShowBean((OrderDetectionShowBean) variable);
        }
        else if (14 == variableId) {
            setBean((OrderDetectionBean) variable);
        }
        else if (137 == variableId) {
            setViewModel((OrderDetectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the observed showBean, marks it wholly dirty and schedules a rebind; passing null
     * clears the registration, and executeBindings then hides every showBean-driven text row.
     */
    public void setShowBean(OrderDetectionShowBean showBean) {
        // Moves the property-change listener from the old bean to the new one in slot 0; without
        // it, edits to the new bean would not reach onChangeShowBean.
        updateRegistration(0, showBean);
        this.showBean = showBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable itself changed, before the rebind
        // runs.
        notifyPropertyChanged(121);
        // Only schedules the work; the views are updated later, when executeBindings runs.
        super.requestRebind();
    }
    public OrderDetectionShowBean getShowBean() {
        return showBean;
    }
    /**
     * Same sequence as setShowBean, but for slot 1 and bit 0x2, which feeds the three order text
     * views.
     */
    public void setBean(OrderDetectionBean bean) {
        updateRegistration(1, bean);
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public OrderDetectionBean getBean() {
        return bean;
    }
    /**
     * Skips updateRegistration, so the only effect is bit 0x4, which re-reads startCommand and
     * resetCommand on the next pass.
     */
    public void setViewModel(OrderDetectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public OrderDetectionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowBean((OrderDetectionShowBean) object, fieldId);
            case 1 :
                return onChangeBean((OrderDetectionBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one showBean property id into its own dirty bit, so the next pass recomputes just that
     * property's views; id 0 stands for all properties and reuses the whole-variable bit 0x1.
     * Unknown ids return false and cause no rebind.
     */
    private boolean onChangeShowBean(OrderDetectionShowBean showBean, int fieldId) {
        // Example: a change to netText (id 79) sets only 0x10, and the next pass then recomputes
        // tvNetText and llNetText alone.
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // driverStatusEnable
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // driverStatusEnableDetailText
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            // driverStatusEnableText
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // locationDetailText
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 67) {
            // locationEnable
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 68) {
            // locationText
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 77) {
            // netDetailText
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // netEnable
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 79) {
            // netText
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 114) {
            // serverDetailText
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 115) {
            // serverEnable
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 116) {
            // serverText
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for bean: startAndEnd, orderType and millOrder get 0x8000, 0x10000 and 0x20000;
     * id 0 reuses 0x2.
     */
    private boolean onChangeBean(OrderDetectionBean bean, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 71) {
            // millOrder
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            // orderType
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 124) {
            // startAndEnd
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a change that arrives during this pass sets
        // new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String showBeanNetText = null;
        String beanOrderType = null;
        int driverStatusEnableVisibility = 0;
        String beanMillOrder = null;
        // Copies the fields into locals so a setter running on another thread cannot swap a
        // variable halfway through the pass.
        OrderDetectionShowBean showBean = this.showBean;
        int netEnableVisibility = 0;
        String beanStartAndEnd = null;
        String showBeanLocationDetailText = null;
        String showBeanNetDetailText = null;
        String showBeanServerDetailText = null;
        OrderDetectionBean bean = this.bean;
        OrderDetectionViewModel viewModel = this.viewModel;
        int netTextVisibility;
        int driverStatusEnableDetailTextVisibility;
        int locationTextVisibility;
        int locationEnableVisibility;
        int serverTextVisibility;
        int serverDetailTextVisibility;
        String showBeanDriverStatusEnableDetailText;
        String showBeanLocationText;
        int locationDetailTextVisibility;
        String showBeanServerText;
        int serverEnableVisibility;
        String showBeanDriverStatusEnableText;
        int netDetailTextVisibility;
        int driverStatusEnableTextVisibility;

        // 0x47ff9 joins the full-invalidation bit, the showBean bit and every showBean property
        // bit. If none is set, the else branch sets placeholders that no later write uses, since
        // each write checks a mask with the same bits.
        if ((dirtyFlags & 0x47ff9L) != 0) {
            // Each mask here is full invalidation, plus the whole showBean, plus one property bit;
            // 0x40011 covers netText (0x10).
            if ((dirtyFlags & 0x40011L) != 0) {
                if (showBean != null) {
                    // read showBean.netText
                    showBeanNetText = showBean.getNetText();
                }
                // TextUtils.isEmpty is true for both null and "", so a missing showBean or a blank
                // string hides the row.
                boolean showBeanNetTextIsEmpty = TextUtils.isEmpty(showBeanNetText);
                if ((dirtyFlags & 0x40011L) != 0) {
                    if (showBeanNetTextIsEmpty) {
                        dirtyFlags |= 0x400000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // Example: netText "" gives GONE (8) for llNetText; "ok" gives VISIBLE (0).
                netTextVisibility = showBeanNetTextIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                netTextVisibility = 0;
                showBeanNetText = null;
            }
            // Example: only serverText changed (0x80): 0x80 & 0x40081 is nonzero, so this block
            // runs, while 0x80 & 0x40011 is zero and the net text values are neither read nor
            // written.
            if ((dirtyFlags & 0x40081L) != 0) {
                if (showBean != null) {
                    // read showBean.serverText
                    showBeanServerText = showBean.getServerText();
                }
                else {
                    showBeanServerText = null;
                }
                boolean showBeanServerTextIsEmpty = TextUtils.isEmpty(showBeanServerText);
                if ((dirtyFlags & 0x40081L) != 0) {
                    if (showBeanServerTextIsEmpty) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                serverTextVisibility = showBeanServerTextIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                serverTextVisibility = 0;
                showBeanServerText = null;
            }
            if ((dirtyFlags & 0x44001L) != 0) {
                if (showBean != null) {
                    // read showBean.driverStatusEnableDetailText
                    showBeanDriverStatusEnableDetailText = showBean.getDriverStatusEnableDetailText();
                }
                else {
                    showBeanDriverStatusEnableDetailText = null;
                }
                boolean showBeanDriverStatusEnableDetailTextIsEmpty = TextUtils.isEmpty(showBeanDriverStatusEnableDetailText);
                if ((dirtyFlags & 0x44001L) != 0) {
                    if (showBeanDriverStatusEnableDetailTextIsEmpty) {
                        dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                driverStatusEnableDetailTextVisibility = showBeanDriverStatusEnableDetailTextIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                driverStatusEnableDetailTextVisibility = 0;
                showBeanDriverStatusEnableDetailText = null;
            }
            // The enable flags drive whole rows (llServer, llNet, llLocation, llDriverStatus)
            // rather than text rows.
            if ((dirtyFlags & 0x40041L) != 0) {
                boolean showBeanServerEnable;
                if (showBean != null) {
                    // read showBean.serverEnable
                    showBeanServerEnable = showBean.isServerEnable();
                }
                else {
                    showBeanServerEnable = false;
                }
                if ((dirtyFlags & 0x40041L) != 0) {
                    if (showBeanServerEnable) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // The mapping is inverted: true hides the row with GONE and false shows it, and a
                // null showBean reads as false, so the row is shown.
                serverEnableVisibility = showBeanServerEnable ? View.GONE : View.VISIBLE;
            }
            else {
                serverEnableVisibility = 0;
            }
            // No else branch is needed: when this mask misses, netEnableVisibility keeps its
            // initial 0, but llNet is written under the same mask, so that value is never applied.
            if ((dirtyFlags & 0x40009L) != 0) {
                boolean showBeanNetEnable;
                if (showBean != null) {
                    // read showBean.netEnable
                    showBeanNetEnable = showBean.isNetEnable();
                }
                else {
                    showBeanNetEnable = false;
                }
                if ((dirtyFlags & 0x40009L) != 0) {
                    if (showBeanNetEnable) {
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // As with serverEnable, true gives GONE and false or no showBean gives VISIBLE.
                netEnableVisibility = showBeanNetEnable ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x40401L) != 0) {
                if (showBean != null) {
                    // read showBean.locationText
                    showBeanLocationText = showBean.getLocationText();
                }
                else {
                    showBeanLocationText = null;
                }
                boolean showBeanLocationTextIsEmpty = TextUtils.isEmpty(showBeanLocationText);
                if ((dirtyFlags & 0x40401L) != 0) {
                    if (showBeanLocationTextIsEmpty) {
                        dirtyFlags |= 0x40000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                locationTextVisibility = showBeanLocationTextIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                showBeanLocationText = null;
                locationTextVisibility = 0;
            }
            // Like netEnable, this branch has no else; driverStatusEnableVisibility keeps its
            // initial 0 unless the mask hits, and only then is it written.
            if ((dirtyFlags & 0x41001L) != 0) {
                boolean showBeanDriverStatusEnable;
                if (showBean != null) {
                    // read showBean.driverStatusEnable
                    showBeanDriverStatusEnable = showBean.isDriverStatusEnable();
                }
                else {
                    showBeanDriverStatusEnable = false;
                }
                if ((dirtyFlags & 0x41001L) != 0) {
                    if (showBeanDriverStatusEnable) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // True hides llDriverStatus; false, or no showBean, shows it.
                driverStatusEnableVisibility = showBeanDriverStatusEnable ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x40801L) != 0) {
                if (showBean != null) {
                    // read showBean.locationDetailText
                    showBeanLocationDetailText = showBean.getLocationDetailText();
                }
                else {
                    showBeanLocationDetailText = null;
                }
                boolean showBeanLocationDetailTextIsEmpty = TextUtils.isEmpty(showBeanLocationDetailText);
                if ((dirtyFlags & 0x40801L) != 0) {
                    if (showBeanLocationDetailTextIsEmpty) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                locationDetailTextVisibility = showBeanLocationDetailTextIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                locationDetailTextVisibility = 0;
            }
            if ((dirtyFlags & 0x40201L) != 0) {
                boolean showBeanLocationEnable;
                if (showBean != null) {
                    // read showBean.locationEnable
                    showBeanLocationEnable = showBean.isLocationEnable();
                }
                else {
                    showBeanLocationEnable = false;
                }
                if ((dirtyFlags & 0x40201L) != 0) {
                    if (showBeanLocationEnable) {
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                locationEnableVisibility = showBeanLocationEnable ? View.GONE : View.VISIBLE;
            }
            else {
                locationEnableVisibility = 0;
            }
            if ((dirtyFlags & 0x40021L) != 0) {
                if (showBean != null) {
                    // read showBean.netDetailText
                    showBeanNetDetailText = showBean.getNetDetailText();
                }
                else {
                    showBeanNetDetailText = null;
                }
                boolean showBeanNetDetailTextIsEmpty = TextUtils.isEmpty(showBeanNetDetailText);
                if ((dirtyFlags & 0x40021L) != 0) {
                    if (showBeanNetDetailTextIsEmpty) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                netDetailTextVisibility = showBeanNetDetailTextIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                netDetailTextVisibility = 0;
            }
            if ((dirtyFlags & 0x40101L) != 0) {
                if (showBean != null) {
                    // read showBean.serverDetailText
                    showBeanServerDetailText = showBean.getServerDetailText();
                }
                else {
                    showBeanServerDetailText = null;
                }
                boolean showBeanServerDetailTextIsEmpty = TextUtils.isEmpty(showBeanServerDetailText);
                if ((dirtyFlags & 0x40101L) != 0) {
                    if (showBeanServerDetailTextIsEmpty) {
                        dirtyFlags |= 0x100000000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                serverDetailTextVisibility = showBeanServerDetailTextIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                serverDetailTextVisibility = 0;
            }
            // The label (driverStatusEnableText) and its detail (0x4000) have separate bits, so
            // each updates on its own, though both read the same showBean.
            if ((dirtyFlags & 0x42001L) != 0) {
                if (showBean != null) {
                    // read showBean.driverStatusEnableText
                    showBeanDriverStatusEnableText = showBean.getDriverStatusEnableText();
                }
                else {
                    showBeanDriverStatusEnableText = null;
                }
                boolean showBeanDriverStatusEnableTextIsEmpty = TextUtils.isEmpty(showBeanDriverStatusEnableText);
                if ((dirtyFlags & 0x42001L) != 0) {
                    if (showBeanDriverStatusEnableTextIsEmpty) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                driverStatusEnableTextVisibility = showBeanDriverStatusEnableTextIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                showBeanDriverStatusEnableText = null;
                driverStatusEnableTextVisibility = 0;
            }
        }
        else {
            // Placeholders only: none of the showBean-driven writes below runs on this path,
            // because each checks a subset of the bits that just tested zero.
            netTextVisibility = 0;
            netDetailTextVisibility = 0;
            serverEnableVisibility = 0;
            serverTextVisibility = 0;
            showBeanServerText = null;
            showBeanNetText = null;
            locationDetailTextVisibility = 0;
            locationEnableVisibility = 0;
            showBeanLocationText = null;
            locationTextVisibility = 0;
            showBeanNetDetailText = null;
            serverDetailTextVisibility = 0;
            showBeanServerDetailText = null;
            driverStatusEnableDetailTextVisibility = 0;
            showBeanDriverStatusEnableText = null;
            driverStatusEnableTextVisibility = 0;
            netEnableVisibility = 0;
            showBeanLocationDetailText = null;
            driverStatusEnableVisibility = 0;
            showBeanDriverStatusEnableDetailText = null;
        }
        int orderTypeVisibility;
        int millOrderVisibility;
        int startAndEndVisibility;
        // 0x78002 joins full invalidation, the bean bit and the three bean property bits; the bean
        // texts are independent of showBean.
        if ((dirtyFlags & 0x78002L) != 0) {
            // Example: orderType changed alone sets 0x10000; 0x10000 & 0x50002 is nonzero, but it
            // is zero for 0x60002 and 0x48002, so only tvOrderType is refreshed.
            if ((dirtyFlags & 0x50002L) != 0) {
                if (bean != null) {
                    // read bean.orderType
                    beanOrderType = bean.getOrderType();
                }
                else {
                    beanOrderType = null;
                }
                boolean beanOrderTypeIsEmpty = TextUtils.isEmpty(beanOrderType);
                if ((dirtyFlags & 0x50002L) != 0) {
                    if (beanOrderTypeIsEmpty) {
                        dirtyFlags |= 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // Each bean text view is hidden when its string is null or empty, and this
                // includes every one of them when bean is null.
                orderTypeVisibility = beanOrderTypeIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                orderTypeVisibility = 0;
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                if (bean != null) {
                    // read bean.millOrder
                    beanMillOrder = bean.getMillOrder();
                }
                else {
                    beanMillOrder = null;
                }
                boolean beanMillOrderIsEmpty = TextUtils.isEmpty(beanMillOrder);
                if ((dirtyFlags & 0x60002L) != 0) {
                    if (beanMillOrderIsEmpty) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                millOrderVisibility = beanMillOrderIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                millOrderVisibility = 0;
            }
            if ((dirtyFlags & 0x48002L) != 0) {
                if (bean != null) {
                    // read bean.startAndEnd
                    beanStartAndEnd = bean.getStartAndEnd();
                }
                else {
                    beanStartAndEnd = null;
                }
                boolean beanStartAndEndIsEmpty = TextUtils.isEmpty(beanStartAndEnd);
                if ((dirtyFlags & 0x48002L) != 0) {
                    if (beanStartAndEndIsEmpty) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                startAndEndVisibility = beanStartAndEndIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                startAndEndVisibility = 0;
            }
        }
        else {
            millOrderVisibility = 0;
            orderTypeVisibility = 0;
            startAndEndVisibility = 0;
        }
        ReplyCommand viewModelStartCommand;
        ReplyCommand viewModelResetCommand;
        // A null viewModel gives null commands, so the two action views are bound to null on that
        // pass.
        if ((dirtyFlags & 0x40004L) != 0 && viewModel != null) {
            // read viewModel commands
            viewModelStartCommand = viewModel.startCommand;
            viewModelResetCommand = viewModel.resetCommand;
        }
        else {
            viewModelResetCommand = null;
            viewModelStartCommand = null;
        }
        // Writes start here: each view is touched only if its own mask matches, using the mask
        // that computed its value, so untouched views keep their current state.
        if ((dirtyFlags & 0x41001L) != 0) {
            this.llDriverStatus.setVisibility(driverStatusEnableVisibility);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            this.llLocation.setVisibility(locationEnableVisibility);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            this.llNet.setVisibility(netEnableVisibility);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            this.llServer.setVisibility(serverEnableVisibility);
        }
        // The visibility goes on the container row while the text goes on the TextView inside it,
        // so a blank string hides the whole row, not just the text.
        if ((dirtyFlags & 0x40081L) != 0) {
            this.llServerText.setVisibility(serverTextVisibility);
            TextViewBindingAdapter.setText(this.tvServerText, showBeanServerText);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            this.tvServerDetail.setVisibility(serverDetailTextVisibility);
            TextViewBindingAdapter.setText(this.tvServerDetail, showBeanServerDetailText);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            this.llLocationText.setVisibility(locationTextVisibility);
            TextViewBindingAdapter.setText(this.tvLocationText, showBeanLocationText);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            this.tvLocationDetail.setVisibility(locationDetailTextVisibility);
            TextViewBindingAdapter.setText(this.tvLocationDetail, showBeanLocationDetailText);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            this.llDriverStatusText.setVisibility(driverStatusEnableTextVisibility);
            TextViewBindingAdapter.setText(this.tvDriverStatusText, showBeanDriverStatusEnableText);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            this.tvDriverStatusDetail.setVisibility(driverStatusEnableDetailTextVisibility);
            TextViewBindingAdapter.setText(this.tvDriverStatusDetail, showBeanDriverStatusEnableDetailText);
        }
        // The bean views hide themselves directly, since each value is a single TextView with no
        // wrapping row.
        if ((dirtyFlags & 0x48002L) != 0) {
            this.tvStartAndEnd.setVisibility(startAndEndVisibility);
            TextViewBindingAdapter.setText(this.tvStartAndEnd, beanStartAndEnd);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            this.tvOrderType.setVisibility(orderTypeVisibility);
            TextViewBindingAdapter.setText(this.tvOrderType, beanOrderType);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.tvMillOrder.setVisibility(millOrderVisibility);
            TextViewBindingAdapter.setText(this.tvMillOrder, beanMillOrder);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            this.llNetText.setVisibility(netTextVisibility);
            TextViewBindingAdapter.setText(this.tvNetText, showBeanNetText);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            this.tvNetDetail.setVisibility(netDetailTextVisibility);
            TextViewBindingAdapter.setText(this.tvNetDetail, showBeanNetDetailText);
        }
        // The primary action runs startCommand and the secondary runs resetCommand; both are
        // rebound only when the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x40004L) != 0) {
            ViewBindingAdapter.clickCommand(this.tvPrimaryAction, viewModelStartCommand);
            ViewBindingAdapter.clickCommand(this.tvSecondaryAction, viewModelResetCommand);
        }
    }
    /**
     * Uses the process-wide default DataBindingComponent; root and attachToRoot follow
     * LayoutInflater's usual meaning.
     */
    public static ActivityOrderDetectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates the layout and builds the binding from it, handing back
     * this class because the layout id is fixed.
     */
    public static ActivityOrderDetectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrderDetectionBinding)DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.activity_order_detection, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the result is not attached to any view group.
     */
    public static ActivityOrderDetectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout detached (null parent, no attach) and then goes through bind, which
     * checks the root tag.
     */
    public static ActivityOrderDetectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.activity_order_detection, null, false), bindingComponent);
    }
    /**
     * For a view already inflated from activity_order_detection, using the default component.
     */
    public static ActivityOrderDetectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root carrying this layout's tag, so views from another layout fail here
     * rather than on a bad cast in the constructor.
     */
    public static ActivityOrderDetectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag was removed or replaced, or one taken from inside the layout instead of
        // its root, also fails this check.
        if (!"layout/activity_order_detection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Every call builds a fresh binding; this method does not reuse one already attached to
        // the view.
        return new ActivityOrderDetectionBinding(bindingComponent, view);
    }
}

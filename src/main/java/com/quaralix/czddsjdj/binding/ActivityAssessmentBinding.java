/*
 * Binds a statistics screen layout to a StatisticsBean, turning its counts, income, online time
 * and distance into the text of seven TextViews. The constructor resolves the views once through
 * mapBindings, then invalidateAll marks everything dirty and queues a rebind. setBean, or a change
 * notification from the observed bean, sets dirty bit 0x1. executeBindings takes and clears the
 * flags under the object lock, reads the bean and writes all seven texts when bit 0x1 or 0x4 is
 * set. The view model is only stored and read back; no binding pass uses it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.assessment.AssessmentViewModel;
import com.quaralix.czddsjdj.main.frag.my.bean.StatisticsBean;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.util.AmountFormatter;

public class ActivityAssessmentBinding extends ViewDataBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression; slots 8 to 15 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits: 0x1 means the bean changed and 0x4 means a full rebind was requested.
     * It starts with every bit set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;
    private AssessmentViewModel viewmodel;


    /**
     * Slots 0 to 7 of the bindings array hold the root and the seven bound TextViews; their tags
     * are cleared after lookup.
     */
    private final LinearLayout root;

    private final TextView tvOrderNumber;

    private final TextView tvSuccessOrders;

    private final TextView tvIncome;

    private final TextView tvAverage;

    private final TextView tvComplaints;

    private final TextView tvOnlineTime;

    private final TextView tvOnlineMill;

    /**
     * Views taken from the id map and made public so callers can reach them directly; no binding
     * pass writes to them.
     */
    public final ImageView ivTimeLeft;
    public final ImageView ivTimeRight;
    public final RelativeLayout rlNoData;
    public final ScrollView svData;
    public final TextView tvEndTime;
    public final TextView tvStartTime;
    public final TextView tvSuccessRate;
    public final TextView tvZhi;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.iv_time_left, 8);
        sViewsWithIds.put(R.id.iv_time_right, 9);
        sViewsWithIds.put(R.id.tv_zhi, 10);
        sViewsWithIds.put(R.id.tv_start_time, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.rl_no_data, 13);
        sViewsWithIds.put(R.id.sv_data, 14);
        sViewsWithIds.put(R.id.tv_success_rate, 15);
    }

    /**
     * The third super argument, 1, reserves one observed-field slot, which the bean uses as slot
     * 0. mapBindings walks the inflated tree once and returns 16 entries: index 0 is the root, 1
     * to 7 are the tagged TextViews and 8 to 15 are the views named in sViewsWithIds. Clearing the
     * tags on the bound views removes the markers used for lookup, and setRootTag then stores this
     * binding on the root view.
     */
    public ActivityAssessmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivTimeLeft = (ImageView) bindings[8];
        this.ivTimeRight = (ImageView) bindings[9];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvOrderNumber = (TextView) bindings[1];
        this.tvOrderNumber.setTag(null);
        this.tvSuccessOrders = (TextView) bindings[2];
        this.tvSuccessOrders.setTag(null);
        this.tvIncome = (TextView) bindings[3];
        this.tvIncome.setTag(null);
        this.tvAverage = (TextView) bindings[4];
        this.tvAverage.setTag(null);
        this.tvComplaints = (TextView) bindings[5];
        this.tvComplaints.setTag(null);
        this.tvOnlineTime = (TextView) bindings[6];
        this.tvOnlineTime.setTag(null);
        this.tvOnlineMill = (TextView) bindings[7];
        this.tvOnlineMill.setTag(null);
        this.rlNoData = (RelativeLayout) bindings[13];
        this.svData = (ScrollView) bindings[14];
        this.tvEndTime = (TextView) bindings[12];
        this.tvStartTime = (TextView) bindings[11];
        this.tvSuccessRate = (TextView) bindings[15];
        this.tvZhi = (TextView) bindings[10];
        setRootTag(root);
        // Queues the first pass so the texts are filled even if setBean is never called; with a
        // null bean they show zeros.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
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

            case 14:
                setBean((StatisticsBean) variable);
                break;

            case 138:
                setViewmodel((AssessmentViewModel) variable);
                break;

            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; it sets no dirty bit and queues no rebind, so assigning it never
     * changes the displayed text.
     */
    public void setViewmodel(AssessmentViewModel Viewmodel) {

        this.viewmodel = Viewmodel;
    }

    public AssessmentViewModel getViewmodel() {
        return viewmodel;
    }

    private StatisticsBean bean;

    /**
     * First moves the observation in slot 0 to the new bean, so property changes on an older bean
     * no longer mark this binding dirty. It then sets bit 0x1, announces property 14 to this
     * binding's own listeners and queues a rebind.
     */
    public void setBean(StatisticsBean bean) {
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public StatisticsBean getBean() {
        return bean;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((StatisticsBean) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 stands for a change of the whole bean and sets bit 0x1. Changes to any other
     * single field id are ignored, so only whole-object notifications refresh the texts.
     */
    private boolean onChangeBean(StatisticsBean bean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;

        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanComplaintsNumberTvComplaintsAndroidStringStringAndroidStringUnitTimesTvComplaintsResourcesGetString = null;
        java.lang.String beanIncomeAverageTvSuccessOrdersAndroidStringStringAndroidStringUnitOrderTvSuccessOrdersResourcesGetString = null;
        double beanIncome = 0;
        java.lang.String beanOrderTotalNumberTvOrderNumberAndroidStringStringAndroidStringUnitOrderTvOrderNumberResourcesGetString = null;
        double beanOnlineMill = 0;
        int beanOnlineTime = 0;
        com.quaralix.czddsjdj.main.frag.my.bean.StatisticsBean bean = this.bean;
        java.lang.String beanOnlineMillBeanOnlineMillDistance = null;
        java.lang.String beanOrderTotalNumberSuccessTvSuccessOrdersAndroidStringStringAndroidStringUnitOrderTvSuccessOrdersResourcesGetString = null;
        java.lang.String beanAverageScaleNumberTvAverageAndroidStringFormatAndroidStringNumber2TvAverageResourcesGetStringBeanAverageScaleNumber = null;
        java.lang.String beanOnlineTimeBeanOnlineTimeFriendlyTime = null;

        int beanComplaintsNumber = 0;
        int beanOrderTotalNumberSuccess = 0;
        int beanOrderTotalNumber = 0;
        double beanAverage = 0;

        // Mask 0x5 is the bean bit 0x1 together with the full-rebind bit 0x4. For example, flags
        // of 0x4 after invalidateAll give 0x4 & 0x5 = 0x4, so the texts are computed.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null bean every number stays 0, so the complaints text, for instance, becomes
            // "0" followed by the unit_times string. The online time is multiplied by 60 before
            // formatting, so a value of 90 reaches getFriendlyTime as 5400; because the product is
            // an int, it overflows for values above Integer.MAX_VALUE / 60.
            if (bean != null) {
                // read bean.complaintsNumber
                beanComplaintsNumber = bean.getComplaintsNumber();
                // read bean.income
                beanIncome = bean.getIncome();
                // read bean.onlineMill
                beanOnlineMill = bean.getOnlineMill();
                // read bean.orderTotalNumberSuccess
                beanOrderTotalNumberSuccess = bean.getOrderTotalNumberSuccess();
                // read bean.average
                beanAverage = bean.getAverage();
                // read bean.orderTotalNumber
                beanOrderTotalNumber = bean.getOrderTotalNumber();
                // read bean.onlineTime
                beanOnlineTime = bean.getOnlineTime();
            }


            // bean.complaintsNumber + @string/unit_times
            beanComplaintsNumberTvComplaintsAndroidStringStringAndroidStringUnitTimesTvComplaintsResourcesGetString = java.lang.String.valueOf(beanComplaintsNumber) + tvComplaints.getResources().getString(R.string.unit_times);
            // bean.income as Chinese amount
            beanIncomeAverageTvSuccessOrdersAndroidStringStringAndroidStringUnitOrderTvSuccessOrdersResourcesGetString = AmountFormatter.chineseAmount(beanIncome);
            // bean.orderTotalNumber + @string/unit_order
            beanOrderTotalNumberTvOrderNumberAndroidStringStringAndroidStringUnitOrderTvOrderNumberResourcesGetString = beanOrderTotalNumber + tvOrderNumber.getResources().getString(R.string.unit_order);
            // bean.onlineTime as friendly time
            beanOnlineTimeBeanOnlineTimeFriendlyTime = AMapLocationHelper.getFriendlyTime(beanOnlineTime * 60);
            // bean.onlineMill in kilometres
            beanOnlineMillBeanOnlineMillDistance = AmountFormatter.distanceKM(beanOnlineMill);
            // bean.orderTotalNumberSuccess + @string/unit_order
            beanOrderTotalNumberSuccessTvSuccessOrdersAndroidStringStringAndroidStringUnitOrderTvSuccessOrdersResourcesGetString = beanOrderTotalNumberSuccess + tvSuccessOrders.getResources().getString(R.string.unit_order);
            // bean.average as scaled number
            beanAverageScaleNumberTvAverageAndroidStringFormatAndroidStringNumber2TvAverageResourcesGetStringBeanAverageScaleNumber = AmountFormatter.scaleNumberString(beanAverage);
        }
        // Uses the same mask as the computation above, so the seven setText calls run exactly when
        // the strings were just built.
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so unchanged values cause no relayout.
            TextViewBindingAdapter.setText(this.tvComplaints, beanComplaintsNumberTvComplaintsAndroidStringStringAndroidStringUnitTimesTvComplaintsResourcesGetString);
            TextViewBindingAdapter.setText(this.tvIncome, beanIncomeAverageTvSuccessOrdersAndroidStringStringAndroidStringUnitOrderTvSuccessOrdersResourcesGetString);
            TextViewBindingAdapter.setText(this.tvOnlineTime, beanOnlineTimeBeanOnlineTimeFriendlyTime);
            TextViewBindingAdapter.setText(this.tvOnlineMill, beanOnlineMillBeanOnlineMillDistance);
            TextViewBindingAdapter.setText(this.tvOrderNumber, beanOrderTotalNumberTvOrderNumberAndroidStringStringAndroidStringUnitOrderTvOrderNumberResourcesGetString);
            TextViewBindingAdapter.setText(this.tvSuccessOrders, beanOrderTotalNumberSuccessTvSuccessOrdersAndroidStringStringAndroidStringUnitOrderTvSuccessOrdersResourcesGetString);
            TextViewBindingAdapter.setText(this.tvAverage, beanAverageScaleNumberTvAverageAndroidStringFormatAndroidStringNumber2TvAverageResourcesGetStringBeanAverageScaleNumber);
        }
    }

    /**
     * Inflates activity_asessment through DataBindingUtil with the default component, attaching it
     * to root if attachToRoot is true.
     */
    public static ActivityAssessmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAssessmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAssessmentBinding) DataBindingUtil.inflate(inflater, com.quaralix.czddsjdj.R.layout.activity_asessment, root, attachToRoot, bindingComponent);
    }

    public static ActivityAssessmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and hands the view to bind, which checks its layout tag.
     */
    public static ActivityAssessmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quaralix.czddsjdj.R.layout.activity_asessment, null, false), bindingComponent);
    }

    public static ActivityAssessmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAssessmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must be "layout/activity_asessment_0". A view from any other layout, or one
        // without that tag, is rejected with a RuntimeException before any view lookup.
        if (!"layout/activity_asessment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssessmentBinding(bindingComponent, view);
    }

}

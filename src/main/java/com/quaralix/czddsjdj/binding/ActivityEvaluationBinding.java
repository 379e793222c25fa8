/*
 * Fills an evaluation summary screen from an EvaluationBean: the order total and the formatted
 * average go to three text views, and the bean's nested star distribution goes to five per-star
 * count texts. Two observable slots are used. Slot 1 watches the bean passed to setBean, and slot
 * 0 watches its star-distribution object, which executeBindings re-registers each time it reads
 * the bean. setBean and the two field callbacks OR bits into dirtyFlags under the object lock.
 * executeBindings takes and clears those bits and uses two masks to decide which group of texts to
 * refresh. The static inflate and bind methods build instances only for a root tagged with this
 * layout.
 */
package com.quaralix.czddsjdj.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.bean.EvaluationBean;
import com.quaralix.czddsjdj.main.frag.my.bean.EvaluationStarBean;

public class ActivityEvaluationBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Gives slots 9 to 19 to views that are found by id. Slots 0 to 8 are the scroll root and the
     * eight text views whose tags the constructor clears.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final LinearLayout appraisesLayout;
    public final LinearLayout labelLayout;
    private com.quaralix.czddsjdj.main.frag.my.evaluation.EvaluationViewModel viewModel;
    private EvaluationBean bean;
    /**
     * Bits: 0x1 means the star distribution changed, 0x2 means the bean was replaced or changed,
     * 0x8 means full invalidate. No code here uses 0x4. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    // views
    private final ScrollView scrollView;

    private final TextView averageText;

    private final TextView fiveStarText;

    private final TextView fourStarText;

    private final TextView threeStarText;

    private final TextView twoStarText;

    private final TextView oneStarText;


    public final ProgressBar fiveStarBar;
    public final ProgressBar fourStarBar;
    public final ProgressBar oneStarBar;
    public final ProgressBar threeStarBar;
    public final ProgressBar twoStarBar;
    public final RatingBar ratingBar;
    public final RecyclerView appraisesList;
    public final RecyclerView labelList;

    public final TextView orderCountText;
    public final TextView averageScoreText;
    public final TextView labelEmptyText;

    static {

        viewsWithIds.put(R.id.ratingBar, 9);
        viewsWithIds.put(R.id.pb_five, 10);
        viewsWithIds.put(R.id.pb_four, 11);
        viewsWithIds.put(R.id.pb_three, 12);
        viewsWithIds.put(R.id.pb_two, 13);
        viewsWithIds.put(R.id.pb_one, 14);
        viewsWithIds.put(R.id.ll_label, 15);
        viewsWithIds.put(R.id.tv_label_empty, 16);
        viewsWithIds.put(R.id.rv_label, 17);
        viewsWithIds.put(R.id.ll_appraises, 18);
        viewsWithIds.put(R.id.rv_appraises, 19);
    }

    public ActivityEvaluationBinding(DataBindingComponent bindingComponent, View root) {
        // 2 reserves the two listener slots that onFieldChange receives as local ids 0 and 1.
        super(bindingComponent, root, 2);
        // 20 covers slots 0 to 19, and every cast below depends on those fixed positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includes, viewsWithIds);
        this.appraisesLayout = (LinearLayout) bindings[18];
        this.labelLayout = (LinearLayout) bindings[15];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.averageText = (TextView) bindings[1];
        this.averageText.setTag(null);
        this.fiveStarText = (TextView) bindings[4];
        this.fiveStarText.setTag(null);
        this.fourStarText = (TextView) bindings[5];
        this.fourStarText.setTag(null);
        this.threeStarText = (TextView) bindings[6];
        this.threeStarText.setTag(null);
        this.twoStarText = (TextView) bindings[7];
        this.twoStarText.setTag(null);
        this.oneStarText = (TextView) bindings[8];
        this.oneStarText.setTag(null);
        this.fiveStarBar = (ProgressBar) bindings[10];
        this.fourStarBar = (ProgressBar) bindings[11];
        this.oneStarBar = (ProgressBar) bindings[14];
        this.threeStarBar = (ProgressBar) bindings[12];
        this.twoStarBar = (ProgressBar) bindings[13];
        this.ratingBar = (RatingBar) bindings[9];
        this.appraisesList = (RecyclerView) bindings[19];
        this.labelList = (RecyclerView) bindings[17];
        this.orderCountText = (TextView) bindings[3];
        this.orderCountText.setTag(null);
        this.averageScoreText = (TextView) bindings[2];
        this.averageScoreText.setTag(null);
        this.labelEmptyText = (TextView) bindings[16];
        setRootTag(root);
        // The first pass runs with a null bean, so every star text and the order count start from
        // 0 until setBean supplies data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes both the 0xb and the 0xa masks, so a full invalidate recomputes every
            // text.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 14 is the id setBean reports to notifyPropertyChanged. A wrong object type fails
            // its cast, and unknown ids return false.
            case 14:
                setBean((EvaluationBean) variable);
                return true;
            case 138:
                setViewmodel((com.quaralix.czddsjdj.main.frag.my.evaluation.EvaluationViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only stores the reference; no dirty bit is set, and executeBindings never reads the
     * view-model.
     */
    public void setViewmodel(com.quaralix.czddsjdj.main.frag.my.evaluation.EvaluationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public com.quaralix.czddsjdj.main.frag.my.evaluation.EvaluationViewModel getViewmodel() {
        return viewModel;
    }

    public void setBean(EvaluationBean bean) {
        // Registering first moves the slot-1 listener from the previous bean to this one. Later
        // field-0 notifications from it then arrive as local id 1 and set 0x2.
        updateRegistration(1, bean);
        this.bean = bean;
        synchronized (this) {
            // 0x2 lies in both masks, so a new bean refreshes the totals and the star counts.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public EvaluationBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the star-distribution registration made in executeBindings, and local id 1
        // is the bean registration made in setBean; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onStarDistributionChanged((EvaluationStarBean) object, fieldId);
            case 1:
                return onBeanChanged((EvaluationBean) object, fieldId);
        }
        return false;
    }

    private boolean onStarDistributionChanged(EvaluationStarBean starDistribution, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts. Bit 0x1 appears only in mask 0xb, so such a change refreshes
            // the five star texts and leaves the totals alone.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBeanChanged(EvaluationBean bean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Taking and zeroing under one lock keeps bits set during this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        EvaluationStarBean starDistribution = null;
        String averageBeanStringAvg = null;
        double beanAvg = 0;
        String averageBeanOrderTotalNumberString = null;
        int beanOrderTotalNumber = 0;
        int starDistributionFiveStar = 0;
        int starDistributionFourStar = 0;
        int starDistributionThreeStar = 0;
        int starDistributionTwoStar = 0;
        int starDistributionOneStar = 0;
        String fiveStarCountText = null;
        String fourStarCountText = null;
        String threeStarCountText = null;
        String twoStarCountText = null;
        String oneStarCountText = null;
        EvaluationBean bean = this.bean;

        // 0xb = 0x8 | 0x2 | 0x1, because the star texts depend both on the bean and on its nested
        // distribution object.
        if ((dirtyFlags & 0xbL) != 0) {


            if (bean != null) {
                // read bean.starDistribution
                starDistribution = bean.getStarDistribution();
            }
            // Called even when the distribution is null, so slot 0 always follows the bean's
            // current distribution rather than one the bean has since replaced.
            updateRegistration(0, starDistribution);


            // Without a distribution, all five counts stay at 0.
            if (starDistribution != null) {
                // read starDistribution.threeStar
                starDistributionThreeStar = starDistribution.getThreeStar();
                // read starDistribution.twoStar
                starDistributionTwoStar = starDistribution.getTwoStar();
                // read starDistribution.oneStar
                starDistributionOneStar = starDistribution.getOneStar();
                // read starDistribution.fourStar
                starDistributionFourStar = starDistribution.getFourStar();
                // read starDistribution.fiveStar
                starDistributionFiveStar = starDistribution.getFiveStar();
            }

            // Each text is the integer count followed directly by the unit_order string from
            // resources. For a count of 12, the text is 12 immediately followed by that string,
            // with no separator added.
            threeStarCountText = starDistributionThreeStar + this.threeStarText.getResources().getString(R.string.unit_order);
            twoStarCountText = starDistributionTwoStar + this.twoStarText.getResources().getString(R.string.unit_order);
            oneStarCountText = starDistributionOneStar + this.oneStarText.getResources().getString(R.string.unit_order);
            fourStarCountText = starDistributionFourStar + this.fourStarText.getResources().getString(R.string.unit_order);
            fiveStarCountText = starDistributionFiveStar + this.fiveStarText.getResources().getString(R.string.unit_order);
        }
        // 0xa = 0x8 | 0x2, because the total and the average depend only on the bean. A
        // star-distribution change alone (0x1) skips this block.
        if ((dirtyFlags & 0xaL) != 0) {


            // With a null bean the total stays 0 and the average 0.0, so the count text becomes
            // "0" and the average text comes from scaleNumberString(0.0).
            if (bean != null) {
                // read bean.orderTotalNumber
                beanOrderTotalNumber = bean.getOrderTotalNumber();
                // read bean.avg
                beanAvg = bean.getAvg();
            }


            // read String.valueOf(bean.orderTotalNumber)
            averageBeanOrderTotalNumberString = String.valueOf(beanOrderTotalNumber);
            // read AmountFormatter.scaleNumberString(bean.avg)
            averageBeanStringAvg = com.quaralix.czddsjdj.util.AmountFormatter.scaleNumberString(beanAvg);
        }
        // One formatted average string is shown twice, in averageText and in averageScoreText.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.averageText, averageBeanStringAvg);
            TextViewBindingAdapter.setText(this.orderCountText, averageBeanOrderTotalNumberString);
            TextViewBindingAdapter.setText(this.averageScoreText, averageBeanStringAvg);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.fiveStarText, fiveStarCountText);
            TextViewBindingAdapter.setText(this.fourStarText, fourStarCountText);
            TextViewBindingAdapter.setText(this.threeStarText, threeStarCountText);
            TextViewBindingAdapter.setText(this.twoStarText, twoStarCountText);
            TextViewBindingAdapter.setText(this.oneStarText, oneStarCountText);
        }
    }

    public static ActivityEvaluationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEvaluationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEvaluationBinding>inflate(inflater, R.layout.activity_evaluation, root, attachToRoot, bindingComponent);
    }

    public static ActivityEvaluationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEvaluationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent container, then passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_evaluation, null, false), bindingComponent);
    }

    public static ActivityEvaluationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEvaluationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including none, throws
        // RuntimeException.
        if (!"layout/activity_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluationBinding(bindingComponent, view);
    }
}

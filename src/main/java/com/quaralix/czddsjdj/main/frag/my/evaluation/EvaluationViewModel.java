/*
 * Loads the driver's passenger evaluation summary from DriverApi and renders it onto the screen's
 * data binding. init binds the view model and then starts loadEvaluation, and reload repeats the
 * same request after an error. On success the bean is set on the binding and then split across
 * three renderers: the average rating with per-star progress bars, up to seven labels in a
 * three-column grid, and the member appraisals list. The view's showContent receives 0 before the
 * request, 1 on success and 2 on failure.
 */
package com.quaralix.czddsjdj.main.frag.my.evaluation;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.binding.ActivityEvaluationBinding;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.main.frag.my.bean.EvaluationAppraisesBean;
import com.quaralix.czddsjdj.main.frag.my.bean.EvaluationBean;
import com.quaralix.czddsjdj.main.frag.my.bean.EvaluationLabelBean;
import com.quaralix.czddsjdj.main.frag.my.bean.EvaluationStarBean;
import com.quaralix.czddsjdj.main.frag.my.evaluation.adapter.EvaluationAppraisesAdapter;
import com.quaralix.czddsjdj.main.frag.my.evaluation.adapter.EvaluationLabelAdapter;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluationViewModel extends BaseViewModel<ActivityEvaluationBinding, EvaluationView> {


    public EvaluationViewModel(ActivityEvaluationBinding mBinding, EvaluationView mView) {
        super(mBinding, mView);
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        // Registers this view model on the binding before the first request is issued.
        this.getmBinding().setViewmodel(this);
        loadEvaluation();
    }

    /**
     * Called from EvaluationActivity.errorRefresh. It issues the same request again and clears no
     * earlier state.
     */
    void reload(){
        loadEvaluation();
    }

    /**
     * 加载评价
     */
    private void loadEvaluation() {
        getmView().showContent(0);
        // On success the subscriber renders everything. On failure it runs the base handling and
        // then calls showContent(2).
        HttpSubscriber<HttpResponse<EvaluationBean>, BaseView> subscriber = new HttpSubscriber<HttpResponse<EvaluationBean>, BaseView>(getmView(), false) {
            @Override
            protected void onSuccess(HttpResponse<EvaluationBean> response) {
                LogUtils.d(response.toString());
                EvaluationViewModel.this.getmView().showContent(1);
                EvaluationBean bean = response.getData();
                // A missing star distribution is replaced with a fresh EvaluationStarBean so that
                // renderStars can read its counts without a null check.
                if (bean.getStarDistribution()==null)
                    bean.setStarDistribution(new EvaluationStarBean());
                // The bean is set on the binding before the hand-set views below, so bound layout
                // fields and rendered widgets come from the same data.
                EvaluationViewModel.this.getmBinding().setBean(bean);
                renderStars(bean);
                renderLabels(bean);
                renderAppraises(bean);
            }

            @Override
            protected void onFailure(int code, String message, String tip) {
                super.onFailure(code, message, tip);
                EvaluationViewModel.this.getmView().showContent(2);
            }
        };

        // Passes the passengersEvaluation call and this subscriber to the base class's add.
        add(DriverApi.ApiService.getInstance().passengersEvaluation(), subscriber);
    }

    private void renderStars(EvaluationBean bean) {
        // The rating bar is enabled only while its rating is set and is then disabled again, which
        // leaves it display-only.
        getmBinding().ratingBar.setEnabled(true);
        getmBinding().ratingBar.setRating((float) bean.getAvg());
        getmBinding().ratingBar.setEnabled(false);

        // Each bar shows its star count as an integer percentage of maxStar. For example, max 40
        // with 30 four-star ratings gives 30*100/40 = 75. When max is 0 the division is skipped
        // and every bar stays at 0.
        int max = bean.getStarDistribution().getMaxStar();
        int one = 0;
        int two = 0;
        int three = 0;
        int four = 0;
        int five = 0;
        if (max > 0) {
            one = bean.getStarDistribution().getOneStar() * 100 / max;
            two = bean.getStarDistribution().getTwoStar() * 100 / max;
            three = bean.getStarDistribution().getThreeStar() * 100 / max;
            four = bean.getStarDistribution().getFourStar() * 100 / max;
            five = bean.getStarDistribution().getFiveStar() * 100 / max;
        }

        LogUtils.i("max:" + max);
        LogUtils.i("oneProgress:" + one);
        LogUtils.i("twoProgress:" + two);
        LogUtils.i("threeProgress:" + three);
        LogUtils.i("fourProgress:" + four);
        LogUtils.i("fiveProgress:" + five);
        getmBinding().oneStarBar.setProgress(one);
        getmBinding().twoStarBar.setProgress(two);
        getmBinding().threeStarBar.setProgress(three);
        getmBinding().fourStarBar.setProgress(four);
        getmBinding().fiveStarBar.setProgress(five);
    }

    private void renderLabels(EvaluationBean bean) {
        // When there are more than six labels, the loop stops after index 6. For example, 10
        // labels keep the first 7, and six or fewer are copied whole.
        List<EvaluationLabelBean> list = new ArrayList<>();
        //标签最多显示7个
        if (EmptyUtils.isNotEmpty(bean.getLabelList())) {
            if (bean.getLabelList().size() > 6) {
                for (int i = 0; i < bean.getLabelList().size(); i++) {
                    list.add(bean.getLabelList().get(i));
                    if (i == 6) break;
                }
            } else {
                list.addAll(bean.getLabelList());
            }
        }

        // An empty result, from a null or empty label list, hides the grid and shows the
        // empty-label text instead.
        if (EmptyUtils.isNotEmpty(list)) {
            getmBinding().labelList.setVisibility(View.VISIBLE);
            getmBinding().labelEmptyText.setVisibility(View.GONE);
            // A new layout manager and adapter are built on every render, so a reload replaces the
            // previous grid.
            getmBinding().labelList.setLayoutManager(new GridLayoutManager(getmView().getmActivity(), 3));
            EvaluationLabelAdapter adapter = new EvaluationLabelAdapter();
            getmBinding().labelList.setAdapter(adapter);
            adapter.setData(list);
        } else {
            getmBinding().labelList.setVisibility(View.GONE);
            getmBinding().labelEmptyText.setVisibility(View.VISIBLE);
        }

    }

    private void renderAppraises(EvaluationBean bean) {
        List<EvaluationAppraisesBean> list = new ArrayList<>();
        // All appraisals are shown with no cap. A null or empty list hides the whole appraisals
        // section.
        if (EmptyUtils.isNotEmpty(bean.getTenMemberAppraises())) {
            list.addAll(bean.getTenMemberAppraises());
        }

        if (EmptyUtils.isNotEmpty(list)) {
            getmBinding().appraisesLayout.setVisibility(View.VISIBLE);

            getmBinding().appraisesList.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
            EvaluationAppraisesAdapter adapter = new EvaluationAppraisesAdapter();
            getmBinding().appraisesList.setAdapter(adapter);
            adapter.setData(list);
        } else getmBinding().appraisesLayout.setVisibility(View.GONE);
    }

}

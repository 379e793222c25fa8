/*
 * Hosts the passenger evaluation screen. It inflates activity_evaluation, builds an
 * EvaluationViewModel from the content binding, sets the title and calls init to load data. A
 * refresh from the error page is passed on to the view model's reload.
 */
package com.quaralix.czddsjdj.main.frag.my.evaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityEvaluationBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

public class EvaluationActivity extends BaseDriverActivity implements EvaluationView {
    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle bundle) {
        setActionBarBean(getResources().getString(R.string.tv_passengers_evaluation));
        ((EvaluationViewModel) getmViewModel()).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    protected EvaluationViewModel initActionBar() {
        return new EvaluationViewModel((ActivityEvaluationBinding) contentBinding, this);
    }

    @Override
    public void errorRefresh(final View errorRefresh) {
        super.errorRefresh(errorRefresh);
        // reload runs only when a view model exists, and the superclass handling runs first in
        // either case.
        if (getmViewModel()!=null)((EvaluationViewModel)getmViewModel()).reload();
    }

    /**
     * Opens this screen from the given activity without any extras.
     */
    public static void startEvaluation(Activity activity) {
        activity.startActivity(new Intent(activity, EvaluationActivity.class));
    }
}

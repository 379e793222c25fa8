/*
 * Shows a driver's weekly statistics screen: the activity gives the layout and title, builds an
 * AssessmentViewModel over the content binding, and passes page start and error retries to that
 * view model, which does the loading.
 */
package com.quaralix.czddsjdj.main.frag.my.assessment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.ActivityAssessmentBinding;
import com.zalnonix.ui.presenter.BaseViewModel;

public class AssessmentActivity extends BaseDriverActivity implements AssessmentView{
    @Override
    protected BaseViewModel createViewModel() {
        // Returns the AssessmentViewModel that the casts in onActivityStart and errorRefresh rely
        // on.
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.tv_my_assessment));
        ((AssessmentViewModel) getmViewModel()).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asessment;
    }

    protected AssessmentViewModel initActionBar() {
        return new AssessmentViewModel((ActivityAssessmentBinding) contentBinding, this);
    }

    @Override
    public void errorRefresh(View view){
        super.errorRefresh(view);
        // Retries the same week after the base handling, and is skipped when no view model exists.
        if(getmViewModel()!=null) {
            ((AssessmentViewModel) getmViewModel()).reload();
        }
    }
    public static void startAssess(Activity context){
        context.startActivity(new Intent(context,AssessmentActivity.class));
    }
}

/*
 * Screen that hosts AdvicePresenter over the activity_advice layout. createViewModel builds the
 * presenter from the content binding, and onActivityStart sets the bar title and then runs the
 * presenter's init. startAdvice opens it with a plain startActivity, so no result goes back to the
 * caller.
 */
package com.quaralix.czddsjdj.main.frag.my.set.advice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.ActivityAdviceBinding;
import com.zalnonix.ui.presenter.BaseViewModel;

public class AdviceActivity extends BaseDriverActivity implements AdviceView {

    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }


    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The presenter was already created through createViewModel, so init here only wires its
        // binding and text watcher.
        setActionBarBean(getResources().getString(R.string.tv_feedback));
        ((AdvicePresenter) getmViewModel()).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    protected AdvicePresenter initActionBar() {
        return new AdvicePresenter((ActivityAdviceBinding) contentBinding, this);
    }

    public static void startAdvice(Activity activity) {
        activity.startActivity(new Intent(activity, AdviceActivity.class));
    }
}

/*
 * Screen for choosing the order-listening mode and its time window. It builds a ModelViewModel,
 * starts it, then sets it on the binding as modelView. It answers the view model's initStartTime
 * and initEndTime calls by writing the loaded times into the layout.
 */
package com.quaralix.czddsjdj.main.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.SetModelBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.TimeUtils;

/**
 * 设置听单模式
 */

public class ModelActivity extends BaseDriverActivity implements ModelView {

    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        showToolbar(false);
        ((ModelViewModel) getmViewModel()).init();
        ((SetModelBinding) contentBinding).setModelView((ModelViewModel) getmViewModel());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_model;
    }

    protected ModelViewModel initActionBar() {
        return new ModelViewModel((SetModelBinding) contentBinding, this);
    }

    public static void startModel(Activity activity) {
        activity.startActivity(new Intent(activity, ModelActivity.class));
    }


    @Override
    public void initStartTime(long startTime) {
        // A zero time means none was stored, so the placeholder text stays. Otherwise the value is
        // shown as day and hour followed by 时, in black, in tvItem3, the same view that
        // setStartTime writes.
        if (startTime != 0){
            ((SetModelBinding)getmViewModel().getmBinding()).tvItem3.setText(TimeUtils.getStrTime(String.valueOf(startTime), "dd日 HH") + "时");
            ((SetModelBinding)getmViewModel().getmBinding()).tvItem3.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void initEndTime(long endTime) {
        // The end time goes to tvItem1, matching setEndTime.
        if (endTime != 0){
            ((SetModelBinding)getmViewModel().getmBinding()).tvItem1.setText(TimeUtils.getStrTime(String.valueOf(endTime), "dd日 HH") + "时");
            ((SetModelBinding)getmViewModel().getmBinding()).tvItem1.setTextColor(Color.BLACK);
        }

    }
}

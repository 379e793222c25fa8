/*
 * Hosts the navigation-settings screen. It builds a NaviSetViewModel over the content binding,
 * sets the title and calls init, which loads the saved settings into the rows. startNavi opens it
 * from another activity.
 */
package com.quaralix.czddsjdj.main.frag.my.set.naviset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityNaviSetBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;

public class NaviSetActivity extends BaseDriverActivity<ActivityNaviSetBinding, NaviSetViewModel>
implements NaviSetView {
    @Override
    protected NaviSetViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.tv_navigation_setting));
        getmViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navi_set;
    }

    protected NaviSetViewModel initActionBar(){
        // Casts the base class's contentBinding to this screen's binding; createViewModel returns
        // this instance.
        return new NaviSetViewModel((ActivityNaviSetBinding) contentBinding, this);
    }

    public static void startNavi(Activity activity) {
        activity.startActivity(new Intent(activity, NaviSetActivity.class));
    }
}

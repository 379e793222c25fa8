/*
 * Contract for fragment screens: content layout id, fragment, activity, child fragment manager,
 * and a start hook that BaseFragment calls after creating its view model.
 */
package com.zalnonix.ui.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * fragment view
 */
public interface FragmentView extends BaseView {

    int setContentResId();

    Fragment getmFragment();

    FragmentActivity getmActivity();

    FragmentManager getmChildFragmentManager();

    void onFragStart(Bundle savedInstanceState);
}

/*
 * Contract for activity screens: the BaseView status methods plus a toolbar toggle, the hosting
 * AppCompatActivity and a start hook.
 */
package com.zalnonix.ui.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * activity view
 */
public interface ActivityView extends BaseView {

    void showToolbar(boolean isShow);

    AppCompatActivity getmActivity();

    void onActivityStart(Bundle savedInstanceState);
}

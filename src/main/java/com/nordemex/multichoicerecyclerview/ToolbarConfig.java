/*
 * Carries the activity, toolbar and display settings that ToolbarHelper reads when selection mode
 * starts or ends. The constructor fixes the activity and toolbar, and setCallback supplies the
 * listener run when the close icon is pressed during selection. For resource ids and the icon,
 * zero means unset, and ToolbarHelper then skips the step or hides the up button.
 */
package com.nordemex.multichoicerecyclerview;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class ToolbarConfig {

    /**
     * Notified when the navigation button is tapped while items are selected; ToolbarHelper checks
     * it for null before calling.
     */
    interface ClearButtonListener {
        void onClearButtonPressed();
    }

    private AppCompatActivity activity;
    private Toolbar toolbar;
    private String title, subtitle;
    private int backgroundColor, statusBarColor;
    private int backgroundColorRes, statusBarColorRes;
    private int icon;

    private View.OnClickListener navigationClickListener;

    private ClearButtonListener callback;

    public ToolbarConfig(AppCompatActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    void setCallback(ClearButtonListener callback) {
        this.callback = callback;
    }

    AppCompatActivity getActivity() {
        return activity;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    String getTitle() {
        return title;
    }

    String getSubtitle() {
        return subtitle;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    int getStatusBarColor() {
        return statusBarColor;
    }

    int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    int getStatusBarColorRes() {
        return statusBarColorRes;
    }

    public int getIcon() {
        return icon;
    }

    View.OnClickListener getNavigationClickListener() {
        return navigationClickListener;
    }

    ClearButtonListener getCallback() {
        return callback;
    }

}

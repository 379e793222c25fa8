/*
 * Switches the support action bar between a selection look and a normal look as the number of
 * selected items changes. onSelectionCountChanged drives it: it swaps the icon, colours and
 * navigation handler, then rewrites the title. Every setting is read from the shared ToolbarConfig
 * on each call, so edits to it show at the next count change.
 */
package com.nordemex.multichoicerecyclerview;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

class ToolbarHelper {

    private ToolbarConfig config;
    private AppCompatActivity activity;
    private final ActionBar actionBar;

    ToolbarHelper(ToolbarConfig config) {
        this.config = config;

        this.activity = config.getActivity();

        actionBar = activity.getSupportActionBar();
        // Checked once here because every later step drives this action bar.
        if (actionBar == null)
            throw new IllegalStateException("Toolbar not implemented via getSupportActionBar method");
    }

    void onSelectionCountChanged(int selectionCount) throws IllegalStateException {
        // Zero restores the normal look; a negative count changes no styling, and the title then
        // behaves as for zero.
        if (selectionCount == 0) {
            exitSelectionMode();
        } else if (selectionCount > 0) {
            enterSelectionMode();
        }
        updateTitle(selectionCount);
    }

    private void enterSelectionMode() {
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        actionBar.setDisplayHomeAsUpEnabled(true);

        int backgroundColorRes = config.getBackgroundColorRes();
        // A zero resource id keeps whatever background is already set.
        if (backgroundColorRes != 0)
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, backgroundColorRes)));

        // Status bar colouring needs API 21, so older devices keep theirs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            int statusBarColorRes = config.getStatusBarColorRes();
            if (statusBarColorRes != 0)
                window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }

        // The close icon only forwards to the config's callback and does nothing when none is set.
        config.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarConfig.ClearButtonListener callback = config.getCallback();
                if (callback != null) {
                    callback.onClearButtonPressed();
                }
            }
        });
    }

    private void exitSelectionMode() {
        restoreNavigationIcon();
        // Uses the plain colour int, not a resource id; a value of 0 gives a transparent bar.
        actionBar.setBackgroundDrawable(new ColorDrawable(config.getBackgroundColor()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(config.getStatusBarColor());
        }
    }

    private void restoreNavigationIcon() {
        int icon = config.getIcon();
        // With an icon set, the up button and its original handler come back; otherwise the up
        // button is hidden.
        if (icon != 0) {
            actionBar.setHomeAsUpIndicator(icon);
            actionBar.setDisplayHomeAsUpEnabled(true);
            config.getToolbar().setNavigationOnClickListener(config.getNavigationClickListener());
        } else {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    private void updateTitle(int selectionCount) {
        if (selectionCount > 0) {
            String subtitle = config.getSubtitle();
            if (subtitle != null) {
                // For example, 3 selected with subtitle "photos" gives "3 photos"; without a
                // subtitle the title is just "3".
                actionBar.setTitle(String.format(Locale.UK, "%d %s", selectionCount, subtitle));
            } else
                actionBar.setTitle(String.valueOf(selectionCount));
        } else {
            String title = config.getTitle();
            if (title != null) {
                actionBar.setTitle(title);
            } else {
                actionBar.setTitle(activity.getTitle());
            }
        }
    }

}

/*
 * Status callbacks that view models and HttpSubscriber call on a screen: state codes, progress,
 * tips, toasts, lost authorization, connectivity and retry.
 */
package com.zalnonix.ui.view;

import android.view.View;

/** int show  0.loading 1.界面
 * 通用BaseView
 */

public interface BaseView {
    void showContent(int show);

    void showProgress(boolean active, int type);

    void showTip(String msg);

    void showToast(String msg);

    void noAuth();

    void onNetChange(boolean isNetAvailable);

    void errorRefresh(View view);
}

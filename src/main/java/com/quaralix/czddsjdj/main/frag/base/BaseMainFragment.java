/*
 * Base fragment for the main screen that keeps a reference to the hosting activity through the
 * MainActivityView interface, so a subclass can call back into that activity. The reference is set
 * by bindMainView during attach and cleared by unBindMainView. Binding happens only when the
 * fragment is a MainCyFragment and the host implements MainActivityView. The Activity attach
 * overload binds only below API 23, so on newer versions binding is left to the Context overload.
 */
package com.quaralix.czddsjdj.main.frag.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;

import com.quaralix.czddsjdj.baseui.fragment.BaseDriverFrag;
import com.quaralix.czddsjdj.main.MainActivityView;
import com.quaralix.czddsjdj.main.frag.home.MainCyFragment;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;

public abstract class BaseMainFragment<AV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseDriverFrag<AV, VM> implements MainFragmentView {

    /**
     * Stays null until bindMainView runs and becomes null again after unBindMainView, so callers
     * must null-check getMainActivityView.
     */
    private MainActivityView mainActivityView;

    /**
     * Empty by default; subclasses override it, as MainCyFragment does, to pass the intent on.
     */
    public void onNewIntent(Intent intent) {

    }

    public void bindMainView(MainActivityView mainActivityView) {
        LogUtils.i("bindMainView(MainActivityView mainActivityView)");
        this.mainActivityView = mainActivityView;
    }

    public void unBindMainView() {
        this.mainActivityView = null;
    }

    public MainActivityView getMainActivityView() {
        return this.mainActivityView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only MainCyFragment instances bind here, so other subclasses keep a null reference.
        if (this instanceof MainCyFragment) {
            if (context instanceof MainActivityView) {
                LogUtils.i("context instanceof MainActivityView");
                bindMainView((MainActivityView) context);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Limited to versions below 23 so this overload does not repeat the binding done by the
        // Context overload.
        if (Build.VERSION.SDK_INT < 23) {
            if (this instanceof MainCyFragment) {
                if (activity instanceof MainActivityView) {
                    LogUtils.i("activity instanceof MainActivityView");
                    bindMainView((MainActivityView) activity);
                }
            }
        }
    }

}

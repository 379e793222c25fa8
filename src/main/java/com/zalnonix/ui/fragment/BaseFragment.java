/*
 * Base fragment that places a subclass layout inside a shared frame holding a state layout and a
 * coordinator layout, and creates the subclass's view model once the activity exists. onCreateView
 * builds both bindings. onActivityCreated then shows content, wires the retry button, creates the
 * view model, and calls onFragStart and then lazyLoad, in that order. View models and
 * HttpSubscriber report status through showContent, showProgress, showTip and onNetChange, all of
 * which draw on rootBinding. onDestroy unbinds the view model so its pending subscriptions are
 * released.
 */
package com.zalnonix.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.binding.FragBaseBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.view.FragmentView;
import com.zalnonix.ui.widget.statelayout.listener.StateLayoutListener;
import com.zalnonix.utils.SnackbarHelper;

/**
 * base fragment
 * AV contentBinding viewbinding
 * VM viewmodel
 */

public abstract class BaseFragment<AV extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmFragment implements FragmentView {
    /**
     * Outer frame inflated from frag_base. Its rlContent, stateLayout and coordinatorLayout are
     * used by the status methods below.
     */
    protected FragBaseBinding rootBinding;
    protected VM viewModel;
    /**
     * Binding of the subclass layout from setContentResId(). When that layout yields no data
     * binding it stays null and nothing is added to rlContent.
     */
    protected AV contentBinding;
    /**
     * Called from onActivityCreated after both bindings exist, so an implementation can hand
     * contentBinding and this fragment to the view model it builds.
     */
    protected abstract VM createViewModel();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootBinding = DataBindingUtil.inflate(inflater, R.layout.frag_base, container, false);
        // Inflated with no parent, so the root gets no layout params from its XML. That is why
        // params are set explicitly before it is added.
        contentBinding = DataBindingUtil.inflate(inflater, setContentResId(), null, false);
        if (contentBinding != null) {
            if (contentBinding.getRoot() != null) {
                // MATCH_PARENT on both axes makes the content fill rlContent, which is a
                // RelativeLayout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                contentBinding.getRoot().setLayoutParams(params);
                rootBinding.rlContent.addView(contentBinding.getRoot());
            }
        }
        return rootBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent(1);
        initRefreshListener();

        initialized = true;
        // The view model is created before onFragStart and lazyLoad, so both can use viewModel.
        viewModel = createViewModel();
        onFragStart(savedInstanceState);
        lazyLoad();
    }

    private void initRefreshListener() {
        rootBinding.stateLayout.setRefreshListener(new StateLayoutListener() {
            @Override
            public void refreshClick() {
                // The state layout's retry button ends up in errorRefresh, which receives the
                // state layout itself. The base errorRefresh is empty, so a reload happens only if
                // a subclass overrides it.
                errorRefresh(rootBinding.stateLayout);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    public VM getmViewModel() {
        return viewModel;
    }

    public AV getmContentBinding() {
        return contentBinding;
    }

    @Override
    public Fragment getmFragment() {
        return this;
    }

    @Override
    public FragmentActivity getmActivity() {
        return getActivity();
    }

    @Override
    public FragmentManager getmChildFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void errorRefresh(View view) {

    }

    @Override
    public void showContent(int show) {//0.loading 1.内容 2.加载失败 3.空数据 4.需登录

        // contentState keeps the last code shown, so a repeated call with the same code redraws
        // nothing. Codes 5 and 6 show the timeout and no-network views. An unknown code is still
        // stored but changes no view.
        if (contentState != show) {
            contentState = show;
            switch (show) {
                case 0:
                    rootBinding.stateLayout.showLoadingView();
                    break;
                case 1:
                    rootBinding.stateLayout.showContentView();
                    break;
                case 2:
                    rootBinding.stateLayout.showErrorView();
                    break;
                case 3:
                    rootBinding.stateLayout.showEmptyView();
                    break;
                case 4:
                    rootBinding.stateLayout.showLoginView();
                    break;
                case 5:
                    rootBinding.stateLayout.showTimeoutView();
                    break;
                case 6:
                    rootBinding.stateLayout.showNoNetworkView();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showTip(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // The snackbar is attached to coordinatorLayout. Null or empty messages show nothing.
            SnackbarHelper.LongSnackbar(rootBinding.coordinatorLayout, msg).show();
        }
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void noAuth() {

    }

    @Override
    public void onNetChange(boolean isNetAvailable) {
        showNetworkSnackbar(rootBinding.coordinatorLayout, isNetAvailable);
    }

    @Override
    public void showProgress(boolean active, int progressType) {
        // Type 0 uses the inherited one-argument showProgress and type 1 switches the state layout
        // to loading; any other type shows nothing. Deactivating clears both and returns to
        // content. For example, HttpSubscriber.onCompleted calls showProgress(false, 0), which
        // ends in showContent(1).
        if (active) {
            switch (progressType) {
                case 0:
                    showProgress(true);
                    break;
                case 1:
                    showContent(0);
                    break;
                default:
                    break;
            }
        } else {
            showProgress(false);
            showContent(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unBind clears and unsubscribes the view model's subscriptions. Nulling the field
        // afterwards keeps a second pass from calling it again.
        if (viewModel != null) {
            viewModel.unBind();
            viewModel = null;
        }
    }
}

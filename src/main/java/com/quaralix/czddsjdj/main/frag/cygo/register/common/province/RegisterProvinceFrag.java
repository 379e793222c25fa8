/*
 * Hosts the province picker as a fragment and passes its two outcomes, a chosen province and a
 * request to close, on to an enclosing CommonRegisterView. That view is captured in onAttach when
 * the host context implements it, and the Activity overload also binds it below SDK level M. The
 * presenter is built through createViewModel and started in onFragStart, and it reads back the tag
 * that newInstance stores in the arguments.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.province;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.FragRegisterProvinceBinding;
import com.quaralix.czddsjdj.baseui.fragment.BaseDriverFrag;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.CommonRegisterView;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;

public class RegisterProvinceFrag extends BaseDriverFrag implements RegisterProvinceView {
    private CommonRegisterView registerActivityView;

    @Override
    protected BaseViewModel createViewModel() {
        return initRefreshListener();
    }

    @Override
    public void bindRegisterActivityView(CommonRegisterView registerActivityView) {
        this.registerActivityView = registerActivityView;
    }

    @Override
    public CommonRegisterView getRegisterActivityView() {
        return registerActivityView;
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_register_province;
    }

    protected RegisterProvincePresenter initRefreshListener() {
        // contentBinding is cast to FragRegisterProvinceBinding, so setContentResId must return a
        // layout whose generated binding is of that type.
        return new RegisterProvincePresenter((FragRegisterProvinceBinding) contentBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        ((RegisterProvincePresenter) getmViewModel()).init();
    }

    public static RegisterProvinceFrag newInstance(String tag) {
        RegisterProvinceFrag fragment = new RegisterProvinceFrag();
        Bundle args = new Bundle();
        // The presenter reads the key "mTag" back in init and later passes that tag to
        // hideFragment.
        args.putString("mTag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideFragment(String tag) {
        // The host view is null when the host does not implement CommonRegisterView, and the call
        // is then dropped; the same holds for onConfirmProvince.
        if (getRegisterActivityView() != null) {
            getRegisterActivityView().hideFragment(tag);
        }
    }

    @Override
    public void onConfirmProvince(String province) {
        if (getRegisterActivityView() != null) {
            getRegisterActivityView().onConfirmProvince(province);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CommonRegisterView) {
            LogUtils.i("context instanceof CommonRegisterActivityView");
            bindRegisterActivityView((CommonRegisterView) context);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Binding happens here only below M, so at M and above the view is bound by
        // onAttach(Context) alone; if both ran, the same field would simply be set again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && activity instanceof CommonRegisterView) {
            LogUtils.i("activity instanceof CommonRegisterActivityView && Build.VERSION.SDK_INT < Build.VERSION_CODES.M");
            bindRegisterActivityView((CommonRegisterView) activity);
        }
    }
}

/*
 * Hosts a date-choosing step of a registration flow: the fragment stores a RegisterDateParams in
 * its arguments, builds a RegisterDatePresenter on the date layout and starts it in onFragStart.
 * On attach, the host activity is captured if it implements CommonRegisterView. The presenter's
 * cancel and confirm results come back through hideFragment and onDateConfirm. They are forwarded
 * to that activity, or dropped if none was bound.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.date;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.DateBinding;
import com.quaralix.czddsjdj.baseui.fragment.BaseDriverFrag;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterDateParams;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.CommonRegisterView;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;

public class RegisterDateFrag extends BaseDriverFrag implements RegisterDateView {


    /**
     * page跳转
     */
    public static RegisterDateFrag newInstance(RegisterDateParams params) {
        // The params are stored under the class name as key, the same key that
        // RegisterDatePresenter.init reads back.
        RegisterDateFrag fragment = new RegisterDateFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RegisterDateParams.class.getName(), params);
        fragment.setArguments(bundle);
        return fragment;
    }

    //view绑定
    private CommonRegisterView activityView;//获取activityView

    @Override
    public void bindRegisterActivityView(CommonRegisterView commonRegisterView) {
        // Set from onAttach and left null when the host does not implement CommonRegisterView, so
        // each forward below checks it first.
        activityView = commonRegisterView;
    }

    //获取当前fragment对应的activity，通过接口回调传递
    @Override
    public CommonRegisterView getRegisterActivityView() {
        return activityView;
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_register_date;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return initRefreshListener();
    }

    /**
     * description Fragment 逻辑处理
     */
    protected RegisterDatePresenter initRefreshListener() {
        // The cast fails unless the base class's contentBinding is a DateBinding.
        return new RegisterDatePresenter((DateBinding) contentBinding, this);
    }

    @Override
    public void onFragStart(Bundle bundle) {
        ((RegisterDatePresenter) getmViewModel()).init();
    }


    @Override
    public void hideFragment(String tag) {
        if (getRegisterActivityView() != null)
            getRegisterActivityView().hideFragment(tag);
    }

    @Override
    public void onDateConfirm(int dateType, long timeMillis) {
        if (getRegisterActivityView() != null)
            getRegisterActivityView().onDateConfirm(dateType, timeMillis);
    }

    //系统重写方法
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
        // Before Android M this callback binds the host too; if onAttach(Context) also ran, the
        // second bind stores the same activity again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && activity instanceof CommonRegisterView) {
            LogUtils.i("activity instanceof CommonRegisterActivityView && Build.VERSION.SDK_INT < Build.VERSION_CODES.M");
            bindRegisterActivityView((CommonRegisterView) activity);
        }
    }

}

/*
 * Screen for changing the account's phone number, hosting ChangePhonePresenter over
 * activity_change_phone. onActivityStart sets the title, runs the presenter's init, and then
 * attaches the presenter to the binding as its view model.
 */
package com.quaralix.czddsjdj.main.frag.my.set.changephone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.ActivityChangePhoneBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;

public class ChangePhoneActivity extends BaseDriverActivity implements ChangePhoneView {


    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }


    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // Relies on createViewModel having already built the presenter from contentBinding.
        setActionBarBean(getResources().getString(R.string.change_phone));
        ((ChangePhonePresenter) getmViewModel()).init();
        ((ActivityChangePhoneBinding) contentBinding).setViewModel((ChangePhonePresenter) getmViewModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    protected ChangePhonePresenter initActionBar() {
        return new ChangePhonePresenter(((ActivityChangePhoneBinding) contentBinding), this);
    }




    /**
     * Started for a result, so the caller gets RESULT_OK from the presenter once the change
     * succeeds.
     */
    public static void startChangePhone(Activity activity, int requestCode){
        LogUtils.a("修改账号");
        activity.startActivityForResult(new Intent(activity, ChangePhoneActivity.class),requestCode);
    }
}

/*
 * Hosts the settings screen. It builds a SetPresenter over the activity_set binding, titles the
 * bar, runs init and then binds the presenter into the layout. The change-phone (1113) and
 * change-password (1114) screens are both opened by SetPresenter. When either returns RESULT_OK,
 * the activity broadcasts token 1212 and opens login after a one-second delay. onStop forwards to
 * the presenter, which publishes the screen-light choice if it changed.
 */
package com.quaralix.czddsjdj.main.frag.my.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.SetBinding;
import com.quaralix.czddsjdj.login.LoginActivity;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SetActivity extends BaseDriverActivity implements SetView{

    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // Both casts assume createViewModel already returned a SetPresenter. init reads the saved
        // screen-light flag before the model is bound into the layout.
        setActionBarBean(getResources().getString(R.string.tv_my_set));
        ((SetPresenter) getmViewModel()).init();
        ((SetBinding)contentBinding).setSetModel((SetPresenter) getmViewModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }
    protected SetPresenter initActionBar(){
        // contentBinding is cast to SetBinding to match activity_set from getLayoutId; it must
        // already exist when createViewModel runs.
        return new SetPresenter((SetBinding)contentBinding,this);
    }
    public static void startSet(Activity activity){
        activity.startActivity(new Intent(activity,SetActivity.class));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, leaves the user on this screen.
        if (resultCode == RESULT_OK) {
            // 1113 and 1114 are the request codes SetPresenter passes to the change-phone and
            // change-password screens.
            if (requestCode == 1113) {
                // 修改手机号
                Messenger.getDefault().sendNoMsg(1212);
                ((SetPresenter) getmViewModel()).addSubscription(Observable.just(0).delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The Observable emits 0 after one second on the main thread; the value
                        // only triggers the login screen.
                        onPhoneChanged((Integer)o);
                    }
                }));
            } else if (requestCode == 1114) {
                // 修改密码
                ((SetPresenter) getmViewModel()).addSubscription(Observable.just(0).delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onPasswordChanged((Integer)o);
                    }
                }));
                // Here 1212 is sent after the delayed login is scheduled, the reverse of the phone
                // branch; the one-second delay still puts login after the message.
                Messenger.getDefault().sendNoMsg(1212);
            }
        }

    }

    /**
     * Both handlers ignore their argument and open login; neither finishes this activity.
     */
    private void onPhoneChanged(Integer o) {
        LoginActivity.startLogin(this);
    }

    private void onPasswordChanged(Integer o) {
        LoginActivity.startLogin(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Guards a stop that comes before createViewModel has produced a presenter.
        if (getmViewModel() != null){
            ((SetPresenter) getmViewModel()).onStop();
        }
    }
}

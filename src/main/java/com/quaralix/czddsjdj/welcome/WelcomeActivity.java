package com.quaralix.czddsjdj.welcome;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.login.LoginActivity;
import com.quaralix.czddsjdj.login.model.LoginRepository;
import com.quaralix.czddsjdj.main.MainActivity;

/**
 * The launcher: shows activity_welcome, then the main screen when the server takes the stored
 * login, else the login screen.
 */
public class WelcomeActivity extends AppCompatActivity {

    private static final long SHOW_MILLIS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        handler.postDelayed(this::route, SHOW_MILLIS);
    }

    private void route() {
        // State 1: the stored login holds. None stored, or one the server has dropped (logout,
        // phone or password change), gives state 2; other failures 3.
        LoginRepository.getmInstance().isLogin((state, msg) -> {
            if (state == 1) {
                MainActivity.startMain(this);
                finish();
            } else {
                LoginActivity.startLogin(this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

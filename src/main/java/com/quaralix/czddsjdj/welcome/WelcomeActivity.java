package com.quaralix.czddsjdj.welcome;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.login.LoginActivity;
import com.quaralix.czddsjdj.main.MainActivity;
import com.zalnonix.utils.sp.SpHelper;

/**
 * The launcher: shows activity_welcome, then the main screen when a login is stored, else the
 * login screen.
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
        // The login screen stores both on success (PwdPresenter); logging out clears them.
        if (!TextUtils.isEmpty(SpHelper.getInstance().getString("KEY_TOKEN"))
                && !TextUtils.isEmpty(SpHelper.getInstance().getString("KEY_LOGIN_ID"))) {
            MainActivity.startMain(this);
            finish();
        } else {
            LoginActivity.startLogin(this);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

/*
 * Screen that shows a page titled from the dj_join string, with RegistrationDisplayViewModel doing
 * the work. Callers open it for a result, and it passes RESULT_OK back when a matching OK result
 * reaches it.
 */
package com.quaralix.czddsjdj.main.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.RegistrationDisplayBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;

public class RegistrationDisplayActivity extends BaseDriverActivity<RegistrationDisplayBinding, RegistrationDisplayViewModel> implements RegistrationDisplayView {
    @Override
    protected RegistrationDisplayViewModel createViewModel() {
        // Despite its name, initActionBar only builds the view model from contentBinding, with
        // this activity as its view.
        return initActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_display;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The title is set first, and then the view model is started through init.
        setActionBarBean(getResources().getString(R.string.dj_join));
        getmViewModel().init();
    }

    protected RegistrationDisplayViewModel initActionBar() {
        return new RegistrationDisplayViewModel(contentBinding, this);
    }

    /**
     * The caller gets the outcome in its own onActivityResult under the requestCode it passed.
     */
    public static void startDisplay(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RegistrationDisplayActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1110 closes this screen, returning RESULT_OK without
        // data. Any other result leaves the screen open.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1110)) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}

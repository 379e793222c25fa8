/*
 * Hosts an order screen built on ZXOrderPresenter and serves as that presenter's view. The order
 * arrives as a TakeOrderBean inside a nested Bundle in the launching Intent: start() writes it
 * there and getOrderBean() reads it back. New intents, order-status changes, navigation visibility
 * and permission results are all handed on to the presenter. Apart from screen title and toolbar
 * visibility, this class holds no order logic of its own.
 */
package com.quaralix.czddsjdj.order.charter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityOrderZxBinding;
import com.quaralix.czddsjdj.order.base.BaseOrderActivity;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

public class ZXOrderActivity extends BaseOrderActivity<ActivityOrderZxBinding, ZXOrderPresenter>
        implements ZXOrderActivityView {


    @Override
    protected ZXOrderPresenter createViewModel() {
        // The presenter is built by initActionBar, which returns a new ZXOrderPresenter rather
        // than touching any action bar.
        return initActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_zx;
    }

    protected ZXOrderPresenter initActionBar() {
        // The presenter gets contentBinding as it is at this moment, plus this activity as its
        // view.
        return new ZXOrderPresenter(contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The title is set before init, so the toolbar is labelled before the presenter runs its
        // setup.
        setActionBarBean(R.string.title_order_zx);
        getmViewModel().init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getOrderBean calls read the order from the new
        // intent rather than the one that first launched the screen.
        setIntent(intent);
        // The presenter may not exist yet when a new intent arrives, so forwarding is skipped in
        // that case.
        if (getmViewModel() != null) {
            getmViewModel().onNewIntent(intent);
        }
    }

    @Override
    public TakeOrderBean getOrderBean() {
        Intent intent = getIntent();
        // Both keys match the ones start() writes. If the launching intent lacks the nested
        // bundle, the result is null.
        Bundle bundle = intent.getBundleExtra(Bundle.class.getName());
        if (bundle != null) {
            return bundle.getParcelable(TakeOrderBean.class.getName());
        }
        return null;
    }

    @Override
    public void setUpOrderStatus(int status) {
        // Status values go to the presenter unchanged; they are dropped if it has not been
        // created.
        if (getmViewModel() != null) {
            getmViewModel().handleOrderAction(status);
        }
    }

    @Override
    public void showNaviFrag(boolean visible) {
        if (getmViewModel() != null) {
            //如果导航可见 那么标题栏就不可见
            showToolbar(!visible);
            // The toolbar is toggled only when the presenter exists, so the toolbar and the
            // navigation fragment flag change together.
            getmViewModel().setNaviFragmentVisible(visible);
        }
    }


    /**
     * Wraps the order in a Bundle keyed by TakeOrderBean's class name, then stores that Bundle
     * under Bundle's class name; getOrderBean depends on this exact nesting.
     */
    public static void start(Context context, TakeOrderBean takeOrder) {
        Intent intent = new Intent(context, ZXOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TakeOrderBean.class.getName(), takeOrder);
        intent.putExtra(Bundle.class.getName(), bundle);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base handling runs first, and then the presenter gets the raw request code,
        // permissions and results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getmViewModel().dispatchPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granted permissions go straight to the presenter with the same request code.
        getmViewModel().onPermissionGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denied permissions also go to the presenter unchanged.
        getmViewModel().onPermissionDenied(requestCode, perms);
    }
}

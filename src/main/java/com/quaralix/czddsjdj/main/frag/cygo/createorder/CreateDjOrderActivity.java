/*
 * Screen for creating a designated-driver order: it hosts CreateDjOrderViewModel and routes system
 * callbacks into it. onActivityStart sets the title and calls init, which begins the location
 * flow. Picker results come back through onActivityResult and are turned into start or end
 * endpoints, each of which triggers a new route and price estimate. Permission results are
 * forwarded unchanged to the view model, which owns all location and permission logic.
 */
package com.quaralix.czddsjdj.main.frag.cygo.createorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityCreateOrderDjBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

/**
 * 代驾订单
 */
public class CreateDjOrderActivity
        extends BaseDriverActivity<ActivityCreateOrderDjBinding, CreateDjOrderViewModel>
        implements CreateDjOrderActivityView {

    @Override
    protected CreateDjOrderViewModel createViewModel() {
        // Delegates to newViewModel, which wires the view model to contentBinding and to this
        // activity as its view.
        return newViewModel();
    }


    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // init must run after the title is set; it binds the view model to the layout and starts
        // locating the start point.
        setActionBarBean(getResources().getString(R.string.btn_no_car));
        getmViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_dj;
    }

    protected CreateDjOrderViewModel newViewModel() {
        return new CreateDjOrderViewModel(contentBinding, this);
    }


    /**
     * Starts the screen with no extras, so the start point comes only from device location or the
     * pickers.
     */
    public static void startCreateDj(Activity from) {
        from.startActivity(new Intent(from, CreateDjOrderActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return other result codes and leave both endpoints unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Codes 1105 and 1106 carry the endpoint as flat string extras; the label is set here
            // because setEndAddress does not touch any view.
            if (requestCode == 1105) {
                getmViewModel().getmBinding().backText.setText(data.getStringExtra("address"));
                getmViewModel().setStartAddress(data.getStringExtra("address"), data.getStringExtra("addressDetail"), data.getStringExtra("Lat"),
                        data.getStringExtra("Lng"), data.getStringExtra("cityCode"));
            } else if (requestCode == 1106) {
                getmViewModel().getmBinding().actionText.setText(data.getStringExtra("address"));
                getmViewModel().setEndAddress(data.getStringExtra("address"), data.getStringExtra("addressDetail"),
                        data.getStringExtra("Lat"), data.getStringExtra("Lng"), data.getStringExtra("cityCode"));
            } else if (requestCode == 1114) {
                // Codes 1114 and 1115 match the codes selectStartLocation and selectEndLocation
                // pass to SelectLocationMapActivity; the POI sits in a nested bundle keyed by
                // class names, and a null POI is ignored by setStartPoi and setEndPoi.
                if (null != data && null != getmViewModel()) {
                    Bundle bundle = data.getBundleExtra(Bundle.class.getName());
                    PoiItem poiItem = null != bundle ? (PoiItem) bundle.getParcelable(PoiItem.class.getName()) : null;
                    getmViewModel().setStartPoi(poiItem);
                }
            } else if (requestCode == 1115) {
                if (null != data && null != getmViewModel()) {
                    Bundle bundle = data.getBundleExtra(Bundle.class.getName());
                    PoiItem poiItem = null != bundle ? (PoiItem) bundle.getParcelable(PoiItem.class.getName()) : null;
                    getmViewModel().setEndPoi(poiItem);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The view model hands these results to PermissionHelper along with this activity.
        getmViewModel().handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 1112 is acted on, which starts a single location fix.
        getmViewModel().onPermissionGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A location denial leads to a dialog whose click closes this screen.
        getmViewModel().onPermissionDenied(requestCode, perms);
    }
}

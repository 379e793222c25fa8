/*
 * Hosts the map screen for picking a location and hands nearly all work to
 * SelectLocationMapViewModel. A caller opens it through start, and the request code and adcode
 * extras it sets are read back from the intent by the view model. onActivityStart sets up the map
 * before init. Results from the POI search and city picker screens are unpacked here and passed to
 * the view model, and permission callbacks are forwarded the same way.
 */
package com.quaralix.czddsjdj.citylocation.locationmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.SelectLocationMapBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

public class SelectLocationMapActivity extends BaseDriverActivity implements SelectLocationMapActivityView {

    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location_map;
    }

    protected SelectLocationMapViewModel initActionBar() {
        // Builds the view model over the inflated content binding, with this activity acting as
        // its view.
        return new SelectLocationMapViewModel((SelectLocationMapBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle bundle) {
        // Hides the base toolbar, then runs initMap before init, because init sets the info window
        // title and skips that while the adapter is still null.
        showToolbar(false);
        ((SelectLocationMapViewModel) getmViewModel()).initMap(bundle);
        ((SelectLocationMapViewModel) getmViewModel()).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because the view model reads its extras through getIntent; without
        // it, a reused instance would keep the old request code and adcode.
        setIntent(intent);
        if (getmViewModel() != null)
            getmViewModel().onNewIntent(intent);
    }

    public static void start(Activity context, int requestCode, @Nullable String adcode) {
        Intent intent = new Intent(context, SelectLocationMapActivity.class);
        // The view model reads these extras back: the request code chooses the marker images and
        // hint, and adcode sets the starting city.
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("adcode", adcode);
        // The same request code is used for the result, so the caller gets it back in its own
        // onActivityResult.
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK) {
            // 1126 and 1127 are the two codes the view model uses to start POI search, and both
            // are handled in the same way.
            if (requestCode == 1126) {
                if (data != null && getmViewModel() != null) {
                    // The PoiItem sits inside a Bundle stored under class-name keys; if the bundle
                    // is missing, null is passed on and the view model shows a tip.
                    Bundle bundle = data.getBundleExtra(Bundle.class.getName());
                    PoiItem poiItem = null;
                    if (bundle != null) {
                        poiItem = bundle.getParcelable(PoiItem.class.getName());
                    }
                    ((SelectLocationMapViewModel) getmViewModel()).onPoiSelected(poiItem);
                }
            } else if (requestCode == 1127) {
                if (data != null && getmViewModel() != null) {
                    Bundle bundle = data.getBundleExtra(Bundle.class.getName());
                    PoiItem poiItem = null;
                    if (bundle != null) {
                        poiItem = bundle.getParcelable(PoiItem.class.getName());
                    }
                    ((SelectLocationMapViewModel) getmViewModel()).onPoiSelected(poiItem);
                }
            } else if (requestCode == 1128) {
                // 1128 is the city picker's code; if the bundle is missing, null is passed on and
                // onCitySelected shows a tip.
                if (data != null && getmViewModel() != null) {
                    Bundle bundle = data.getBundleExtra(Bundle.class.getName());
                    SelectLimitedCityBean selectLimitedCityBean = null;
                    if (bundle != null) {
                        selectLimitedCityBean = bundle.getParcelable(SelectLimitedCityBean.class.getName());
                    }
                    ((SelectLocationMapViewModel) getmViewModel()).onCitySelected(selectLimitedCityBean);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // After the super call, the raw result goes to the view model, which passes it to
        // PermissionUtils together with this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((SelectLocationMapViewModel) getmViewModel()).onPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The view model acts only on request code 1112, which starts a single location fix.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        ((SelectLocationMapViewModel) getmViewModel()).onPermissionsGranted(requestCode, list);
    }

    /**
     * The view model acts only on request code 1112; for any other code nothing happens.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        ((SelectLocationMapViewModel) getmViewModel()).handlePermissionDenied(requestCode, list);
    }
}

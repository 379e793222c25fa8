/*
 * Hosts the district picker. It builds SelectDistrictViewModel over the activity_select_district
 * binding, sets the district title on the action bar, starts the view model, and forwards new
 * intents and error-refresh clicks to it. Callers launch it with the chosen city, and the view
 * model finishes it with that city or one of its districts as the result.
 */
package com.quaralix.czddsjdj.citylocation.locationcity.locationdistrict;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.SelectDistrictBinding;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.zalnonix.ui.presenter.BaseViewModel;

public class SelectLocationDistrictActivity
        extends BaseDriverActivity
        implements SelectDistrictView {
    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_district;
    }

    @SuppressWarnings("unchecked")
    protected SelectDistrictViewModel initActionBar() {
        return new SelectDistrictViewModel((SelectDistrictBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_select_district);
        SelectDistrictViewModel districtViewModel = (SelectDistrictViewModel) getmViewModel();
        districtViewModel.init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before forwarding, because loadDistricts reads the parent city
        // through getIntent().
        setIntent(intent);
        if (getmViewModel() != null) {
            ((SelectDistrictViewModel) getmViewModel()).onNewIntent(intent);
        }
    }

    @Override
    public void errorRefresh(View v) {
        super.errorRefresh(v);
        if (getmViewModel() != null) {
            ((SelectDistrictViewModel) getmViewModel()).errorRefresh(v);
        }
    }

    /**
     * @param city 选中的城市
     */
    public static void startForResult(Activity context, AMapCityEntity city, int requestCode) {
        // The city is stored under its class name inside a Bundle that goes into the "bundle"
        // extra, which is where loadDistricts looks for it.
        Intent intent = new Intent(context, SelectLocationDistrictActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AMapCityEntity.class.getName(), city);
        intent.putExtra("bundle", bundle);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }
}

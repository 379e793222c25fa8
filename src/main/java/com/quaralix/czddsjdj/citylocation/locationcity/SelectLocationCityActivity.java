/*
 * Hosts the city picker. It builds SelectCityViewModel over the activity_select_city binding,
 * hides the toolbar, starts the view model, and forwards new intents and error-refresh clicks to
 * it. Callers launch it through startForResult with an optional adcode and a district flag. When
 * the district screen returns under request code 1117, the chosen entity is passed to the view
 * model's returnCity, which sets this screen's result and finishes it.
 */
package com.quaralix.czddsjdj.citylocation.locationcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.SelectCityBinding;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.zalnonix.ui.presenter.BaseViewModel;

public class SelectLocationCityActivity
        extends BaseDriverActivity
        implements SelectCityView {
    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @SuppressWarnings("unchecked")
    protected SelectCityViewModel initActionBar() {
        return new SelectCityViewModel((SelectCityBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        showToolbar(false);
        SelectCityViewModel cityViewModel = (SelectCityViewModel) getmViewModel();
        cityViewModel.init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before forwarding, because the view model reads its arguments
        // through getIntent(); without it the old extras would be read again.
        setIntent(intent);
        if (getmViewModel() != null) {
            ((SelectCityViewModel) getmViewModel()).onNewIntent(intent);
        }
    }

    @Override
    public void errorRefresh(View v) {
        super.errorRefresh(v);
        if (getmViewModel() != null) {
            ((SelectCityViewModel) getmViewModel()).errorRefresh(v);
        }
    }

    /**
     * @param adcode 行政编码
     * @param needDistrict 是否需要选择区县
     */
    public static void startForResult(Activity context,String adcode,boolean needDistrict,int requestCode) {
        Intent intent = new Intent(context, SelectLocationCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("adcode", adcode);
        bundle.putBoolean("needDistrict",needDistrict);
        intent.putExtra("bundle", bundle);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the district picker are handled. If the user backs out of
        // that picker, this screen stays open so another city can be chosen.
        if (resultCode == RESULT_OK && requestCode == 1117) {
            Bundle bundle = data.getBundleExtra(Bundle.class.getName());
            AMapCityEntity city = null;
            if (bundle != null) {
                city = (AMapCityEntity) bundle.getSerializable(AMapCityEntity.class.getName());
            }
            ((SelectCityViewModel) getmViewModel()).returnCity(city);
        }
    }
}

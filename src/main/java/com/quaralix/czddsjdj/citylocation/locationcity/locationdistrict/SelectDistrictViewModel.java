/*
 * Drives the district picker. It reads the parent city from the intent's "bundle" extra, lists
 * that city's child entries in the indexed list, and returns the tapped entry as the activity
 * result. When the parent has no adcode or no children, the parent itself is returned at once and
 * the screen finishes before any list is shown.
 */
package com.quaralix.czddsjdj.citylocation.locationcity.locationdistrict;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.SelectDistrictBinding;
import com.quaralix.czddsjdj.db.CityDatabase;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectDistrictViewModel
        extends BaseViewModel<SelectDistrictBinding, SelectDistrictView> {
    private DistrictAdapter adapter;
    /**
     * 需要展示区县信息的城市
     */
    private AMapCityEntity parentCity;

    public SelectDistrictViewModel(SelectDistrictBinding mBinding, SelectDistrictView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // The adapter is created first because loadDistricts hands data to it. The store is
        // prepared before that query runs.
        initRecyclerView();
        CityDatabase.getInstance().initAMapCityEntityIfNeeded();
        loadDistricts();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity calls setIntent before forwarding, so loadDistricts reads the new parent
        // city.
        loadDistricts();
    }

    public void errorRefresh(View v) {
        loadDistricts();
    }

    private void initRecyclerView() {
        getmBinding().indexLayout.setLayoutManager(new LinearLayoutManager(getmView()
                .getmActivity()));
        getmBinding().indexLayout.setOverlayStyle_MaterialDesign(ResourceUtils.getColor(getmView()
                .getmActivity(), R.color.colorAccent));
        adapter = new DistrictAdapter(getmView().getmActivity());
        getmBinding().indexLayout.setAdapter(adapter);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, Object
                    entity) {
                onDistrictClick(v, originalPosition, currentPosition, (AMapCityEntity) entity);
            }
        });
    }

    final void onDistrictClick(View v, int originalPosition, int currentPosition,
                               AMapCityEntity entity) {
        returnCity(entity);
    }

    private void loadDistricts() {
        Bundle bundle = getmView().getmActivity().getIntent().getBundleExtra("bundle");
        // Reads the same class-name key that SelectLocationDistrictActivity.startForResult writes.
        parentCity = (AMapCityEntity) bundle.getSerializable(AMapCityEntity.class.getName());
        if (EmptyUtils.isNotEmpty(parentCity) && EmptyUtils.isNotEmpty(parentCity.getAdcode())) {
            List<AMapCityEntity> districts = AMapCityEntity.getAMapCityEntitiesByParent
                    (parentCity.getAdcode());
            if (EmptyUtils.isNotEmpty(districts)) {
                adapter.setDatas(districts);
                getmView().showContent(1);
            } else {
                // A city with no child rows in the store is returned unchanged, so the caller gets
                // a usable entity without the user having to choose.
                returnCity(parentCity);
            }
        } else {
            returnCity(parentCity);
        }
    }

    void returnCity(AMapCityEntity city) {
        // There is no null check here, unlike the city screen's returnCity. A null parent still
        // finishes with RESULT_OK, and the city screen's returnCity then ignores it.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AMapCityEntity.class.getName(), city);
        intent.putExtra(Bundle.class.getName(), bundle);
        getmView().getmActivity().setResult(Activity.RESULT_OK, intent);
        getmView().getmActivity().finish();
    }

    @Override
    public void unBind() {
        super.unBind();
        adapter = null;
    }
}

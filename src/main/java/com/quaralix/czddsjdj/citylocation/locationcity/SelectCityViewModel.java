/*
 * Drives the city picker. It fills an indexed list with every "city" entry from the local city
 * store and can pin the caller's current city as a header. A search filters the list by name. A
 * tap either returns the city to the caller or first opens the district picker. Arguments come
 * from the launching intent's "bundle" extra and are read again on a new intent, which rebuilds
 * both the list and the header. The result goes back as a serializable AMapCityEntity in a Bundle,
 * with both keys being class names; the district screen uses the same keys.
 */
package com.quaralix.czddsjdj.citylocation.locationcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.SelectCityBinding;
import com.quaralix.czddsjdj.citylocation.locationcity.locationdistrict.SelectLocationDistrictActivity;
import com.quaralix.czddsjdj.db.CityDatabase;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;
import rx.functions.Action0;
import rx.functions.Action1;

public class SelectCityViewModel
        extends BaseViewModel<SelectCityBinding, SelectCityView> {
    private CityAdapter adapter;
    private SimpleHeaderAdapter headerAdapter;
    /**
     * The full city list, kept so that an empty search can restore it without running the query
     * again; unBind clears it.
     */
    private List<AMapCityEntity> cities;
    /**
     * 当前城市行政编码
     */
    private String adcode;
    /**
     * 是否需要选择区县
     */
    private boolean needDistrict;

    public SelectCityViewModel(SelectCityBinding mBinding, SelectCityView mView) {
        super(mBinding, mView);
    }

    /**
     * The order matters. The store is prepared before any query, and the adapter is created before
     * readArguments reaches loadCityList, which hands data to that adapter.
     */
    @Override
    protected void init() {
        this.getmBinding().setViewModel(this);
        CityDatabase.getInstance().initAMapCityEntityIfNeeded();
        initRecyclerView();
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getmView().getmActivity().getIntent().getBundleExtra("bundle");
        // With no "bundle" extra the fields keep their current values. On first start that means
        // adcode is null and needDistrict is false, so no header is shown and a tap returns the
        // city directly.
        if (bundle != null) {
            adcode = bundle.getString("adcode");
            needDistrict = bundle.getBoolean("needDistrict");
        }
        LogUtils.i("mAdcode:" + adcode + " mNeedDistrict:" + needDistrict);
        loadCityList();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity calls setIntent before forwarding here, so getIntent() inside readArguments
        // returns the new extras.
        readArguments();
    }

    public void errorRefresh(View v) {
        loadCityList();
    }

    private void initRecyclerView() {
        getmBinding().indexLayout.setLayoutManager(new LinearLayoutManager(getmView()
                .getmActivity()));
        getmBinding().indexLayout.setOverlayStyle_MaterialDesign(ResourceUtils.getColor(getmView()
                .getmActivity(), R.color.colorAccent));
        adapter = new CityAdapter(getmView().getmActivity());
        getmBinding().indexLayout.setAdapter(adapter);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, Object
                    entity) {
                onCityClick(v, originalPosition, currentPosition, (AMapCityEntity) entity);
            }
        });
    }

    final void onCityClick(View v, int originalPosition, int currentPosition,
                           AMapCityEntity entity) {
        // Request code 1117 must match the value that SelectLocationCityActivity.onActivityResult
        // checks; that method forwards the chosen district to returnCity.
        if (needDistrict) {
            SelectLocationDistrictActivity.startForResult(getmView().getmActivity(), entity,
                    1117);
        } else {
            returnCity(entity);
        }
    }

    private void loadCityList() {
        // The query runs on every call, so errorRefresh really retries it. Content state 1 is
        // shown when cities exist and state 3 when the list is empty, the same codes searchCities
        // uses.
        cities = AMapCityEntity.getAMapCityEntities("city");
        if (EmptyUtils.isNotEmpty(cities)) {
            adapter.setDatas(cities);
            getmView().showContent(1);
        } else {
            getmView().showContent(3);
        }
        // The previous header is removed first so that repeated loads, from a new intent or a
        // refresh, never stack two current-city headers.
        if (headerAdapter != null) {
            getmBinding().indexLayout.removeHeaderAdapter(headerAdapter);
            headerAdapter = null;
        }
        if (!TextUtils.isEmpty(adcode)) {
            LogUtils.i(adcode);
            // A header is added only when adcode resolves to a stored entity; an unknown code
            // leaves the list without one.
            AMapCityEntity entity = AMapCityEntity.getCityAMapCityEntity(adcode);
            if (EmptyUtils.isNotEmpty(entity)) {
                LogUtils.i(entity.toString());
                List<AMapCityEntity> cityList = new ArrayList<>();
                cityList.add(entity);
                // The header reuses the main adapter for its row views. "当" is its index entry and
                // "当前城市" is its section title, and it holds just the one resolved city.
                headerAdapter = new SimpleHeaderAdapter<>(adapter, "当", "当前城市", cityList);
                getmBinding().indexLayout.addHeaderAdapter(headerAdapter);
            }
        }
    }

    void returnCity(AMapCityEntity city) {
        // A null city leaves the screen open and sets no result. This happens, for example, when
        // the district picker returns a bundle without an entity.
        if (city != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(AMapCityEntity.class.getName(), city);
            intent.putExtra(Bundle.class.getName(), bundle);
            getmView().getmActivity().setResult(Activity.RESULT_OK, intent);
            getmView().getmActivity().finish();
        }
    }

    /**
     * 根据城市名称查询，名称为空时显示全部城市
     */
    private void searchCities(String name) {
        // A non-empty name replaces the shown rows with its matches; when nothing matches, the
        // current rows stay and a tip is shown. An empty name restores the full list, reloading it
        // only if the cached copy is empty.
        if (!TextUtils.isEmpty(name)) {
            LogUtils.i(name);
            List<AMapCityEntity> results = AMapCityEntity.getAMapCityEntitiesByName(name, "city");
            if (EmptyUtils.isNotEmpty(results)) {
                adapter.setDatas(results);
            } else {
                getmView().showTip("未检索到城市，请输入城市名称");
            }
        } else {
            if (EmptyUtils.isEmpty(cities)) {
                cities = AMapCityEntity.getAMapCityEntities("city");
            }
            if (EmptyUtils.isNotEmpty(cities)) {
                adapter.setDatas(cities);
                getmView().showContent(1);
            } else {
                getmView().showContent(3);
            }
        }
    }

    /**
     * 关闭Activity
     */
    final void closeActivity() {
        getmView().getmActivity().finish();
    }

    @Override
    public void unBind() {
        // Called when the view model is detached: it drops the adapter and empties the cached city
        // list.
        super.unBind();
        adapter = null;
        if (cities != null) {
            cities.clear();
        }
    }

    //**************************bindingAdapter*********************
    public ReplyCommand<String> searchCommand = new ReplyCommand<>(new Action1<String>() {
        @Override
        public void call(String s) {
            searchCities(s);
        }
    });

    /**
     * Closes the picker without setting a result, so the caller receives its default cancelled
     * result.
     */
    public ReplyCommand finishCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            closeActivity();
        }
    });
}

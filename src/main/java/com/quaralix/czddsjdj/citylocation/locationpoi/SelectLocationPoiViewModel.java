/*
 * Runs the POI search behind the picker screen. init() binds the header, makes sure the city table
 * is ready, reads the launch intent and installs the row click handler. That handler returns the
 * chosen PoiItem to the caller as an activity result. The city comes from one of three places: the
 * intent's adcode, the limited-city picker result, or a one-shot location fix that needs
 * permission 1112. searchPoi queries GeoSearchUtil with the city, page number and page size held
 * in the lazily created poiBean, which every step shares. Results are pushed to the view's list,
 * and the list is cleared first after a new keyword.
 */
package com.quaralix.czddsjdj.citylocation.locationpoi;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.HeaderSelectLocationPoiBinding;
import com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean;
import com.quaralix.czddsjdj.citylocation.bean.SelectLocationPoiBean;
import com.quaralix.czddsjdj.citylocation.limitedcity.SelectLimitedCityActivity;
import com.quaralix.czddsjdj.db.CityDatabase;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationInitData;
import com.quaralix.czddsjdj.thridparty.amaplocation.GeoSearchUtil;
import com.zalnonix.ui.adapter.ItemClickListener;
import com.zalnonix.ui.binding.BaseListMoreBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.image.ImageLoaderUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationPoiViewModel extends BaseViewModel<BaseListMoreBinding,SelectLocationPoiActivityView>{

    /**
     * Shared search state: city code, city name, keyword, page number and page size. Always reach
     * it through ensurePoiBean(), because it starts null.
     */
    public SelectLocationPoiBean poiBean;

    /**
     * Taken from the intent's requestCode extra, 0 when the extra is absent. It only chooses the
     * header icon and hint.
     */
    private int requestCode;


    public SelectLocationPoiViewModel(BaseListMoreBinding mBinding, SelectLocationPoiActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // The header binding must have this view model before the commands below can fire from the
        // header.
        headerBinding().setViewModel(this);
        CityDatabase.getInstance().initAMapCityEntityIfNeeded();
        // Runs after the city table step, because resolveCity looks cities up through
        // AMapCityEntity.
        initFromIntent();

        if(getmView().getPoiAdapter() != null){
            getmView().getPoiAdapter().setOnItemClickListener(new ItemClickListener<PoiItem>() {
                @Override
                public void onClick(View v, int position, PoiItem data) {
                    if(data != null){
                        // adCode 为空时使用当前城市编码
                        if(TextUtils.isEmpty(data.getAdCode())){
                            // Falls back to the current city code, so the caller never gets an
                            // empty adCode while a city is known.
                            data.setAdCode(ensurePoiBean().getCityCode());
                        }
                        final Intent intent = new Intent();
                        final Bundle bundle = new Bundle();
                        // Packs the item under PoiItem's class name inside a Bundle stored under
                        // Bundle's class name. The caller must unpack it with the same keys.
                        bundle.putParcelable(PoiItem.class.getName(),data);
                        intent.putExtra(Bundle.class.getName(),bundle);
                        // The item is returned as the activity result and the screen closes, so a
                        // click ends the picker.
                        getmView().getmActivity().setResult(Activity.RESULT_OK,intent);
                        getmView().getmActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras that SelectLocationPoiActivity.onNewIntent has just installed, then
        // re-resolves the city and searches again.
        initFromIntent();
    }

    private HeaderSelectLocationPoiBinding headerBinding() {
        return getmView().getHeaderBinding();
    }

    private SelectLocationPoiBean ensurePoiBean(){
        if(poiBean == null){
            // Built with empty strings, true, 0 and the view's page size, so the page size comes
            // from the view.
            poiBean = new SelectLocationPoiBean("","","",true,0,getmView().getPageSize());
        }
        return poiBean;
    }

    private void initFromIntent(){
        final Intent intent = getmView().getmActivity().getIntent();
        // If the extra is missing, requestCode falls to 0 and the default branch applies.
        requestCode = intent.getIntExtra("requestCode",0);
        final String cityCode = intent.getStringExtra("adcode");
        // Code 1127 shows ic_order_end with the where_are_you_go hint. Every other code shows
        // ic_order_start with the where_are_you_from hint.
        switch (requestCode){
            case 1127:
                ImageLoaderUtils.showImageView(getmView().getmActivity(), R.drawable.ic_order_end, R.drawable.ic_order_end,headerBinding().ivCircle);
                headerBinding().etKeyword.setHint(ResourceUtils.getString(getmView().getmActivity(),R.string.where_are_you_go));
                break;
            default:
                ImageLoaderUtils.showImageView(getmView().getmActivity(), R.drawable.ic_order_start, R.drawable.ic_order_start,headerBinding().ivCircle);
                headerBinding().etKeyword.setHint(ResourceUtils.getString(getmView().getmActivity(),R.string.where_are_you_from));
                break;
        }
        LogUtils.i("mRequestCode:" +requestCode + " adcode:" + cityCode);
        // If adcode is empty, this asks for location permission, and the fix arrives later through
        // locationListener.
        resolveCity(cityCode);
        // The first search runs at once with whatever city code the bean holds at this point, and
        // with empty keyword and category.
        searchPoi("","");
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LogUtils.i("onLocationChanged: " + aMapLocation);
            if(aMapLocation != null && aMapLocation.getErrorCode() == 0){
                // 只保存精度较高的定位
                if(aMapLocation.getAccuracy() < 100.0F){
                    // Only fixes more accurate than 100 are stored globally. The city fields below
                    // are updated for any successful fix.
                    AMapLocationInitData.
                            getmIntance().setmLocation(aMapLocation);
                }
                // Stores the fix's code before calling resolveCity with the same code. resolveCity
                // then acts only if that code is empty, in which case it asks for permission
                // again.
                ensurePoiBean().setCityCode(aMapLocation.getAdCode());
                ensurePoiBean().setCity(aMapLocation.getCity());
                resolveCity(aMapLocation.getAdCode());
            }else if(aMapLocation != null){
                // Any failed fix, of any error code, is shown to the user as "code: info".
                getmView().showTip(""+aMapLocation.getErrorCode() + ": " +aMapLocation.getErrorInfo());
            }
        }
    } ;

    /**
     * 设置城市，城市编码为空时请求定位权限
     * @param cityCode 城市编码
     */
    private void resolveCity(String cityCode){
        // Acts unless the stored and incoming codes match and neither is empty. With stored "A":
        // incoming "A" does nothing; incoming "B" stores "B" and then the table's adcode and name
        // for "B"; incoming "" asks for permission and keeps "A".
        if(TextUtils.isEmpty(ensurePoiBean().getCityCode()) || TextUtils.isEmpty(cityCode) || !ensurePoiBean().getCityCode().equals(cityCode)){
            if(!TextUtils.isEmpty(cityCode)){
                ensurePoiBean().setCityCode(cityCode);
                AMapCityEntity cityEntity = AMapCityEntity.getCityAMapCityEntity(cityCode);
                if(cityEntity != null){
                    LogUtils.i(cityEntity.toString());
                    ensurePoiBean().setCityCode(cityEntity.getAdcode());
                    ensurePoiBean().setCity(cityEntity.getName());
                }
            }else {
                // An empty code is never stored here, so the previous city stays while location is
                // pending.
                requestLocationPermission();
            }
        }
    }

    // *****************************************************************************************************************
    // command
    // *****************************************************************************************************************

    public ReplyCommand selectCityCommand = new ReplyCommand(() -> openLimitedCityPicker());

    public ReplyCommand finishCommand = new ReplyCommand(() -> finishActivity());

    public ReplyCommand<String> searchCommand = new ReplyCommand<>(s -> onKeywordChanged(s));

    final void openLimitedCityPicker(){
        // 1128 is the code SelectLimitedCityActivity's result must carry for
        // SelectLocationPoiActivity.onActivityResult to pass it to onCityPicked.
        SelectLimitedCityActivity.start(getmView().getmActivity(), 1128,ensurePoiBean().getCityCode());
    }

    void onCityPicked(SelectLimitedCityBean cityBean){
        if(cityBean != null && !TextUtils.isEmpty(cityBean.getCitycode())){
            resolveCity(cityBean.getCitycode());
            // Resets both page counters: the view's to 1 and the bean's to 0. It then repeats the
            // search in the new city.
            getmView().setPage(1);
            ensurePoiBean().setPageNum(0);
            if(TextUtils.isEmpty(ensurePoiBean().getKeyword())){
                searchPoi("","");
            }else {
                searchPoi(ensurePoiBean().getKeyword(),null);
            }
        }else {
            // Reached when the picker returned no bean or a bean with an empty city code. The
            // current city and results stay as they were.
            getmView().showTip("未获取到城市信息");
        }
    }

    final void finishActivity(){
        getmView().getmActivity().finish();
    }

    /**
     * Set by a new keyword and cleared by the next search result, so only the first result after
     * typing replaces the list.
     */
    private boolean clearAdapterOnNextResult;
    final void onKeywordChanged(String keyWord){
        getmView().setPage(1);
        ensurePoiBean().setPageNum(0);
        // An empty keyword resets paging but starts no search, so the rows already shown remain.
        if(!TextUtils.isEmpty(keyWord)){
            clearAdapterOnNextResult = true;
            searchPoi(keyWord,null);
        }
    }

    void loadNextPage() {
        // Advances the bean's page and searches again. It passes an empty category when the stored
        // keyword is empty, and null otherwise.
        ensurePoiBean().addPageNum();
        if(TextUtils.isEmpty(ensurePoiBean().getKeyword())){
            searchPoi("","");
        }else {
            searchPoi(ensurePoiBean().getKeyword(),null);
        }
    }

    /**
     * 搜索地点
     * @param keyWord 关键字
     * @param category poi类别
     */
    private void searchPoi(String keyWord, String category){
        LogUtils.i("keyWord:" +keyWord +" category"+category + " getCityCode:" + ensurePoiBean().getCityCode() + " getPageNum:"+ ensurePoiBean().getPageNum() + " getPageSize:" + ensurePoiBean().getPageSize());
        // Every search uses the bean's current city code, show-child flag, page number and page
        // size, so callers must update the bean before calling.
        GeoSearchUtil.doPoiSearch(getmView().getmActivity(),0L,keyWord,category,ensurePoiBean().getCityCode(),ensurePoiBean().isShowChild(),ensurePoiBean().getPageNum(),ensurePoiBean().getPageSize(), new GeoSearchUtil.PoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code, long requestCode) {
                LogUtils.i("errorCode:" + code);
                List<PoiItem> poiItems = new ArrayList<>();
                // Only code 1000 with a non-empty result adds items. Any other outcome sends an
                // empty list to the view.
                if(code == 1000 && result != null && EmptyUtils.isNotEmpty(result.getPois())){
                    poiItems.addAll(result.getPois());
                    LogUtils.i(poiItems.size());
                }
                if(clearAdapterOnNextResult){
                    clearAdapterOnNextResult = false;
                    // Clears only when the new result has items and the adapter already holds
                    // data. A keyword with no hits leaves the old rows showing.
                    if(getmView().getPoiAdapter()!= null && EmptyUtils.isNotEmpty(poiItems) && EmptyUtils.isNotEmpty(getmView().getPoiAdapter().getData())){
                        getmView().getPoiAdapter().clear();
                    }
                }
                // Hands over the page for the view's list. An empty list is passed on as well.
                getmView().setRecyclerData(poiItems);
            }

            @Override
            public void onPoiItemSearched(RegeocodeResult result, PoiItem item, int code, long requestCode) {

            }
        });
    }

    // ******************************************************************************************************
    // permission handler
    // ******************************************************************************************************

    private void requestLocationPermission(){
        // 1112 is the request code that onPermissionsGranted and handlePermissionsDenied check
        // for.
        PermissionUtils.requestPermissions(getmView().getmActivity(), DimenUtils.getString(R.string.permission_request_location),android.R.string.ok,R.string.cancel,1112,new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    void handlePermissionResult(int permissionCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        // Hands the raw result to PermissionUtils, which is expected to call back
        // onPermissionsGranted or onPermissionsDenied through the activity.
        PermissionUtils.onRequestPermissionsResult(permissionCode, permissions, grantResults,getmView().getmActivity());
    }

    void handlePermissionsDenied( int requestCode, List<String> perms){
        if(requestCode == 1112){
            // The click listener it receives finishes the activity, whatever button value it is
            // given.
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),DimenUtils.getString(R.string.permission_request_location),R.string.setting,android.R.string.cancel,(dialog, which) -> finishOnDialogClick(dialog,which), perms);
        }
    }

    private void finishOnDialogClick(DialogInterface dialogInterface, int which){
        getmView().getmActivity().finish();
    }

    private AMapLocationClient locationClient;

    public void onPermissionsGranted(int requestCode, List<String> perms){
        if(requestCode == 1112){
            // Requests a single fix that is delivered to locationListener. That listener updates
            // the bean's city, but it does not start a new search.
            AMapLocationHelper.startSingleLocation(locationClient,locationListener);
        }
    }

    @Override
    public void unBind() {
        super.unBind();
        // Stops any running location client and drops it when the view model is unbound.
        if(locationClient != null){
            locationClient.stopLocation();
            locationClient = null;
        }
    }
}

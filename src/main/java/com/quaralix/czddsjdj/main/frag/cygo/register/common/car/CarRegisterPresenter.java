/*
 * Drives the car-brand picking screen: init hides the hot area, builds an alphabet-indexed brand
 * list and requests brands from the driver API, and only after that request succeeds are the hot
 * brands fetched into a four-column grid. Clicking a brand in either list opens a CarModelFrag in
 * the rl_frag container through switchFragment, which records the shown fragment and its tag in
 * currentFragment and currentTag. shouldExit reads that pair so the back key first removes an open
 * fragment instead of leaving. finishWithSelection packs the chosen brand, model and colour into
 * the activity result and closes the activity.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.RegisterCarBinding;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.baseui.fragment.BaseDriverFrag;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarColorBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarModelBean;
import com.quaralix.czddsjdj.main.frag.register.common.car.model.CarModelFrag;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class CarRegisterPresenter extends BaseViewModel<RegisterCarBinding, CarRegisterView> {
    // brand展示
    private IndexCarBrandAdapter indexAdapter;
    /**
     * Created lazily by setupHotBrandGrid on the first successful hot-brand load, so it stays null
     * until then.
     */
    private HotBrandAdapter hotAdapter;
    /**
     * The fragment last handed to switchFragment; it is not cleared on removal, so callers check
     * isAdded rather than null.
     */
    private BaseDriverFrag currentFragment;
    /**
     * Tag of currentFragment, used by shouldExit to find and remove it.
     */
    private String currentTag;

    public CarRegisterPresenter(RegisterCarBinding mBinding, CarRegisterView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // Hidden from the start; only a successful loadHotBrands makes this area visible.
        getmBinding().llHot.setVisibility(View.GONE);
        setupIndexList();
        loadBrands(null);
    }

    /***
     * 根据关键字获取车辆品牌列表数据
     * @param brandName
     */
    void loadBrands(String brandName) {
        // Also reached from RegisterCarActivity.errorRefresh, so each retry first puts the content
        // state back to 0 before the request; onFailure switches it to 2.
        getmView().showContent(0);
        // The request is sent with 0 and 1000 plus the keyword; init and errorRefresh both pass a
        // null keyword.
        add(DriverApi.ApiService.getInstance().getcarBrands(0, 1000,brandName),
                new HttpSubscriber<HttpResponse<List<CarBrandBean>>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<List<CarBrandBean>> response) {
                        LogUtils.i(response.toString());
                        // Guard for the adapter not yet existing; after init it has already been
                        // created, so this only builds it if loadBrands runs without init.
                        if (indexAdapter == null) {
                            setupIndexList();
                        }
                        // The response list replaces the adapter's data, and the hot brands are
                        // requested only after this succeeds, so a failed brand load leaves the
                        // hot area hidden.
                        indexAdapter.setDatas(response.getData());
                        loadHotBrands();
                    }

                    @Override
                    protected void onFailure(int code, String mes, String detail) {
                        super.onFailure(code, mes, detail);
                        getmView().showContent(2);
                    }

                });
    }

    /**
     * 获取品牌热门展示
     */
    private void loadHotBrands() {
        // Unlike loadBrands, this subscriber is given no view, and its failure path only hides the
        // hot area instead of changing the content state.
        add(DriverApi.ApiService.getInstance().getcarHotBrands(),
                new HttpSubscriber<HttpResponse<List<CarBrandBean>>, BaseView>(null, false) {
                    @Override
                    protected void onSuccess(HttpResponse<List<CarBrandBean>> response) {
                        LogUtils.i(response.toString());
                        // Shown only on success and hidden again in onFailure, so a grid from an
                        // earlier load is not left visible after a failed reload.
                        getmBinding().llHot.setVisibility(View.VISIBLE);
                        if (hotAdapter == null) {
                            setupHotBrandGrid();
                        }
                        hotAdapter.setData(response.getData());
                    }

                    @Override
                    protected void onFailure(int code, String mes, String detail) {
                        super.onFailure(code, mes, detail);
                        getmBinding().llHot.setVisibility(View.GONE);

                    }

                });
    }



    /**
     * Each bean is logged through toString first, so a null argument throws before any result is
     * set. The three beans share one Bundle keyed by each class's full name, and that Bundle goes
     * into the intent under Bundle's class name, the same key startForResult uses; the activity
     * then returns RESULT_OK and finishes.
     */
    void finishWithSelection(CarBrandBean brandBean, CarModelBean modelBean, CarColorBean colorBean) {
        LogUtils.i(brandBean.toString());
        LogUtils.i(modelBean.toString());
        LogUtils.i(colorBean.toString());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CarBrandBean.class.getName(), brandBean);
        bundle.putParcelable(CarModelBean.class.getName(), modelBean);
        bundle.putParcelable(CarColorBean.class.getName(), colorBean);
        intent.putExtra(Bundle.class.getName(), bundle);
        getmView().getmActivity().setResult(Activity.RESULT_OK, intent);
        getmView().getmActivity().finish();
    }

    /*********************************************
     * brands  listener
     *********************************************/
    /**
     * 品牌相关↓
     */
    // 拼音index viewList
    private void setupIndexList() {
        getmBinding().indexLayout.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        getmBinding().indexLayout.setOverlayStyle_MaterialDesign(ResourceUtils.getColor(getmView().getmActivity(), R.color.colorAccent));
        indexAdapter = new IndexCarBrandAdapter(getmView().getmActivity());
        getmBinding().indexLayout.setAdapter(indexAdapter);
        // Content clicks go to onBrandClick; calling setupIndexList again would create a fresh
        // adapter and drop the data held by the old one.
        indexAdapter.setOnItemContentClickListener(BrandClickListener.lambdaFactory$(this));
    }

    /**
     * The view and both positions are ignored; the brand name serves both as the fragment's tag
     * and as the second argument to CarModelFrag.newInstance.
     */
    final void onBrandClick(View view, int originalPosition, int currentPosition, CarBrandBean item) {
        switchFragment(CarModelFrag.newInstance(item,
                item.getName()), item.getName()).commit();
    }

    /**
     * Builds the hot-brand grid only once; the null check makes repeat calls do nothing.
     */
    private void setupHotBrandGrid() {
        if(hotAdapter == null){
            // Refresh and load-more are turned off and the LoadingListener below is empty, so the
            // grid only changes through hotAdapter.setData.
            getmBinding().xrvHotBrand.setPullRefreshEnabled(false);
            getmBinding().xrvHotBrand.setLoadingMoreEnabled(false);
            getmBinding().xrvHotBrand.setRefreshProgressStyle(22);
            getmBinding().xrvHotBrand.setLoadingMoreProgressStyle(7);
            getmBinding().xrvHotBrand.setArrowImageView(R.drawable.ic_xr_arrow_down);
            getmBinding().xrvHotBrand.setNestedScrollingEnabled(false);
            getmBinding().xrvHotBrand.setHasFixedSize(false);
            getmBinding().xrvHotBrand.setItemAnimator(new DefaultItemAnimator());
            getmBinding().xrvHotBrand.setLayoutManager(new GridLayoutManager(getmView().getmActivity(), 4));
            getmBinding().xrvHotBrand.setAdapter(hotAdapter = new HotBrandAdapter(getmView().getmActivity()));
            getmBinding().xrvHotBrand.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                }
            });
            hotAdapter.setOnItemClickListener(new OnItemClickListener<CarBrandBean>() {
                @Override
                public void onClick(View view, int position, CarBrandBean item) {
                    // Hot-grid clicks prefix the tag with "Hot", e.g. brand "Audi" gives tag
                    // "HotAudi", so it differs from the tag the index list uses for the same
                    // brand.
                    switchFragment(CarModelFrag.newInstance(item,
                            "Hot" + item.getName()), "Hot" + item.getName()).commit();
                }
            });
        }
    }

    /**
     * Returns the transaction uncommitted, so each caller must commit it. A fragment not yet added
     * replaces the rl_frag content, with the old current fragment removed first if it is still
     * added; an already-added fragment is shown while the current one is hidden. A null fragment
     * leaves the fields unchanged and returns an empty transaction.
     */
    private FragmentTransaction switchFragment(BaseDriverFrag fragment, String tag) {
        FragmentTransaction transaction = getmView().getmActivity().getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            if (!fragment.isAdded()) {
                if (currentFragment != null && currentFragment.isAdded())
                    transaction.remove(currentFragment);
                transaction.replace(R.id.rl_frag, fragment, tag);
            } else {
                transaction.hide(currentFragment).show(fragment);
            }
            // Set before the caller commits, so these fields already describe the new fragment
            // while the transaction is still pending.
            currentTag = tag;
            currentFragment = fragment;
        }
        return transaction;
    }

    /**
     * Commits the removal at once and ignores a tag with no matching fragment; currentFragment and
     * currentTag are left as they were.
     */
    void removeFragmentByTag(String key){
        FragmentManager manager = getmView().getmActivity().getSupportFragmentManager();
        Fragment mFragment = manager.findFragmentByTag(key);
        if(mFragment!=null)
        manager.beginTransaction().remove(mFragment).commit();
    }

    /**
     * While currentFragment is added, this removes it by currentTag and returns false so one back
     * press only closes that page. The field is not cleared, but once the removal has run isAdded
     * is false, so the next back press returns true.
     */
    boolean shouldExit() {
        if(currentFragment!=null&&currentFragment.isAdded()){
            removeFragmentByTag(currentTag);
            return false;
        }
        return true;
    }
}

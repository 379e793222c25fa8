/*
 * Drives the model and colour picker. init hides the colour card, sets up the model list, reads
 * the brand and tag from the fragment arguments and, when a brand is present, requests its models.
 * Tapping a model remembers it in carModel and shows the colour card, whose list of twelve fixed
 * colours is built on first use. Tapping a colour sends brand, model and colour to the view's
 * onConfirm and then hides the fragment. The back command first closes the colour card and hides
 * the fragment only when the card is already gone.
 */
package com.quaralix.czddsjdj.main.frag.register.common.car.model;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.CarModelBinding;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarColorBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarModelBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

public class CarModelViewModel extends BaseViewModel<CarModelBinding, CarModelView> {

    /**
     * Read from the arguments in init. The model request uses its id, so loadCarModels needs it
     * set.
     */
    private CarBrandBean carBrand;
    private CarModelAdapter carModelAdapter;
    private CarColorAdapter carColorAdapter;
    /**
     * Tag from the arguments, passed back to hideFragment so the host knows which fragment to
     * hide.
     */
    private String tag;
    private CarModelBean carModel;


    public CarModelViewModel(CarModelBinding mBinding, CarModelView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);

        // The colour card starts hidden and is shown only after a model is tapped; onBackPressed
        // checks this same visibility.
        getmBinding().cvColor.setVisibility(View.GONE);

        // Sets up the list before any request so that onSuccess finds an adapter. onSuccess also
        // rebuilds the list if the adapter is missing.
        initModelList();

        Bundle bundle = getmView().getmFragment().getArguments();
        if (bundle != null) {
            tag = bundle.getString("mTag");
            carBrand = bundle.getParcelable(CarBrandBean.class.getName());
        }
        // Without a brand there is no id to query, so nothing is loaded and the list stays empty.
        if (carBrand != null) {
            loadCarModels(null);
        }
    }

    public ReplyCommand backCommand = new ReplyCommand(() -> onBackPressed());

    // Closes the colour list if it is shown, otherwise hides this fragment.
    final void onBackPressed() {
        LogUtils.i();
        if (getmBinding().cvColor.getVisibility() == View.VISIBLE) {
            getmBinding().cvColor.setVisibility(View.GONE);
        } else {
            getmView().hideFragment(tag);
        }
    }

    void loadCarModels(String key) {
        // Puts the view into state 0 before the request; a failure switches it to state 2.
        getmView().showContent(0);

        // Requests the brand's models, passing 0 and 1000 with the brand id and the optional key,
        // which is null from both callers here. The subscription is registered through add.
        add(DriverApi.ApiService.getInstance().getcarModels(0,1000,
                carBrand.getId(),key), new HttpSubscriber<HttpResponse<List<CarModelBean>>, BaseView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse<List<CarModelBean>> bean) {
                if (carModelAdapter == null) {
                    initModelList();
                }
                // Replaces the list contents with the response data.
                carModelAdapter.setData(bean.getData());
            }

            @Override
            protected void onFailure(int code, String msg, String data) {
                // The base failure handling runs first, then the view is switched to state 2.
                super.onFailure(code, msg, data);
                CarModelViewModel.this.getmView().showContent(2);
            }
        });
    }

    private void initModelList() {
        // Builds the list only once; later calls keep the existing adapter and click listener.
        if (carModelAdapter == null) {
            getmBinding().xrvModel.setPullRefreshEnabled(false);
            getmBinding().xrvModel.setLoadingMoreEnabled(false);
            getmBinding().xrvModel.setRefreshProgressStyle(22);
            getmBinding().xrvModel.setLoadingMoreProgressStyle(7);
            getmBinding().xrvModel.setArrowImageView(R.drawable.ic_xr_arrow_down);
            getmBinding().xrvModel.setNestedScrollingEnabled(false);
            getmBinding().xrvModel.setHasFixedSize(false);
            getmBinding().xrvModel.setItemAnimator(new DefaultItemAnimator());
            getmBinding().xrvModel.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
            getmBinding().xrvModel.setAdapter(carModelAdapter = new CarModelAdapter());
            // Pull refresh and load more are disabled above, so these callbacks stay empty.
            getmBinding().xrvModel.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {

                }
            });
            carModelAdapter.setOnItemClickListener(new OnItemClickListener<CarModelBean>() {
                @Override
                public void onClick(View view, int position, CarModelBean bean) {
                    // Remembered for the colour click, which confirms with the last tapped model.
                    carModel = bean;
                    if (getmBinding().cvColor.getVisibility() != View.VISIBLE) {
                        getmBinding().cvColor.setVisibility(View.VISIBLE);
                    }
                    // Only the first call builds the colour list; later model taps reuse it, and
                    // the colour click picks up the new carModel.
                    initColorList();
                }
            });
        }
    }

    private void initColorList(){
        if (carColorAdapter == null){
            getmBinding().xrvColor.setPullRefreshEnabled(false);
            getmBinding().xrvColor.setLoadingMoreEnabled(false);
            getmBinding().xrvColor.setRefreshProgressStyle(22);
            getmBinding().xrvColor.setLoadingMoreProgressStyle(7);
            getmBinding().xrvColor.setArrowImageView(R.drawable.ic_xr_arrow_down);
            getmBinding().xrvColor.setNestedScrollingEnabled(false);
            getmBinding().xrvColor.setHasFixedSize(false);
            getmBinding().xrvColor.setItemAnimator(new DefaultItemAnimator());
            getmBinding().xrvColor.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
            getmBinding().xrvColor.setAdapter(carColorAdapter = new CarColorAdapter(getmView().getmActivity()));
            getmBinding().xrvColor.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {

                }
            });

            carColorAdapter.setOnItemClickListener(new OnItemClickListener<CarColorBean>() {
                @Override
                public void onClick(View view, int position, CarColorBean bean) {
                    // Confirms first and then hides, passing the same tag the back path uses.
                    getmView().onConfirm(carBrand,carModel,bean);
                    getmView().hideFragment(tag);
                }
            });

            // Fixed colour list with ids 0 to 11, each id paired with a circle drawable and a
            // label; no request is made for colours.
            List<CarColorBean> colorBeans = new ArrayList<>();
            colorBeans.add(new CarColorBean(0,R.drawable.ic_color_circle_twelve_black,"黑色"));
            colorBeans.add(new CarColorBean(1,R.drawable.ic_color_circle_twelve_silver,"银色"));
            colorBeans.add(new CarColorBean(2,R.drawable.ic_color_circle_twelve_gray,"灰色"));
            colorBeans.add(new CarColorBean(3,R.drawable.ic_color_circle_twelve_white,"白色"));
            colorBeans.add(new CarColorBean(4,R.drawable.ic_color_circle_twelve_red,"红色"));
            colorBeans.add(new CarColorBean(5,R.drawable.ic_color_circle_twelve_golden,"金色（米/香槟）"));
            colorBeans.add(new CarColorBean(6,R.drawable.ic_color_circle_twelve_blue,"蓝色"));
            colorBeans.add(new CarColorBean(7,R.drawable.ic_color_circle_twelve_brown,"棕色（褐/咖啡）"));
            colorBeans.add(new CarColorBean(8,R.drawable.ic_color_circle_twelve_purple,"紫色"));
            colorBeans.add(new CarColorBean(9,R.drawable.ic_color_circle_twelve_green,"绿色"));
            colorBeans.add(new CarColorBean(10,R.drawable.ic_color_circle_twelve_pink,"粉色"));
            colorBeans.add(new CarColorBean(11,R.drawable.ic_color_circle_twelve_yellow,"黄色"));
            carColorAdapter.setData(colorBeans);
        }
    }
}

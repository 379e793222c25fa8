/*
 * Loads the registration types from the server into the list activity and sends a tapped type on
 * to the next screen. init attaches the click handler to the view's adapter and then starts the
 * first load, and the activity calls loadRegisterTypes again on refresh and on error retry. The
 * request is registered through add, and its subscriber either writes the result into the list or
 * clears it.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.type;

import android.view.View;

import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterTypeBean;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.CommonRegisterActivity;
import com.quaralix.czddsjdj.main.webview.RegistrationDisplayActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.binding.BaseListMoreBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;

import java.util.List;

public class RegisterTypePresenter extends BaseViewModel<BaseListMoreBinding, RegisterTypeView> {


    public RegisterTypePresenter(BaseListMoreBinding binding, RegisterTypeView view) {
        super(binding, view);
    }

    @Override
    protected void init() {

        // If the adapter is not there yet, taps go unhandled, but the load still runs.
        if (getmView().getAdapter() != null) {
            getmView().getAdapter().setOnItemClickListener(new OnItemClickListener<RegisterTypeBean>() {
                @Override
                public void onClick(View view, int position, RegisterTypeBean bean) {
                    // Ids 1, 3, 4 and 6 open the common register screen with the bean, id 2 opens
                    // the display page with a fixed code, and any other id does nothing.
                    switch (bean.getId()) {
                        case 1:
                        case 3:
                        case 4:
                        case 6:
                            CommonRegisterActivity.start(getmView().getmActivity(), bean);
                            break;
                        case 2:
                            RegistrationDisplayActivity.startDisplay(getmView().getmActivity(),1111);
                            break;
                    }
                }
            });
        }
        loadRegisterTypes();
    }

    void loadRegisterTypes() {
        // showContent takes a screen state: 0 is set before the request and 2 after a failure.
        getmView().showContent(0);
        add(DriverApi.ApiService.getInstance().getRegisterType(), new HttpSubscriber<HttpResponse<List<RegisterTypeBean>>, BaseView>() {
            @Override
            protected void onSuccess(HttpResponse<List<RegisterTypeBean>> response) {
                getmView().setRecyclerData(response.getData());
            }

            @Override
            protected void onFailure(int code, String message, String detail) {
                super.onFailure(code, message, detail);
                // The list is cleared before the failure state is shown, so rows from an earlier
                // load do not remain after a failed reload.
                getmView().setRecyclerData(null);
                getmView().showContent(2);
            }
        });
    }

}

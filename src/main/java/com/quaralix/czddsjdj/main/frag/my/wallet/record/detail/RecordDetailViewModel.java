/*
 * Fetches and binds one record's detail. init exposes this model to the layout as viewModel, reads
 * recordId from the launching Intent, then calls getData. getData shows state 0 and requests the
 * detail. On success it shows state 1 and sets the bean on the binding; on failure it shows state
 * 2. getStatusText turns a numeric status into its label for the layout.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.record.detail;

import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityWithdrawRecordDetailBinding;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.PresentRecordDetailBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;

public class RecordDetailViewModel extends BaseViewModel<ActivityWithdrawRecordDetailBinding, RecordDetailView> {

    /**
     * Set once in init, and 0 if the extra is absent. Each retry through getData reuses it.
     */
    private int recordId;

    public RecordDetailViewModel(ActivityWithdrawRecordDetailBinding mBinding, RecordDetailView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        // Must be read before getData, which sends this id to the server.
        recordId = getmView().getmActivity().getIntent().getIntExtra("recordId", 0);
        getData();
    }

    public void getData() {
        getmView().showContent(0);
        add(DriverApi.ApiService.getInstance().recordDetail(recordId), new HttpSubscriber<HttpResponse<PresentRecordDetailBean>,BaseView>(getmView(),false) {
            @Override
            protected void onSuccess(HttpResponse<PresentRecordDetailBean> data) {
                RecordDetailViewModel.this.getmView().showContent(1);
                LogUtils.i(data.toString());
                // Unlike the bank list, the reply code and payload are not checked here; whatever
                // getData returns is bound.
                RecordDetailViewModel.this.getmBinding().setBean(data.getData());
            }

            @Override
            protected void onFailure(int code, String msg, String errList) {
                super.onFailure(code, msg, errList);
                RecordDetailViewModel.this.getmView().showContent(2);
            }
        });
    }

    //    (状态 0代表待审核， 1审核通过 ，2 审核不通过 ， 3代表已提现 ， 4 打款中， 5打款失败)
    public CharSequence getStatusText(int state) {
        // str stays null for any state outside 0 to 5, so the method then returns null. For
        // example, state 6 yields null.
        String str = null;
        switch (state) {
            case 0:
                str = "待审核";
                break;
            case 1:
                str = "审核通过";
                break;
            case 2:
                str = "审核未通过";
                break;
            case 3:
                str = "已提现";
                break;
            case 4:
                str = "打款中";
                break;
            case 5:
                str = "打款失败";
                break;
        }
        return str;
    }
}

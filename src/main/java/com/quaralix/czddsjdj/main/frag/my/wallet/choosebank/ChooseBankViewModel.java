/*
 * Fetches the bank list for the picker. init exposes this model to the layout as chooseBankVM,
 * then starts the request. A successful reply is forwarded to the view's setRecyclerData.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.choosebank;

import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ChooseBankBinding;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BankBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;

/**
 * 类描述：选择银行
 */
public class ChooseBankViewModel extends BaseViewModel<ChooseBankBinding,ChooseBankView> {
    public ChooseBankViewModel(ChooseBankBinding mBinding, ChooseBankView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setChooseBankVM(this);
        loadBankList();
    }

    private void loadBankList() {
        add(DriverApi.ApiService.getInstance().getBankList(), new HttpSubscriber<HttpResponse<BankBean>,ChooseBankView>(getmView(),false) {
            @Override
            protected void onSuccess(HttpResponse<BankBean> data) {
                LogUtils.d(data.toString());
                // Only code 200 with non-null data reaches the view. Any other reply is just
                // logged, and no adapter is attached to the list.
                if (data.getCode() == 200 && data.getData() != null) {

                    ChooseBankViewModel.this.getmView().setRecyclerData(data.getData().getBankListBeans());
                }
            }
        },true);
    }
}

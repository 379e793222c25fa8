/*
 * Loads pages of records and routes taps to the detail screen. init loads the view's current page.
 * If the adapter already exists, it also sends row clicks to RecordDetailActivity with the row's
 * record id. loadRecords requests one page. On success the current page number decides whether the
 * list is replaced or extended. On failure the page is stepped back and null is passed to
 * setRecyclerData.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.record;

import android.view.View;

import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.PresentRecordBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.record.detail.RecordDetailActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.binding.BaseListMoreBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;

import java.util.List;

/**
 * 类描述：提现记录Activity
 */
public class PresentRecordViewModel extends BaseViewModel<BaseListMoreBinding, PresentRecordActivityView> {
    public PresentRecordViewModel(BaseListMoreBinding mBinding, PresentRecordActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // The listener is set only if the adapter exists when init runs.
        loadRecords(getmView().getPage());

        if (getmView().getAdapter() != null)
            getmView().getAdapter().setOnItemClickListener(new OnItemClickListener<PresentRecordBean>() {
                @Override
                public void onClick(View clickView, int position, PresentRecordBean data) {
                    // A tap on a row with no data is ignored.
                    if (data != null) {
                        RecordDetailActivity.start(getmView().getmActivity(), data.getRecordId());
                    }
                }
            });
    }

    void loadRecords(int page) {
        getmView().showContent(0);
        // The server call takes the requested page and an empty string as its second argument.
        add(DriverApi.ApiService.getInstance().presentRecord(page, ""), new HttpSubscriber<HttpResponse<List<PresentRecordBean>>,BaseView>(getmView(),false,true) {
            @Override
            protected void onSuccess(HttpResponse<List<PresentRecordBean>> data) {
                // The view's page is read when the reply arrives, not taken from the page
                // argument. A page below 1 replaces the list; page 1 or more appends. For example,
                // at page 2 the rows are added after those already shown.
                if (PresentRecordViewModel.this.getmView().getPage() < 1) {
                    PresentRecordViewModel.this.getmView().setRecyclerData(data.getData());
                } else {
                    PresentRecordViewModel.this.getmView().addRecyclerData(data.getData());
                }
            }

            @Override
            protected void onFailure(int code, String msg, String errList) {
                super.onFailure(code, msg, errList);
                PresentRecordViewModel.this.getmView().showContent(2);
                // Steps the page back so the next load-more asks for the same page again. For
                // example, a failed load at page 3 leaves page 2.
                int page = PresentRecordViewModel.this.getmView().getPage();
                PresentRecordViewModel.this.getmView().setPage(page - 1);
                PresentRecordViewModel.this.getmView().setRecyclerData(null);
            }
        });
    }
}

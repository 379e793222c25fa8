/*
 * Loads system messages page by page from the API and feeds them into the view's recycler list.
 * Clicking a message asks the server to mark it read and, if it has a URL, opens that URL in a web
 * view. Whether a result replaces or extends the list depends on the page number the view holds
 * when the response arrives. A successful read mark resets that page to 1 and reloads it, and a
 * failed page load steps the page back.
 */
package com.quaralix.czddsjdj.main.frag.my.system;

import android.text.TextUtils;
import android.view.View;

import com.quaralix.czddsjdj.api.DriverApi.ApiService;
import com.quaralix.czddsjdj.main.frag.my.system.bean.SystemBean;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.binding.BaseListMoreBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;

import java.util.List;

/**
 * <p><b>Package:</b> com.quaralix.czddsjdj.main.frag.my.system </p>
 * <p><b>Class:</b> SystemPresenter </p>
 * <p><b>Description:</b> 系统消息  </p>
 */
public class SystemPresenter extends BaseViewModel<BaseListMoreBinding, SystemActivityView> {

    public SystemPresenter(BaseListMoreBinding mBinding, SystemActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // The first request uses whatever page the view currently holds. The listener is only
        // attached when the adapter exists, so with a null adapter, clicks do nothing.
        loadPage(getmView().getPage());
        if (getmView().getAdapter() != null) {
            getmView().getAdapter().setOnItemClickListener(new OnItemClickListener<SystemBean>() {
                @Override
                public void onClick(View v, int position, SystemBean bean) {
                    // The read mark and the URL opening are independent, so an item with an empty
                    // URL is still marked read and a failed read mark does not stop the page from
                    // opening.
                    if (!TextUtils.isEmpty(String.valueOf(bean.getId()))) {
                        SystemPresenter.this.markMessageRead(bean.getId());
                    }

                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        WebViewActivity.loadUrl(SystemPresenter.this.getmView().getmActivity(), bean.getUrl(), "系统消息详情");
                    }
                }
            });
        }
    }

    /**
     * Sends the read request for one message id; the visible list changes only through the reload
     * on success.
     */
    private void markMessageRead(int messageId) {
        add(ApiService.getInstance().messageRead(messageId),
                new HttpSubscriber<HttpResponse, SystemActivityView>(getmView(), true) {

                    @Override
                    protected void onSuccess(HttpResponse response) {
                        LogUtils.d(response.toString());
                        // On success, the list is reloaded from page 1 so it shows the updated read
                        // state without appending the current page twice.
                        SystemPresenter.this.getmView().setPage(1);
                        // The page is set on the view before loadPage, because loadPage's success
                        // handler reads getPage() rather than its argument to choose between
                        // replacing and appending.
                        SystemPresenter.this.loadPage(1);
                    }

                    @Override
                    protected void onFailure(int code, String message, String errorMsg) {
                        super.onFailure(code, message, errorMsg);
                        // Base failure handling runs first; the error text is then shown and the
                        // list is left as it was.
                        SystemPresenter.this.getmView().showTip(errorMsg);
                    }
                });
    }

    /**
     * Requests one page and decides on arrival how to merge it, so the page the view holds then
     * matters more than the argument.
     */
    void loadPage(int page) {
        add(ApiService.getInstance().sysMess(page),
                new HttpSubscriber<HttpResponse<List<SystemBean>>, SystemActivityView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<List<SystemBean>> response) {
                        LogUtils.d(response.toString());
                        // A page below 1 replaces the list and 1 or more appends, for example page
                        // 0 calls setRecyclerData and page 2 calls addRecyclerData.
                        if (SystemPresenter.this.getmView().getPage() < 1) {
                            SystemPresenter.this.getmView().setRecyclerData(response.getData());
                        } else {
                            SystemPresenter.this.getmView().addRecyclerData(response.getData());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message, String errorMsg) {
                        super.onFailure(code, message, errorMsg);
                        SystemPresenter.this.getmView().showContent(2);
                        int pageNumber = SystemPresenter.this.getmView().getPage();
                        // Lowers the view's page counter by one, for example from 3 to 2, and then
                        // passes null to setRecyclerData.
                        SystemPresenter.this.getmView().setPage(pageNumber - 1);
                        SystemPresenter.this.getmView().setRecyclerData(null);
                    }
                }, true);
    }
}

/*
 * Loads the rule list for LayRuleActivity and opens a web page for a tapped item. init sends one
 * request for the TYPE_TWO help data and attaches a click listener to the view's adapter. A
 * successful response with a non-empty provision list is pushed into the list. A failure switches
 * the view to content state 2, steps the page counter back by one and passes null data to the
 * list.
 */
package com.quaralix.czddsjdj.login.layrule;

import android.text.TextUtils;
import android.view.View;

import com.quaralix.czddsjdj.api.DriverApi.ApiService;
import com.quaralix.czddsjdj.main.frag.my.help.bean.HelpBean;
import com.quaralix.czddsjdj.main.frag.my.help.bean.HelpItemBean;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.binding.BaseListMoreBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.utils.LogUtils;

public class LayRulePresenter extends BaseViewModel<BaseListMoreBinding,LayRuleActivityView> {

    public LayRulePresenter(BaseListMoreBinding baseBinding, LayRuleActivityView baseView) {
        super(baseBinding, baseView);
    }

    @Override
    protected void init(){
        loadRules(getmView().getPage());
        // Without an adapter no click handling is attached, but the load above has already been
        // started.
        if (getmView().getAdapter()!=null)
        getmView().getAdapter().setOnItemClickListener(new OnItemClickListener<HelpItemBean>() {
            @Override
            public void onClick(View v, int pos, HelpItemBean item) {
                // Items with no id are ignored, because the id is the only value appended to the
                // page address.
                if (item!=null && !TextUtils.isEmpty(item.getId())){
                    // Falls back to a fixed heading when the item has no title of its own.
                    String title = TextUtils.isEmpty(item.getTitle())?"法律条款详情":item.getTitle();
                    WebViewActivity.loadUrl(LayRulePresenter.this.getmView().getmActivity(),"https://app.example/html/protocol.html?id="+ item.getId(), title);
                }
            }
        });
    }

    private void loadRules(int id){
        add(ApiService.getInstance().commonProble(HelpBean.HelpType.TYPE_TWO), new HttpSubscriber<HttpResponse<HelpBean>, LayRuleActivityView>(getmView(), false) {
            @Override
            protected void onSuccess(HttpResponse<HelpBean> httpResponse) {
                LogUtils.d(httpResponse.toString());
                // A missing or empty provision list leaves the rows already shown untouched rather
                // than clearing them.
                if (httpResponse.getData()!= null
                        && httpResponse.getData().getSysProvisions()!=null
                        && httpResponse.getData().getSysProvisions().size() > 0){
                    LayRulePresenter.this.getmView().setRecyclerData(httpResponse.getData().getSysProvisions());
                }
            }

            @Override
            protected void onFailure(int ret, String msg, String traceId) {
                super.onFailure(ret, msg, traceId);
                LayRulePresenter.this.getmView().showContent(2);
                // Steps the page counter back by one, so a page of 2 becomes 1, and then hands the
                // list null data.
                int page = LayRulePresenter.this.getmView().getPage();
                LayRulePresenter.this.getmView().setPage(page-1);
                LayRulePresenter.this.getmView().setRecyclerData(null);
            }
        }, true);
    }

}

/*
 * Hosts the help screen. It creates a HelpViewModel from the content binding, sets the title,
 * starts the view model, and acts as its HelpView by filling the recycler with the common
 * questions it receives. Tapping a question opens a help page for that question's id in
 * WebViewActivity. startHelp is the entry point other screens use to open it.
 */
package com.quaralix.czddsjdj.main.frag.my.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityHelpBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.main.frag.my.help.adapter.HelpAdapter;
import com.quaralix.czddsjdj.main.frag.my.help.bean.HelpItemBean;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;

import java.util.List;

public class HelpActivity extends BaseDriverActivity implements HelpView{
    /**
     * Built on the first setRecycler call and reused on later calls, so its items come from that
     * first list.
     */
    private HelpAdapter adapter;
    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle bundle) {
        setActionBarBean(getResources().getString(R.string.tv_my_help));
        ((HelpViewModel)getmViewModel()).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    protected HelpViewModel initActionBar() {
        // contentBinding is cast to ActivityHelpBinding, which matches the activity_help layout
        // returned by getLayoutId.
        return new HelpViewModel((ActivityHelpBinding) contentBinding,this);
    }
    public static void startHelp(Activity activity) {
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }

    @Override
    public void setRecycler(List<HelpItemBean> helpItemBeans) {
        // The list is passed in only when the adapter is created.
        if (adapter == null){
            adapter=new HelpAdapter(this,helpItemBeans);
        }
            ((ActivityHelpBinding) ((HelpViewModel) getmViewModel()).getmBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityHelpBinding) ((HelpViewModel) getmViewModel()).getmBinding()).recyclerView.setAdapter(adapter);
        // The listener is attached again on every call. Each tap logs the page address and then
        // opens it with the item's id and appType=1.
        adapter.setOnItemClickListener(new HelpAdapter.ItemClickListener() {
            @Override
            public void OnClickItem(HelpItemBean helpItemBean) {
                LogUtils.d("url :https://help.example/html/questions.html?id="+helpItemBean.getId()+"&appType=1");
                WebViewActivity.loadUrl(getmActivity(),"https://help.example/html/questions.html?id="+helpItemBean.getId()+"&appType=1","常见问题");
            }
        });
    }
}

/*
 * Opens a URL in an in-app WebView. loadUrl packs the address and title into the intent, and
 * onActivityStart reads them back, puts the title in the action bar and adds a full-size WebView
 * to the content root. Back moves through the page history before it closes the screen.
 */
package com.quaralix.czddsjdj.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.zalnonix.ui.binding.LayoutDefalutBinding;
import com.zalnonix.ui.presenter.BaseViewModel;

/**
 * Shows a web page under the action bar with the given title. The page has no view model.
 */
public class WebViewActivity extends BaseDriverActivity<LayoutDefalutBinding, BaseViewModel> {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private WebView webView;

    /**
     * Both extras are read back in onActivityStart; an extra that was not given reads back as
     * null.
     */
    public static void loadUrl(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_defalut;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getIntent().getStringExtra(EXTRA_TITLE));
        // The WebView is built in code and added to the inflated root, so that root must be a
        // ViewGroup for the cast below to succeed.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        ((ViewGroup) contentBinding.getRoot()).addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // webView stays null until onActivityStart runs, hence the null check here and in
        // onDestroy.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

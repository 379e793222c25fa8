package com.quaralix.czddsjdj.main.webview;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.quaralix.czddsjdj.binding.RegistrationDisplayBinding;
import com.quaralix.czddsjdj.main.frag.cygo.registerdriver.RegisterDjDriverActivity;
import com.zalnonix.ui.presenter.BaseViewModel;

/**
 * The designated-driver ("代驾") join page: shows the join terms in the web view, and its button
 * opens the designated-driver registration form. A finished registration comes back as RESULT_OK
 * for request code 1110, which closes this page (RegistrationDisplayActivity.onActivityResult).
 */
public class RegistrationDisplayViewModel extends BaseViewModel<RegistrationDisplayBinding, RegistrationDisplayView> {
    private static final String JOIN_URL = "https://app.example/html/dj_join.html";

    public RegistrationDisplayViewModel(RegistrationDisplayBinding binding, RegistrationDisplayView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().setVm(this);
        // Links open inside the page instead of an outside browser.
        getmBinding().webView.setWebViewClient(new WebViewClient());
        refresh();
    }

    /**
     * Loads the join page again.
     */
    void refresh() {
        getmBinding().webView.loadUrl(JOIN_URL);
    }

    public ReplyCommand buttonCommand = new ReplyCommand(() -> getmView().getmActivity().startActivityForResult(
            new Intent(getmView().getmActivity(), RegisterDjDriverActivity.class), 1110));
}

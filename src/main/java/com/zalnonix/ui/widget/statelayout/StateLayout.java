/*
 * Adds a single page lazily on top of the XML content and reuses it for every non-content state.
 * Each show method fills the page's spinner, image and text, and replaces its click handler.
 * showContentView only hides the page. The listener is read when a tap happens, so it can be set
 * at any time.
 */
package com.zalnonix.ui.widget.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnonix.ui.R;
import com.zalnonix.ui.widget.statelayout.listener.StateLayoutListener;

/**
 * Frame whose XML children are the content. The other states (loading, error, empty, login,
 * timeout, no network) cover the content with one opaque centred page with a text, and a spinner
 * or picture; a tap on the error, timeout and no-network pages asks the listener to refresh, a
 * tap on the login page to log in.
 */
public class StateLayout extends FrameLayout {

    private StateLayoutListener refreshListener;

    /**
     * Null until the first non-content state is shown, so showContentView before that does
     * nothing.
     */
    private LinearLayout statePage;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRefreshListener(StateLayoutListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void showContentView() {
        if (statePage != null) {
            // The content beneath stays laid out; only the page is hidden.
            statePage.setVisibility(GONE);
        }
    }

    public void showLoadingView() {
        // The only state with a spinner. Its text comes from resources.
        showState(true, 0, getContext().getString(R.string.loading), false);
    }

    public void showErrorView() {
        showState(false, R.drawable.ic_load_error, getContext().getString(R.string.load_error), false);
    }

    public void showEmptyView() {
        // Without an image, retry is false, so the page ignores taps.
        showState(false, 0, "暂无数据", false);
    }

    public void showLoginView() {
        // The login flag routes a tap to loginClick instead of refresh.
        showState(false, 0, "未登录，点击登录", true);
    }

    public void showTimeoutView() {
        // Timeout and no network reuse the error image, and that image is what makes them retry
        // pages.
        showState(false, R.drawable.ic_load_error, "请求超时，点击重试", false);
    }

    public void showNoNetworkView() {
        showState(false, R.drawable.ic_load_error, "网络不可用，点击重试", false);
    }

    private void showState(boolean loading, int imgRes, String text, final boolean login) {
        ensureStatePage();
        statePage.setVisibility(VISIBLE);
        // Kept on top of content added later.
        statePage.bringToFront();
        // The spinner shows only for the loading state.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        if (imgRes != 0) {
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), imgRes));
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
        textView.setText(text);
        // Loading and empty pages take no taps.
        final boolean retry = imgRes != 0;
        // Replaced on every call, so taps follow the latest state. Setting a click listener also
        // makes the page clickable, which keeps taps from reaching the content beneath, even on
        // the loading page.
        statePage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener == null) {
                    return;
                }
                // The login check comes first. The login page has no image, so retry is false
                // there anyway.
                if (login) {
                    refreshListener.loginClick();
                } else if (retry) {
                    refreshListener.refreshClick();
                }
            }
        });
    }

    private void ensureStatePage() {
        if (statePage != null) {
            return;
        }
        statePage = new LinearLayout(getContext());
        statePage.setOrientation(LinearLayout.VERTICAL);
        statePage.setGravity(Gravity.CENTER);
        // The white background makes the page opaque over the content.
        statePage.setBackgroundColor(Color.WHITE);
        progressBar = new ProgressBar(getContext());
        imageView = new ImageView(getContext());
        textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_dark));
        textView.setGravity(Gravity.CENTER);
        statePage.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        statePage.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        statePage.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Fills the whole frame. It is added after the XML children, so it is drawn above them.
        addView(statePage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}

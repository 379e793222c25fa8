/*
 * RxJava subscriber for HttpResponse results. It routes each response to onSuccess, onFailure or
 * the unauthorized path, and keeps the view's progress and network state in step. onStart reports
 * connectivity to the view. onCompleted and onError hide progress unless skipProgress is set.
 * onNext checks code first and falls back to status when code is 0. By default onFailure shows the
 * message as a tip.
 */
package com.zalnonix.ui.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;

import rx.Subscriber;

/**
 * http subscriber
 * 请求提示会自动消失，错误会有提示
 */

public abstract class HttpSubscriber<T extends HttpResponse, V extends BaseView> extends Subscriber<T> {
    protected V view;

    /**
     * Override to return false to stop onFailure from showing tips.
     */
    public boolean isShowTip() {
        return true;
    }
    /**
     * When false, a success whose getData() is null goes to onFailure instead of onSuccess.
     */
    private boolean allowEmpty = true;  //允许数据为空，默认是允许的
    /**
     * When true, onCompleted and onError leave the view's progress as it is.
     */
    private boolean skipProgress = false;

    public HttpSubscriber() {
        super();
    }

    public HttpSubscriber(V view) {
        super();
        this.view = view;
    }

    public HttpSubscriber(V view, boolean empty) {
        super();
        this.view = view;
        this.allowEmpty = empty;
    }

    public HttpSubscriber(V view, boolean empty, boolean isSkipProgress) {
        super();
        this.view = view;
        this.allowEmpty = empty;
        this.skipProgress = isSkipProgress;
    }

    public HttpSubscriber(boolean empty) {
        super();
        this.allowEmpty = empty;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!NetworkUtils.isConnected()) {
            LogUtils.i("!NetworkUtils.isConnected()");
            if (view != null) view.onNetChange(false);
            // With no connection, the view gets onNetChange(false), and onCompleted is called
            // directly, which hides any progress shown for this request.
            onCompleted();
        }else {
            if (view != null) view.onNetChange(true);
        }
    }

    @Override
    public void onCompleted() {
        if (view != null && !skipProgress) {
            view.showProgress(false, 0);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.i(e.getMessage());
        if (view != null && !skipProgress) {
            view.showProgress(false, 0);
        }
        // Every error becomes code 0 with an empty status and the fixed connection message.
        onFailure(0, "", "连接服务器失败");
    }

    @Override
    public void onNext(T result) {
        if (result == null) {
            onFailure(0, "", "未获取到数据");
            return;
        }
        // A non-zero code decides the outcome. 200 means success. 4001 means unauthorized. Any
        // other code is a failure carrying the server message, or the fixed no-data text when that
        // message is empty.
        if (result.getCode() != 0) {
            switch (result.getCode()) {
                case 200://通过code来判断是否成功的类型
                    if (allowEmpty) {
                        onSuccess(result);
                    } else {
                        if (result.getData() != null) {
                            onSuccess(result);
                        } else {
                            onFailure(result.getCode(), result.getStatus(), "未获取到数据");
                        }
                    }
                    break;
                case 4001:
                    if (view != null) {
                        view.noAuth();
                    }
                    // Code 4001 calls both view.noAuth and onUnauthorized.
                    onUnauthorized();
                    break;
                default:
                    if (EmptyUtils.isNotEmpty(result.getMsg())) {
                        onFailure(result.getCode(), result.getStatus(), result.getMsg());
                    } else {
                        onFailure(result.getCode(), result.getStatus(), "未获取到数据");
                    }
                    break;
            }
        } else {
            // Code 0 falls back to status, compared ignoring case. "OK" succeeds, "NOAUTH" only
            // calls view.noAuth, and any other value fails with the server message. An empty
            // status produces no callback. For example, code 0 with status "ok", null data and
            // allowEmpty false gives onFailure(0, "ok", no-data text).
            if (!TextUtils.isEmpty(result.getStatus())) {
                if (result.getStatus().equalsIgnoreCase("OK")) {
                    if (allowEmpty) {
                        onSuccess(result);
                    } else {
                        if (result.getData() != null) {
                            onSuccess(result);
                        } else {
                            onFailure(result.getCode(), result.getStatus(), "未获取到数据");
                        }
                    }
                } else if (result.getStatus().equalsIgnoreCase("NOAUTH")) {
                    if (view != null) {
                        view.noAuth();
                    }
                } else {
                    onFailure(result.getCode(), result.getStatus(), result.getMsg());
                }
            }

        }
    }


    protected abstract void onSuccess(T result);

    protected void onUnauthorized() {

    }

    /**
     * By default shows msg through view.showTip, and only when a view was given and isShowTip
     * returns true.
     */
    protected void onFailure(int code, String status, String msg) {
        if (view != null && isShowTip()) view.showTip(msg);
    }
}

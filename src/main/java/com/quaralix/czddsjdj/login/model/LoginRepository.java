/*
 * Lazily created singleton that sends the login-related API calls. Each call runs on the io
 * scheduler and delivers on the main thread, and each reply is turned into a callback state code.
 * The last outcomes are kept in the isRigster and isLogin fields and in the static
 * ContactFlags.hasContactPhone flag. Every request subscription is pooled in one
 * CompositeSubscription, which is recreated whenever it has been unsubscribed.
 */
package com.quaralix.czddsjdj.login.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.login.bean.IsRegisBean;
import com.quaralix.czddsjdj.main.frag.my.bean.ContactUsBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能：登陆网络请求管理类
 */
@SuppressWarnings("unchecked")
public class LoginRepository {
    private static LoginRepository instance;
    private CompositeSubscription subscription;
    private boolean isLogin;

    private boolean isRigster;

    private LoginRepository() {
    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both passed the first check from each building an instance.
     */
    public static LoginRepository getmInstance() {
        if (instance == null) {
            synchronized (LoginRepository.class) {
                if (instance == null) {
                    instance = new LoginRepository();
                }
            }
        }
        return instance;
    }

    /**
     * A new composite replaces an unsubscribed one, because an unsubscribed RxJava
     * CompositeSubscription immediately unsubscribes anything added to it later.
     */
    private CompositeSubscription getSubscription() {
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = new CompositeSubscription();
        }
        return subscription;
    }

    /**
     * Null subscriptions are ignored.
     */
    private void addSubscription(Subscription s) {
        if (s != null) {
            getSubscription().add(s);
        }
    }

    /**
     * Both getters return the last outcome of their request and read false before any request has
     * completed.
     */
    public boolean isRigster() {
        return isRigster;
    }

    public boolean isLogin() {
        return isLogin;
    }


    /**
     * Static flag shared across the process and written by isConcat.
     */
    public static class ContactFlags {

        public static boolean hasContactPhone = false;
    }

    /**
     * 检测手机号是否注册.
     *
     * @param phoneEcrypt 加密后的手机号
     */
    public void isRigster(String phoneEcrypt, RegisterCallback callback) {
        // Maps the reply to a state. Example: code 200 with data count 1 sets isRigster to true
        // and calls back with state 1; count 0 sets it to false with state 0. A request failure
        // calls back with state -1 and the failure message.
        addSubscription(DriverApi.ApiService.getInstance().isRegister(phoneEcrypt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<HttpResponse<IsRegisBean>, BaseView>() {
                    @Override
                    protected void onSuccess(HttpResponse<IsRegisBean> httpResponse) {
                        if (callback == null) return;
                        if (EmptyUtils.isNotEmpty(httpResponse)) {
                            if (httpResponse.getCode() == 200 && httpResponse.getData() != null) {
                                // 用户已经注册。
                                if (httpResponse.getData().getCount() == 1) {
                                    isRigster = true;
                                    callback.isRsgister(1, httpResponse.getMsg());
                                } else if (httpResponse.getData().getCount() == 0) {
                                    // 用户未注册
                                    isRigster = false;
                                    callback.isRsgister(0, httpResponse.getMsg());
                                }
                            }
                        } else {
                            // Not reached: HttpSubscriber already reports a null response as a
                            // failure.
                            isRigster = false;
                            callback.isRsgister(0, "未获取到数据");
                        }
                    }

                    @Override
                    protected void onFailure(int code, String result, String msg) {
                        // State -1 reaches LoginViewModel's default branch, which shows msg as a
                        // toast.
                        super.onFailure(code, result, msg);
                        isRigster = false;
                        callback.isRsgister(-1, msg);
                    }
                }));
    }

    /**
     * 是否可以登陆
     */
    public void isLogin(LoginStateCallback callback) {
        // Any successful reply counts as logged in with state 1. On failure, code 4001 gives state
        // 2 (token expired) and every other code gives state 3; isLogin is cleared in both cases.
        addSubscription(DriverApi.ApiService.getInstance().isLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<HttpResponse, BaseView>() {
                    @Override
                    protected void onSuccess(HttpResponse httpResponse) {
                        isLogin = true;
                        if (callback != null) {
                            callback.isLogin(1, httpResponse.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String result, String msg) {
                        super.onFailure(code, result, msg);
                        isLogin = false;
                        if (callback != null) {
                            if (code == 4001) {
                                // token过期
                                callback.isLogin(2, msg);
                            } else {
                                callback.isLogin(3, msg);
                            }
                        }
                    }

                    @Override
                    protected void onUnauthorized() {
                        // Unauthorized replies are treated as an expired token and reported as
                        // state 2 with an empty message.
                        super.onUnauthorized();
                        isLogin = false;
                        if (callback != null) {
                            callback.isLogin(2, "");
                        }
                    }
                }));
    }

    /**
     * 获取客服电话.
     */
    public void isConcat(ContactUsCallback callback) {
        // A reply with code 200 and a non-empty phone sets the flag and passes the number. Any
        // other successful reply clears the flag and passes null. A failure clears the flag and
        // passes an empty string.
        addSubscription(DriverApi.ApiService.getInstance().getConcat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<HttpResponse<ContactUsBean>, BaseView>() {
                    @Override
                    protected void onSuccess(HttpResponse<ContactUsBean> httpResponse) {
                        // A missing callback returns before the flag is touched, so
                        // hasContactPhone keeps its previous value.
                        if (callback == null) return;
                        if (httpResponse.getCode() == 200 && httpResponse.getData() != null) {
                            if (!TextUtils.isEmpty(httpResponse.getData().getPhone())) {
                                String phone = httpResponse.getData().getPhone();
                                ContactFlags.hasContactPhone = true;
                                callback.isContactUs(ContactFlags.hasContactPhone, phone);
                            } else {
                                ContactFlags.hasContactPhone = false;
                                callback.isContactUs(ContactFlags.hasContactPhone, null);
                            }
                        } else {
                            ContactFlags.hasContactPhone = false;
                            callback.isContactUs(ContactFlags.hasContactPhone, null);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String result, String msg) {
                        super.onFailure(code, result, msg);
                        ContactFlags.hasContactPhone = false;
                        if (callback != null) {
                            callback.isContactUs(ContactFlags.hasContactPhone, "");
                        }
                    }
                })
        );
    }

}

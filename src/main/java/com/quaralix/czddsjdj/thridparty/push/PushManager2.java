/*
 * Sends the device's stored push registration ids to the driver API, so the server can address
 * pushes to this device. A single lazily created instance holds a CompositeSubscription that
 * collects the subscription of each request.
 */
package com.quaralix.czddsjdj.thridparty.push;

import com.quaralix.czddsjdj.api.DriverApi;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.utils.sp.SpHelper;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 更新上传推送Id
 */

public class PushManager2 {

    private static PushManager2 instance;
    private CompositeSubscription subscriptions;

    private PushManager2() {

    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static PushManager2 getInstance() {
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    instance = new PushManager2();
                }
            }
        }
        return instance;
    }

    private CompositeSubscription getSubscriptions() {
        // An unsubscribed CompositeSubscription unsubscribes anything added to it afterwards, so a
        // fresh one replaces it.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null)
            getSubscriptions().add(subscription);
    }

    public void setPushId() {
        // Reads both ids from SpHelper at call time and runs the request on the io scheduler.
        // Success, errors and the response are all ignored.
        addSubscription(DriverApi.ApiService.getInstance().setPushId(
                SpHelper.getInstance().getString("KEY_JPUSH_REGISTRATION_ID"),
                SpHelper.getInstance().getString("KEY_GTPUSH_CLIENT_ID")
        ).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HttpResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpResponse httpResponse) {

                    }
                })
        );
    }

}

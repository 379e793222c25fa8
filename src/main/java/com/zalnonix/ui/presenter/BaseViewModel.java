/*
 * Base view model that holds the binding and view it serves and the RxJava subscriptions of its
 * requests. Each add overload subscribes on the io scheduler, delivers on the Android main thread,
 * and keeps the subscription in a shared CompositeSubscription. unBind clears that composite and
 * unsubscribes it when the owning fragment is destroyed.
 */
package com.zalnonix.ui.presenter;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.zalnonix.ui.view.BaseView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * base view model
 */

public abstract class BaseViewModel<AV extends ViewDataBinding, V extends BaseView> {
    protected V view;
    protected AV binding;
    /**
     * Passed as the type argument of view.showProgress. In the base fragments, 0 shows the
     * progress indicator and 1 shows the loading view.
     */
    int progressType = 0; //progressType
    CompositeSubscription subscriptions;


    public BaseViewModel(AV binding, V view) {
        this.view = view;
        this.binding = binding;
    }

    public V getmView() {
        return view;
    }

    public AV getmBinding() {
        return binding;
    }

    protected abstract void init();

    public int getmProgressType() {
        return progressType;
    }

    public void setmProgressType(int progressType) {
        this.progressType = progressType;
    }

    public CompositeSubscription getmCs() {
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later. So after
        // unBind a new one is created rather than reusing the old one.
        if (subscriptions == null || subscriptions.isUnsubscribed())
            subscriptions = new CompositeSubscription();
        return subscriptions;
    }

    public void addSubscription(Subscription s) {
        if (s == null) {
            return;
        }
        getmCs().add(s);
    }

    public void removeSubscription(Subscription s) {
        if (s != null) {
            getmCs().remove(s);
        }
    }

    /**
     * Unsubscribes s but leaves it in the composite.
     */
    public void unsubscribeSubscription(Subscription s) {
        if (s != null && !s.isUnsubscribed()) {
            s.unsubscribe();
        }
    }

    public void unBind() {
        if (subscriptions != null) {
            // clear() unsubscribes and drops the current members. Setting the field to null
            // afterwards lets the next getmCs start fresh.
            subscriptions.clear();
            if (!subscriptions.isUnsubscribed()) subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    /**
     * Errors go to an empty handler, so a failing call ends quietly and the given action is never
     * told.
     */
    public void add(Observable call, Action1 subscriber) {
        addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // errors are ignored here
                    }
                }));
    }

    public void add(Observable call, Subscriber subscriber) {
        addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void add(Observable call, Subscriber subscriber, boolean isShowProgress) {
        // Progress is requested before subscribing, and only when a view exists. Hiding it is left
        // to the subscriber; HttpSubscriber, for example, calls showProgress(false, 0) on
        // completion or error.
        if (isShowProgress && getmView() != null) {
            getmView().showProgress(isShowProgress, getmProgressType());
        }
        add(call, subscriber);
    }

    // Lifecycle hooks, empty by default
    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}

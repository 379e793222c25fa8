/*
 * Turns a pass-through push string into app actions. handleCustomMessage waits until the app has
 * run for eight seconds, parses the message and drops any id already recorded. By title it then
 * either opens the take-order screen or broadcasts an order cancellation. Each outcome that acts
 * on an order reports a status code for that push back to the server through reportPushStatus.
 */
package com.quaralix.czddsjdj.thridparty.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.take.TakeOrderActivity;
import com.zalnonix.http.HttpManager;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PushMessageHandler {

    public void handleCustomMessage(Context context, String content) {
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // A zero start time, or fewer than 8000 ms since start, sends the message to the delayed
        // branch. For example, a message arriving 3 s after start is retried at 11 s and is then
        // handled.
        if (0L != DrApp.getAppStartMillis() && (currentTime - DrApp.getAppStartMillis() >= 8 * 1000)) {

            PushBean pushBean = null;
            try {
                // fastjson is tried first; the same text is parsed again with the shared Gson
                // instance only if fastjson throws.
                pushBean = JSON.parseObject(content, PushBean.class);
            } catch (Exception e) {
                LogUtils.i(e.getMessage());
                pushBean = HttpManager.getInstance().getGson().fromJson(content, PushBean.class);
            }
            if (pushBean != null && !TextUtils.isEmpty(pushBean.getContent())) {
                // Records the id and continues only on first sight, so a redelivered message with
                // the same uniquelyId is dropped.
                if (markPushId(pushBean)) {
                    TakeOrderBean takeOrder = null;
                    switch (pushBean.getTitle()) {
                        case 1:
                            // Here Gson is tried first, and fastjson only when Gson yields null.
                            // Titles other than 1 and 4 are recorded but otherwise ignored.
                            takeOrder = HttpManager.getInstance().getGson().fromJson(pushBean.getContent(), TakeOrderBean.class);
                            if (takeOrder == null)
                                takeOrder = JSON.parseObject(pushBean.getContent(), TakeOrderBean.class);
                            showTakeOrder(pushBean, takeOrder);
                            break;
                        case 4:
                            takeOrder = HttpManager.getInstance().getGson().fromJson(pushBean.getContent(), TakeOrderBean.class);
                            if (takeOrder == null)
                                takeOrder = JSON.parseObject(pushBean.getContent(), TakeOrderBean.class);
                            broadcastOrderCancel(context, pushBean, takeOrder);
                            break;
                    }
                }
            }
        } else {
            // Retries by calling this method again after eight seconds on the main thread, so the
            // start-time check is repeated each round. Errors from the delay are swallowed.
            Observable.just(content).delay(8, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    LogUtils.i("handleCustomMessage delay 10 SECONDS");
                    handleCustomMessage(context, s);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
        }

    }

    /**
     * 显示拉单界面
     *
     * @param pushBean
     * @param takeOrder
     */
    private void showTakeOrder(PushBean pushBean, final TakeOrderBean takeOrder) {
        if (takeOrder != null) {
            LogUtils.i(takeOrder.toString());
            long setoutTime = takeOrder.getSetouttime();
            long currentTime = System.currentTimeMillis();
            // The order's age in seconds, taking setouttime as epoch milliseconds. A set-out time
            // 25 minutes ago gives 1500, which is above the 1200 limit, so the screen is skipped
            // and status 4 is reported. A set-out time 5 minutes ago gives 300, which opens the
            // screen and reports status 3.
            long addTime = (currentTime - setoutTime) / 1000;
            LogUtils.i("超过1200秒(20分钟)不显示，当前(秒)：" + addTime);
            if (addTime > 1200) {
                if (pushBean != null)
                    reportPushStatus(pushBean.getUniquelyId(), 4);
                return;
            } else {
                TakeOrderActivity.start(ActivityUtils.getTopActivity(), takeOrder);
            }
            if (pushBean != null)
                reportPushStatus(pushBean.getUniquelyId(), 3);
        }
    }

    /**
     * Saves the push id if it is not yet known. Returns false if it was already saved.
     */
    private static synchronized boolean markPushId(PushBean pushBean) {
        // Static and synchronized, so the check and the insert run as one step with respect to
        // other calls here. Two concurrent deliveries of one id cannot both pass.
        if (PushBean.hasPushId(pushBean.getUniquelyId())) {
            return false;
        }
        pushBean.insertPushId();
        return true;
    }

    /**
     * 通知服务器推送状态
     */
    private void reportPushStatus(long id, int state) {
        DriverApi.ApiService.getInstance().updatePushStatus(id, state).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<HttpResponse, BaseView>() {
            @Override
            protected void onSuccess(HttpResponse t) {

            }
        });
    }

    /**
     * 发送订单取消广播
     */
    private void broadcastOrderCancel(Context context, PushBean pushBean, final TakeOrderBean takeOrder) {
        if (takeOrder != null) {
            LogUtils.i(takeOrder.toString());
            Intent intent = new Intent("PushManagerConstants_PUSH_ORDER_CANCEL");
            Bundle bundle = new Bundle();
            // Receivers find the order as a Parcelable under the TakeOrderBean class name, inside
            // the bundle extra rather than directly on the intent.
            bundle.putParcelable(TakeOrderBean.class.getName(), takeOrder);
            intent.putExtra("bundle", bundle);
            context.sendBroadcast(intent);
            if (pushBean != null)
                reportPushStatus(pushBean.getUniquelyId(), 3);
        }
    }

}

package com.quaralix.czddsjdj.thridparty.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnonix.utils.sp.SpHelper;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives what the JPush service hands the app: the device's registration id, kept for
 * PushManager2.setPushId, and pass-through messages, routed by PushMessageHandler.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            SpHelper.getInstance().put("KEY_JPUSH_REGISTRATION_ID", intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            new PushMessageHandler().handleCustomMessage(context, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        }
    }
}

/*
 * Acts only on notification-opened broadcasts, reading needId from the notification's JSON extras
 * and opening ActivityJPushOrderDetails with it.
 */
package com.rennovia.plainclothesnet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.rennovia.plainclothesnet.ui.activity.ActivityJPushOrderDetails;

import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的广播接收器：用户点开通知时打开报价详情。
 * 通知的附加字段（JSON）里带报价的 needId。
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive: " + intent.getAction());
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Stays 0 when the extras are missing, not JSON or lack needId, since parse errors are
            // caught and optInt defaults to 0; the details screen still opens, with 0.
            int needId = 0;
            try {
                JSONObject extras = new JSONObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
                needId = extras.optInt("needId");
            } catch (Exception e) {
                Log.e(TAG, "附加字段解析失败", e);
            }
            Intent i = new Intent(context, ActivityJPushOrderDetails.class);
            i.putExtra("needId", needId);
            // A receiver's context is not an Activity, so starting one needs a new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}

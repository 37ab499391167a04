// Stand-in for Aliyun push (com.alibaba.sdk.android.push) AliyunMessageIntentService: turns push intents into the callbacks below.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Intents (from a local sender, there being no push server): action RECEIVE with a CPushMessage
 * extra "message"; NOTIFICATION_OPENED / NOTIFICATION_REMOVED with extras "title", "summary",
 * "extraMap" and "messageId".
 */
public abstract class AliyunMessageIntentService extends IntentService {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extMap = intent.getStringExtra("extraMap");
        // This stub never calls onNotificationReceivedInApp or onNotificationClickedWithNoAction,
        // which the Aliyun service calls for in-app notifications and for notifications opened
        // with no action.
        switch (intent.getAction()) {
            case ACTION_RECEIVE:
                CPushMessage message = intent.getParcelableExtra("message");
                if (message != null) {
                    onMessage(this, message);
                } else {
                    Map<String, String> extras = new HashMap<>();
                    if (extMap != null) {
                        extras.put("extraMap", extMap);
                    }
                    // This stub passes the raw extraMap string under the key extraMap, while the
                    // Aliyun SDK fills the map with the notification's parsed extra key/value
                    // pairs.
                    onNotification(this, title, summary, extras);
                }
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(this, title, summary, extMap);
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(this, intent.getStringExtra("messageId"));
                break;
            default:
                break;
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}

/*
 * Handles notification click and delete intents by their action string. A click reports the
 * CPushMessage through clickMessage and parses its content the same way MyMessageIntentService
 * does. It then posts an unlock refresh for push_other_type 7, opens ScoreDialogActivity for 12,
 * or opens PushDialogActivity for any other code. A delete only calls dismissMessage.
 * START_NOT_STICKY stops the system from recreating the service after a kill when no start is
 * pending.
 */
package www.lvchehui.com.carteam.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;

import www.lvchehui.com.carteam.entity.AliyunMessgeEntity;
import www.lvchehui.com.carteam.entity.GetuiEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;

/**
 * 处理通知点击和删除事件的Service。
 */
public class NotificationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both actions read the message under the extra key "message key". Any other action falls
        // through and the service simply returns.
        String action = intent.getAction();
        if (action.equals("NOTIFICATION_CLICK")) {
            CPushMessage cpuhMessage = intent.getParcelableExtra("message key");
            PushServiceFactory.getCloudPushService().clickMessage(cpuhMessage);

            String content = cpuhMessage.getContent();

            Gson gson = new Gson();
            AliyunMessgeEntity entity = new AliyunMessgeEntity();
            entity = gson.fromJson(content, AliyunMessgeEntity.class);
            GetuiEntity ext = entity.ext;
            if (ext != null) {
                int code = ext.push_other_type;
                // Codes are compared here as raw ints, and every code other than 7 or 12 opens
                // PushDialogActivity without saving the message.
                if (code == 7) {
                    Event event = new Event(EventType.VM_REFRESH_UNLOCK);
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                } else if (code == 12) {
                    Intent intentScore = ScoreDialogActivity.createIntent(this, ext);
                    startActivity(intentScore);
                } else {
                    intent = PushDialogActivity.createIntent(this, entity);
                    startActivity(intent);
                }
            }
        } else if (action.equals("NOTIFICATION_DELETE")) {
            CPushMessage cpushMessage = intent.getParcelableExtra("message key");
            PushServiceFactory.getCloudPushService().dismissMessage(cpushMessage);
        }


        return Service.START_NOT_STICKY;
    }
}

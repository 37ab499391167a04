/*
 * Receives Aliyun push callbacks. Only onMessage acts; the notification callbacks build a message
 * string and drop it. onMessage parses the content with Gson into AliyunMessgeEntity and plays a
 * sound chosen by ext.scene. It then dispatches on ext.push_other_type: refresh the unlock state
 * over EventBus, open ScoreDialogActivity, do nothing, or open PushDialogActivity and save the
 * entity. The shared mediaPlayer field means a new sound is skipped while another is still
 * playing.
 */
package www.lvchehui.com.carteam.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;

import java.util.Map;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.AliyunMessgeEntity;
import www.lvchehui.com.carteam.entity.item.PushOtherType;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.tools.JsonUtils2;

/**
 * 自定义的IntentService,可用于处理消息和通知的后续逻辑。
 */
public class MyMessageIntentService extends AliyunMessageIntentService {

    /**
     * Reused by playSound, which releases it and creates a new player for each sound that actually
     * plays.
     */
    private MediaPlayer mediaPlayer;

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // TODO 处理推送通知
        String message = "收到一条推送通知 ： " + title + ", summary:" + summary;
    }

    /**
     * 应用处于前台时通知到达回调。
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        String message = "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl;
    }

    /**
     * 推送消息的回调方法
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // TODO 处理推送消息
        String message = "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent();
        String content = cPushMessage.getContent();

        Gson gson = new Gson();
        AliyunMessgeEntity entity = new AliyunMessgeEntity();
        // Malformed JSON makes fromJson throw JsonSyntaxException, which nothing here catches.
        entity = gson.fromJson(content, AliyunMessgeEntity.class);

        // Stores the raw payload on the entity before the entity is passed on below.
        entity.json = content;
        // Messages without ext get neither a sound nor any dispatch.
        if (null == entity.ext) {
            return;
        }

        /*推送的声音*/
        switch (entity.ext.scene) {
            case "vehicleAddOrder":
                playSound(R.raw.add_order);
                break;
            case "fourQuotMotor":
                playSound(R.raw.four_quote);
                break;
            case "PassengerBookQuotation":
            case "vehicleBookingOrder":
            case "hasOrder":
                playSound(R.raw.order_booked);
                break;
            case "vehicleBookingOrder2":
                playSound(R.raw.order_booked2);
                break;
            case "vehicleDemandTomorrow":
                playSound(R.raw.tomorrow_demand);
                break;
            case "PullDemandToPassenger":
            case "PullDemandToPassenger2":
                playSound(R.raw.pull_demand);
                break;
            case "Pushclue":
                playSound(R.raw.new_clue);
                break;
        }


        //解锁等操作
        PushOtherType typeByCode = PushOtherType.getTypeByCode(entity.ext.push_other_type);
        switch (typeByCode) {
            case UNLOCK_PRICE:
                Event event = new Event(EventType.VM_REFRESH_UNLOCK);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                break;
            case PUSH_SCORE:
                Intent scoreIntent = ScoreDialogActivity.createIntent(context, entity.ext);
                startActivity(scoreIntent);
                break;
            case PUSH_OTHER_TYPE_15:
                break;

            default:
                // Every other type opens the push dialog and is the only case saved through
                // JsonUtils2.
                Intent intent = PushDialogActivity.createIntent(context, entity);
                startActivity(intent);
                JsonUtils2.saveMessage(entity);
                break;
        }
    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extMap) {
        // TODO 处理推送通知打开
        String message = "onNotificationOpened ：  : " + title + " : " + summary + " : " + extMap;
    }

    /**
     * 无动作通知点击回调。
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extMap) {
        // TODO 处理推送通知
        String message = "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extMap;
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        String message = "onNotificationRemoved ： " + messageId;
    }

    private void playSound(int resId) {
        // A new sound is dropped, not queued, while one is still playing; otherwise the old player
        // is released before a new one is created.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // MediaPlayer.create returns null when the resource cannot be prepared, and start()
            // would then throw.
            mediaPlayer = MediaPlayer.create(this, resId);
            mediaPlayer.start();
        }

    }

}

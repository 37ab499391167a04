/*
 * Sends push payloads through the app's message service and checks which screen each one starts,
 * or which EventBus event it posts instead. receive() wraps a CPushMessage in the SDK's receive
 * intent, runs the service on the test thread and returns the next activity the application
 * started, or null if none. The test registers itself on EventBus only around the pushes whose
 * events it counts. reset() before each test clears backend answers, prefs and session.
 */
package www.lvchehui.com.carteam.ui;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.todoitem.VmTodoItemDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Push messages (the push SDK being a stand-in): which ones open the dialog, the score dialog, or only an event. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Filled by onEvent only while this instance is registered with the default EventBus; JUnit
     * builds a new instance per test, so it starts empty each time.
     */
    private final List<EventType> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Event event) {
        events.add(event.getType());
    }

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * otherType picks the push kind, and more is spliced in raw after the message field, so it
     * must be empty or begin with a comma: push(4, ",\"vehicle_todo_gid\":\"t9\"") ends with
     * "message":"客户张三来电","vehicle_todo_gid":"t9"}}.
     */
    private static String push(int otherType, String more) {
        return "{\"ext\":{\"scene\":\"vehicleTodo\",\"push_other_type\":" + otherType + ",\"title\":\"新的待办\","
                + "\"message\":\"客户张三来电\"" + more + "}}";
    }

    /** Delivers a message the way the push SDK hands it to the app's service; returns the screen it starts. */
    private static Intent receive(String content) {
        CPushMessage message = new CPushMessage();
        message.setContent(content);
        Intent intent = new Intent(AliyunMessageIntentService.ACTION_RECEIVE).putExtra("message", message);
        // create() then handleIntent() runs the service's work synchronously, so its effects are
        // visible on the next line.
        Robolectric.buildIntentService(MyMessageIntentService.class, intent).create().handleIntent();
        // getNextStartedActivity removes the intent it returns, so a later receive does not see
        // this one again.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pushedTodoShowsADialogWhoseConfirmOpensTheTodo() throws Exception {
        Intent intent = receive(push(4, ",\"vehicle_todo_gid\":\"t9\""));
        assertEquals(PushDialogActivity.class, classOf(intent));
        Activity dialog = open(intent);
        assertEquals("新的待办", text(dialog, R.id.tv_title));
        assertEquals("客户张三来电", text(dialog, R.id.tv_message));
        assertTrue(!dialog.findViewById(R.id.btn_detail).isShown()); // 详情 belongs to the special pushes

        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent todo = shadowOf(dialog).getNextStartedActivity();
        assertEquals(VmTodoItemDetailActivity.class, classOf(todo));
        assertEquals("t9", todo.getStringExtra("EXTRA_VEHICLE_TODO_GID"));
        assertTrue(dialog.isFinishing());
        // Mode 0 is MODE_PRIVATE; the handled message is kept as text that contains its gid.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("push_message", 0)
                .getString("last_message", "").contains("t9"));
    }

    @Test
    public void scoreUnlockAndNotificationClicksTakeTheirOwnWays() throws Exception {
        Intent score = receive(push(12, ",\"score_type\":1"));
        assertEquals(ScoreDialogActivity.class, classOf(score));
        Activity scoreDialog = open(score);
        assertEquals("客户张三来电", text(scoreDialog, R.id.tv_score_message));
        // Runs the main looper's clock two seconds on, so the score dialog's delayed close has
        // run.
        later(2000);
        assertTrue(scoreDialog.isFinishing());

        // Types 7 and 15 start no screen; between them exactly one event, VM_REFRESH_UNLOCK, must
        // arrive.
        EventBus.getDefault().register(this);
        try {
            assertNull(receive(push(7, "")));
            assertNull(receive(push(15, "")));
            assertEquals(1, events.size());
            assertEquals(EventType.VM_REFRESH_UNLOCK, events.get(0));
        } finally {
            EventBus.getDefault().unregister(this);
        }

        // a tapped notification opens the same dialog
        CPushMessage message = new CPushMessage();
        message.setContent(push(2, ",\"flow_gid\":\"f1\""));
        // startCommand(0, 1) passes flags 0 and start id 1; the payload travels under the "message
        // key" extra.
        Robolectric.buildService(NotificationService.class, new Intent("NOTIFICATION_CLICK").putExtra("message key", message))
                .create().startCommand(0, 1);
        assertEquals(PushDialogActivity.class, classOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }
}

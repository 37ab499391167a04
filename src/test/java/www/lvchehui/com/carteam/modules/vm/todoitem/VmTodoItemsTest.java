/*
 * Covers the fleet owner's to-do screens: the list with its unread count, marking an item
 * processed after confirming, a customer's demand to-do in detail, accepting it into a new order,
 * and adding a to-do by voice. openTodos() registers the list and count answers, signs in, opens
 * the home and follows its floating button. Every test starts from it. SpeechDialog stands in for
 * the speech SDK's dialog: it keeps the listener the app sets so the test can feed it recognised
 * text, and creates the audio file the app then uploads.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.File;
import java.net.URLDecoder;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** The fleet owner's to-do items, opened from the home's button: list with counts, mark one processed. */
@RunWith(RobolectricTestRunner.class)
public class VmTodoItemsTest {

    @Before
    public void setUp() throws Exception {
        // reset() is the StartUp helper, not Backend.reset().
        reset();
    }

    /** Signed in as fleet owner, from the home's button to the open to-dos, which hold the one given. */
    private static FragmentActivity openTodos(String todo) throws Exception {
        // The posted bodies below carry users_gid=u1, the user gid this sign-in sets up.
        signIn(2, "tk");
        Backend.answer("Vehicle_todo/todoList", Backend.ok("{\"list\":[" + todo + "]}"));
        // With unread_count 1, the open tab's indicator is expected to read "(1)".
        Backend.answer("Vehicle_todo/countMutipleTodo", Backend.ok("{\"unread_count\":1,\"read_count\":4,\"del_count\":2}"));
        FragmentActivity home = startQualified();
        home.findViewById(R.id.fab_drag).performClick();
        // follow(home) is the single-argument StartUp helper; the screen it returns must be the
        // tabbed to-do activity.
        FragmentActivity todos = follow(home);
        assertTrue(todos instanceof VmTodoItemsTabFragmentsActivity);
        return todos;
    }

    @Test
    public void listsOpenTodosWithCountsAndMarksOneProcessedAfterConfirming() throws Exception {
        FragmentActivity todos = openTodos("{\"gid\":\"td1\",\"type\":1,\"content\":\"给张三回电话\"}");
        settle(() -> rows(pageList(todos, 0)) == 1);
        TextView count = todos.findViewById(R.id.tab_layout).findViewById(R.id.indicatorText);
        settle(() -> count.getText().toString().equals("(1)"));
        // The open tab asks for the list with is_read=1.
        assertTrue(Backend.posted("Vehicle_todo/todoList\tusers_gid=u1&is_read=1"));
        View row = pageList(todos, 0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("给张三回电话", text(row, R.id.tv_content));

        row.findViewById(R.id.btn_processed).performClick();
        // Tapping processed only opens a confirm dialog; nothing is posted until its positive
        // button is pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertFalse(Backend.posted("dealTodo"));
        // The answer is raw JSON with errCode 1. Its resMsg becomes the toast, and the processed
        // item leaves the open list.
        Backend.answer("Vehicle_todo/dealTodo", "{\"errCode\":1,\"resMsg\":\"处理成功\",\"resData\":null}");
        confirm.findViewById(R.id.btn_pos).performClick();
        settle(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.posted("Vehicle_todo/dealTodo\tusers_gid=u1&vehicle_todo_gid=td1"));
        assertEquals(0, rows(pageList(todos, 0)));
    }

    @Test
    public void opensACustomersTodoFromItsRowShowsTheDemandAndConfirmsIt() throws Exception {
        // td3 carries is_read 8 and a handler name, so a holder that shows it has handler lines
        // that a reused row must not keep.
        FragmentActivity todos = openTodos("{\"gid\":\"td2\",\"type\":3,\"content\":\"小程序下单\"},"
                + "{\"gid\":\"td3\",\"type\":3,\"is_read\":8,\"do_users_name\":\"王五\"}");
        settle(() -> rows(pageList(todos, 0)) == 2);
        // a row reused from an accepted to-do keeps none of its handler lines
        assertFalse(reused(pageList(todos, 0), 0, 1).findViewById(R.id.tv_deal_user_name).isShown());
        // pepole_num 5 is expected to read "5人". contacts_type 1 hides the unit title, and is_read
        // 8 leaves only the 知道了 button.
        Backend.answer("Vehicle_todo/getTodoDetail", Backend.ok("{\"gid\":\"td2\",\"type\":3,\"order_type\":1,\"is_read\":8,"
                + "\"todo_demand\":{\"contacts_type\":1,\"contacts_name\":\"李四\",\"contacts_phone\":\"13800000008\","
                + "\"pepole_num\":5,\"tmp_begin_address\":\"北京西站\"}}"));
        pageList(todos, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_detail).performClick();
        FragmentActivity detail = follow(todos);
        assertTrue(detail instanceof VmTodoItemDetailActivity);
        settle(() -> text(detail, R.id.tv_begin_area_address).equals("北京西站"));
        // The detail request names the to-do tapped, td2.
        assertTrue(Backend.posted("Vehicle_todo/getTodoDetail\tusers_gid=u1&vehicle_todo_gid=td2"));
        assertEquals("5人", text(detail, R.id.tv_people_vehicle_model));
        // accepted by the customer already (is_read 8): only "got it" is offered, no refuse/accept
        assertEquals(View.GONE, detail.findViewById(R.id.btn_refuse_order).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_know).getVisibility());
        // an open demand to-do: no executor lines, no photo block, no unit title (contacts_type 1)
        assertFalse(detail.findViewById(R.id.tv_execute_person).isShown());
        assertFalse(detail.findViewById(R.id.btn_download_picture).isShown());
        assertFalse(detail.findViewById(R.id.tv_title_unit_name).isShown());

        // Pressing 知道了 posts confirmTodo for td2, toasts its resMsg and closes the detail screen.
        Backend.answer("Vehicle_order_book/confirmTodo", "{\"errCode\":1,\"resMsg\":\"已确认\",\"resData\":null}");
        detail.findViewById(R.id.btn_know).performClick();
        settle(detail::isFinishing);
        assertTrue(Backend.posted("Vehicle_order_book/confirmTodo\tusers_gid=u1&vehicle_todo_gid=td2"));
        assertEquals("已确认", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void acceptingACustomersDemandHandsTheLeadersPhoneToTheNewOrder() throws Exception {
        FragmentActivity todos = openTodos("{\"gid\":\"td4\",\"type\":3,\"content\":\"小程序下单\"}");
        settle(() -> rows(pageList(todos, 0)) == 1);
        // The leader's name and phone come from the demand block, not from the to-do's contacts,
        // and are expected as extras of the new order intent.
        Backend.answer("Vehicle_todo/getTodoDetail", Backend.ok("{\"gid\":\"td4\",\"type\":3,\"order_type\":1,"
                + "\"todo_demand\":{\"contacts_type\":1,\"contacts_name\":\"李四\",\"contacts_phone\":\"13800000008\",\"use_type\":1},"
                + "\"demand\":{\"gid\":\"d4\",\"leader_name\":\"赵六\",\"leader_phone\":\"13900000009\"}}"));
        pageList(todos, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_detail).performClick();
        FragmentActivity detail = follow(todos);
        settle(() -> Backend.posted("Vehicle_todo/getTodoDetail") && detail.findViewById(R.id.btn_confirm_receive_order).isShown());
        detail.findViewById(R.id.btn_confirm_receive_order).performClick();
        // next(detail) returns the intent the accept button started.
        android.content.Intent order = next(detail);
        assertEquals("赵六", order.getStringExtra("extra_leader_name"));
        assertEquals("13900000009", order.getStringExtra("extra_leader_phone"));
    }

    @Test
    public void acceptingATodoWhoseDetailFailedToLoadDoesNothing() throws Exception {
        // No getTodoDetail answer is registered here, so the detail request fails and the toast is
        // expected to name the endpoint.
        FragmentActivity todos = openTodos("{\"gid\":\"td5\",\"type\":3,\"content\":\"小程序下单\"}");
        settle(() -> rows(pageList(todos, 0)) == 1);
        pageList(todos, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_detail).performClick();
        FragmentActivity detail = follow(todos);
        settle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("getTodoDetail"));
        // The accept button still shows after the failure. Neither it nor the related order link
        // may start a screen, which peekNextStartedActivity confirms without taking anything off
        // the queue.
        assertTrue(detail.findViewById(R.id.btn_confirm_receive_order).isShown());
        click(detail, R.id.btn_confirm_receive_order);
        click(detail, R.id.tv_related_order);
        assertEquals(null, shadowOf(detail).peekNextStartedActivity());
    }

    /** The speech SDK's dialog: the test hands its listener the pieces heard; showing it records the audio file. */
    @Implements(RecognizerDialog.class)
    public static class SpeechDialog {
        /**
         * Static, so the test can reach the listener after the app has set it. Each setListener
         * call replaces it, and it keeps its value across tests.
         */
        static RecognizerDialogListener listener;
        /**
         * The dialog instance the app built, so show() can read the parameter the app set on it.
         */
        @RealObject
        RecognizerDialog dialog;

        @Implementation
        protected void setListener(RecognizerDialogListener l) {
            listener = l;
        }

        @Implementation
        protected void show() throws Exception {
            // Creates an empty file at the path given as asr_audio_path, so after recognition the
            // app finds an audio file to upload.
            new File(dialog.getParameter("asr_audio_path")).createNewFile();
        }
    }

    @Test
    @Config(shadows = SpeechDialog.class, instrumentedPackages = "com.iflytek.cloud.ui")
    public void longPressAddsAVoiceTodoWithAllThatWasSaid() throws Exception {
        FragmentActivity todos = openTodos("");
        // Recording and storage permissions are granted before the long press asks for them.
        shadowOf(todos.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Backend.answer("Picture/uploadFile", Backend.ok("{\"url\":\"a1.wav\"}"));
        todos.findViewById(R.id.startIcon).performLongClick();
        // Two partial results are fed in; the second is flagged as the last. The text of both is
        // joined into one to-do, "给张三" + "回电话".
        SpeechDialog.listener.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"给张三\"}]}]}"), false);
        SpeechDialog.listener.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"回电话\"}]}]}"), true);
        awaitPost("Vehicle_todo/addTodo");
        // The body is URL-decoded so the Chinese content can be matched. type=2 marks the voice
        // to-do, and url is the one the upload answer returned.
        assertTrue(URLDecoder.decode(Backend.posts(), "UTF-8").contains("addTodo\tusers_gid=u1&type=2&content=给张三回电话&url=a1.wav"));
    }
}

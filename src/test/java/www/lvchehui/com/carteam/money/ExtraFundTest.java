/*
 * Exercises the extra-fund screens under Robolectric: the managed and search lists, the
 * single-fund detail with its approve, reject and rollback dialogs, and the add form with its
 * type, amount, channel, photo, order and vehicle-fee inputs. Each test registers canned answers
 * for the Vehicle_other_flow and related endpoints, then opens a screen, either directly or by
 * following taps from the home screen. It drives the widgets and checks shown text and visibility,
 * or the request text recorded by Backend.posts. setUp resets Backend and signs in before each
 * test. The private helpers lay lists out to reach rows, total the adapter's insert and remove
 * notices, and walk the two-tap channel picker.
 */
package www.lvchehui.com.carteam.money;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import javax.imageio.ImageIO;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;
import www.lvchehui.com.carteam.entity.RelatedVehicleItemEntity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundAddActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundAddFragment;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundApproveDialogFragment;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundApproveSalaryDialogFragment;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundDetailActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundsManageActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundsSearchActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundsUnApproveListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.Backend.assertHolds;
import static www.lvchehui.com.carteam.Backend.posted;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Extra funds: add form checks and a submitted income, list by status, search, detail, approve, reject and roll back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // the layouts do not scroll: room for every row
public class ExtraFundTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        signIn(2, "tk", "iu1");
    }

    @Test
    public void manageListShowsUnapprovedFunds() throws Exception {
        // Approval and confirmation fields are shared by both funds, so each row has a
        // checked-and-confirmed history it could show.
        String checked = "\"checkname\":\"Zhao\",\"check_time\":1700000000,\"confirm_time\":1700000000,\"remarks\":\"油票\"";
        // f1 is income (flow_type 0) with applicant, approve-remark and finance names filled in.
        // f2 is an expense (flow_type 1) labelled by out_type_str and carries none of those names.
        Backend.answer("Vehicle_other_flow/get_flow_list", Backend.ok("{\"list\":["
                + "{\"flow_id\":\"f1\",\"flow_type\":0,\"total_money\":\"50\",\"is_confirm\":0,\"nickname\":\"Li\",\"check_remark\":\"ok\","
                + "\"confirmname\":\"Qian\",\"confirm_remark\":\"paid\"," + checked + "},"
                + "{\"flow_id\":\"f2\",\"flow_type\":1,\"out_type_str\":\"油费\",\"total_money\":\"12.5\",\"is_confirm\":2," + checked + "}]}"));
        Activity a = open(ExtraFundsManageActivity.newIntent(RuntimeEnvironment.getApplication()));
        later(1100);
        Backend.idleUntil(() -> InvoiceTest.list(a.getWindow().getDecorView(), 2) != null);
        RecyclerView rv = InvoiceTest.list(a.getWindow().getDecorView(), 2);
        // Income rows are labelled 收入 and expense rows take their out_type_str. A total of 50 is
        // shown with two decimals.
        assertEquals("收入：", text(rv.getChildAt(0), R.id.tv_type));
        assertEquals("50.00元", text(rv.getChildAt(0), R.id.tv_total_money));
        assertEquals("油费：", text(rv.getChildAt(1), R.id.tv_type));
        // The unapproved tab asks the list endpoint with confirm_type=0.
        assertTrue(posted("confirm_type=0"));
        // a reused row keeps no applicant, remark or finance name of the fund it showed before
        View reused = reused(rv, 1, 0);
        // The four texts are joined, so a single comparison with the empty string fails if any one
        // of them is left over from f1.
        assertEquals("", text(reused, R.id.tv_apply_person) + text(reused, R.id.tv_remark_des_approve)
                + text(reused, R.id.tv_comfirm_person) + text(reused, R.id.tv_remark_des_finance));

        // a reload puts expenses with no label, remark, approval, finance step or driver in both kinds of used row: they show none of it, nor operator buttons
        Backend.answer("Vehicle_other_flow/get_flow_list", Backend.ok("{\"list\":[{\"flow_id\":\"f3\",\"flow_type\":1,\"total_money\":\"7\",\"is_confirm\":0},"
                + "{\"flow_id\":\"f4\",\"flow_type\":1,\"total_money\":\"8\",\"is_confirm\":2}]}"));
        // Calling onRefresh directly reloads the fragment with the new answer without a swipe
        // gesture.
        fragment(a, ExtraFundsUnApproveListFragment.class).onRefresh();
        // Waits until both new totals, 7 and 8 shown as 7.00元 and 8.00元, are on screen, so the
        // rows checked below hold f3 and f4.
        settle(() -> findText(rv, "7.00元") != null && findText(rv, "8.00元") != null);
        for (int i = 0; i < 2; i++) {
            View row = rv.getChildAt(i);
            assertEquals("", text(row, R.id.tv_type));
            // isShown is false when the view or any ancestor is not visible, so each check passes
            // whether the field itself or its enclosing block is hidden.
            for (int id : new int[]{R.id.tv_remark_des_submit, R.id.tv_approve_person, R.id.tv_remark_des_approve, R.id.tv_comfirm_person, R.id.tv_remark_des_finance,
                    R.id.tv_driver_type, R.id.btn_get, R.id.btn_instant_approve, R.id.btn_reject, R.id.btn_rollback}) {
                assertFalse(row.findViewById(id).isShown());
            }
        }
    }

    @Test
    public void listTotalsKeepTheirCents() throws Exception {
        // in_money 12.5 and out_money 3.75 arrive as strings, and the hint must show their cents
        // rather than whole yuan.
        Backend.answer("Vehicle_other_flow/get_flow_list", Backend.ok("{\"list\":[{\"flow_id\":\"f1\",\"flow_type\":0,"
                + "\"total_money\":\"12.5\",\"is_confirm\":0}],\"total_money\":{\"in_money\":\"12.5\",\"out_money\":\"3.75\"}}"));
        Activity a = open(ExtraFundsManageActivity.newIntent(RuntimeEnvironment.getApplication()));
        later(1100);
        // The hint belongs to the unapproved fragment's own view, so it is looked up there rather
        // than in the activity.
        TextView hint = fragment(a, ExtraFundsUnApproveListFragment.class).getView().findViewById(R.id.tvExtraFundInputOutputHint);
        Backend.idleUntil(() -> hint.getText().toString().contains("额外收入"));
        // endsWith allows any label text before the totals. The message argument prints the actual
        // hint if the check fails.
        assertTrue(hint.getText().toString(), hint.getText().toString().endsWith("额外收入12.5元/额外支出3.75元"));
    }

    @Test
    public void rejectNeedsAReasonThenPostsIt() throws Exception {
        // An expense already at is_confirm 1, which this test expects to offer a reject button.
        Backend.answer("Vehicle_other_flow/get_single_flow", Backend.ok("{\"flow_id\":\"f1\",\"flow_type\":1,\"is_confirm\":1,\"total_money\":\"80\"}"));
        Backend.answer("Vehicle_other_flow/check_other_flow", Backend.ok("{}"));
        Activity a = open(ExtraFundDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "f1"));
        Backend.idleUntil(() -> a.findViewById(R.id.btn_reject).getVisibility() == View.VISIBLE);
        // The detail request carries the flow id that was passed in the intent.
        assertTrue(posted("f1"));
        assertFalse(a.findViewById(R.id.rcv_output_types).isShown()); // an expense with no breakdown
        WalletTest.click(a.findViewById(R.id.btn_reject));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // The first confirm has an empty reason and only toasts. The second confirm, after text is
        // entered, is the one expected to post.
        WalletTest.click(d.findViewById(R.id.tv_confirm));
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_content)).setText("no receipt");
        WalletTest.click(d.findViewById(R.id.tv_confirm));
        // Waiting on isFinishing lets the assertions read the posts only after the screen has
        // closed.
        Backend.idleUntil(a::isFinishing);
        String posts = Backend.posts();
        assertTrue(posts.contains("check_other_flow"));
        assertTrue(posts.contains("flow_id=f1"));
        // type=3 is the code this test expects for a reject. The rollback test expects type=4 and
        // the approve test expects type=1.
        assertTrue(posts.contains("type=3"));
        // The space in the reason may be form-encoded either as + or as %20, so either spelling is
        // accepted.
        assertTrue(posts.contains("remark=no+receipt") || posts.contains("remark=no%20receipt"));
    }

    @Test
    public void aDetailThatFailedToLoadOpensNothingFromItsOrderOrApproveTaps() throws Exception {
        // No answer is registered for get_single_flow, so the detail has no fund to act on.
        Activity a = open(ExtraFundDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "f1"));
        awaitPost("get_single_flow");
        // String.valueOf turns a missing toast into the text "null", so the wait keeps polling
        // instead of throwing.
        Backend.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("no data"));
        WalletTest.click(a.findViewById(R.id.tv_related_order));
        WalletTest.click(a.findViewById(R.id.btn_instant_approve));
        // Neither tap may start an activity or add the approve dialog fragment.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertEquals(null, fragment(a, ExtraFundApproveDialogFragment.class));
    }

    @Test
    public void aFundRejectedFromTheUnapprovedTabReloadsTheRejectedTab() throws Exception {
        // The same fund f1 is served to both the list and the detail, so the row tap leads to a
        // detail at is_confirm 0.
        Backend.answer("Vehicle_other_flow/get_flow_list", Backend.ok("{\"list\":[{\"flow_id\":\"f1\",\"flow_type\":1,\"total_money\":\"80\",\"is_confirm\":0}]}"));
        Backend.answer("Vehicle_other_flow/get_single_flow", Backend.ok("{\"flow_id\":\"f1\",\"flow_type\":1,\"is_confirm\":0,\"total_money\":\"80\"}"));
        Backend.answer("Vehicle_other_flow/check_other_flow", Backend.ok("{}"));
        Activity a = open(ExtraFundsManageActivity.newIntent(RuntimeEnvironment.getApplication()));
        later(1100);
        View unapproved = fragment(a, ExtraFundsUnApproveListFragment.class).getView();
        // Waits until the first row is bound and its detail link exists, since the tap below needs
        // that view.
        Backend.idleUntil(() -> InvoiceTest.list(unapproved, 1) != null && InvoiceTest.list(unapproved, 1).getChildAt(0).findViewById(R.id.extraFundDetail) != null);
        WalletTest.click(InvoiceTest.list(unapproved, 1).getChildAt(0).findViewById(R.id.extraFundDetail));
        // The detail is started for a result. Keeping the IntentForResult lets its result be
        // handed back to the manage activity later.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Activity detail = open(pick.intent);
        Backend.idleUntil(() -> detail.findViewById(R.id.btn_instant_approve).getVisibility() == View.VISIBLE);
        WalletTest.click(detail.findViewById(R.id.btn_instant_approve));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // Choosing reject inside the approve dialog sends a rejection from the approve path rather
        // than from the separate reject button.
        WalletTest.click(d.findViewById(R.id.rb_reject));
        ((EditText) d.findViewById(R.id.et_remark)).setText("no receipt");
        WalletTest.click(d.findViewById(R.id.btn_confirm));
        Backend.idleUntil(detail::isFinishing);
        // The split length is used only as a counter. It grows when another request carrying
        // confirm_type=3 is recorded.
        int asked = Backend.posts().split("confirm_type=3").length;
        // Delivers the detail's result code and intent to the manage activity, as a returning
        // activity would. This is what the reload below waits on.
        shadowOf(a).receiveResult(pick.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // the rejected tab (confirm_type=3) loads again
        settle(() -> Backend.posts().split("confirm_type=3").length > asked);
    }

    @Test
    public void approveNeedsARemarkThenPassesWithTheAmountAndChannel() throws Exception {
        // The fund carries channel type J shown as 现金 and account gid g1, which the approve dialog
        // is expected to prefill.
        Backend.answer("Vehicle_other_flow/get_single_flow", Backend.ok("{\"flow_id\":\"f1\",\"flow_type\":1,\"out_type\":2,"
                + "\"out_type_str\":\"油费\",\"is_confirm\":0,\"total_money\":\"80\",\"receivables_account_type\":\"J\","
                + "\"receivables_account_type_str\":\"现金\",\"account_str\":\"现金账户\",\"receivables_account_gid\":\"g1\"}"));
        Backend.answer("Vehicle_other_flow/check_other_flow", Backend.ok("{}"));
        Activity a = open(ExtraFundDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "f1"));
        Backend.idleUntil(() -> a.findViewById(R.id.btn_instant_approve).getVisibility() == View.VISIBLE);
        WalletTest.click(a.findViewById(R.id.btn_instant_approve));
        // Also waits for the channel text, so the dialog has been filled from the fund before it
        // is read.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && "现金".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_channel)).getText()));
        Dialog d = ShadowDialog.getLatestDialog();
        // total_money 80 is prefilled as 80.00, and it is posted in that same form below.
        assertEquals("80.00", text(d, R.id.et_expenses));
        // a rejection takes no channel or account: their block goes
        WalletTest.click(d.findViewById(R.id.rb_reject));
        assertFalse(d.findViewById(R.id.tv_channel).isShown());
        // Switches back to pass before confirming, so the remark check is the one under test.
        WalletTest.click(d.findViewById(R.id.rb_pass));
        WalletTest.click(d.findViewById(R.id.btn_confirm));
        assertEquals(a.getString(R.string.input_valid_remark), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_remark)).setText("ok");
        WalletTest.click(d.findViewById(R.id.btn_confirm));
        Backend.idleUntil(a::isFinishing);
        // The amount goes out as 80.00 and the account as the fund's own g1, with type=1 for a
        // pass.
        assertHolds(Backend.posts(), "flow_id=f1", "type=1", "total_money=80.00", "remark=ok", "receivables_account_gid=g1");
    }

    @Test
    public void deletingOneOfEightScreenshotsBringsBackTheAddSlot() throws Exception {
        // out_type 1 with a related driver of drivers_type 2 is the fund this test expects to open
        // the salary approve dialog looked up below.
        Backend.answer("Vehicle_other_flow/get_single_flow", Backend.ok("{\"flow_id\":\"f1\",\"flow_type\":1,\"out_type\":1,"
                + "\"is_confirm\":0,\"total_money\":\"80\",\"related_driver\":{\"drivers_type\":\"2\"}}"));
        Activity a = open(ExtraFundDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "f1"));
        Backend.idleUntil(() -> a.findViewById(R.id.btn_instant_approve).getVisibility() == View.VISIBLE);
        WalletTest.click(a.findViewById(R.id.btn_instant_approve));
        ExtraFundApproveSalaryDialogFragment approve = fragment(a, ExtraFundApproveSalaryDialogFragment.class);
        ArrayList<LocalMedia> eight = new ArrayList<>();
        for (int i = 0; i < 8; i++) eight.add(new LocalMedia("/sdcard/shot" + i + ".png", 0, PictureMimeType.ofImage(), "image/png"));
        // Hands eight picked images straight to the dialog fragment's onActivityResult, skipping
        // any picker screen.
        approve.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", eight));
        assertDeletingTheFirstKeepsEightRows(approve.getDialog().findViewById(R.id.rv_screen_shots));
    }

    @Test
    public void deletingOneOfEightPhotosBringsBackTheAddSlot() throws Exception {
        Activity a = open(ExtraFundAddActivity.createIntent(RuntimeEnvironment.getApplication()));
        ArrayList<TImage> eight = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            TImage image = TImage.of("/sdcard/photo" + i + ".png", TImage.FromType.OTHER);
            image.setCompressPath("/sdcard/photo" + i + ".png");
            eight.add(image);
        }
        // takeSuccess receives a result of eight images, so the photo list starts full.
        fragment(a, ExtraFundAddFragment.class).takeSuccess(TResult.of(eight));
        assertDeletingTheFirstKeepsEightRows(a.findViewById(R.id.rcv_photos));
    }

    /** Eight pictures and no add slot; one deleted: seven and the add slot, and the list is told of no net loss of a row. */
    private static void assertDeletingTheFirstKeepsEightRows(RecyclerView rv) {
        // A one-element array lets the anonymous observer update the count, since a captured local
        // must be effectively final.
        int[] told = {0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Inserted rows add and removed rows subtract, so the total is the net change the
                // adapter announced.
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        // row lays the list out first, so the holder at position 0 exists when its delete control
        // is tapped.
        WalletTest.click(row(rv, 0).findViewById(R.id.ll_del));
        // Seven pictures plus the add slot make eight rows.
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals(0, told[0]);
        // Position 7 is the add slot, which shows no delete control.
        assertFalse(row(rv, 7).findViewById(R.id.ll_del).isShown());
    }

    @Test
    public void addAsksForTypeThenAmountThenChannel() throws Exception {
        // No answer is registered for the expense types, so the form starts with none to choose
        // from.
        Activity a = open(ExtraFundAddActivity.createIntent(RuntimeEnvironment.getApplication()));
        // no expense types served: the form says so
        Backend.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("no data"));
        // expense (the starting layout) with no expense type
        a.findViewById(R.id.rb_fee_output).performClick();
        // With expense chosen and no type picked, submit stops at the type check.
        WalletTest.click(a.findViewById(R.id.btn_submit));
        assertEquals("请选择支出类型（单选）", ShadowToast.getTextOfLatestToast());
        // income: no expense types, amount first, then a channel
        a.findViewById(R.id.rb_fee_input).performClick();
        assertFalse(a.findViewById(R.id.rcv_output_types).isShown());
        // Income skips the type check. The first missing field is the amount, and once 50 is
        // entered, the account.
        WalletTest.click(a.findViewById(R.id.btn_submit));
        assertEquals("请输入总金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_total_money)).setText("50");
        WalletTest.click(a.findViewById(R.id.btn_submit));
        assertEquals("请选择账户", ShadowToast.getTextOfLatestToast());
        // None of these failed submits reached create_flow.
        assertTrue(!posted("create_flow"));
    }

    @Test
    public void incomeOnCreditIsPostedWithoutAChannel() throws Exception {
        Backend.answer("Vehicle_other_flow/create_flow", Backend.ok("{}"));
        Activity a = open(ExtraFundAddActivity.createIntent(RuntimeEnvironment.getApplication()));
        a.findViewById(R.id.rb_fee_input).performClick();
        ((EditText) a.findViewById(R.id.et_total_money)).setText("50");
        // credit settlement hides the channel row: the form asks for no channel
        WalletTest.click(findText(a.findViewById(R.id.rcv_settle_types), "挂账"));
        assertFalse(a.findViewById(R.id.ll_fund_channel).isShown());
        ((EditText) a.findViewById(R.id.et_remark)).setText("月底结");
        WalletTest.click(a.findViewById(R.id.btn_submit));
        Backend.idleUntil(a::isFinishing);
        String posts = Backend.posts();
        // Only the text from the create_flow request onward is checked, so earlier posts cannot
        // satisfy it. back_type=1 is what this test expects for the 挂账 choice.
        assertHolds(posts.substring(posts.indexOf("Vehicle_other_flow/create_flow")), "flow_type=0", "total_money=50", "back_type=1");
    }

    private static View row(RecyclerView rv, int i) {
        // Lays the list out at 1000 by 3000 before asking for the holder, because a list that has
        // not been laid out has no view holders to find.
        layOut(rv, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void incomeFromTheHomeDrawerTakesChannelAccountAndPhotoThenPosts() throws Exception {
        // Two channel types are served, W and B. pickTheOnlyChannel expects only W to be offered.
        Backend.answer("Vehicle_account_number/get_account_type", Backend.ok("[{\"type\":\"W\",\"values\":\"我的\"},{\"type\":\"B\",\"values\":\"业务员\"}]"));
        Backend.answer("Vehicle_account_number/get_acount_list", Backend.ok("[{\"gid\":\"acc1\",\"number_type\":\"W\",\"account_str\":\"工行1234\"}]"));
        // The upload answer is written raw rather than through Backend.ok. Its id img1 must then
        // appear in the create request.
        Backend.answer("picture/uploads", "{\"errCode\":100,\"resMsg\":\"ok\",\"resData\":[{\"id\":\"img1\"}]}");
        Backend.answer("Vehicle_other_flow/create_flow", Backend.ok("{}"));
        FragmentActivity home = startQualified();
        View drawer = ((NavigationView) home.findViewById(R.id.nav_home)).getHeaderView(0);
        drawer.findViewById(R.id.rl_extra_fund).performClick();
        FragmentActivity a = follow(home);
        // Checks that the drawer entry led to the add form.
        assertTrue(a instanceof ExtraFundAddActivity);
        WalletTest.click(a.findViewById(R.id.rb_fee_input));
        ((EditText) a.findViewById(R.id.et_total_money)).setText("50");
        pickTheOnlyChannel(a);
        WalletTest.click(a.findViewById(R.id.btn_submit));
        // With amount and channel set but no remark, submit stops at the memo prompt.
        assertEquals(a.getString(R.string.form_hint_fund_memo), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_remark)).setText("包车尾款");

        // a photo from the album, through the sheet and the picker the screen starts
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = a.findViewById(R.id.rcv_photos);
        // Position 0 of the empty photo list is the add slot. Tapping its image opens the choice
        // sheet.
        row(photos, 0).findViewById(R.id.iv_image).performClick();
        findText(latestDialog(), a.getString(R.string.choose_album)).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The album choice must start a GET_CONTENT picker for a result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(a.getCacheDir(), "receipt.png");
        // A real 40 by 30 PNG is written to the cache, so the returned Uri points at an image file
        // that exists.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Two rows means the returned photo plus the add slot.
        Backend.idleUntil(() -> photos.getAdapter().getItemCount() == 2);

        WalletTest.click(a.findViewById(R.id.btn_submit));
        Backend.idleUntil(a::isFinishing);
        String posts = Backend.posts();
        assertTrue(posts.contains("picture/uploads"));
        String create = posts.substring(posts.indexOf("Vehicle_other_flow/create_flow"));
        // The create request carries channel type W, account acc1 and the uploaded image id img1.
        assertHolds(create, "flow_type=0", "total_money=50", "receivables_account_type=W", "receivables_account_gid=acc1", "img1");

        // an expense of the order-only type (9) sends the order it is tied to
        Backend.answer("Vehicle_other_flow/get_all_out_type", Backend.ok("[{\"type\":9,\"name\":\"停车费\"}]"));
        idle();
        drawer.findViewById(R.id.rl_extra_fund).performClick();
        FragmentActivity b = follow(home);
        WalletTest.click(b.findViewById(R.id.rb_fee_output));
        RecyclerView types = b.findViewById(R.id.rcv_output_types);
        Backend.idleUntil(() -> types.getAdapter().getItemCount() == 1);
        // Picks type 9 before the related-order row is tapped.
        row(types, 0).findViewById(R.id.llOutputSelect).performClick();
        WalletTest.click(b.findViewById(R.id.ll_related_order));
        RelatedOrderItemEntity order = new RelatedOrderItemEntity();
        order.gid = "d9";
        // Returns a list holding one order with gid d9 to the form, through the result of the
        // activity the tap started.
        shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_RESULT_ENTITYS", new java.util.ArrayList<>(java.util.Collections.singletonList(order))));
        ((EditText) b.findViewById(R.id.et_total_money)).setText("30");
        pickTheOnlyChannel(b);
        ((EditText) b.findViewById(R.id.et_remark)).setText("停车");
        WalletTest.click(b.findViewById(R.id.btn_submit));
        Backend.idleUntil(b::isFinishing);
        posts = Backend.posts();
        // lastIndexOf selects the second create_flow request, so the income post above cannot
        // match. The order's gid goes out as vehicle_demand_gid.
        assertHolds(posts.substring(posts.lastIndexOf("Vehicle_other_flow/create_flow")), "out_type=9", "vehicle_demand_gid=d9");
    }

    @Test
    public void vehicleFeeItemsKeepTheirOwnAmountsWhenOneAboveIsUnticked() throws Exception {
        // Type 0 is the expense whose three fees are served by get_out_type_list and waited for
        // below.
        Backend.answer("Vehicle_other_flow/get_all_out_type", Backend.ok("[{\"type\":0,\"name\":\"出车费用\"}]"));
        Backend.answer("Vehicle_other_flow/get_out_type_list", Backend.ok("[{\"type\":1,\"name\":\"油费\"},{\"type\":2,\"name\":\"路桥费\"},{\"type\":3,\"name\":\"停车费\"}]"));
        Backend.answer("Vehicle_other_flow/create_flow", Backend.ok("{}"));
        Activity a = open(ExtraFundAddActivity.createIntent(RuntimeEnvironment.getApplication()));
        WalletTest.click(a.findViewById(R.id.rb_fee_output));
        RecyclerView types = a.findViewById(R.id.rcv_output_types);
        RecyclerView fees = a.findViewById(R.id.rcv_vehicle_output_types);
        Backend.idleUntil(() -> fees.getAdapter().getItemCount() == 3);
        row(types, 0).findViewById(R.id.llOutputSelect).performClick();
        WalletTest.click(a.findViewById(R.id.ll_related_vehicle));
        RelatedVehicleItemEntity car = new RelatedVehicleItemEntity();
        car.gid = "c1";
        car.seat_number_just = 45;
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_RESULT_ENTITY", car));
        // 10, 20 and 30 for the three fees, then the first is unticked: the two others move up a row
        RecyclerView amounts = a.findViewById(R.id.rcv_vehicle_output_types_selected);
        // Each tick adds an amount row at the same index. The amounts are typed as (i + 1)
        // followed by 0, giving 10, 20 and 30.
        for (int i = 0; i < 3; i++) {
            row(fees, i).findViewById(R.id.llOutputSelect).performClick();
            ((EditText) row(amounts, i).findViewById(R.id.etValue)).setText((i + 1) + "0");
        }
        // Unticking the first fee removes its amount row. The 30 typed for the third fee must now
        // sit at row 1, shown as 30.00.
        row(fees, 0).findViewById(R.id.llOutputSelect).performClick();
        assertEquals("30.00", ((EditText) row(amounts, 1).findViewById(R.id.etValue)).getText().toString());
        ((EditText) a.findViewById(R.id.et_remark)).setText("出车");
        WalletTest.click(a.findViewById(R.id.btn_submit));
        Backend.idleUntil(a::isFinishing);
        String posts = Backend.posts();
        // 20 + 30 gives 50, posted as 50.0. The unticked 10 is not counted.
        assertHolds(posts.substring(posts.indexOf("Vehicle_other_flow/create_flow")), "out_type=0", "total_money=50.0", "car_gid=c1");
    }

    /** The first tap loads the channels, the next one offers them (no salesman channel for a plain admin); its only account is taken at once. */
    private static void pickTheOnlyChannel(FragmentActivity a) {
        // The split length counts get_account_type requests so far and serves only as a baseline
        // for the wait below.
        int asked = Backend.posts().split("get_account_type").length;
        WalletTest.click(a.findViewById(R.id.ll_fund_channel));
        // Waits until a further get_account_type request is recorded before the second tap.
        Backend.idleUntil(() -> Backend.posts().split("get_account_type").length > asked);
        WalletTest.click(a.findViewById(R.id.ll_fund_channel));
        // The choices dialog is found by its fragment tag.
        DialogFragment choices = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SingleChoiceDialogFragment");
        RecyclerView rv = choices.getDialog().findViewById(R.id.rcv_choices);
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).findViewById(R.id.ctv_content).performClick();
        // Waits for the only account's text, then checks that the channel label 我的 matches type W.
        Backend.idleUntil(() -> text(a, R.id.tv_fund_account).equals("工行1234"));
        assertEquals("我的", text(a, R.id.tv_channel));
    }

    @Test
    public void searchFromTheFundsListNeedsAnOrderNumberThenListsEveryStatus() throws Exception {
        FragmentActivity home = startQualified();
        WalletTest.click(home.findViewById(R.id.ll_addition_fund));
        FragmentActivity manage = follow(home);
        assertTrue(manage instanceof ExtraFundsManageActivity);
        WalletTest.click(manage.findViewById(R.id.ivSearch));
        FragmentActivity search = follow(manage);
        assertTrue(search instanceof ExtraFundsSearchActivity);
        WalletTest.click(search.findViewById(R.id.tv_search));
        // Searching with no keywords only toasts the text_loading_3 string.
        assertEquals(search.getString(R.string.text_loading_3), ShadowToast.getTextOfLatestToast());
        // R100 has not been sent yet, because it is only typed below.
        assertFalse(posted("orderno=R100"));
        // The results mix statuses 2 and 3, and the request is expected to ask with
        // confirm_type=4.
        Backend.answer("Vehicle_other_flow/get_flow_list", Backend.ok("{\"list\":[{\"flow_id\":\"f1\",\"flow_type\":0,\"total_money\":\"60\",\"is_confirm\":2},"
                + "{\"flow_id\":\"f2\",\"flow_type\":1,\"out_type_str\":\"路桥费\",\"total_money\":\"9\",\"is_confirm\":3}]}"));
        ((EditText) search.findViewById(R.id.mEtKeywords)).setText("R100");
        // Typing alone starts the search, since no tap on tv_search follows.
        settle(() -> InvoiceTest.list(search.getWindow().getDecorView(), 2) != null);
        RecyclerView rv = InvoiceTest.list(search.getWindow().getDecorView(), 2);
        assertEquals("60.00元", text(rv.getChildAt(0), R.id.tv_total_money));
        assertEquals("路桥费：", text(rv.getChildAt(1), R.id.tv_type));
        assertTrue(posted("confirm_type=4"));
        assertTrue(posted("orderno=R100"));
    }

    @Test
    public void rollbackAsksForItsReasonThenPostsIt() throws Exception {
        // A confirmed income at is_confirm 2 with no approval or finance data.
        Backend.answer("Vehicle_other_flow/get_single_flow", Backend.ok("{\"flow_id\":\"f1\",\"flow_type\":0,\"is_confirm\":2,\"total_money\":\"80\"}"));
        Backend.answer("Vehicle_other_flow/check_other_flow", Backend.ok("{}"));
        Activity a = open(ExtraFundDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "f1"));
        awaitPost("get_single_flow");
        // Waits until the remark label has text. The loop below then checks that the label is
        // still not shown.
        Backend.idleUntil(() -> text(a, R.id.tv_remark_des_label).length() > 0);
        // a confirmed fund with no approval or finance step shows no approve/reject button, nor that step's labels
        for (int id : new int[]{R.id.btn_instant_approve, R.id.btn_reject, R.id.tv_comfirm, R.id.tv_confirm_time_label, R.id.tv_remark_des_label, R.id.tv_approve_person}) {
            assertFalse(a.findViewById(id).isShown());
        }
        // Rollback is the one action left offered for this fund.
        assertTrue(a.findViewById(R.id.btn_rollback).isShown());
        WalletTest.click(a.findViewById(R.id.btn_rollback));
        // The rollback dialog uses the same tv_title, tv_confirm and et_content views as the
        // reject dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("撤回理由", text(d, R.id.tv_title));
        WalletTest.click(d.findViewById(R.id.tv_confirm));
        assertEquals("请输入撤回理由", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_content)).setText("记错金额");
        WalletTest.click(d.findViewById(R.id.tv_confirm));
        Backend.idleUntil(a::isFinishing);
        String posts = Backend.posts();
        assertTrue(posts.contains("check_other_flow"));
        // type=4 is the code this test expects for a rollback.
        assertTrue(posts.contains("type=4"));
    }
}

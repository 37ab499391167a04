package www.lvchehui.com.carteam.money;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundAddActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundDetailActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundsManageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Extra funds (A17): add form checks, list by status, detail, approve, and reject with its reason. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // the layouts do not scroll: room for every row
public class ExtraFundTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        WalletTest.signIn();
    }

    @Test
    public void manageListShowsUnapprovedFunds() throws Exception {
        Backend.answer("Vehicle_other_flow/get_flow_list", Backend.ok("{\"list\":["
                + "{\"flow_id\":\"f1\",\"flow_type\":0,\"total_money\":\"50\",\"is_confirm\":0},"
                + "{\"flow_id\":\"f2\",\"flow_type\":1,\"out_type_str\":\"油费\",\"total_money\":\"12.5\",\"is_confirm\":0}]}"));
        Activity a = Robolectric.buildActivity(ExtraFundsManageActivity.class,
                ExtraFundsManageActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        InvoiceTest.afterRefreshDelay();
        Backend.idleUntil(() -> InvoiceTest.list(a.getWindow().getDecorView(), 2) != null);
        RecyclerView rv = InvoiceTest.list(a.getWindow().getDecorView(), 2);
        assertEquals("收入：", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("50.00元", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_total_money)).getText().toString());
        assertEquals("油费：", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_type)).getText().toString());
        assertTrue(InvoiceTest.posted("confirm_type=0"));
    }

    @Test
    public void rejectNeedsAReasonThenPostsIt() throws Exception {
        Backend.answer("Vehicle_other_flow/get_single_flow", Backend.ok("{\"flow_id\":\"f1\",\"flow_type\":1,\"is_confirm\":1,\"total_money\":\"80\"}"));
        Backend.answer("Vehicle_other_flow/check_other_flow", Backend.ok("{}"));
        Activity a = Robolectric.buildActivity(ExtraFundDetailActivity.class,
                ExtraFundDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "f1")).setup().get();
        Backend.idleUntil(() -> a.findViewById(R.id.btn_reject).getVisibility() == View.VISIBLE);
        assertTrue(InvoiceTest.posted("f1"));
        WalletTest.click(a.findViewById(R.id.btn_reject));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        WalletTest.click(d.findViewById(R.id.tv_confirm));
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_content)).setText("no receipt");
        WalletTest.click(d.findViewById(R.id.tv_confirm));
        Backend.idleUntil(a::isFinishing);
        String posts = Backend.posts();
        assertTrue(posts.contains("check_other_flow"));
        assertTrue(posts.contains("flow_id=f1"));
        assertTrue(posts.contains("type=3"));
        assertTrue(posts.contains("remark=no+receipt") || posts.contains("remark=no%20receipt"));
    }

    @Test
    public void approveNeedsARemarkThenPassesWithTheAmountAndChannel() throws Exception {
        Backend.answer("Vehicle_other_flow/get_single_flow", Backend.ok("{\"flow_id\":\"f1\",\"flow_type\":1,\"out_type\":2,"
                + "\"out_type_str\":\"油费\",\"is_confirm\":0,\"total_money\":\"80\",\"receivables_account_type\":\"J\","
                + "\"receivables_account_type_str\":\"现金\",\"account_str\":\"现金账户\",\"receivables_account_gid\":\"g1\"}"));
        Backend.answer("Vehicle_other_flow/check_other_flow", Backend.ok("{}"));
        Activity a = Robolectric.buildActivity(ExtraFundDetailActivity.class,
                ExtraFundDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "f1")).setup().get();
        Backend.idleUntil(() -> a.findViewById(R.id.btn_instant_approve).getVisibility() == View.VISIBLE);
        WalletTest.click(a.findViewById(R.id.btn_instant_approve));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && "现金".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_channel)).getText()));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("80.00", ((TextView) d.findViewById(R.id.et_expenses)).getText().toString());
        WalletTest.click(d.findViewById(R.id.rb_pass));
        WalletTest.click(d.findViewById(R.id.btn_confirm));
        assertEquals(a.getString(R.string.input_valid_remark), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_remark)).setText("ok");
        WalletTest.click(d.findViewById(R.id.btn_confirm));
        Backend.idleUntil(a::isFinishing);
        String posts = Backend.posts();
        for (String field : new String[]{"flow_id=f1", "type=1", "total_money=80.00", "remark=ok", "receivables_account_gid=g1"}) {
            assertTrue(field, posts.contains(field));
        }
    }

    @Test
    public void addAsksForTypeThenAmountThenChannel() throws Exception {
        Activity a = Robolectric.buildActivity(ExtraFundAddActivity.class,
                ExtraFundAddActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // no expense types served: the form says so
        Backend.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("no data"));
        // expense (the starting layout) with no expense type
        a.findViewById(R.id.rb_fee_output).performClick();
        WalletTest.click(a.findViewById(R.id.btn_submit));
        assertEquals("请选择支出类型（单选）", ShadowToast.getTextOfLatestToast());
        // income: amount first, then a channel
        a.findViewById(R.id.rb_fee_input).performClick();
        WalletTest.click(a.findViewById(R.id.btn_submit));
        assertEquals("请输入总金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_total_money)).setText("50");
        WalletTest.click(a.findViewById(R.id.btn_submit));
        assertEquals("请选择账户", ShadowToast.getTextOfLatestToast());
        assertTrue(!InvoiceTest.posted("create_flow"));
    }
}

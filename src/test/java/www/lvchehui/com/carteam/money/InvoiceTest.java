/*
 * Robolectric tests that drive the invoice screens and the commission tax pages against answers
 * queued on Backend by endpoint path, then check the views, toasts, dialogs and posted parameters.
 * Each test queues its answers first, opens a screen through its intent factory and waits with
 * Backend.idleUntil for loaded data. It then acts through WalletTest.click and reads rows with
 * WalletTest.boundText or with the static list search defined here, which WalletTest also uses.
 * The answer for a later load is swapped in before the action that triggers it, so the reload
 * reads the new data. setUp resets Backend and signs in before each test.
 */
package www.lvchehui.com.carteam.money;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import www.lvchehui.com.carteam.modules.vm.invoice.InvoiceAddActivity;
import www.lvchehui.com.carteam.modules.wallet.WalletInvoiceTaxActivity;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoiceDetailActivity;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoiceSetActivity;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoiceUpdateActivity;
import www.lvchehui.com.carteam.modules.vm.search.InvoicesSearchActivity;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoicesManageActivity;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoicesUnSetListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.Backend.assertHolds;
import static www.lvchehui.com.carteam.Backend.posted;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Invoices: list by status, add with its required fields, detail, update, settings, search; tax and service charge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // the layouts do not scroll: room for every row
public class InvoiceTest {

    /**
     * Reset comes first, then sign-in, so every test begins from the same backend state and the
     * same signed-in user.
     */
    @Before
    public void setUp() throws Exception {
        Backend.reset();
        signIn(2, "tk", "iu1");
    }

    /** The first list on screen that shows at least n rows. */
    static RecyclerView list(View v, int n) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() >= n) return (RecyclerView) v;
        // Only view groups have children to search; any other view that is not a matching list
        // ends the branch.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i), n);
                // The first match in child order wins, so with two matching lists on screen the
                // one earlier in the layout is returned.
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void manageListShowsInvoicesOfTheUnsetTab() throws Exception {
        // Two invoices are answered. i1 has in_type 1 and three linked orders, and i2 has in_type
        // 0 and no orders, so rows 0 and 1 show both type labels and the reused-row case below.
        Backend.answer("Vehicle_express_invoice/get_invoice_list", Backend.ok("{\"list\":["
                + "{\"invoice_gid\":\"i1\",\"invoice_name\":\"甲公司\",\"in_type\":1,\"invoice_status\":0,\"total_money\":\"120\",\"express_tax_no\":\"TAX1\","
                + "\"express_consignee\":\"张三\",\"express_phone\":\"13900000000\",\"invoice_type\":1,"
                + "\"order_data_arr\":[{\"order_gid\":\"o1\"},{\"order_gid\":\"o2\"},{\"order_gid\":\"o3\"}]},"
                + "{\"invoice_gid\":\"i2\",\"invoice_name\":\"乙公司\",\"in_type\":0,\"invoice_status\":0}]}"));
        Activity a = open(InvoicesManageActivity.createIntent(RuntimeEnvironment.getApplication()));
        later(1100);
        // The list fills asynchronously, so the test polls until a RecyclerView holding both rows
        // exists before reading it.
        Backend.idleUntil(() -> list(a.getWindow().getDecorView(), 2) != null);
        RecyclerView rv = list(a.getWindow().getDecorView(), 2);
        View row = rv.getChildAt(0);
        assertEquals("甲公司", text(row, R.id.name));
        // in_type 1 is shown as 专票 and in_type 0 as 普票, as this and the second-next assertion pin.
        assertEquals("专票", text(row, R.id.type));
        assertEquals("未设置", text(row, R.id.status));
        assertEquals("普票", text(rv.getChildAt(1), R.id.type));
        // The unset tab asks the server with confirm_type=0; the search test expects
        // confirm_type=4 for all statuses.
        assertTrue(posted("confirm_type=0"));
        // a reused row of an invoice with no order shows none
        assertEquals("已关联3个订单", text(row, R.id.tv_related_order));
        assertEquals("", text(reused(rv, 1, 0), R.id.tv_related_order));

        // a reload puts an invoice with no name, tax number, amount, consignee or known approach in the used first row
        Backend.answer("Vehicle_express_invoice/get_invoice_list", Backend.ok("{\"list\":[{\"invoice_gid\":\"i3\",\"invoice_status\":1}]}"));
        // Calling onRefresh on the fragment directly reloads the list with the new answer, reusing
        // the views already on screen.
        fragment(a, InvoicesUnSetListFragment.class).onRefresh();
        // invoice_status 1 reads 未通知, so finding that text shows the reload has been bound.
        settle(() -> findText(rv, "未通知") != null);
        View first = rv.getChildAt(0);
        // Joining the five texts gives an empty string only if each one is empty, so one assertion
        // checks that no value from i1 stays in the reused row.
        assertEquals("", text(first, R.id.name) + text(first, R.id.taxId) + text(first, R.id.price) + text(first, R.id.consignee) + text(first, R.id.approach));
    }

    @Test
    public void addChecksRequiredFieldsThenPostsTheInvoice() throws Exception {
        Backend.answer("Vehicle_express_invoice/create_invoice", Backend.ok("{}"));
        // Every field on this screen is typed by the test itself, so the toasts below follow the
        // screen's own order of validation.
        Activity a = open(InvoiceAddActivity.createIntent(RuntimeEnvironment.getApplication(), null));
        // both invoice types sit side by side in their row, the special one needs no scrolling
        RecyclerView types = a.findViewById(R.id.rcv_invoice_type);
        // Equal counts mean every type item is laid out as a child, so none sits off screen.
        assertEquals(types.getAdapter().getItemCount(), types.getChildCount());
        View submit = a.findViewById(R.id.btn_submit);
        WalletTest.click(submit);
        // The amount is checked first: with every field empty, this is the toast shown.
        assertEquals("请输入开票金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_invoice_price)).setText("300");
        ((EditText) a.findViewById(R.id.et_applicator_des)).setText("车费");
        ((EditText) a.findViewById(R.id.et_consignee)).setText("张三");
        ((EditText) a.findViewById(R.id.et_consignee_phone)).setText("13900000000");
        ((EditText) a.findViewById(R.id.et_invoice_header)).setText("甲公司");
        ((EditText) a.findViewById(R.id.et_tax_num)).setText("TAX1");
        WalletTest.click(submit);
        // With the text fields filled, the next missing value is the approach.
        assertEquals("请选择发票途径", ShadowToast.getTextOfLatestToast());
        // express (row 0) also needs the contact address
        RecyclerView approach = a.findViewById(R.id.rcv_invoice_type_approach);
        // Tapping the TextView inside row 0 picks the express approach.
        WalletTest.click(find(approach.getChildAt(0), TextView.class));
        WalletTest.click(submit);
        assertEquals(a.getString(R.string.hint_input_contact_address), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_contact_address)).setText("某路1号");
        WalletTest.click(submit);
        // The screen finishes once the create call succeeds, which is the signal that the post has
        // been made.
        Backend.idleUntil(() -> a.isFinishing());
        String posts = Backend.posts();
        assertTrue(posts.contains("create_invoice"));
        // No type row was tapped, yet the post holds in_type=0 and invoice_type=1 alongside the
        // typed amount and tax number.
        assertHolds(posts, "total_money=300", "invoice_type=1", "in_type=0", "express_tax_no=TAX1");
    }

    @Test
    public void detailShowsAmountOffsetAgainstQuoteAndNoticesFinance() throws Exception {
        // total_money 1200 against quote_money 1000 leaves 200 over the quote; status 1 is the
        // not-yet-notified state.
        Backend.answer("Vehicle_express_invoice/get_invoice_single", Backend.ok("{\"invoice_gid\":\"i1\",\"invoice_name\":\"甲公司\","
                + "\"invoice_status\":1,\"total_money\":\"1200\",\"quote_money\":\"1000\",\"order_data_arr\":[{\"order_gid\":\"o1\"}],"
                + "\"in_type\":1,\"address_info\":\"广州路1号\",\"account_info\":\"工行123\",\"confirm_name\":\"财务吴\",\"confirm_remark\":\"已开\"}"));
        // notice_confirm is answered up front so the click further down succeeds.
        Backend.answer("Vehicle_express_invoice/notice_confirm", Backend.ok("{}"));
        Activity a = open(InvoiceDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "i1"));
        Backend.idleUntil(() -> text(a, R.id.tv_invoice_header).equals("甲公司"));
        assertEquals("未通知", text(a, R.id.tv_invoice_status));
        // The offset is total minus quote, 1200 − 1000 = 200, shown with two decimals inside
        // full-width brackets.
        assertEquals("（多开200.00元）", text(a, R.id.tv_invoice_money_offset));
        assertFalse(a.findViewById(R.id.tv_invoice_publisher).isShown()); // not published yet
        // reloaded after the notice as a published plain invoice with no remark: no address/bank, remark or edit buttons left over
        Backend.answer("Vehicle_express_invoice/get_invoice_single", Backend.ok("{\"invoice_gid\":\"i1\",\"invoice_status\":3,\"in_type\":0,\"confirm_name\":\"财务吴\"}"));
        // The detail answer is swapped before the click, so the reload after the notice reads
        // status 3 and in_type 0.
        WalletTest.click(a.findViewById(R.id.btn_notice_finance));
        // Waits for the notice post itself before checking that it named invoice i1.
        awaitPost("notice_confirm");
        assertTrue(Backend.posted("invoice_gid=i1"));
        Backend.idleUntil(() -> text(a, R.id.tv_invoice_status).equals("已开票"));
        assertTrue(a.findViewById(R.id.tv_invoice_publisher).isShown());
        // Each of these must be hidden after the reload, the notice button included, so nothing
        // from the first load stays visible.
        for (int id : new int[]{R.id.tv_bank, R.id.tv_address_phone, R.id.tv_remake, R.id.btn_modify, R.id.btn_notice_finance}) {
            assertFalse(a.findViewById(id).isShown());
        }
    }

    @Test
    public void taxPageShowsMonthsAppliesAfterConfirmAndOpensServiceChargeAndHistory() throws Exception {
        // Last month's motorcade money 1000 fills tv_last_month_money and commission_money 30
        // fills tv_month_tax. last_year and last_month are what the month screen is later asked
        // for.
        Backend.answer("users_account_commission/getinfo", Backend.ok("{\"last_motorcade_money\":\"1000\",\"last_commission_money\":\"60\","
                + "\"motorcade_money\":\"500\",\"commission_money\":\"30\",\"last_year\":\"2026\",\"last_month\":\"11\"}"));
        // applyInfo answers with errCode 1 and a resMsg, and that message is the text the confirm
        // dialog shows.
        Backend.answer("users_account_commission/applyInfo", "{\"errCode\":1,\"resMsg\":\"可申请开票60元\",\"resData\":{}}");
        Backend.answer("users_account_commission/apply", Backend.ok("{}"));
        Backend.answer("users_account_flow/getCommissionList", Backend.ok("{\"all_money\":60,\"month\":\"2026-11\",\"list\":[]}"));
        Activity a = open(WalletInvoiceTaxActivity.createIntent(RuntimeEnvironment.getApplication()));
        Backend.idleUntil(() -> text(a, R.id.tv_last_month_money).equals("1000"));
        assertEquals("30", text(a, R.id.tv_month_tax));
        WalletTest.click(a.findViewById(R.id.tv_apply));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("可申请开票60元", text(confirm, R.id.tv_message));
        // Posts are logged as path, a tab, then parameters, as the GetUsersList check in
        // WalletTest shows. The trailing tab keeps this from matching the applyInfo post already
        // made, so it proves apply waits for the confirm button.
        assertFalse(posted("commission/apply\t"));
        WalletTest.click(confirm.findViewById(R.id.btn_right));
        // Waits until the confirm dialog is no longer the latest one before checking for the apply
        // post.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        assertTrue(posted("users_account_commission/apply\t"));

        WalletTest.click(a.findViewById(R.id.ll_last_month));
        // The month screen is started by the tax page, so its intent is taken from the shadow and
        // opened by hand.
        Intent next = shadowOf(a).getNextStartedActivity();
        Activity month = open(next);
        Backend.idleUntil(() -> text(month, R.id.tv_start_time).equals("统计月份 : 2026-11"));
        // The month screen requests the year and month that getinfo gave as last_year and
        // last_month.
        assertTrue(posted("year=2026&month=11"));

        // tax history with its status texts
        Backend.answer("users_account_commission/getlist", Backend.ok("[{\"balance_status\":0},{\"balance_status\":1},{\"balance_status\":2},{\"balance_status\":3}]"));
        // The history answer is queued before this tap so the screen it opens reads it.
        WalletTest.click(a.findViewById(R.id.tv_history));
        Activity history = open(shadowOf(a).getNextStartedActivity());
        later(1100);
        RecyclerView rv = find(history.getWindow().getDecorView(), RecyclerView.class);
        // Four answered entries give four rows; polling on the count waits for the load.
        Backend.idleUntil(() -> rows(rv) == 4);
        // balance_status 0 to 3 map to these texts, in this order.
        String[] statuses = {"已过期", "处理中", "已退税", "已驳回"};
        for (int i = 0; i < 4; i++) {
            // boundText binds a fresh holder for each position, so rows that are not laid out can
            // still be read.
            assertEquals(statuses[i], WalletTest.boundText(rv, i, R.id.tv_status));
        }
    }

    @Test
    public void settingsPrefillFromTheOrderAndPostTheInvoiceForIt() throws Exception {
        // The order's invoice_info supplies the prefill: total 500, type 2 and tax number TAX9.
        // quote_money 500 feeds the quote warning.
        Backend.answer("Vehicle_Demand/getInfo", Backend.ok("{\"request_order\":\"R100\",\"quote_money\":\"500\",\"contact_name\":\"李四\","
                + "\"contact_phone\":\"13700000000\",\"company_name\":\"丙公司\",\"invoice_info\":{\"total_money\":\"500\","
                + "\"invoice_remark\":\"车费\",\"invoice_type\":2,\"express_tax_no\":\"TAX9\"}}"));
        Backend.answer("Vehicle_express_invoice/set_invoice", Backend.ok("{}"));
        Activity a = open(InvoiceSetActivity.newIntent(RuntimeEnvironment.getApplication(), "o1"));
        // Waiting for TAX9 in the field waits for the order answer to be applied.
        Backend.idleUntil(() -> text(a, R.id.et_tax_num).equals("TAX9"));
        // Amounts are shown with two decimals: "500" from the answer becomes 500.00 in both the
        // warning and the price field.
        assertEquals("500.00元", text(a, R.id.tv_warn_outer_quote));
        assertEquals("500.00", text(a, R.id.et_invoice_price));
        WalletTest.click(a.findViewById(R.id.btn_submit));
        Backend.idleUntil(a::isFinishing);
        // The demand id from the intent, o1, is posted as vehicle_demand_gid, and the amount goes
        // out in its formatted form 500.00.
        assertHolds(Backend.posts(), "set_invoice", "vehicle_demand_gid=o1", "total_money=500.00", "invoice_type=2", "express_tax_no=TAX9");
    }

    @Test
    public void searchNeedsAKeywordThenListsAllStatusesForIt() throws Exception {
        Backend.answer("Vehicle_express_invoice/get_invoice_list", Backend.ok("{\"list\":[{\"invoice_gid\":\"i1\",\"invoice_name\":\"甲公司\",\"invoice_status\":1}]}"));
        Activity a = open(InvoicesSearchActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Tapping search with an empty keyword box only toasts, which the next assertions confirm
        // by finding no list post.
        WalletTest.click(a.findViewById(R.id.tv_search));
        assertEquals("请输入订单号/客户姓名/手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(posted("get_invoice_list"));
        ((EditText) a.findViewById(R.id.mEtKeywords)).setText("R100");
        // No search tap follows: typing the keyword alone leads to the list request waited for
        // below.
        later(1100);
        RecyclerView rv = find(a.getWindow().getDecorView(), RecyclerView.class);
        Backend.idleUntil(() -> rows(rv) == 1);
        assertEquals("未通知", WalletTest.boundText(rv, 0, R.id.status));
        assertTrue(posted("keywords=R100"));
        // confirm_type=4 asks for invoices of every status, unlike the manage tab's 0.
        assertTrue(posted("confirm_type=4"));
    }

    @Test
    public void updatePrefillsTheInvoiceAndASpecialOneNeedsAddressAndBank() throws Exception {
        // in_type 1 with invoice_type 3 makes this a special invoice; express_address holds a mail
        // address that ends up in the media approach field.
        Backend.answer("Vehicle_express_invoice/get_invoice_single", Backend.ok("{\"invoice_gid\":\"i1\",\"total_money\":\"300\",\"invoice_remark\":\"车费\","
                + "\"invoice_type\":3,\"in_type\":1,\"express_consignee\":\"张三\",\"express_phone\":\"13900000000\",\"invoice_name\":\"甲公司\","
                + "\"express_tax_no\":\"TAX1\",\"express_address\":\"mail@example.com\"}"));
        Backend.answer("Vehicle_express_invoice/update_invoice", Backend.ok("{}"));
        Activity a = open(InvoiceUpdateActivity.newIntent(RuntimeEnvironment.getApplication(), "i1"));
        Backend.idleUntil(() -> text(a, R.id.et_tax_num).equals("TAX1"));
        // 300 is shown as 300.00, the same two-decimal form the settings screen uses.
        assertEquals("300.00", text(a, R.id.et_invoice_price));
        assertEquals("mail@example.com", text(a, R.id.et_media_approach));
        WalletTest.click(a.findViewById(R.id.btn_submit));
        // Address and bank are absent from the answer, so the first submit stops at this toast.
        assertEquals(a.getString(R.string.hint_input_address_connect_info_default), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_address_phone)).setText("某路1号 010-1");
        ((EditText) a.findViewById(R.id.et_bank)).setText("工行 6222");
        WalletTest.click(a.findViewById(R.id.btn_submit));
        Backend.idleUntil(a::isFinishing);
        // The amount is posted as the formatted 300.00, together with the invoice's own id and
        // both types.
        assertHolds(Backend.posts(), "update_invoice", "invoice_gid=i1", "in_type=1", "invoice_type=3", "total_money=300.00");
    }
}

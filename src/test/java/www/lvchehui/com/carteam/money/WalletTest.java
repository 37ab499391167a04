/*
 * Robolectric tests for the wallet screens: balance, cash withdrawal, recharge, the WeChat and
 * Alipay payment answers, the pay password, accounts and funds detail. They also cover the WeChat
 * official account, the quality deposit, drawer and wallet navigation, and the driver wallet. Each
 * test queues server answers on Backend, opens a screen and waits for loaded data. It then asserts
 * on views, toasts, dialogs, started intents and the parameters found in Backend.posts. A screen
 * that another screen starts is checked through the shadow's next started intent, then opened by
 * hand. The click helper spaces taps in real time and is shared with InvoiceTest, as is boundText,
 * which reads rows that are not on screen.
 */
package www.lvchehui.com.carteam.money;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelpay.PayResp;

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
import www.lvchehui.com.carteam.modules.neweditionfirst.SuccessOrFailActivitity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.AccountManageListActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.ApplyForCashActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.BindAccountActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.MyWalletNewActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.SetPwdOrUpdatePwdActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.WeChatOfficialAccountActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew.MwFundDetaildDealFragment;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew.RechargeQualityActivity;
import www.lvchehui.com.carteam.entity.wallet.AccountItemEntity;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.wxapi.WXPayEntryActivity;
import www.lvchehui.com.carteam.modules.creditvalue.CreditValueActivity;
import www.lvchehui.com.carteam.modules.finance.WithdrawDetailActivity;
import www.lvchehui.com.carteam.modules.finance.warranty.WarrantyManageActivity;
import www.lvchehui.com.carteam.modules.mywallet.DriverWithDrawBodyFragment;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoicesManageActivity;
import www.lvchehui.com.carteam.modules.vm.shareholderPlan.ShareHolderFundActivity;
import www.lvchehui.com.carteam.modules.wallet.WalletInvoiceTaxActivity;
import www.lvchehui.com.carteam.modules.xlevel.XLevelActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Wallet: reached from the home drawer; balance, apply for cash, recharge, pay password, accounts, funds detail, WeChat official account, quality deposit and the WeChat and Alipay pay answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // the layouts do not scroll: room for every row
public class WalletTest {

    /**
     * The test application, used as the context for every intent factory here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each test starts from a reset backend and the same sign-in; the driver test signs in again
     * over it.
     */
    @Before
    public void setUp() throws Exception {
        Backend.reset();
        signIn(2, "tk", "iu1");
    }

    /**
     * Static, so the wait also covers clicks InvoiceTest makes through this method; it starts at
     * 0, so the first click is not delayed.
     */
    private static long lastClick;

    /**
     * xUtils drops a click within 300 ms (real time) of the last one, and ButterKnife one until the main looper has
     * run: wait for both, as a user's next tap does.
     */
    static void click(View v) {
        // 350 ms leaves a margin over the 300 ms window. System.currentTimeMillis is used because
        // that window runs in real time, not on the looper's clock.
        Backend.idleUntil(() -> System.currentTimeMillis() - lastClick > 350);
        v.performClick();
        // Recorded after the click so the next call measures from this one.
        lastClick = System.currentTimeMillis();
        idle();
    }

    /** A row as the list binds it. */
    @SuppressWarnings("unchecked")
    static String boundText(RecyclerView rv, int position, int id) {
        // The adapter is used directly rather than the list's children, so the position does not
        // need to be on screen.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // The holder is built for the position's own view type, so a list that mixes row kinds
        // binds the right layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return text(holder.itemView, id);
    }

    @Test
    public void walletShowsBalanceAndAsksToBindWechat() throws Exception {
        Backend.answer("Quotation/GetFunFlowCount", Backend.ok("{\"allowapp\":1234.5,\"amount\":\"88\",\"unexpire\":\"3.456\","
                + "\"identity_account\":\"500\",\"identity_status\":2,\"total\":[{\"count\":7}],\"alias_type\":1}"));
        Activity a = open(MyWalletNewActivity.createIntent(app));
        // Waits for both the balance and the dialog before asserting on either.
        Backend.idleUntil(() -> text(a, R.id.balanceText).length() > 0 && ShadowDialog.getLatestDialog() != null);
        assertEquals("1234.50", text(a, R.id.balanceText));
        assertEquals("88.00", text(a, R.id.amountText));
        assertEquals("3.46", text(a, R.id.unexpireText));
        // identity_status 2 is shown as 保障中.
        assertEquals("保障中", text(a, R.id.guaranteeStatusText));
        assertTrue(Backend.posted("identity=2"));
        // no account bound at all: the WeChat binding dialog
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(text(d, R.id.message).contains("未绑定微信"));
    }

    @Test
    public void bindingPromptOpensTheBindScreenOnlyForTheRightWithdrawalPassword() throws Exception {
        // errCode -1 with resMsg 密码错误 is the refused answer; its message is what the toast shows.
        Backend.answer("users/ValiDatePayPwd", "{\"errCode\":-1,\"resMsg\":\"密码错误\",\"resData\":{}}");
        Activity a = open(MyWalletNewActivity.createIntent(app));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Confirming the prompt brings up the password dialog, which the next line takes as the
        // latest dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_single)).setText("111111");
        click(d.findViewById(R.id.btn_pos));
        Backend.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the MD5 of the typed digits is posted, which Md5Utils reproduces here.
        assertTrue(Backend.posted("pay_pwd=" + Md5Utils.md5("111111")));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The same dialog stays open after a wrong password, so the answer is swapped to errCode
        // 110 and its button tapped again with the same digits.
        Backend.answer("users/ValiDatePayPwd", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{}}");
        click(d.findViewById(R.id.btn_pos));
        assertEquals(BindAccountActivity.class, classOf(next(a)));
    }

    @Test
    public void applyForCashChecksAmountThenPasswordThenPosts() throws Exception {
        // allowcash 100 prefills the amount as 100.00 and is the upper bound that the 100.01 case
        // breaks.
        Backend.answer("Apply_Cash/applyCashInfo", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{\"alias_type\":0,\"allowcash\":100,\"allowapp\":100}}");
        Backend.answer("users_cards/getlist", Backend.ok("[{\"gid\":\"c1\",\"number_type\":\"bank\",\"bank_name\":\"ICBC\","
                + "\"card_number\":\"6222020200001234\",\"is_default\":1}]"));
        Backend.answer("users/ValiDatePayPwd", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{}}");
        Activity a = open(ApplyForCashActivity.createIntent(app));
        EditText amount = a.findViewById(R.id.amount_input);
        Backend.idleUntil(() -> amount.getText().length() > 0 && text(a, R.id.card_tail_text).length() > 0);
        assertEquals("100.00", amount.getText().toString());
        // The default card is shown by the last four digits of 6222020200001234.
        assertEquals("尾号1234储蓄卡", text(a, R.id.card_tail_text));

        // 0 is rejected as an invalid amount before any comparison with the balance.
        amount.setText("0");
        click(a.findViewById(R.id.amount_container));
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        // 100.01 is one cent above allowcash 100, the smallest amount that fails the balance
        // check.
        amount.setText("100.01");
        click(a.findViewById(R.id.amount_container));
        assertEquals("输入的金额超过可以提现余额", ShadowToast.getTextOfLatestToast());

        // Exactly the balance passes, and the password dialog opens instead of a toast.
        amount.setText("100");
        click(a.findViewById(R.id.amount_container));
        // Nothing is clicked after the digits: entering them is enough to lead to the cash post
        // waited for next.
        find(latestDialog(), EditText.class).setText("123456");
        Backend.idleUntil(() -> {
            // The catch turns a failure of posted into "not yet", so the wait keeps polling.
            try {
                return Backend.posted("Apply_Cash/AddApplyCash");
            } catch (Exception e) {
                return false;
            }
        });
        String posts = Backend.posts();
        // The plain password must not appear anywhere in the posts.
        assertFalse(posts.contains("123456"));
        // The post carries the amount, the default card's number and gid, apply_type 3 and
        // users_type 2.
        assertTrue(posts.contains("money=100&account=6222020200001234&apply_type=3&users_type=2&card_gid=c1"));
    }

    @Test
    public void rechargeNeedsAmountAndHandsWechatTheSignedOrder() throws Exception {
        Backend.answer("Quotation/GetFunFlowCount", Backend.ok("{\"allowapp\":12.5}"));
        // biz_content is itself a JSON string holding the WeChat pay fields, hence the doubled
        // escaping.
        Backend.answer("Prepare_Pay_recharge/submitOneStepVehicle", Backend.ok("{\"biz_content\":\"{\\\"appid\\\":\\\"a\\\","
                + "\\\"partnerid\\\":\\\"p\\\",\\\"prepayid\\\":\\\"pp\\\",\\\"noncestr\\\":\\\"n\\\",\\\"timestamp\\\":\\\"1\\\","
                + "\\\"package\\\":\\\"Sign=WXPay\\\",\\\"sign\\\":\\\"s\\\"}\",\"prepare_pay_recharge_info\":{\"users_account_recharge_gid\":\"r1\"}}"));
        Activity a = open(RechargeActivity.createIntentWithMoney(app, "12.50"));
        Backend.idleUntil(() -> text(a, R.id.allowedText).length() > 0);
        assertEquals("12.5元", text(a, R.id.allowedText));
        click(a.findViewById(R.id.ok));
        // With no amount typed, the ok button only toasts.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.amountInput)).setText("50");
        click(a.findViewById(R.id.ok));
        Backend.idleUntil(() -> {
            try {
                return Backend.posted("submitOneStepVehicle");
            } catch (Exception e) {
                return false;
            }
        });
        // The recharge post names the signed-in user iu1, the typed 50 and online_pay_category 2.
        assertTrue(Backend.posted("users_gid=iu1&amount=50&online_pay_category=2"));
        // WeChat is not installed here: the hand-over starts no paid screen
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void wechatCallbackQueriesThePaymentAndOnlyPaidShowsSuccess() throws Exception {
        Backend.answer("users_account_recharge/QueryPay", Backend.ok("{}"));
        // Opened directly, with onResp then called by hand using built responses.
        WXPayEntryActivity a = open(new Intent(app, WXPayEntryActivity.class));
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        // Even this cancelled answer makes the screen query the recharge named in extData, r1.
        cancelled.extData = "r1";
        a.onResp(cancelled);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // After a cancel the screen toasts and finishes at once, while the query for r1 still goes
        // out below.
        assertTrue(a.isFinishing());
        Backend.idleUntil(() -> {
            try {
                return Backend.posted("users_account_recharge_gid=r1");
            } catch (Exception e) {
                return false;
            }
        });
        // No success screen follows a cancel.
        assertNull(shadowOf(a).getNextStartedActivity());

        PayResp paid = new PayResp();
        paid.errCode = 0;
        paid.extData = "r2";
        // onResp is called again on the same, already finishing, activity; errCode 0 leads to the
        // success screen.
        a.onResp(paid);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SuccessOrFailActivitity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void payPasswordNeedsSixMatchingDigitsAndCaptchaThenSendsItsHash() throws Exception {
        // errCode 122 marks no pay password yet, which sets the title to 设置支付密码.
        Backend.answer("Users/hasPayPassword", "{\"errCode\":122,\"resMsg\":\"unset\",\"resData\":{}}");
        // errCode 121 is the answer under which the reset counts as done: the screen toasts 修改成功
        // and finishes.
        Backend.answer("Users/resetPayPassword", "{\"errCode\":121,\"resMsg\":\"ok\",\"resData\":{}}");
        Activity a = open(SetPwdOrUpdatePwdActivity.newIntent(app));
        Backend.idleUntil(() -> text(a, R.id.title_tv).equals("设置支付密码"));
        EditText pwd = a.findViewById(R.id.new_pwd_et);
        EditText confirm = a.findViewById(R.id.confirm_pwd_et);
        ((EditText) a.findViewById(R.id.captcha_et)).setText("8888");
        // Each row is the new password, the confirmation and the expected toast, in the order the
        // screen checks them: empty, length, mismatch.
        String[][] cases = {{"", "123456", "密码不能为空"}, {"12345", "12345", "密码需要6位数"},
                {"123456", "123457", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            pwd.setText(c[0]);
            confirm.setText(c[1]);
            click(a.findViewById(R.id.confirm_btn));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The last case left 123456 in the first box, so only the confirmation is changed to
        // match.
        confirm.setText("123456");
        click(a.findViewById(R.id.confirm_btn));
        Backend.idleUntil(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The hash of the password and the captcha 8888 are posted together.
        assertTrue(Backend.posted("pay_password=" + Md5Utils.md5("123456") + "&smscode=8888"));
    }

    @Test
    public void accountsListAndSetDefaultAfterPassword() throws Exception {
        // Two accounts: a default bank card and an ali account with no bank name.
        Backend.answer("users_cards/getlist", Backend.ok("[{\"gid\":\"c1\",\"number_type\":\"bank\",\"bank_name\":\"ICBC\","
                + "\"card_number\":\"6222020200001234\",\"is_default\":1},{\"gid\":\"c2\",\"number_type\":\"ali\",\"card_number\":\"a@b.cn\"}]"));
        Backend.answer("users/ValiDatePayPwd", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{}}");
        Backend.answer("users_cards/setCards", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{}}");
        Activity a = open(AccountManageListActivity.newIntent(app));
        Backend.idleUntil(() -> InvoiceTest.list(a.getWindow().getDecorView(), 2) != null);
        RecyclerView rv = InvoiceTest.list(a.getWindow().getDecorView(), 2);
        // Bank cards show their last four digits set off by spaces; ali accounts show a type label
        // instead.
        assertEquals("尾号 1234 储蓄卡", text(rv.getChildAt(0), R.id.tv_card_num));
        assertEquals("支付宝账号", text(rv.getChildAt(1), R.id.tv_card_type));
        // Selecting the second account first asks for the pay password.
        click(rv.getChildAt(1).findViewById(R.id.img_select));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_single)).setText("123456");
        click(d.findViewById(R.id.btn_pos));
        Backend.idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        String posts = Backend.posts();
        assertTrue(posts.contains("pay_pwd=" + Md5Utils.md5("123456")));
        assertTrue(posts.contains("users_cards/setCards"));
        // The setCards post names c2, the account that was selected.
        assertTrue(posts.contains("c2"));
    }

    @Test
    public void fundsDetailFromTheWalletListsTheMonthWithItsTotals() throws Exception {
        Backend.answer("Quotation/GetFunFlowCount", Backend.ok("{\"allowapp\":10}"));
        // Two flows with change_type 1 and 2, which the list shows as +100.00 and -12.50.
        Backend.answer("users_account_flow/getList", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":["
                + "{\"source_str\":\"充值\",\"replace_status\":\"0\",\"change_type\":\"1\",\"change_money\":\"100\"},"
                + "{\"source_str\":\"提现\",\"replace_status\":\"0\",\"change_type\":\"2\",\"change_money\":\"12.5\"}]}");
        // outcome 12.5 and income 100 give the header 支出￥12.50  收入￥100.00.
        Backend.answer("users_account_flow/getCount", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{\"outcome\":12.5,\"income\":100}}");
        // An empty withdrawal list drives the tip check at the end.
        Backend.answer("Apply_Cash/GetUsersList", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":[]}");
        Activity w = open(MyWalletNewActivity.createIntent(app));
        // The funds detail is reached from the wallet's balance row, so the started intent is
        // opened by hand.
        click(w.findViewById(R.id.subBalanceLayout));
        Intent next = shadowOf(w).getNextStartedActivity();
        Activity a = open(next);
        Backend.idleUntil(() -> text(a, R.id.tv_in_out_money).length() > 0);
        assertEquals("支出￥12.50  收入￥100.00", text(a, R.id.tv_in_out_money));
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() >= 2);
        assertEquals("+100.00", boundText(rv, 0, R.id.tv_change_money));
        assertEquals("-12.50", boundText(rv, 1, R.id.tv_change_money));
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1: in January the request must say month=1.
        assertTrue(Backend.posted("year=" + now.get(java.util.Calendar.YEAR) + "&month=" + (now.get(java.util.Calendar.MONTH) + 1)));
        // the withdrawals tab has none: its tip shows and its list block goes
        View deals = fragment(a, MwFundDetaildDealFragment.class).getView();
        settle(() -> deals.findViewById(R.id.llyt).getVisibility() == View.GONE);
        assertTrue(deals.findViewById(R.id.tv_tip).isShown() && !deals.findViewById(R.id.rv).isShown());
    }

    @Test
    public void wechatOfficialAccountClosesOnceTheAccountIsBound() throws Exception {
        // The account travels in the intent; the list answer repeats the same wx account, at first
        // without an openid.
        AccountItemEntity wx = new AccountItemEntity();
        wx.number_type = "wx";
        wx.card_number = "wx_zhang";
        Backend.answer("users_cards/getlist", Backend.ok("[{\"gid\":\"c3\",\"number_type\":\"wx\",\"card_number\":\"wx_zhang\"}]"));
        org.robolectric.android.controller.ActivityController<WeChatOfficialAccountActivity> c =
                Robolectric.buildActivity(WeChatOfficialAccountActivity.class, WeChatOfficialAccountActivity.newIntent(app, wx)).setup();
        Activity a = c.get();
        assertTrue(text(a, R.id.title_1_tv).contains("wx_zhang"));
        // back from WeChat, not followed yet
        c.pause().resume();
        Backend.idleUntil(() -> "微信号wx_zhang未绑定公众号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // With an openid in the answer, the next resume finds the account bound and closes the
        // screen.
        Backend.answer("users_cards/getlist", Backend.ok("[{\"gid\":\"c3\",\"number_type\":\"wx\",\"card_number\":\"wx_zhang\",\"openid\":\"o1\"}]"));
        c.pause().resume();
        Backend.idleUntil(a::isFinishing);
        assertEquals("微信已绑定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayAnswerWithoutPaymentShowsItsMemoAndNoSuccess() throws Exception {
        RechargeActivity a = open(RechargeActivity.createIntent(app));
        click(a.findViewById(R.id.alipayCheckIcon));
        // what PayTask.payV2 hands back when the user leaves Alipay unpaid, through the screen's own handler
        java.lang.reflect.Field f = RechargeActivity.class.getDeclaredField("payHandler");
        f.setAccessible(true);
        java.util.Map<String, String> result = new java.util.HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        ((android.os.Handler) f.get(a)).obtainMessage(1, result).sendToTarget();
        idle();
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // An unpaid answer leaves the recharge screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void qualityDepositIsCappedAtTheShortfallAndPaidFromTheWalletAfterPassword() throws Exception {
        // One identity, id1, whose detail says 1000 is owed in total, while the flow count says
        // 800 is already held.
        Backend.answer("Identity/getList", Backend.ok("[{\"identity_gid\":\"id1\"}]"));
        Backend.answer("Identity/getInfo", Backend.ok("{\"all_identity_account\":\"1000\"}"));
        Backend.answer("Quotation/GetFunFlowCount", Backend.ok("{\"identity_account\":\"800\",\"allowapp\":500}"));
        // Password check, order submit and notify are all answered, so the wallet payment runs
        // through to its success screen.
        Backend.answer("users/ValiDatePayPwd", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{}}");
        Backend.answer("Prepare_Pay_recharge/submitOneStepVehicle", Backend.ok("{\"online_pay_info\":{\"out_trade_no\":\"T1\"}}"));
        Backend.answer("online_pay_recharge/sys_notify_back", "{\"errCode\":1,\"resMsg\":\"ok\",\"resData\":{}}");
        Activity a = open(RechargeQualityActivity.newIntent(app));
        Backend.idleUntil(() -> text(a, R.id.tv_quatitiy_balance).equals("800元"));
        EditText amount = a.findViewById(R.id.edt_amount_money);
        // 300 more would pass the 1000 owed: once the deposit detail is in, typing it gives the 200 short
        Backend.idleUntil(() -> {
            amount.setText("300");
            // 1000 − 800 = 200, written back as 200.0.
            return amount.getText().toString().equals("200.0");
        });
        // The wallet is chosen as the source before confirming.
        click(a.findViewById(R.id.iv_wallet_check));
        click(a.findViewById(R.id.llyt_sure));
        find(latestDialog(), EditText.class).setText("123456");
        assertEquals(SuccessOrFailActivitity.class.getName(), next(a).getComponent().getClassName());
        String posts = Backend.posts();
        // The capped 200.0 is what the submit posts, with online_pay_category 3 rather than the
        // recharge screen's 2.
        assertTrue(posts.contains("amount=200.0&online_pay_category=3"));
        // T1, the out_trade_no from the submit answer, appears among the posts, so the screen
        // sends that order number on.
        assertTrue(posts.contains("T1"));
    }

    @Test
    public void qualityDepositWithCentsIsCappedAtTheExactShortfall() throws Exception {
        Backend.answer("Identity/getList", Backend.ok("[{\"identity_gid\":\"id1\"}]"));
        // 1000.5 owed and 800.2 held: the cap must come to 200.3, to the cent.
        Backend.answer("Identity/getInfo", Backend.ok("{\"all_identity_account\":\"1000.5\"}"));
        Backend.answer("Quotation/GetFunFlowCount", Backend.ok("{\"identity_account\":\"800.2\",\"allowapp\":500}"));
        Activity a = open(RechargeQualityActivity.newIntent(app));
        Backend.idleUntil(() -> text(a, R.id.tv_quatitiy_balance).equals("800.2元"));
        EditText amount = a.findViewById(R.id.edt_amount_money);
        Backend.idleUntil(() -> {
            amount.setText("300");
            // Any change from 300 means the cap has run; the exact value is checked after the
            // wait.
            return !amount.getText().toString().equals("300");
        });
        // 1000.5 − 800.2 = 200.3, with no stray digits from the subtraction.
        assertEquals("200.3", amount.getText().toString());
    }

    @Test
    public void applyForCashRefusedByTheServerSaysWhy() throws Exception {
        Backend.answer("Apply_Cash/applyCashInfo", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{\"alias_type\":0,\"allowcash\":100,\"allowapp\":100}}");
        Backend.answer("users_cards/getlist", Backend.ok("[{\"gid\":\"c1\",\"number_type\":\"bank\",\"bank_name\":\"ICBC\","
                + "\"card_number\":\"6222020200001234\",\"is_default\":1}]"));
        Backend.answer("users/ValiDatePayPwd", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{}}");
        // errCode 120 refuses the cash request with a reason the screen must show.
        Backend.answer("Apply_Cash/AddApplyCash", "{\"errCode\":120,\"resMsg\":\"今日提现次数已用完\",\"resData\":{}}");
        Activity a = open(ApplyForCashActivity.createIntent(app));
        EditText amount = a.findViewById(R.id.amount_input);
        Backend.idleUntil(() -> amount.getText().length() > 0 && text(a, R.id.card_tail_text).length() > 0);
        // The prefilled amount is left as it is.
        click(a.findViewById(R.id.amount_container));
        find(latestDialog(), EditText.class).setText("123456");
        Backend.idleUntil(() -> "今日提现次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        // A refused request starts nothing and keeps the form open.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void rechargeTappedBeforeTheWalletHasItsBalanceStaysOnTheWallet() throws Exception {
        // A failed flow count leaves the wallet without a balance.
        Backend.answer("Quotation/GetFunFlowCount", "{\"errCode\":-1,\"resMsg\":\"busy\",\"resData\":null}");
        Activity a = open(MyWalletNewActivity.createIntent(app));
        // The recharge tap is then ignored: no screen starts and the wallet stays open.
        click(a.findViewById(R.id.rechargeLayout));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void homeDrawerAndWalletLeadToTheMoneyScreensAndCashWantsAPayPassword() throws Exception {
        answerQualification(1);
        Backend.answer("Shareholder/getFundBalance", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{\"fund_balance\":5}}");
        Backend.answer("Quotation/GetFunFlowCount", Backend.ok("{\"allowapp\":10}"));
        Backend.answer("Identity/getList", Backend.ok("[{\"identity_gid\":\"id1\"}]"));
        android.support.v4.app.FragmentActivity home = startSignedIn();
        View drawer = ((android.support.design.widget.NavigationView) home.findViewById(R.id.nav_home)).getHeaderView(0);
        // Each entry pairs a drawer row id with the activity it must start. The wallet row comes
        // last, so next still holds the wallet intent after the loop.
        Object[][] entries = {{R.id.rl_invoices, InvoicesManageActivity.class}, {R.id.rl_xlevel, XLevelActivity.class},
                {R.id.rl_credit_values, CreditValueActivity.class}, {R.id.rl_shareholder_fund, ShareHolderFundActivity.class},
                {R.id.rl_my_wallet, MyWalletNewActivity.class}};
        Intent next = null;
        for (Object[] e : entries) {
            click(drawer.findViewById((Integer) e[0]));
            next = next(home);
            assertEquals(e[1], classOf(next));
        }
        // Opens the wallet intent left by the last drawer entry.
        Activity wallet = open(next);
        Backend.idleUntil(() -> text(wallet, R.id.balanceText).length() > 0);
        // The same table form for the wallet's own rows, each checked against the next started
        // intent.
        entries = new Object[][]{{R.id.rechargeLayout, RechargeActivity.class}, {R.id.accountManageLayout, AccountManageListActivity.class},
                {R.id.invoiceLayout, WalletInvoiceTaxActivity.class}, {R.id.guaranteeLayout, WarrantyManageActivity.class}};
        for (Object[] e : entries) {
            click(wallet.findViewById((Integer) e[0]));
            assertEquals(e[1], classOf(next(wallet)));
        }
        // cash: with a pay password set it opens, without one the wallet sends the user to set it
        Backend.answer("Users/hasPayPassword", "{\"errCode\":-1,\"resMsg\":\"用户已经设置支付密码\",\"resData\":{}}");
        // errCode -1 with 用户已经设置支付密码 counts as a password already set, so cash opens.
        click(wallet.findViewById(R.id.cashLayout));
        assertEquals(ApplyForCashActivity.class, classOf(next(wallet)));
        // errCode 122 means unset: the wallet starts the password screen, toasts and finishes
        // itself.
        Backend.answer("Users/hasPayPassword", "{\"errCode\":122,\"resMsg\":\"unset\",\"resData\":{}}");
        click(wallet.findViewById(R.id.cashLayout));
        assertEquals(SetPwdOrUpdatePwdActivity.class, classOf(next(wallet)));
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
        assertTrue(wallet.isFinishing());
    }
    @Test
    public void driverWalletShowsTheFlowCountsAndTheWithdrawalsTab() throws Exception {
        // Signs in again over setUp's sign-in, with 3 as the first argument, to reach the driver
        // home screen.
        signIn(3, "tk", "iu1");
        // amount 1234.5 is shown as 1234.50元 and the total count 7 as 共7笔 on the first tab.
        Backend.answer("Quotation/GetFunFlowCount", Backend.ok("{\"identity_account\":\"50\",\"amount\":\"1234.5\",\"total\":[{\"count\":7}],"
                + "\"allowapp\":80.5,\"alreadyapp\":\"300\"}"));
        Backend.answer("Apply_Cash/GetUsersList", Backend.ok("[{\"apply_cash_gid\":\"ac1\",\"money\":\"300\",\"add_time\":\"1600000000\"}]"));
        Backend.answer("Users/userInfo", Backend.ok("{\"alipay_account\":\"a@b.cn\"}"));
        Backend.answer("users/ValiDatePayPwd", "{\"errCode\":-1,\"resMsg\":\"wrong\",\"resData\":{}}");
        www.lvchehui.com.carteam.modules.home.HomeDriverActivity home = fromSplash(www.lvchehui.com.carteam.modules.home.HomeDriverActivity.class);
        click(home.findViewById(R.id.my_wallet_layout));
        Intent next = next(home);
        assertEquals(www.lvchehui.com.carteam.modules.mywallet.MyWalletActivity.class, classOf(next));
        Activity wallet = open(next);
        Backend.idleUntil(() -> text(wallet, R.id.amountText).equals("1234.50元"));
        assertEquals("共7笔", text(wallet, R.id.countText));
        // The parameter order is not fixed, so either order is accepted.
        assertTrue(Backend.posted("users_gid=iu1&identity=1") || Backend.posted("identity=1&users_gid=iu1"));

        // the second tab: what the driver can withdraw and has withdrawn, the account, the applications
        click(wallet.findViewById(R.id.driverTab));
        Backend.idleUntil(() -> text(wallet, R.id.alreadyAppText).length() > 0);
        // allowapp 80.5 and alreadyapp "300" are shown as given, with no decimals added, unlike
        // the first tab's amount.
        assertEquals("可提现余额 80.5 元", text(wallet, R.id.allowAppText));
        assertEquals("已提现 300 元", text(wallet, R.id.alreadyAppText));
        RecyclerView rv = fragment(wallet, DriverWithDrawBodyFragment.class).getView().findViewById(R.id.recyclerView);
        // One application plus the account row makes two items: row 0 shows alipay_account from
        // userInfo and row 1 the application.
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 2 && boundText(rv, 0, R.id.accountText).equals("a@b.cn"));
        // Posts are logged as path, tab, parameters; this pins the first page of 20 rows.
        assertTrue(Backend.posted("Apply_Cash/GetUsersList\tlist_rows=20&users_gid=u1&users_type=1&page=1"));
        layOut(rv, 1000, 3000);
        assertEquals("300元", text(rv.getChildAt(1), R.id.cashMoneyText));
        click(rv.getChildAt(1));
        Intent detail = next(wallet);
        assertEquals(WithdrawDetailActivity.class, classOf(detail));
        // The detail screen gets the application's gid, ac1, under extra_apply_cash_gid.
        assertEquals("ac1", detail.getStringExtra("extra_apply_cash_gid"));
        // the account asks for the pay password; a wrong one shows an error that back does not close
        click(rv.getChildAt(0));
        // 111111 is refused by the ValiDatePayPwd answer queued above.
        find(latestDialog(), EditText.class).setText("111111");
        // The error dialog shows 密码错误 and 请重试 on two lines.
        Backend.idleUntil(() -> findText(latestDialog(), "密码错误\n请重试") != null);
        Dialog error = ShadowDialog.getLatestDialog();
        error.onBackPressed();
        assertTrue(error.isShowing());
    }
}

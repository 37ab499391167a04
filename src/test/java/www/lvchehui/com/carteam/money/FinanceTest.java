/*
 * Drives the finance screens under Robolectric against a scripted Backend, checking what each
 * screen shows, which requests it posts and which screen it opens next. Each test first registers
 * canned replies by endpoint with Backend.answer, then opens an activity, types into its views and
 * clicks, and polls with Backend.idleUntil until the asynchronous replies have reached the views.
 * It then inspects toasts, dialogs, started intents and the posted request text. Some steps have
 * to run in order: a reply must be registered before the screen that asks for it opens or reloads.
 * setUp starts every test signed in, and bindAlipay signs in again as another user before it walks
 * from the driver home to the Alipay binding screen.
 */
package www.lvchehui.com.carteam.money;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.finance.account.AddBankcardActivity;
import www.lvchehui.com.carteam.modules.finance.pwd.CheckWithdrawPwdActivity;
import www.lvchehui.com.carteam.modules.finance.pwd.SetWithdrawPwdActivity;
import www.lvchehui.com.carteam.modules.finance.warranty.WarrantyManageActivity;
import www.lvchehui.com.carteam.modules.finance.withdraw.AliPayWithdrawActivity;
import www.lvchehui.com.carteam.modules.finance.withdraw.BankcardWithdrawActivity;
import www.lvchehui.com.carteam.modules.finance.withdraw.SelectBankcardActivity;
import www.lvchehui.com.carteam.modules.finance.pwd.ForgetWithdrawPwdActivity;
import www.lvchehui.com.carteam.entity.BankcardEntity;
import www.lvchehui.com.carteam.modules.finance.withdraw.WithdrawSucceedActivity;
import www.lvchehui.com.carteam.modules.vm.shareholderPlan.ShareHolderFundActivity;
import www.lvchehui.com.carteam.modules.vm.shareholderPlan.ShareHolderPlanActivity;
import www.lvchehui.com.carteam.modules.vm.shareholderPlan.ShareholderMyWalletActivity;
import www.lvchehui.com.carteam.modules.vm.shareholderPlan.SpDiscountRecordListFragment;
import www.lvchehui.com.carteam.modules.vm.shareholderPlan.SpIncomeDetailListFragment;
import www.lvchehui.com.carteam.tools.Md5Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.Backend.posted;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Finance: withdraw password and its reset, Alipay and bank withdrawal with balance limit and password check, shareholder plan, its fund tabs and wallet, warranty deposit, bank cards. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    /**
     * Application context used to build every intent the tests open.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from a reset Backend and a signed-in
        // session; replies are registered per test.
        Backend.reset();
        signIn(2, "tk", "iu1");
    }

    @Test
    public void withdrawPasswordMustBeTypedTwiceAlike() throws Exception {
        Backend.answer("Users/setPayPassword", Backend.ok("{}"));
        Activity a = open(SetWithdrawPwdActivity.newIntent(app, true));
        EditText input = find(a.findViewById(R.id.password_view), EditText.class);
        input.setText("123456");
        // A first six-digit entry only switches the tip to ask for the password again; no request
        // is made yet.
        assertEquals("请再次输入提现密码", text(a, R.id.tip_text));
        input.setText("654321");
        // A differing second entry shows the error text and a dialog and posts nothing. A third
        // entry matching the first then completes the pair.
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_text).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(posted("setPayPassword"));
        input.setText("123456");
        assertEquals(AddBankcardActivity.class.getName(), next(a).getComponent().getClassName());
        String posts = Backend.posts();
        // The password travels only as its MD5 digest: the plain digits never appear as a form
        // value, which the "=123456" check rules out.
        assertTrue(posts.contains(Md5Utils.md5("123456")));
        assertFalse(posts.contains("=123456"));
    }

    @Test
    public void checkWithdrawPasswordSetForTheBankcardFlowOpensAddBankcard() throws Exception {
        Backend.answer("Users/setPayPassword", Backend.ok("{}"));
        Activity a = open(new Intent(app, CheckWithdrawPwdActivity.class).putExtra("is_bind_bankcard", true));
        EditText input = find(a.findViewById(R.id.password_view), EditText.class);
        input.setText("123456");
        // The same six digits entered twice confirm the password, and because the intent asked for
        // the bank card flow the next screen is the add-bankcard one.
        input.setText("123456");
        assertEquals(AddBankcardActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void checkWithdrawPasswordMismatchShowsTheDialogWhoseOkClearsTheField() throws Exception {
        Activity a = open(new Intent(app, CheckWithdrawPwdActivity.class));
        EditText input = find(a.findViewById(R.id.password_view), EditText.class);
        input.setText("123456");
        input.setText("654321");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(a.getString(R.string.password_not_same), text(dialog, R.id.tv_message));
        // The dialog's positive button clears the password field so the user starts again, and
        // nothing is posted for the mismatch.
        click(dialog, R.id.btn_pos);
        assertEquals("", input.getText().toString());
        assertFalse(posted("setPayPassword"));
    }

    @Test
    public void alipayWithdrawalStopsAboveBalanceThenChecksPasswordAndApplies() throws Exception {
        // The balance comes from GetFunFlowCount (allowapp 100) and the bound account from
        // userInfo. The test waits until both show before typing an amount.
        Backend.answer("Users/userInfo", Backend.ok("{\"alipay_account\":\"pay@example.com\"}"));
        Backend.answer("Quotation/GetFunFlowCount", Backend.ok("{\"allowapp\":100}"));
        Backend.answer("users/ValiDatePayPwd", Backend.ok("{}"));
        Backend.answer("Apply_Cash/AddApplyCash", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{}}");
        Activity a = open(AliPayWithdrawActivity.createIntent(app));
        Backend.idleUntil(() -> text(a, R.id.balanceText).contains("100")
                && text(a, R.id.accountInfo).equals("pay@example.com"));
        EditText amount = a.findViewById(R.id.amountInput);
        // 100.5 is above the balance of 100, so submitting stops at the amount-limit toast before
        // any password is asked for.
        amount.setText("100.5");
        WalletTest.click(a.findViewById(R.id.submitButton));
        assertEquals(a.getString(R.string.hint_withdraw_amount_limit), ShadowToast.getTextOfLatestToast());

        amount.setText("100");
        WalletTest.click(a.findViewById(R.id.submitButton));
        // With 100, which is equal to the balance, submitting opens a password dialog. Typing six
        // digits there checks the password and applies, which ends on the success screen.
        find(latestDialog(), EditText.class).setText("123456");
        assertEquals(WithdrawSucceedActivity.class.getName(), next(a).getComponent().getClassName());
        String posts = Backend.posts();
        assertTrue(posts.contains(Md5Utils.md5("123456")));
        // The account may be posted raw or with its @ percent-encoded, so both forms are accepted.
        assertTrue(posts.contains("pay@example.com") || posts.contains("pay%40example.com"));
        // The typed "100" is posted as money=100.0.
        assertTrue(posts.contains("money=100.0"));
    }

    @Test
    public void shareholderWalletRefusesEmptyOrZeroAndTransfersTheAmount() throws Exception {
        Backend.answer("shareholder_apply_cash/add", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{}}");
        Activity a = open(ShareholderMyWalletActivity.createIntent(app, "88.5"));
        // Views are looked up by raw resource numbers here; the checks go by what each view holds
        // or does.
        EditText amount = a.findViewById(2131296653);
        View submit = a.findViewById(2131297648);
        assertEquals("88.5", text(a, 2131298098));
        // An empty amount and then "0." both fail before any request: "0." parses to zero and gets
        // the zero-amount toast.
        WalletTest.click(submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("0.");
        WalletTest.click(submit);
        assertEquals("提现金额不能为零", ShadowToast.getTextOfLatestToast());
        // A tap on this view copies the whole balance, 88.5, into the amount field.
        WalletTest.click(a.findViewById(2131298133));
        assertEquals("88.5", amount.getText().toString());
        // The padded " 20 " is trimmed, so the post carries money=20, and the screen finishes with
        // the success toast.
        amount.setText(" 20 ");
        WalletTest.click(submit);
        Backend.idleUntil(a::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.posted("users_gid=u1&money=20"));
    }

    @Test
    public void warrantyDepositShowsShortfallAndRefundNeedsZeroBalanceAndNoRunningOrders() throws Exception {
        // The identity figures and the price of 50.00 from the intent lead the header to show a
        // shortfall of 100.
        Backend.answer("Identity/getInfo", Backend.ok("{\"identity_account\":\"500\",\"remain_account_money\":\"100\",\"all_identity_account\":\"600\"}"));
        Backend.answer("identity_account_flow/getList", Backend.ok("[{},{}]"));
        Backend.answer("quotation/countMutipleStatus", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{\"running\":\"1\",\"booked\":\"0\"}}");
        Activity a = open(WarrantyManageActivity.newIntentWithPrice(app, "id1", "50.00"));
        // The adapter holds the two flow entries plus the header row read at child 0, so 3 items.
        // The test also waits for a laid-out child before it reads the header.
        Backend.idleUntil(() -> {
            RecyclerView rv = a.findViewById(R.id.recyclerView);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0;
        });
        View header = ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("当前缺缴100元", text(header, R.id.tvBalance));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvRefund).getVisibility());
        // With a price of 50.00 the refund is refused with the balance-not-zero message.
        WalletTest.click(a.findViewById(R.id.tvRefund));
        assertTrue(dialogText().contains("余额不为0"));

        // A second screen opened with a price of 0.00 passes the balance rule. The running count
        // of 1 then refuses the refund with the message about an order still under way.
        Activity b = open(WarrantyManageActivity.newIntentWithPrice(app, "id1", "0.00"));
        Backend.idleUntil(() -> b.findViewById(R.id.tvRefund).getVisibility() == View.VISIBLE);
        WalletTest.click(b.findViewById(R.id.tvRefund));
        Backend.idleUntil(() -> dialogText().contains("行驶中"));
    }

    /**
     * Returns an empty string when there is no dialog or no message view, so idleUntil conditions
     * can compare against it without null checks.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : d.findViewById(R.id.tv_message);
        return m == null ? "" : m.getText().toString();
    }

    @Test
    public void bankcardNeedsAValidNumberThenBinds() throws Exception {
        Backend.answer("users_cards/AddCards", Backend.ok("{}"));
        Activity a = open(AddBankcardActivity.newIntent(app));
        ((EditText) a.findViewById(R.id.cardholder_input)).setText("张三");
        ((EditText) a.findViewById(R.id.card_number_input)).setText("62220202");
        // An eight-digit number is rejected with the invalid-card message before anything is
        // posted.
        WalletTest.click(a.findViewById(R.id.right_button));
        assertEquals(a.getString(R.string.error_invalid_bank_card),
                text(ShadowDialog.getLatestDialog(), R.id.message));
        ((EditText) a.findViewById(R.id.card_number_input)).setText("6222 0202 0000 1234");
        // what the bank and area pickers write
        ((TextView) a.findViewById(R.id.bank_name)).setText("工商银行");
        ((TextView) a.findViewById(R.id.belong_area)).setText("北京市");
        ((EditText) a.findViewById(R.id.open_bank_input)).setText("朝阳支行");
        // With a full-length number, holder, bank, area and branch filled in, the card is bound:
        // the screen finishes with RESULT_OK and the post carries card_type=SC.
        WalletTest.click(a.findViewById(R.id.right_button));
        Backend.idleUntil(a::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(Backend.posted("card_type=SC"));
    }

    @Test
    public void withNoBankcardThePickerStillLetsTheUserAddOne() throws Exception {
        Backend.answer("users_cards/getlist", Backend.ok("[]"));
        Backend.answer("users/ValiDatePayPwd", Backend.ok("{}"));
        Activity a = open(SelectBankcardActivity.newIntent(app, null));
        awaitPost("users_cards/getlist");
        // The list gets a size so its rows exist. With an empty card list the first child still
        // offers the add action.
        RecyclerView rv = layOut(a.findViewById(R.id.rv), 1000, 2000);
        WalletTest.click(rv.getChildAt(0).findViewById(R.id.add_text));
        // Adding a card first asks for the withdraw password; the stubbed check passes and the
        // add-bankcard screen is started.
        find(latestDialog(), EditText.class).setText("123456");
        Intent add = next(a);
        assertEquals(AddBankcardActivity.class.getName(), add.getComponent().getClassName());
        // the card is added and the list asked again
        Backend.answer("users_cards/getlist", Backend.ok("[{\"gid\":\"c1\",\"bank_name\":\"ICBC\",\"card_number\":\"6222020200001234\"}]"));
        // A one-element array lets the anonymous observer set a flag that the idleUntil lambda can
        // read, since captured locals must be effectively final.
        boolean[] changed = new boolean[1];
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // Delivering RESULT_OK for the add intent makes the picker ask for its list again, which
        // is seen through onChanged.
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, null);
        Backend.idleUntil(() -> changed[0]);
        assertTrue(rv.isShown());
    }

    @Test
    public void bankWithdrawalWithAWrongPasswordOffersReset() throws Exception {
        Backend.answer("Quotation/GetFunFlowCount", Backend.ok("{\"allowapp\":100}"));
        // The password check answers with errCode -1, a failure reply.
        Backend.answer("users/ValiDatePayPwd", "{\"errCode\":-1,\"resMsg\":\"wrong\",\"resData\":{}}");
        BankcardEntity card = new BankcardEntity();
        card.gid = "c1";
        card.bank_name = "ICBC";
        card.card_number = "6222020200001234";
        Activity a = open(BankcardWithdrawActivity.createIntent(app, card));
        Backend.idleUntil(() -> text(a, R.id.balanceText).contains("100"));
        ((EditText) a.findViewById(R.id.amountInput)).setText("50");
        WalletTest.click(a.findViewById(R.id.withdrawButton));
        Dialog pwd = ShadowDialog.getLatestDialog();
        find(pwd.getWindow().getDecorView(), EditText.class).setText("111111");
        // After a wrong password the screen shows the reset hint in a dialog and never posts
        // AddApplyCash.
        Backend.idleUntil(() -> dialogText().equals(a.getString(R.string.setpwd_fail_hint)));
        assertFalse(posted("AddApplyCash"));
        // The dialog's positive button leads to the forgotten-password screen.
        WalletTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals(ForgetWithdrawPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joiningTheShareholderPlanCountsDownToTheFund() throws Exception {
        // The resMsg of the open reply is what appears as the toast the test waits for.
        Backend.answer("Shareholder/open", "{\"errCode\":110,\"resMsg\":\"开通成功\",\"resData\":{}}");
        Activity a = open(ShareHolderPlanActivity.createIntent(app, false));
        WalletTest.click(a.findViewById(2131297618));
        Backend.idleUntil(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.posted("users_gid=u1"));
        // Registered after the plan screen opens but before the fund screen does, which is the
        // screen that asks for the fund balance.
        Backend.answer("Shareholder/getFundBalance", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{\"fund_balance\":88.5}}");
        Intent next = next(a);
        assertEquals(ShareHolderFundActivity.class.getName(), next.getComponent().getClassName());
        // its tabs: order income, and (the third) the withdrawal records
        Backend.answer("Shareholder_demand_flow/getList", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{\"count\":{\"total_count\":1},"
                + "\"list\":[{\"name\":\"王五\",\"add_time\":\"1600000000\",\"profit_money\":\"12.5\"}]}}");
        Backend.answer("shareholder_apply_cash/getList", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{\"count\":{\"total_count\":1},"
                + "\"list\":[{\"apply_status\":1,\"add_time\":1600000000,\"money\":\"20\"}]}}");
        Activity fund = open(next);
        // The income tab shows its profit with a leading plus, "+12.5". The withdrawal-records tab
        // shows the amount as sent, "20".
        Backend.idleUntil(() -> text(fund, 2131298516).equals("88.5") && "+12.5".equals(firstMoney(fund, SpIncomeDetailListFragment.class)));
        ((android.support.v4.view.ViewPager) fund.findViewById(2131299311)).setCurrentItem(2);
        Backend.idleUntil(() -> "20".equals(firstMoney(fund, SpDiscountRecordListFragment.class)));
        // its wallet gets the balance loaded here, not the "0" the plan opened it with
        WalletTest.click(fund.findViewById(2131297616));
        assertEquals("88.5", next(fund).getStringExtra("money"));
    }

    @Test
    public void aWithdrawalRecordsPageThatFailedToLoadIsAskedForAgain() throws Exception {
        Backend.answer("Shareholder/getFundBalance", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{\"fund_balance\":88.5}}");
        // total_count 2 with a single record on page 1 means a second page is still due.
        Backend.answer("shareholder_apply_cash/getList", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{\"count\":{\"total_count\":2},"
                + "\"list\":[{\"apply_status\":1,\"add_time\":1600000000,\"money\":\"20\"}]}}");
        Activity fund = open(ShareHolderFundActivity.createIntent(app, "0"));
        ((android.support.v4.view.ViewPager) fund.findViewById(2131299311)).setCurrentItem(2);
        Backend.idleUntil(() -> "20".equals(firstMoney(fund, SpDiscountRecordListFragment.class)));
        RecyclerView records = null;
        // Scans the support fragments for the records tab and keeps its list; the last match wins.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) fund).getSupportFragmentManager().getFragments()) {
            if (f instanceof SpDiscountRecordListFragment) records = f.getView().findViewById(2131297853);
        }
        // Copied into an effectively-final local so the lambdas below can use it.
        RecyclerView rv = records;
        // the second page's request fails: the list's end says so and a tap there asks for that page again
        Backend.answer("shareholder_apply_cash/getList", "{\"errCode\":-1,\"resMsg\":\"网络出错\",\"resData\":null}");
        // A taller layout brings the list's end into view, which asks for page 2; that request
        // gets the failure reply and its resMsg appears as a toast.
        layOut(rv, 1000, 3000);
        Backend.idleUntil(() -> "网络出错".equals(ShadowToast.getTextOfLatestToast()));
        Backend.answer("shareholder_apply_cash/getList", "{\"errCode\":110,\"resMsg\":\"ok\",\"resData\":{\"count\":{\"total_count\":2},"
                + "\"list\":[{\"apply_status\":1,\"add_time\":1600000100,\"money\":\"30\"}]}}");
        // Position 1 is the list's end item after the single record. Tapping it asks for page 2
        // again, now with the success reply.
        layOut(rv, 1000, 3000).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Two records plus the end item make 3, and the new record "30" sits at position 1.
        Backend.idleUntil(() -> layOut(rv, 1000, 3000).getAdapter().getItemCount() == 3);
        assertEquals("30", WalletTest.boundText(rv, 1, R.id.wallet_money));
        // Splitting the request log on the endpoint gives one piece before the first request plus
        // one per request. Length 4 means three requests (page 1, the failed page 2 and the
        // retry), and the last one carries page=2.
        String[] asks = Backend.posts().split("shareholder_apply_cash/getList\t");
        assertTrue(asks[asks.length - 1], asks.length == 4 && asks[asks.length - 1].contains("page=2"));
    }

    /**
     * Returns the money text of the first row in the given tab's list. It returns null while no
     * matching fragment has rows, so idleUntil keeps polling.
     */
    private static String firstMoney(Activity a, Class<?> tab) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            RecyclerView rv = tab.isInstance(f) ? f.getView().findViewById(2131297853) : null;
            if (rv != null && rv.getAdapter().getItemCount() > 0) return WalletTest.boundText(rv, 0, R.id.wallet_money);
        }
        return null;
    }

    @Test
    public void forgotWithdrawPasswordHandsOffToGeetestThenResetsWithTheSmsCode() throws Exception {
        Backend.answer("Verify/getInfo", "{\"success\":1,\"gt\":\"g1\",\"challenge\":\"c1\",\"new_captcha\":true}");
        // The reply hands back an SMS code of 4321, which the test later deliberately does not
        // type.
        Backend.answer("sendsms_vehicle/sendtst", "{\"errCode\":101,\"resMsg\":\"已发送\",\"resData\":{\"smscode\":\"4321\"}}");
        Backend.answer("Users/resetPayPassword", "{\"errCode\":121,\"resMsg\":\"ok\",\"resData\":{}}");
        Activity a = open(ForgetWithdrawPwdActivity.newIntent(app));
        EditText code = a.findViewById(R.id.captcha_edit);
        EditText pwd = a.findViewById(R.id.password_edit);
        EditText confirm = a.findViewById(R.id.confirm_edit);
        // no code typed: asked for one
        WalletTest.click(a.findViewById(R.id.submit_text));
        assertEquals(a.getString(R.string.captcha_input_error), ShadowToast.getTextOfLatestToast());

        WalletTest.click(a.findViewById(R.id.captcha_btn));
        awaitPost("Verify/getInfo"); // the SDK asks for its first-step parameters, then goes to its own servers
        // what the Geetest SDK hands back once its challenge is passed, through the screen's own listener
        java.lang.reflect.Field f = www.lvchehui.com.carteam.base.PhoneVerifyLegacyActivity.class.getDeclaredField("configBean");
        f.setAccessible(true);
        ((com.geetest.sdk.GT3ConfigBean) f.get(a)).getListener()
                .onDialogResult("{\"geetest_challenge\":\"c1\",\"geetest_seccode\":\"s1\",\"geetest_validate\":\"v1\"}");
        awaitPost("sendsms_vehicle/sendtst");
        String sms = Backend.posts().substring(Backend.posts().indexOf("sendsms_vehicle/sendtst"));
        // The SMS request carries the challenge result and the signed-in phone number.
        assertTrue(sms, sms.contains("geetest_challenge=c1") && sms.contains("to=13800000000"));
        // The code button is disabled once the SMS has been sent.
        Backend.idleUntil(() -> !a.findViewById(R.id.captcha_btn).isEnabled());

        // Each case is code, password, confirmation and expected toast: a five-digit password
        // fails the six-digit rule, and 123456 against 123457 fails the match rule.
        String[][] cases = {{"4321", "12345", "12345", a.getString(R.string.password_not_six)},
                {"4321", "123456", "123457", a.getString(R.string.input_password_not_match)}};
        for (String[] c : cases) {
            code.setText(c[0]);
            pwd.setText(c[1]);
            confirm.setText(c[2]);
            WalletTest.click(a.findViewById(R.id.submit_text));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(posted("resetPayPassword"));
        // the server checks the code the user typed, not the one it handed back
        code.setText("1234");
        confirm.setText("123456");
        WalletTest.click(a.findViewById(R.id.submit_text));
        Backend.idleUntil(a::isFinishing);
        String reset = Backend.posts().substring(Backend.posts().indexOf("Users/resetPayPassword"));
        assertTrue(reset, reset.contains("pay_password=" + Md5Utils.md5("123456")) && reset.contains("smscode=1234"));
    }
    /** Driver home, its message centre, a finance message, withdraw to Alipay with no account bound: the binding screen. */
    private Activity bindAlipay() throws Exception {
        // Signs in again with a first argument of 3 instead of setUp's 2.
        signIn(3, "tk", "iu1");
        Backend.answer("Push_detail/getListPro", Backend.ok("[{\"push_status\":3,\"content\":{\"title\":\"提现\",\"scene\":\"Vehicle_209\"}}]"));
        // An empty Alipay account makes the withdrawal route to binding. The password checks are
        // stubbed to pass.
        Backend.answer("Users/userInfo", Backend.ok("{\"alipay_account\":\"\"}"));
        Backend.answer("Users/hasPayPassword", "{\"errCode\":121,\"resMsg\":\"set\",\"resData\":{}}");
        Backend.answer("users/ValiDatePayPwd", Backend.ok("{}"));
        Activity home = startSignedIn();
        WalletTest.click(home.findViewById(R.id.msg_center_image));
        Activity center = follow(home);
        RecyclerView rv = center.findViewById(R.id.recyclerView);
        // Waits for two adapter items; the first one, at position 0, is the one opened.
        settle(() -> rv.getAdapter().getItemCount() == 2);
        WalletTest.click(layOut(rv, 1000, 3000).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Activity finance = follow(center);
        WalletTest.click(finance.findViewById(R.id.btn_withdrawal));
        // Picks Alipay withdrawal in the sheet. The screen then offers to set the account, asks
        // for the password and starts the binding screen, which is returned.
        WalletTest.click(findText(latestDialog(), finance.getString(R.string.sheet_alipay_withdraw)));
        Backend.idleUntil(() -> findText(latestDialog(), finance.getString(R.string.prompt_to_set)) != null);
        WalletTest.click(findText(latestDialog(), finance.getString(R.string.prompt_to_set)));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof www.lvchehui.com.carteam.view.password.PasswordDialog);
        find(latestDialog(), EditText.class).setText("123456");
        return follow(finance);
    }

    @Test
    public void bindAlipayNeedsAnAccountThenSendsTheSmsCheck() throws Exception {
        Activity a = bindAlipay();
        assertTrue(a instanceof www.lvchehui.com.carteam.modules.finance.account.BindAlipayAccountActivity);
        // With no account typed, submitting shows the input prompt and no captcha request is made.
        WalletTest.click(a.findViewById(R.id.right_button));
        assertTrue(findText(latestDialog(), a.getString(R.string.prompt_input_alipay_account)) != null);
        assertFalse(posted("Verify/getInfo"));
        Backend.answer("Verify/getInfo", "{\"success\":1,\"gt\":\"g1\",\"challenge\":\"c1\",\"new_captcha\":true}");
        Backend.answer("sendsms_vehicle/sendtst", "{\"errCode\":101,\"resMsg\":\"已发送\",\"resData\":{\"smscode\":\"4321\"}}");
        ((EditText) a.findViewById(R.id.alipay_account_input)).setText("pay@example.com");
        WalletTest.click(a.findViewById(R.id.right_button));
        awaitPost("Verify/getInfo");
        java.lang.reflect.Field f = www.lvchehui.com.carteam.base.PhoneVerifyLegacyActivity.class.getDeclaredField("configBean");
        f.setAccessible(true);
        ((com.geetest.sdk.GT3ConfigBean) f.get(a)).getListener()
                .onDialogResult("{\"geetest_challenge\":\"c1\",\"geetest_seccode\":\"s1\",\"geetest_validate\":\"v1\"}");
        // After the challenge passes, the identity check screen is started with the typed account
        // in its extras, and the SMS request carries the challenge and phone number.
        Intent next = next(a);
        assertEquals(www.lvchehui.com.carteam.modules.finance.IdentityCheckInActivity.class, classOf(next));
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("pay@example.com"));
        String sms = Backend.posts().substring(Backend.posts().indexOf("sendsms_vehicle/sendtst"));
        assertTrue(sms, sms.contains("geetest_challenge=c1") && sms.contains("to=13800000000"));
    }
}

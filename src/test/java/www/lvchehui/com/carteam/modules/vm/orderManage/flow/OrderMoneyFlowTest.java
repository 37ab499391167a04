/*
 * Opens three order money screens straight from their createIntent/newIntent factories and checks
 * what they refuse and what they post. The steps are: a customer collection that is first refused
 * for a missing amount and then for a missing settle type, and is posted once on credit with a
 * remark; a driver gather confirm whose edited amount is sent; and the driver's gather form, whose
 * handed-over fields depend on the 已收款 choice. Each test reads the request body out of
 * Backend.posts() after the screen finishes.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.vm.orderManage.OwnOrdersTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.lvchehui.com.carteam.Backend.posted;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Order money flows: a customer collection and a driver gather confirm, opened the way the order's flows page opens them. */
@RunWith(RobolectricTestRunner.class)
public class OrderMoneyFlowTest {

    @Before
    public void setUp() throws Exception {
        // Reuses the owner sign-in and vehicle status of OwnOrdersTest, including its
        // Backend.reset() call.
        new OwnOrdersTest().setUp();
    }

    @Test
    public void customerCollectionIsCheckedThenPosted() throws Exception {
        Intent intent = CustomerFlowAddActivity.createIntent(RuntimeEnvironment.getApplication(), "o1");
        CustomerFlowAddActivity add = open(intent);
        // The screen first loads the order: the getInfo request must name vehicle_demand_gid=o1,
        // the gid given to createIntent.
        Backend.idleUntil(() -> posted("Vehicle_Demand/getInfo") && posted("vehicle_demand_gid=o1"));
        assertTrue(!add.findViewById(R.id.sc_account).isShown()); // a collection from the customer takes no customer account
        // The checks run in order. An empty amount is refused before the settle type is looked at,
        // so the second toast shows only after "100" is entered.
        click(add, R.id.btn_submit);
        assertEquals("金额不能为空且必须大于0", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_payment_money)).setText("100");
        click(add, R.id.btn_submit);
        assertEquals(add.getString(R.string.vm_flow_settle_type_unknown), ShadowToast.getTextOfLatestToast());

        // On credit: no channel or account needed; with a remark the collection is posted.
        RecyclerView settle = add.findViewById(R.id.rcv_settle_types);
        // Called only for its layout pass, so the settle types list has a child 0 to click. The
        // returned text is not used.
        OwnOrdersTest.text(settle, R.id.tv_item);
        settle.getChildAt(0).findViewById(R.id.tv_item).performClick();
        assertTrue(!add.findViewById(R.id.tv_payment_channel).isShown() && !add.findViewById(R.id.tv_payment_account).isShown());
        ((TextView) add.findViewById(R.id.et_remark_des)).setText("paid");
        Backend.answer("Vehicle_Demand_Flow/add", Backend.ok("{}"));
        add.findViewById(R.id.btn_submit).performClick();
        Backend.idleUntil(add::isFinishing);
        // The recorded posts are split on the endpoint and a tab, so element 1 starts with the
        // first add request's body. That body must hold the order gid, the amount and the remark.
        String post = Backend.posts().split("Vehicle_Demand_Flow/add\t")[1];
        assertTrue(post, post.contains("o1") && post.contains("100") && post.contains("paid"));
    }

    @Test
    public void driverGatherConfirmSendsTheChangedAmount() throws Exception {
        // Both amounts come back as 300, so the amount field fills once the answer is read; settle
        // waits for that before anything is edited.
        Backend.answer("Vehicle_Demand_Flow/replaceInfo", Backend.ok("{\"begin_money\":\"300\",\"quotation_replace_money\":\"300\"}"));
        DriverGatherConfirmActivity confirm = open(DriverGatherConfirmActivity.createIntent(RuntimeEnvironment.getApplication(), "f1"));
        TextView amount = confirm.findViewById(R.id.et_real_instead_gather_money);
        settle(() -> amount.length() > 0);
        // Amount changed, nothing refunded: both answers stand and the changed amount is sent.
        click(confirm, R.id.rb_do);
        // The loaded 300 is replaced by 250 after 变更 (rb_do) is picked. The post below must carry
        // the edited value.
        amount.setText("250");
        click(confirm, R.id.rb_do_not_refund);
        assertTrue(!confirm.findViewById(R.id.tv_pay_channel).isShown());
        ((TextView) confirm.findViewById(R.id.et_confirm_remark)).setText("ok");
        Backend.answer("Vehicle_Demand_Flow/checkDriversPay", Backend.ok("{}"));
        confirm.findViewById(R.id.btn_submit).performClick();
        Backend.idleUntil(confirm::isFinishing);
        String post = Backend.posts().split("Vehicle_Demand_Flow/checkDriversPay\t")[1];
        // drivers_back_type=0 is the value expected when 'do not refund' was picked.
        assertTrue(post, post.contains("money=250") && post.contains("drivers_back_type=0"));

        // The driver's own gather form: the handed-over amount, channel and account show once 已收款 is picked.
        InsteadDriverGatherActivity gather = open(InsteadDriverGatherActivity.newIntent(RuntimeEnvironment.getApplication(), "qc1", "f2"));
        // Before any receipt choice, the handed-over amount and the channel stay hidden.
        assertTrue(!gather.findViewById(R.id.et_driver_return_money).isShown() && !gather.findViewById(R.id.tv_pay_channel).isShown());
        click(gather, R.id.rb_had);
        assertTrue(gather.findViewById(R.id.et_driver_return_money).isShown() && gather.findViewById(R.id.tv_pay_channel).isShown());
    }

    @Test
    public void driverGatherWithAHandedOverAmountThatIsNoNumberAsksForTheAmount() throws Exception {
        InsteadDriverGatherActivity gather = open(InsteadDriverGatherActivity.newIntent(RuntimeEnvironment.getApplication(), "qc1", "f2"));
        ((TextView) gather.findViewById(R.id.et_real_instead_gather_money)).setText("300");
        click(gather, R.id.rb_had);
        ((TextView) gather.findViewById(R.id.et_driver_return_money)).setText(".");
        click(gather, R.id.btn_submit);
        assertEquals(gather.getString(R.string.toast_input_driver_return_money), ShadowToast.getTextOfLatestToast());
    }
}

package www.lvchehui.com.carteam.modules.vm.orderManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules own orders rest on: status to tab, quote sums, settlement text, trips that count as ended. */
@RunWith(RobolectricTestRunner.class)
public class VmOrderRulesTest {

    private static VmOrderItemDemandEntity trip(String... motorcadeMoney) {
        VmOrderItemDemandEntity trip = new VmOrderItemDemandEntity();
        trip.quotation_list = new java.util.ArrayList<>();
        for (String money : motorcadeMoney) {
            VmOrderItemDemandQuoteEntity quote = new VmOrderItemDemandQuoteEntity();
            quote.motorcade_money = money;
            trip.quotation_list.add(quote);
        }
        return trip;
    }

    @Test
    public void onlyScheduledOrdersOpenTheScheduledTab() {
        assertEquals(1, OrdersManageVmActivity.requestStatusToTab(2));
        assertEquals(0, OrdersManageVmActivity.requestStatusToTab(1));
        assertEquals(0, OrdersManageVmActivity.requestStatusToTab(4));
        assertEquals(0, OrdersManageVmActivity.requestStatusToTab(99));
    }

    @Test
    public void quotesSumOverTripsAndSkipUnreadableAmounts() {
        assertEquals(150.5, VmOrderHelper.sumQuotationMoney(Arrays.asList(trip("100", "x"), trip("50.5"))), 1e-9);
        assertEquals(0, VmOrderHelper.sumQuotationMoney(Collections.emptyList()), 1e-9);
    }

    @Test
    public void settlementTextNamesWhatIsStillUnsettled() {
        assertTrue(VmOrderHelper.buildSettlementText("0", 0, "5", "5").contains("流水未确认完成"));
        assertTrue(VmOrderHelper.buildSettlementText("0", 1, "5", "5").contains("流水已确认完成"));
        String both = VmOrderHelper.buildSettlementText("30", 0, "10", "20");
        assertTrue(both, both.startsWith("向客户收款未交代：") && both.contains("10.00")
                && both.contains("，外调车队结算未交代：") && both.contains("20.00"));
        String outer = VmOrderHelper.buildSettlementText("20", 0, "0", "20");
        assertTrue(outer, outer.startsWith("外调车队结算未交代") && outer.contains("20.00"));
        assertFalse(VmOrderHelper.allTripsValid(Collections.emptyList()));
    }
}

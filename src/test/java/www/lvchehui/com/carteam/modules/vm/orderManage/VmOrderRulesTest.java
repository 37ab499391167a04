/*
 * Checks the order rules on fixed inputs without opening any screen: request status to tab, quote
 * sums over trips, settlement text, trip validity, free hours in a day and suggested seat models.
 * trip() builds a demand entity whose quotation list holds one quote for each amount string it is
 * given, in order.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import www.lvchehui.com.carteam.entity.CarsStatusHourListEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.VehicleModel;
import www.lvchehui.com.carteam.tools.TimeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules own orders rest on: status to tab, quote sums, settlement text, trips that count as ended, free time, seats. */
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
        // Only request status 2 is expected to select tab 1. Status 1, status 4 and an unknown 99
        // all fall back to tab 0.
        assertEquals(1, OrdersManageVmActivity.requestStatusToTab(2));
        assertEquals(0, OrdersManageVmActivity.requestStatusToTab(1));
        assertEquals(0, OrdersManageVmActivity.requestStatusToTab(4));
        assertEquals(0, OrdersManageVmActivity.requestStatusToTab(99));
    }

    @Test
    public void quotesSumOverTripsAndSkipUnreadableAmounts() {
        // 100 from the first trip plus 50.5 from the second gives 150.5. The quote "x" is no
        // number and adds nothing. An empty list of trips sums to 0.
        assertEquals(150.5, VmOrderHelper.sumQuotationMoney(Arrays.asList(trip("100", "x"), trip("50.5"))), 1e-9);
        assertEquals(0, VmOrderHelper.sumQuotationMoney(Collections.emptyList()), 1e-9);
    }

    @Test
    public void settlementTextNamesWhatIsStillUnsettled() {
        assertTrue(VmOrderHelper.buildSettlementText("0", 0, "5", "5").contains("流水未确认完成"));
        assertTrue(VmOrderHelper.buildSettlementText("0", 1, "5", "5").contains("流水已确认完成"));
        // Totals "30" with "10" still owed by the customer and "20" owed to the outside fleet:
        // both parts are named, each with two decimals, customer part first and joined by a
        // full-width comma.
        String both = VmOrderHelper.buildSettlementText("30", 0, "10", "20");
        assertTrue(both, both.startsWith("向客户收款未交代：") && both.contains("10.00")
                && both.contains("，外调车队结算未交代：") && both.contains("20.00"));
        // With the customer part "0", the text is expected to start directly with the
        // outside-fleet part.
        String outer = VmOrderHelper.buildSettlementText("20", 0, "0", "20");
        assertTrue(outer, outer.startsWith("外调车队结算未交代") && outer.contains("20.00"));
        // An empty trip list is not accepted as all trips valid.
        assertFalse(VmOrderHelper.allTripsValid(Collections.emptyList()));
    }

    private static CarsStatusHourListEntity booked(long from, long to) {
        CarsStatusHourListEntity slot = new CarsStatusHourListEntity();
        slot.setBegin_time(from);
        slot.setEnd_time(to);
        return slot;
    }

    @Test
    public void freeTimeSpansTheWholeDayAndSuggestedCarsSeatEveryone() {
        // Bookings 09-10 and 14-15 leave 07-09, 10-14 and 15-21 free.
        long day = TimeUtils.getStartOfDaySecondsOf(1800000000L);
        // The free spans of 2, 4 and 6 hours give the expected 12.0, even though the last argument
        // reaches two days past the day start.
        assertEquals(12.0, VmOrderHelper.sumEmptyHours(VmOrderHelper.buildFreeSlots(Arrays.asList(
                booked(day + 9 * 3600, day + 10 * 3600), booked(day + 14 * 3600, day + 15 * 3600)), day, day, day + 2 * 86400)), 1e-9);
        // 115 people in 3 cars: 39 each, so the 46-seat model.
        assertEquals(Arrays.asList(46, 46, 46), VehicleModel.getCarModelSeats(115));
    }
}

/*
 * Chooses a user type with signIn and, for a fleet owner, the qualification answer, sets replies
 * for the home's requests, then starts signed in. It checks which home opens and what it shows.
 * Type 2 with answerQualification(1) reaches HomeVmActivity, type 2 with answerQualification(0)
 * reaches HomeUnOpenVmActivity, and type 3 reaches HomeDriverActivity. Replies must be set before
 * startSignedIn because the home requests its figures as it opens; Backend.idleUntil then waits
 * for the text to arrive. The entry tests tap each tile and read the started intent through next.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.DriverStatusType;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.SuggestionFeedbackActivity;
import www.lvchehui.com.carteam.modules.clues.CluesMsgActivity;
import www.lvchehui.com.carteam.modules.smallapp.SmallAppTrendActivity;
import www.lvchehui.com.carteam.modules.supercheap.SuperCheapHomeTabActivity;
import www.lvchehui.com.carteam.modules.vm.driverScheduling.DriverScheduleManageActivity;
import www.lvchehui.com.carteam.modules.xlevel.XLevelActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** The homes the start-up routes to: fleet owner (opened and not yet opened) and driver. */
@RunWith(RobolectricTestRunner.class)
public class HomeVmActivityTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void fleetOwnerHomeShowsStatisticsTodosNoticesAndUnreadMessages() throws Exception {
        signIn(2, "tk");
        answerQualification(1);
        Backend.answer("Vehicle_Count_Demand/motorAllCount", Backend.ok("{\"no_notice_nums\":3,\"todo_nums\":5,\"other_nums\":2,"
                + "\"demand_info\":{\"rough_nums\":\"4\",\"un_arrange_nums\":\"6\",\"scheduling_nums\":\"7\"}}"));
        Backend.answer("Push_detail/countUnreadProVehicle", Backend.ok("{\"no_ready_count\":9}"));
        Backend.answer("Promotion/getDriverAppOpen", Backend.ok("{\"driver_app_status\":1}"));
        Backend.answer("Vehicle_Cars_Quotation_Custody/getCarsQuotationIndex", Backend.ok("{\"online_num\":4,\"un_online_num\":1}"));
        FragmentActivity home = startSignedIn();
        assertTrue(home instanceof HomeVmActivity);
        Backend.idleUntil(() -> text(home.getWindow().getDecorView(), R.id.tv_todo_item).equals("5"));
        View root = home.getWindow().getDecorView();
        assertEquals("3", text(root, R.id.tv_wait_notice));
        assertEquals("2", text(root, R.id.tv_addition_fund));
        assertEquals("4", text(root, R.id.tv_order_craft));
        // The unread count and custody label live in the drawer's header, so they are looked up
        // from header 0 of the navigation view.
        View header = ((NavigationView) home.findViewById(R.id.nav_home)).getHeaderView(0);
        Backend.idleUntil(() -> text(header, R.id.tv_msg_unread).equals("9"));
        assertEquals("车身广告审查", text(header, R.id.tv_custody));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_msg_hint).getVisibility());
        // The unread count request is matched with users_gid u1 and an empty usertype field.
        assertTrue(Backend.posted("Push_detail/countUnreadProVehicle\tusers_gid=u1&usertype="));
        // super-cheap open: the price tile shows the trusteeship figures, the trustee tile is gone with its own pair
        Backend.idleUntil(() -> root.findViewById(R.id.ll_trustee).getVisibility() == View.GONE
                && text(root, R.id.tv_xbc_trusteeship_effective1).equals("4"));
        // isShown also checks the parent views, unlike getVisibility. That is how the two
        // trusteeship figures are told apart: one sits in a shown tile, the other in the gone one.
        assertTrue(root.findViewById(R.id.tv_xbc_trusteeship_effective1).isShown());
        assertFalse(root.findViewById(R.id.tv_xbc_trusteeship_effective).isShown());
    }

    @Test
    public void unopenedHomeShowsTheFleetFromTheLeaderHome() throws Exception {
        signIn(2, "tk");
        answerQualification(0);
        // The unopened home fills its fleet name, grade and credit from this group-data reply; the
        // waits below key on the name, so the others are set by then.
        Backend.answer("Groupdatas/DriverGroupDataVehicle", Backend.ok("{\"name_remark\":\"顺达车队\",\"motorcade_type\":1,"
                + "\"xdj_score\":88,\"belong_user_credit\":12,\"club_status\":1}"));
        FragmentActivity home = startSignedIn();
        assertTrue(home instanceof HomeUnOpenVmActivity);
        View root = home.getWindow().getDecorView();
        Backend.idleUntil(() -> text(root, R.id.tv_fleet_name).equals("顺达车队"));
        assertEquals("88", text(root, R.id.tv_xbc_grade));
        assertEquals("12", text(root, R.id.tv_credit_value));
        assertTrue(Backend.posted("Groupdatas/DriverGroupDataVehicle\tusers_gid=u1"));
    }

    @Test
    public void driverHomeShowsItsFiguresAndCapsTheUnreadBadge() throws Exception {
        signIn(3, "tk");
        // From this reply the driver home shows lost orders 2, monthly successes 6 and credit 15.
        // The credit is formatted through the content_credit_value string.
        Backend.answer("Groupdatas/DriverGroupDataVehicle", Backend.ok("{\"xdj_score\":30,\"belong_user_credit\":15,"
                + "\"lostordercount\":2,\"monthsuccessCount\":6,\"summonth\":\"1200.5\",\"Demand_Deal_count\":0}"));
        // the driver home shows the count only under errCode 1
        Backend.answer("Push_detail/countUnreadProVehicle", "{\"errCode\":1,\"resMsg\":\"\",\"resData\":{\"no_ready_count\":120}}");
        FragmentActivity home = startSignedIn();
        assertTrue(home instanceof www.lvchehui.com.carteam.modules.home.HomeDriverActivity);
        View root = home.getWindow().getDecorView();
        Backend.idleUntil(() -> text(root, R.id.lost_order_count_view).equals("2"));
        assertEquals("6", text(root, R.id.month_success_view));
        assertEquals(home.getString(R.string.content_credit_value, 15), text(root, R.id.credit_view));
        assertEquals(View.VISIBLE, root.findViewById(R.id.lost_order_badge).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.demand_deal_hint).getVisibility());
        // A count of 120 shows as 99+ rather than the number.
        Backend.idleUntil(() -> text(root, R.id.unread_badge_view).equals("99+"));
    }

    @Test
    public void driverHomeKeepsTheFleetOwnerAsTheLeader() throws Exception {
        signIn(3, "tk");
        // userInfo.users_gid in the driver's group data, L9 here, becomes the leader gid kept in
        // the session.
        Backend.answer("Groupdatas/DriverGroupDataVehicle", Backend.ok("{\"lostordercount\":2,\"userInfo\":{\"users_gid\":\"L9\"}}"));
        FragmentActivity home = startSignedIn();
        // Waiting on the lost-order count shows the reply has been handled before the session is
        // read.
        Backend.idleUntil(() -> text(home.getWindow().getDecorView(), R.id.lost_order_count_view).equals("2"));
        assertEquals("L9", www.lvchehui.com.carteam.helper.UserSession.getLeaderGid());
    }

    @Test
    public void homeEntriesOpenTheScreensTheirClicksName() throws Exception {
        signIn(2, "tk");
        answerQualification(1);
        Backend.answer("Vehicle_car_driver/vehicleDriverAppCount", Backend.ok("{\"drivers_status1\":1,\"drivers_status2\":2}"));
        FragmentActivity home = startSignedIn();
        tap(home.findViewById(R.id.ll_seeScheduler));
        // The scheduler entry passes no status extra, unlike the busy tile tapped later, which
        // passes STATUS_BUSY.
        Intent schedule = next(home);
        assertEquals(DriverScheduleManageActivity.class, classOf(schedule));
        assertNull(schedule.getSerializableExtra("EXTRA_SELECTED_DRIVER_STATUS_TYPE"));
        // the busy tile counts the drivers of the status its list opens with (2), the not-busy one those of 1
        settle(() -> text(home, R.id.tv_driver_busy).equals("2"));
        assertEquals("1", text(home, R.id.tv_driver_no_busy));
        String[] words = {"繁忙", "不忙", "空闲", "请假"}; // each driver tile names its count
        int[] tiles = {R.id.ll_driver_busy, R.id.ll_driver_no_busy, R.id.ll_driver_vacancy, R.id.ll_driver_vacate};
        // words[i] is checked inside tiles[i], so the two arrays must stay in the same order.
        for (int i = 0; i < tiles.length; i++) assertTrue(words[i], findText(home.findViewById(tiles[i]), words[i]) != null);
        // 车辆 swaps the driver tiles for the vehicle tiles, each naming its count too
        tap(home.findViewById(R.id.rb_vehicle));
        assertFalse(home.findViewById(R.id.ll_driver_busy).isShown());
        String[] carWords = {"繁忙", "不忙", "维修", "预留", "空闲", "请假"};
        int[] cars = {R.id.ll_vehicle_busy, R.id.ll_vehicle_no_busy, R.id.ll_vehicle_repair, R.id.ll_vehicle_reserve, R.id.ll_vehicle_vacancy, R.id.ll_vehicle_vacate};
        // The tile switch shows and hides tiles already in the layout, so each vehicle tile is
        // checked as shown as well as for its label.
        for (int i = 0; i < cars.length; i++) assertTrue(carWords[i], home.findViewById(cars[i]).isShown() && findText(home.findViewById(cars[i]), carWords[i]) != null);
        // The driver radio is chosen again first, since the driver tiles are hidden while the
        // vehicle tiles are up.
        tap(home.findViewById(R.id.rb_driver));
        tap(home.findViewById(R.id.ll_driver_busy));
        assertEquals(DriverStatusType.STATUS_BUSY, next(home).getSerializableExtra("EXTRA_SELECTED_DRIVER_STATUS_TYPE"));
        tap(home.findViewById(R.id.ll_smallapp));
        assertEquals(SmallAppTrendActivity.class, classOf(next(home)));
        tap(home.findViewById(R.id.ll_suggestion_feedback));
        assertEquals(SuggestionFeedbackActivity.class, classOf(next(home)));

        // super-cheap: a warranty deposit short of its minimum stops at the recharge dialog, else the credit check lets in
        Backend.answer("Identity/getInfo", Backend.ok("{\"identity_account_motor_status\":1}"));
        tap(home.findViewById(R.id.ll_super_cheap));
        // Status 1 stops at the recharge dialog, a fragment tagged RechargeZBJWarmDialogFragment.
        Backend.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("RechargeZBJWarmDialogFragment") != null);
        // The credit lookup is never posted, so the flow stops before the credit check.
        assertFalse(Backend.posted("Users/userInfo"));
        Backend.answer("Identity/getInfo", Backend.ok("{\"identity_account_motor_status\":0}"));
        // With status 0 the credit check runs, and a credit_score_owner of 60 lets the tap open
        // the super-cheap tabs.
        Backend.answer("Users/userInfo", Backend.ok("{\"credit_score_owner\":60}"));
        tap(home.findViewById(R.id.ll_super_cheap));
        assertEquals(SuperCheapHomeTabActivity.class, classOf(next(home)));
    }

    @Test
    public void unopenedHomeEntriesOpenTheScreensTheirClicksName() throws Exception {
        signIn(2, "tk");
        answerQualification(0);
        FragmentActivity home = startSignedIn();
        // Each unopened entry starts its own screen. The unlocked entry also names which fragment
        // the clues screen opens on.
        tap(home.findViewById(R.id.layout_xbc_grade));
        assertEquals(XLevelActivity.class, classOf(next(home)));
        tap(home.findViewById(R.id.tv_online_service));
        assertEquals(ConsultServersListActivity.class, classOf(next(home)));
        tap(home.findViewById(R.id.layout_xbc_unlocked));
        Intent clues = next(home);
        assertEquals(CluesMsgActivity.class, classOf(clues));
        assertEquals(1, clues.getIntExtra("extra_fragment_index", -1));
    }
}

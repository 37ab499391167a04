/*
 * Robolectric tests of the fleet screens further in: the leader's old-phone check, licence and
 * photo screens, bank details, the car cover, inner and outer vehicle lists, the driver schedule,
 * the fleet manage drawer entry and step two of a free ride release. They use the same Backend
 * answers and StartUp helpers as FleetOnboardingTest and import its texts, sent and line. Three
 * private helpers drive common widgets: clickText taps a view by its text, pickFromAlbum answers
 * the photo picker with a real JPEG, and pickArea turns an area picker wheel. Where a screen may
 * drop a click or load late, a test puts the click inside a Backend.idleUntil condition, so the
 * click is repeated until its effect appears.
 */
package www.lvchehui.com.carteam.fleet;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import javax.imageio.ImageIO;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.fleet.*;
import www.lvchehui.com.carteam.modules.fleet.car.*;
import www.lvchehui.com.carteam.modules.fleet.driver.*;
import www.lvchehui.com.carteam.modules.fleet.leader.*;
import www.lvchehui.com.carteam.modules.fleet.motorcade.*;
import www.lvchehui.com.carteam.modules.freeride.*;
import www.lvchehui.com.carteam.modules.home.HomeDriverActivity;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;
import www.lvchehui.com.carteam.modules.vm.driverScheduling.*;
import www.lvchehui.com.carteam.modules.vm.motorcadeInner.InnerVehiclesListActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeInner.InnerVehiclesListFragment;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.*;
import www.lvchehui.com.carteam.request.*;
import www.lvchehui.com.carteam.request.vm.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.fleet.FleetOnboardingTest.*;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Fleet screens deeper in: phone check, licences, fleet manage, inner/outer vehicles, driver schedule, free ride step 2. */
@RunWith(RobolectricTestRunner.class)
public class FleetScreensTest {

    @Before
    public void setUp() throws Exception {
        // Clears answers and recorded requests before each test, as in FleetOnboardingTest.
        Backend.reset();
    }

    /** Taps the view that shows the text (dialog buttons, sheet items). */
    private static boolean clickText(View v, String text) {
        // contentEquals compares against any CharSequence, so styled or spanned text matches too.
        // The search is depth first, and the result is whatever performClick returns. A matching
        // view with no click listener therefore gives false, and the search goes on through the
        // remaining siblings.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the take button, picks "from album" in the sheet and answers the picker with a JPEG. */
    private static void pickFromAlbum(Activity screen, int takeButton) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // ImageIO writes a real 16 by 12 JPEG, so a screen that decodes or uploads the pick gets
        // valid image bytes.
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The take button's id ends the URI, so the front and back picks on one screen register
        // different streams.
        Uri uri = Uri.parse("content://media/external/images/media/" + takeButton);
        // Registering the stream on the shadow content resolver means that opening this URI inside
        // the screen returns the JPEG bytes.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        click(screen, takeButton);
        // The sheet entry is found through the app's string resource, so the tap follows the text
        // the screen actually shows.
        assertTrue(clickText(latestDialog(), screen.getString(R.string.txt_take_from_album)));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Sends the picker's answer back the way the system would, with RESULT_OK and the URI as
        // data. Robolectric does not deliver activity results by itself.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void passedLeaderChangingThePhoneChecksTheOldNumberFirst() throws Exception {
        signIn(4, "tok", "u1");
        // check_status 1 makes the leader row read 已通过, and a passed leader who edits the phone is
        // sent to check the old number before anything is saved.
        Backend.answer("Identity/getList", Backend.ok("[{\"identity_gid\":\"i1\",\"check_status\":1,\"out_type\":1,\"update_time\":1700000000}]"));
        Backend.answer("Identity/getInfo", Backend.ok("{\"true_name\":\"张三\",\"sex\":1,\"idcard_number\":\"110101199001011234\","
                + "\"idcard_url\":\"a.jpg\",\"phone\":\"13800000000\",\"out_type\":1}"));
        FleetJoinActivity join = fromSplash(FleetJoinActivity.class);
        TextView status = join.findViewById(R.id.tv_leader_status);
        Backend.idleUntil(() -> "已通过".equals(status.getText().toString()));
        join.findViewById(R.id.tv_leader_edit).performClick();
        FragmentActivity edit = open(next(join));
        assertTrue(edit instanceof LeaderEditActivity);
        EditText phone = edit.findViewById(R.id.et_phone);
        Backend.idleUntil(() -> "13800000000".equals(phone.getText().toString()));

        phone.setText("13900000000");
        edit.findViewById(R.id.btn_mark).performClick();
        // Changing the phone of a passed record asks for confirmation first. Only 确定 leads on to
        // the check screen.
        assertTrue(clickText(latestDialog(), "确定"));
        FragmentActivity check = open(next(edit));
        assertTrue(check instanceof PhoneCheckOldActivity);
        // The check screen names the old number from Identity/getInfo, not the one just typed.
        assertEquals("验证码将发送到13800000000", text(check, R.id.tv_captchaDes));
        assertFalse(check.findViewById(R.id.btn_mark).isEnabled());
        ((EditText) check.findViewById(R.id.et_captcha)).setText("12");
        check.findViewById(R.id.btn_mark).performClick();
        // A two-digit code is refused on the device with tip_captcha_error. No next screen starts
        // and no modify request is sent.
        assertEquals(check.getString(R.string.tip_captcha_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(check).getNextStartedActivity());
        assertFalse(Backend.posted("Identity/modify"));
    }

    @Test
    public void rejectedMotorcadeLoadsOpensItsLicenceAndNeedsAName() throws Exception {
        signIn(4, "tok", "u1");
        // check_status 2 makes the motorcade row read 未通过. Its edit screen loads the record with
        // the gid taken from the list.
        Backend.answer("Motorcade/getList", Backend.ok("[{\"motorcade_gid\":\"m1\",\"check_status\":2,\"update_time\":1700000000}]"));
        Backend.answer("Motorcade/getInfo", Backend.ok("{\"type\":1,\"name\":\"顺达车队\",\"legal_person_name\":\"王五\",\"out_type\":1,"
                + "\"province\":\"北京\",\"province_id\":\"11\",\"city\":\"北京市\",\"city_id\":\"1101\",\"address\":\"长安街1号\","
                + "\"business_licence_number\":\"91110000123456\",\"business_licence_url\":\"b.jpg\"}"));
        FleetJoinActivity join = fromSplash(FleetJoinActivity.class);
        TextView status = join.findViewById(R.id.tv_motorcade_status);
        Backend.idleUntil(() -> "未通过".equals(status.getText().toString()));
        join.findViewById(R.id.tv_motorcade_edit).performClick();
        FragmentActivity edit = open(next(join));
        assertTrue(edit instanceof MotorcadeEditActivity);
        EditText name = edit.findViewById(R.id.et_team_name);
        Backend.idleUntil(() -> "顺达车队".equals(name.getText().toString()));
        // posted matches anywhere in the recorded requests, so this only proves that some request
        // carried motorcade_gid m1.
        assertTrue(Backend.posted("motorcade_gid=m1"));

        edit.findViewById(R.id.tv_business_lic_photo).performClick();
        assertEquals(BusinessLicenseActivity.class.getName(),
                shadowOf(edit).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Lets a frame pass so the form accepts the next click.
        idle();
        name.setText("");
        edit.findViewById(R.id.btn_mark).performClick();
        assertEquals("请输入车队名称", ShadowToast.getTextOfLatestToast());
        assertFalse(Backend.posted("Motorcade/modify"));
    }

    @Test
    public void bankInfoRefusesAMalformedCardNumberAndReturnsAWellFormedOne() throws Exception {
        // Opened directly with empty params, without signing in. The check runs on the device and
        // needs no Backend answer.
        BankActivity a = open(BankActivity.createIntent(RuntimeEnvironment.getApplication(), new BankEntityParams()));
        ((EditText) a.findViewById(R.id.et_holder)).setText("王五");
        ((TextView) a.findViewById(R.id.tv_bank_area)).setText("北京市");
        ((EditText) a.findViewById(R.id.et_bank)).setText("工商银行");
        ((EditText) a.findViewById(R.id.et_bank_card)).setText("6222-12");
        a.findViewById(R.id.btn_affirm).performClick();
        idle();
        assertFalse(a.isFinishing());
        // The refusal for "6222-12" is a dialog built from error_length_format and the card number
        // label, and the screen stays open.
        assertNotNull(findText(latestDialog(), a.getString(R.string.error_length_format, a.getString(R.string.label_bank_card_number))));
        ((EditText) a.findViewById(R.id.et_bank_card)).setText("6222020200001234");
        a.findViewById(R.id.btn_affirm).performClick();
        assertTrue(a.isFinishing());
        // A sixteen-digit number closes the screen, and the result intent parses back to the same
        // card number.
        assertEquals("6222020200001234", BankActivity.parseParams(shadowOf(a).getResultIntent()).getBank_card());
    }

    @Test
    public void newCarTakesTheVehicleLicencePhotosFromTheAlbum() throws Exception {
        signIn(4, "tok", "u1");
        // A pending motorcade is enough to add a car, so the car edit row opens the list that
        // leads to a new car form.
        Backend.answer("Motorcade/getList", Backend.ok("[{\"motorcade_gid\":\"m1\",\"check_status\":3}]"));
        FleetJoinActivity join = fromSplash(FleetJoinActivity.class);
        TextView carEdit = join.findViewById(R.id.tv_car_edit);
        Backend.idleUntil(() -> sent("Drivers/getList") == 1 && "添加".equals(carEdit.getText().toString()));
        carEdit.performClick();
        FragmentActivity cars = open(next(join));
        idle();
        cars.findViewById(R.id.mark).performClick();
        FragmentActivity car = open(next(cars));
        assertTrue(car instanceof CarEditActivity);
        car.findViewById(R.id.tv_car_photos_outside_photo).performClick();
        // The outside photo row opens CarOuterActivity for a result. Only the started intent is
        // checked and it is not opened.
        assertEquals(CarOuterActivity.class.getName(), shadowOf(car).getNextStartedActivityForResult().intent.getComponent().getClassName());
        idle();
        car.findViewById(R.id.tv_drive_licence_photo).performClick();
        Intent licenceIntent = shadowOf(car).getNextStartedActivityForResult().intent;
        DrivingLicenseActivity licence = (DrivingLicenseActivity) open(licenceIntent);

        licence.findViewById(R.id.btn_mark).performClick();
        // Submitting the licence with no photos and no number is refused with the empty_hint
        // dialog.
        assertTrue(texts(latestDialog()).contains(licence.getString(R.string.empty_hint)));
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend.answer("picture/uploadAttachment", Backend.ok("{\"url\":\"front.jpg\"}"));
        pickFromAlbum(licence, R.id.take_front_photo);
        // Each upload's URL ends up as the image view's tag, and that tag is what the wait
        // watches. The back photo must come out as back.jpg, so the answer registered last is the
        // one served.
        Backend.idleUntil(() -> "front.jpg".equals(licence.findViewById(R.id.iv_photo_front).getTag()));
        Backend.answer("picture/uploadAttachment", Backend.ok("{\"url\":\"back.jpg\"}"));
        pickFromAlbum(licence, R.id.take_back_photo);
        Backend.idleUntil(() -> "back.jpg".equals(licence.findViewById(R.id.iv_photo_back).getTag()));
        // line returns the first upload request, so this checks that the front photo went up as a
        // multipart body.
        assertTrue(line(Backend.posts(), "picture/uploadAttachment").contains("multipart"));

        ((EditText) licence.findViewById(R.id.et_driving_license_num)).setText("44010012345");
        idle();
        licence.findViewById(R.id.btn_mark).performClick();
        assertTrue(licence.isFinishing());
        Intent result = shadowOf(licence).getResultIntent();
        DrivingLicenseEntityParams params = DrivingLicenseActivity.getParamsFromIntent(result);
        assertEquals("44010012345", params.getDrive_licence_number());
        // The result carries the typed licence number and the second uploaded URL as the back
        // photo.
        assertEquals("back.jpg", params.getDrive_licence_url_back());
        // The licence result is handed to the car form by hand, and the form marks the row with
        // the uploaded label.
        shadowOf(car).receiveResult(licenceIntent, Activity.RESULT_OK, result);
        assertEquals(car.getString(R.string.uploaded), text(car, R.id.tv_drive_licence_photo));
    }

    @Test
    public void carCoverLeftWithoutANewPhotoClosesWithoutAsking() throws Exception {
        signIn(4, "tok", "u1");
        CarCoverActivity cover = open(CarCoverActivity.newIntent(RuntimeEnvironment.getApplication(), new CarCoverEntityParams()));
        // A cover screen opened with empty params and no new photo finishes on back without
        // showing a dialog.
        cover.onBackPressed();
        assertTrue(cover.isFinishing());
    }

    @Test
    public void innerVehiclesListCountsTheTickedSeatsAndReturnsThem() throws Exception {
        signIn(2, "tok", "u1");
        Backend.answer("Vehicle_Quotation_Car/getCarsList", Backend.ok("{\"total_count\":2,\"list\":["
                + "{\"gid\":\"c1\",\"plate_number\":\"粤A1\",\"seat_number_just\":45,\"vehicle_model\":\"大巴\","
                + "\"drivers_list\":[{\"drivers_gid\":\"d1\",\"name\":\"刘\",\"phone\":\"13600000000\"}]},"
                + "{\"gid\":\"c2\",\"plate_number\":\"粤A2\",\"seat_number_just\":7,\"vehicle_model\":\"商务\"}]}"));
        VmSingleTripParams trip = new VmSingleTripParams();
        trip.setBegin_time(1700000000L);
        trip.setEnd_time(1700007200L);
        // The trip runs from 1700000000 to 1700007200, two hours apart, for 50 people. The begin
        // time and the people count are both expected in the list request.
        trip.setPepole_num(50);
        InnerVehiclesListActivity list = open(InnerVehiclesListActivity.createIntent(RuntimeEnvironment.getApplication(), trip, null, null, false));
        // The list lives in the activity's first fragment, so the RecyclerView is looked up in
        // that fragment's view.
        RecyclerView rv = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        later(1000);
        Backend.idleUntil(() -> rows(rv) == 2);
        String post = line(Backend.posts(), "Vehicle_Quotation_Car/getCarsList");
        // The people count is sent under the name car_num.
        assertTrue(post, post.contains("begin_time=1700000000") && post.contains("car_num=50"));

        list.findViewById(R.id.ll_selected_info).performClick();
        // Tapping the selection summary before anything is ticked gives 还未选择车辆 instead of opening
        // anything.
        assertEquals("还未选择车辆", ShadowToast.getTextOfLatestToast());
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.getChildAt(0).findViewById(R.id.ck_vehicle).performClick();
        assertEquals("1", text(list, R.id.tv_already_selected_vehicles_count));
        // Ticking the 45-seat bus for 50 people gives a count of 1 and a note of 5 people left
        // unplaced, from 50 minus 45.
        assertTrue(text(list, R.id.tv_psger_arrange_info), text(list, R.id.tv_psger_arrange_info).contains("5人未安排"));

        idle();
        list.findViewById(R.id.btn_save).performClick();
        assertTrue(list.isFinishing());
        InnerVehicleQuotationCarsParams chosen = InnerVehiclesListActivity.getResultParams(shadowOf(list).getResultIntent());
        assertEquals(1, chosen.getList().size());
        assertEquals("c1", chosen.getList().get(0).getCars_gid());
        // The result holds only the ticked car. Its cars_gid comes from the row's gid, and its
        // drivers_gid from the first entry of drivers_list.
        assertEquals("d1", chosen.getList().get(0).getDrivers_gid());
    }

    @Test
    public void innerVehicleWithoutAGidIsNotReturnedWhenTicked() throws Exception {
        signIn(2, "tok", "u1");
        // The only row has no gid field, although it has seats and a driver.
        Backend.answer("Vehicle_Quotation_Car/getCarsList", Backend.ok("{\"total_count\":1,\"list\":[{\"plate_number\":\"粤A3\",\"seat_number_just\":45,"
                + "\"vehicle_model\":\"大巴\",\"drivers_list\":[{\"drivers_gid\":\"d1\",\"name\":\"刘\",\"phone\":\"13600000000\"}]}]}"));
        VmSingleTripParams trip = new VmSingleTripParams();
        trip.setBegin_time(1700000000L);
        trip.setEnd_time(1700007200L);
        trip.setPepole_num(40);
        InnerVehiclesListActivity list = open(InnerVehiclesListActivity.createIntent(RuntimeEnvironment.getApplication(), trip, null, null, false));
        RecyclerView rv = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        later(1000);
        Backend.idleUntil(() -> rows(rv) == 1);
        layOut(rv, 1000, 4000).getChildAt(0).findViewById(R.id.ck_vehicle).performClick();
        idle();
        list.findViewById(R.id.btn_save).performClick();
        assertTrue(list.isFinishing());
        // The tick is accepted, but a car without a gid is left out of the returned list, so it
        // comes back empty.
        assertEquals(0, InnerVehiclesListActivity.getResultParams(shadowOf(list).getResultIntent()).getList().size());
    }

    @Test
    public void singleChoiceInnerVehiclesTickARowAfterAReloadWithFewerVehicles() throws Exception {
        signIn(2, "tok", "u1");
        Backend.answer("Vehicle_Quotation_Car/getCarsList", Backend.ok("{\"total_count\":2,\"list\":[{\"gid\":\"c1\",\"plate_number\":\"粤A1\"},{\"gid\":\"c2\",\"plate_number\":\"粤A2\"}]}"));
        VmSingleTripParams trip = new VmSingleTripParams();
        trip.setBegin_time(1700000000L);
        trip.setEnd_time(1700007200L);
        trip.setPepole_num(40);
        // The last argument true opens the list in single choice mode.
        InnerVehiclesListActivity list = open(InnerVehiclesListActivity.createIntent(RuntimeEnvironment.getApplication(), trip, null, null, true));
        RecyclerView rv = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        later(1000);
        Backend.idleUntil(() -> rows(rv) == 2);
        layOut(rv, 1000, 4000).getChildAt(1).findViewById(R.id.ck_vehicle).performClick();
        // a reload brings one vehicle only; ticking it must not look for the second row
        Backend.answer("Vehicle_Quotation_Car/getCarsList", Backend.ok("{\"total_count\":1,\"list\":[{\"gid\":\"c3\",\"plate_number\":\"粤A3\"}]}"));
        // onRefresh is called directly to reload the list, this time from the one-vehicle answer
        // registered just before.
        fragment(list, InnerVehiclesListFragment.class).onRefresh();
        settle(() -> rows(rv) == 1);
        CheckedTextView tick = layOut(rv, 1000, 4000).getChildAt(0).findViewById(R.id.ck_vehicle);
        tick.performClick();
        // After the reload the only row is index 0, while the earlier tick was on index 1. Ticking
        // it must neither fail nor leave it unchecked.
        assertTrue(tick.isChecked());
    }

    /** Taps the field, turns the area picker's wheel (0 province, 1 city) to the index and confirms. */
    private static void pickArea(View field, int wheel, int index) throws Exception {
        tap(field);
        // The wheels sit in one parent in order, province first and then city, so the wheel index
        // picks the child.
        ViewGroup wheels = (ViewGroup) find(latestDialog(), cn.qqtheme.framework.widget.WheelView.class).getParent();
        java.lang.reflect.Field turned = cn.qqtheme.framework.widget.WheelView.class.getDeclaredField("listener");
        turned.setAccessible(true);
        ((cn.qqtheme.framework.widget.WheelView.OnItemSelectListener) turned.get(wheels.getChildAt(wheel))).onSelected(index);
        assertTrue(clickText(latestDialog(), "确定"));
    }

    @Test
    public void freeRideSecondStepPicksACarAndPublishes() throws Exception {
        signIn(3, "tok", "u1");
        // Two provinces come back. Index 0 is 广东, with 广州市 and 深圳市, and index 1 is 浙江, with 杭州市.
        // Only the province or the city wheel is turned in each pick below.
        Backend.answer("groupdatas/GetallCity", Backend.ok("[{\"id\":\"44\",\"citys\":\"广东\",\"cities\":[{\"id\":\"4401\",\"citys\":\"广州市\"},"
                + "{\"id\":\"4403\",\"citys\":\"深圳市\"}]},{\"id\":\"33\",\"citys\":\"浙江\",\"cities\":[{\"id\":\"3301\",\"citys\":\"杭州市\"}]}]"));
        HomeDriverActivity home = splashTo(HomeDriverActivity.class);
        // xUtils drops a click that comes within 300 ms (wall clock) of the last one
        Backend.idleUntil(() -> home.findViewById(R.id.release_free_ride_layout).performClick()
                && shadowOf(home).peekNextStartedActivity() != null);
        FreeRideReleaseFirstActivity first = (FreeRideReleaseFirstActivity) open(next(home));
        Backend.idleUntil(() -> first.findViewById(R.id.date_text).performClick() && ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        Calendar tomorrow = Calendar.getInstance();
        // The date is set to tomorrow by the calendar and then confirmed with the positive button.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((TextView) first.findViewById(R.id.start_time_text)).setText("08:00");
        ((TextView) first.findViewById(R.id.end_time_text)).setText("09:30");
        pickArea(first.findViewById(R.id.start_address_text), 1, 0);
        // Turning only the city wheel keeps province 0. The start becomes 广东广州市 and the end 广东深圳市,
        // which is the form the publish request shows them in.
        pickArea(first.findViewById(R.id.end_address_text), 1, 1);
        tap(first.findViewById(R.id.add_point_layout));
        View midway = ((ViewGroup) first.findViewById(R.id.midway_container)).getChildAt(0);
        // The added point's row is the first child of midway_container. Province index 1 selects
        // 浙江, whose only city 杭州市 is then sent as the midway address.
        pickArea(midway.findViewById(R.id.address_text), 0, 1);
        click(midway, R.id.hours_text);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Submit is clicked again until the second step's intent has been started.
        Backend.idleUntil(() -> first.findViewById(R.id.submitButton).performClick() && shadowOf(first).peekNextStartedActivity() != null);
        Intent secondIntent = shadowOf(first).getNextStartedActivity();
        assertEquals(FreeRideReleaseSecondActivity.class.getName(), secondIntent.getComponent().getClassName());
        FreeRideReleaseSecondActivity second = open(secondIntent);

        // the hours dialog of step 1 is still the latest one until the check's dialog shows
        android.app.Dialog hours = ShadowDialog.getLatestDialog();
        Backend.idleUntil(() -> second.findViewById(R.id.endTitle).performClick() && ShadowDialog.getLatestDialog() != hours);
        // Publishing step two without a car is refused with the err_select_car_needed dialog.
        assertTrue(texts(latestDialog()).contains(second.getString(R.string.err_select_car_needed)));
        ShadowDialog.getLatestDialog().dismiss();

        Backend.answer("Cars/getList", Backend.ok("[{\"cars_gid\":\"c9\",\"motorcade_gid\":\"m9\",\"plate_number\":\"粤B9\","
                + "\"seat_number_just\":33,\"vehicle_model\":\"中巴\"}]"));
        Backend.idleUntil(() -> second.findViewById(R.id.car_select_view).performClick() && shadowOf(second).peekNextStartedActivity() != null);
        // Built through an ActivityController so the car list can be paused, stopped and destroyed
        // once the pick is made.
        ActivityController<CarListActivity> carList = Robolectric.buildActivity(CarListActivity.class, shadowOf(second).getNextStartedActivity()).setup();
        RecyclerView rv = carList.get().findViewById(R.id.recyclerView);
        // the list's empty or loading view may stand before the car rows arrive
        Backend.idleUntil(() -> rv.getAdapter() != null && layOut(rv, 1000, 2000).getChildCount() > 0
                && rv.getChildAt(0).findViewById(R.id.plate_text) != null);
        // The plate line reads a leading space, the plate, a space and the seat count with 座.
        assertEquals(" 粤B9 33座", text(rv.getChildAt(0), R.id.plate_text));
        rv.getChildAt(0).findViewById(R.id.item_layout).performClick();
        assertTrue(carList.get().isFinishing());
        carList.pause().stop().destroy();
        // No result is handed over by hand here, yet step two shows the chosen plate once the list
        // has closed.
        assertTrue(text(second, R.id.car_select_view).startsWith("粤B9"));

        ((EditText) second.findViewById(R.id.price_edit)).setText("500");
        // For a price of 500 the fee line shows 50.0 as the service fee, which is 500 times 10%.
        assertEquals("车队报价500元 × 10% + 服务费50.0元", text(second, R.id.fee_text));
        ((EditText) second.findViewById(R.id.remark_edit)).setText("车上有水");
        Backend.answer("Quotation/submitGroupOld", Backend.ok("{\"quotation_gid\":\"q1\"}"));
        // Both answers are needed: Quotation/submitGroupOld returns quotation_gid q1, and the cars
        // submit must carry it, as checked below.
        Backend.answer("Quotation_cars/submit", Backend.ok("{}"));
        Backend.idleUntil(() -> second.findViewById(R.id.endTitle).performClick() && ShadowDialog.getLatestDialog().isShowing()
                && texts(latestDialog()).contains(second.getString(R.string.release_fleet_second_confirm)));
        assertTrue(clickText(latestDialog(), second.getString(R.string.release)));
        assertEquals(FreeRideReleaseSucceedActivity.class.getName(), next(second).getComponent().getClassName());
        // The request body is URL-encoded, so it is decoded before the Chinese addresses and the
        // midway JSON are compared.
        String quote = java.net.URLDecoder.decode(line(Backend.posts(), "Quotation/submitGroupOld"), "UTF-8");
        assertTrue(quote, quote.contains("motorcade_quotation_money=500") && quote.contains("use_type=5")
                && quote.contains("begin_address=广东广州市") && quote.contains("end_address=广东深圳市")
                && quote.contains("midway_address=[[\"杭州市\",\"5400\"]]") && quote.contains("quotation_remark=车上有水"));
        String cars = line(Backend.posts(), "Quotation_cars/submit");
        assertTrue(cars, cars.contains("cars_gid=c9") && cars.contains("quotation_gid=q1"));
        // Publishing finishes step one as well as leading on to the success screen.
        assertTrue(first.isFinishing());
    }

    @Test
    public void newDriverTakesTheDrivingLicencePhotoAndTheFormChecksTheName() throws Exception {
        signIn(4, "tok", "u1");
        FleetJoinActivity join = fromSplash(FleetJoinActivity.class);
        Backend.idleUntil(() -> sent("Drivers/getList") == 1);
        idle();
        join.findViewById(R.id.tv_driver_edit).performClick();
        // Opening the drivers editor on a new fleet asks for confirmation first.
        assertTrue(clickText(latestDialog(), "确定"));
        FragmentActivity drivers = open(next(join));
        idle();
        drivers.findViewById(R.id.mark).performClick();
        FragmentActivity driver = open(next(drivers));
        assertTrue(driver instanceof DriverEditActivity);
        driver.findViewById(R.id.tv_driver_license).performClick();
        Intent licenceIntent = shadowOf(driver).getNextStartedActivityForResult().intent;
        FragmentActivity licence = open(licenceIntent);
        assertTrue(licence instanceof DriverLicenseActivity);
        licence.findViewById(R.id.btn_mark).performClick();
        // Submitting the licence without a photo is refused with the driver_license_hint dialog.
        assertTrue(texts(latestDialog()).contains(licence.getString(R.string.driver_license_hint)));
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend.answer("picture/uploadAttachment", Backend.ok("{\"url\":\"dl.jpg\"}"));
        // On this screen the take button is btn_submit, and the upload URL lands on iv_photo's
        // tag.
        pickFromAlbum(licence, R.id.btn_submit);
        Backend.idleUntil(() -> "dl.jpg".equals(licence.findViewById(R.id.iv_photo).getTag()));
        ((EditText) licence.findViewById(R.id.et_driver_license_num)).setText("440100199001011234");
        idle();
        licence.findViewById(R.id.btn_mark).performClick();
        assertTrue(licence.isFinishing());
        // The licence result is passed on by hand, after which the form marks the row uploaded.
        shadowOf(driver).receiveResult(licenceIntent, Activity.RESULT_OK, shadowOf(licence).getResultIntent());
        assertEquals(driver.getString(R.string.uploaded), text(driver, R.id.tv_driver_license));

        idle();
        driver.findViewById(R.id.btn_mark).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // With the licence done but no name, saving stops at 请输入姓名 and Drivers/submit is never
        // posted.
        assertFalse(Backend.posted("Drivers/submit"));
    }

    @Test
    public void driverScheduleDetailChangesTheDayStatus() throws Exception {
        signIn(2, "tok", "u1");
        // Given as a whole response string rather than through Backend.ok. Its only day holds one
        // driver with gid d1, and d1 comes back later as drivers_gid.
        Backend.answer("Vehicle_car_driver/vehicleDriverAppList", "{\"errCode\":1,\"resMsg\":\"ok\",\"resData\":{\"page_num\":1,"
                + "\"list\":[{\"begin_date\":\"1700000000\",\"item\":[{\"gid\":\"d1\",\"true_name\":\"刘师傅\",\"phone\":\"13600000000\"}]}]}}");
        DriverScheduleManageActivity manage = open(DriverScheduleManageActivity.newIntent(RuntimeEnvironment.getApplication(), 1700000000L, null));
        RecyclerView rv = manage.findViewById(R.id.schedule_list);
        Backend.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Tapping the first car cell of the day row opens the detail screen for that driver.
        rv.getChildAt(0).findViewById(R.id.ll_car_0).performClick();
        Intent intent = shadowOf(manage).getNextStartedActivity();
        assertEquals(DriverScheduleDetailActivity.class.getName(), intent.getComponent().getClassName());

        Backend.answer("Vehicle_car_driver/driverDayList", "{\"errCode\":1,\"resMsg\":\"ok\",\"resData\":[{\"drivers_status\":0,\"day\":\"1700000000\"}]}");
        DriverScheduleDetailActivity detail = open(intent);
        Backend.idleUntil(() -> sent("Vehicle_car_driver/driverDayList") == 1);
        idle();
        Backend.idleUntil(() -> detail.findViewById(R.id.status_change_btn).performClick()
                && detail.getSupportFragmentManager().findFragmentByTag(DriverScheduleStatusModifyDialogFragment.TAG) != null);
        idle();
        // A DialogFragment's views live in its Dialog's window, so they are found through the
        // decor view.
        View s = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(DriverScheduleStatusModifyDialogFragment.TAG))
                .getDialog().getWindow().getDecorView();
        s.findViewById(R.id.btn_modify_status_dialog_confirm_submit).performClick();
        // Confirming with no status chosen gives 请选择状态 and sends nothing.
        assertEquals("请选择状态", ShadowToast.getTextOfLatestToast());

        RecyclerView types = s.findViewById(R.id.rcv_modify_status_dialog);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        SchedulesTest.tap(types, types.getChildAt(1)); // the 2nd choice: vacate (busy and not busy are not offered)
        ((EditText) s.findViewById(R.id.et_modify_status_dialog_remark)).setText("请假");
        idle();
        s.findViewById(R.id.btn_modify_status_dialog_confirm_submit).performClick();
        Backend.idleUntil(() -> sent("Vehicle_car_driver/editVehicleDriverStatus") == 1);
        String post = line(Backend.posts(), "editVehicleDriverStatus");
        // The second choice is posted as drivers_status=3, for the driver d1 from the schedule
        // list.
        assertTrue(post, post.contains("drivers_status=3") && post.contains("drivers_gid=d1"));
    }

    @Test
    public void outerVehicleAddChecksThePlateAndShowsAllVehicles() throws Exception {
        signIn(2, "tok", "u1");
        // Opened with empty quotation params and the flag set to true, with no Backend answers
        // registered yet.
        FragmentActivity tabs = open(OuterVehiclesTabFragmentActivity
                .createIntent(RuntimeEnvironment.getApplication(), new VehicleQuotationCarParams(), true));
        idle();
        click(tabs, R.id.ll_add_outer_vehicle);
        DialogFragment dialog = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag(OuterVehicleAddDialogFragment.TAG);
        View d = dialog.getDialog().getWindow().getDecorView();
        // the rating switch (车况评分) stays in view when off, so the rating turns back on
        View rating = d.findViewById(R.id.switch_rbv_vehicle);
        click(rating);
        assertTrue(rating.isShown() && !d.findViewById(R.id.rbv_vehicle).isShown());
        click(rating);
        assertTrue(d.findViewById(R.id.rbv_vehicle).isShown());
        assertEquals("车况评分", text(d, R.id.switch_rbv_vehicle));
        ((EditText) d.findViewById(R.id.et_plate_num)).setText("ABC");
        ((EditText) d.findViewById(R.id.et_seat_num)).setText("33");
        d.findViewById(R.id.btn_confirm).performClick();
        // A plate of "ABC" is refused with plateNumberNotFormalStandard before any request is
        // sent.
        assertEquals(tabs.getString(R.string.plateNumberNotFormalStandard), ShadowToast.getTextOfLatestToast());

        idle();
        ((EditText) d.findViewById(R.id.et_plate_num)).setText("粤C12345");
        Backend.answer("Vehicle_Cars/add", Backend.ok("{}"));
        // Only after the plate 粤C12345 does the confirm click reach Vehicle_Cars/add.
        d.findViewById(R.id.btn_confirm).performClick();
        Backend.idleUntil(() -> sent("Vehicle_Cars/add") == 1);
        String post = line(Backend.posts(), "Vehicle_Cars/add");
        assertTrue(post, post.contains("seat_number_just=33") && post.contains("vehicle_users_gid=u1")
                && post.contains("condition_star=1")); // the one star shown when untouched
        // a successful add shows the list of all outer vehicles, reloaded
        ViewPager pager = tabs.findViewById(R.id.pager);
        // The pager moves to index 1, the tab of all outer vehicles, once the add succeeds.
        Backend.idleUntil(() -> pager.getCurrentItem() == 1);
        later(1000);
        // That tab then requests Vehicle_Cars/getCarsList.
        Backend.idleUntil(() -> sent("Vehicle_Cars/getCarsList") > 0);
    }

    @Test
    public void fleetOwnerManagesThePassedFleetFromTheHomeDrawer() throws Exception {
        signIn(2, "tok", "u1");
        answerQualification(1);
        Backend.answer("Motorcade/getList", Backend.ok("[{\"motorcade_gid\":\"m1\",\"check_status\":1}]"));
        Backend.answer("Cars/getList", Backend.ok("[{\"cars_gid\":\"c1\",\"check_status\":1,\"update_time\":1700000000}]"));
        // The only driver record has check_status 2, and the drivers row must read 未通过.
        Backend.answer("Drivers/getList", Backend.ok("[{\"check_status\":2,\"update_time\":1700000000}]"));
        HomeVmActivity home = fromSplash(HomeVmActivity.class);
        View header = ((NavigationView) home.findViewById(R.id.nav_home)).getHeaderView(0);
        // The fleet manage row sits in the navigation drawer's header view.
        tap(header.findViewById(R.id.rl_fleet_manage));
        FragmentActivity manage = open(next(home));
        assertTrue(manage instanceof FleetManageActivity);
        TextView car = manage.findViewById(R.id.tv_car_status);
        // the region row hides once a checked record has come back
        Backend.idleUntil(() -> "已通过".equals(car.getText().toString()) && "未通过".equals(text(manage, R.id.tv_driver_status))
                && manage.findViewById(R.id.ll_country).getVisibility() == View.GONE);
        assertFalse(manage.findViewById(R.id.ctv_domestic).isShown() || manage.findViewById(R.id.ctv_abroad).isShown());
        // the drivers' 修改 lists the drivers of their own status
        manage.findViewById(R.id.tv_driver_edit).performClick();
        // The extra equals the drivers' check_status of 2. The default of -1 makes a missing extra
        // fail.
        assertEquals(2, next(manage).getIntExtra("extra_check_status", -1));
        // a fleet with checked cars manages them instead of adding the first one
        idle();
        manage.findViewById(R.id.tv_car_edit).performClick();
        FragmentActivity cars = open(next(manage));
        assertTrue(cars instanceof CarInfoManageActivity);
        // a deleted car leaves the list: it reloads
        later(1100);
        RecyclerView list = list(cars);
        Backend.idleUntil(() -> rows(list) == 1);
        layOut(list, 1000, 3000).getChildAt(0).findViewById(R.id.btn_delete_car).performClick();
        Backend.answer("Cars/del", Backend.ok("{}"));
        // The delete button asks for confirmation. The delete answer is registered before 确定 is
        // tapped, so the request gets a success.
        assertTrue(clickText(latestDialog(), "确定"));
        awaitPost("Cars/del\t");
        // Three pieces mean the page-1 car list request for u1 appears twice: the first load and
        // the reload after the delete.
        settle(() -> Backend.posts().split("Cars/getList\tusers_gid=u1&page=1").length == 3);
    }
}

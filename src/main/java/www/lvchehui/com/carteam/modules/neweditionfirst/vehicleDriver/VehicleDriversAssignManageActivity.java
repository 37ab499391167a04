/*
 * Manages the vehicle/driver pairs assigned to one quotation. onCreate reads the quotation gid and
 * the driving flag from the intent, then requests both the demand (passenger count and requested
 * models) and the saved temporary pairs. Each pair is a LinearLayout row in containerLayout. A row
 * tagged with a QuoteCarDriverTempItemEntity is a saved pair: it shows a read-only summary and
 * keeps its data in the tag. An untagged row is a new pair whose values are read from its edit
 * texts. Opening a vehicle or driver chooser stores the row's position in editIndex, and
 * onActivityResult fills that row. Submit validates every row and sends the output of
 * getRowParams.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.vehicleDriver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.bean.TmpVehicleDriverParams;
import www.lvchehui.com.carteam.entity.AssignCarItemEntity;
import www.lvchehui.com.carteam.entity.AssignDriverItemEntity;
import www.lvchehui.com.carteam.entity.OrderDemandVehicleDetailEntity;
import www.lvchehui.com.carteam.entity.QuoteCarDriverTempItemEntity;
import www.lvchehui.com.carteam.entity.QuoteCarTempEntity;
import www.lvchehui.com.carteam.entity.QuoteDriverTempEntity;
import www.lvchehui.com.carteam.entity.item.GenderType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;

@ContentView(R.layout.activity_vehicle_drivers_assign_manage)
public class VehicleDriversAssignManageActivity extends BaseActivity {

    private static final String TAG = VehicleDriversAssignManageActivity.class.getSimpleName();
    @ViewInject(R.id.tv_right)
    TextView addButton;
    @ViewInject(R.id.tv_toolbar_title)
    TextView titleView;
    @ViewInject(R.id.scroll_view)
    ScrollView scrollView;
    @ViewInject(R.id.people_count_view)
    TextView peopleCountView;
    @ViewInject(R.id.tv_requested_vehicles)
    TextView carModelView;
    @ViewInject(R.id.cars_info_view)
    TextView carsInfoView;
    @ViewInject(R.id.ll_vehicle_drivers)
    LinearLayout containerLayout;

    /**
     * Passenger count, set only by showDemand; validateRows compares it with the seat total.
     */
    private int peopleNum;
    private String quotationGid;
    /**
     * Position of the row whose chooser was opened last. onActivityResult resolves it through
     * getRow, which gives null when the position no longer exists, and the result is then dropped.
     */
    private int editIndex;
    /**
     * Only when true does validateRows require enough seats for all passengers.
     */
    private boolean isOnDriving;

    /**
     * xUtils routes back, add (tv_right) and submit clicks here. Add always appends a blank
     * editable row.
     */
    @Event({R.id.iv_left_back, R.id.tv_right, R.id.tv_submit})
    private void Onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_right:
                addRow(containerLayout, null);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Shows the demand when the entity is non-null and otherwise toasts the server message;
     * onFinished hides the loading indicator in either case.
     */
    private void loadDemand(String quotationGid) {
        showLoading("加载中");
        XbcClient.orderDemandVehicleQuery(quotationGid, new EntityObserver<OrderDemandVehicleDetailEntity>() {
            @Override
            protected void onGot(OrderDemandVehicleDetailEntity entity, String message, int code) {
                if (entity != null) {
                    showDemand(entity);
                } else {
                    showToast(message);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    /**
     * Only response code 110 builds rows from the list. Any other code toasts the message and adds
     * no rows, not even the blank one that showDriverTemps adds for an empty list.
     */
    private void loadDriverTemps(String quotationGid) {
        LogUtils.logDebug("报价Gid：" + quotationGid);
        showLoading();
        XbcClient.quoteCarsDriversTempList(quotationGid, new EntitiesObserver<QuoteCarDriverTempItemEntity>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            protected void onGot(List<QuoteCarDriverTempItemEntity> list, String message, int code) {
                if (code == 110) {
                    showDriverTemps(list);
                } else {
                    showToast(message);
                }
            }
        });
    }

    /**
     * Returns null for an empty container or an index past the last row. A negative index reaches
     * getChildAt, which returns null for positions outside the child range.
     */
    private LinearLayout getRow(int index) {
        int rowCount = getRowCount();
        if (rowCount == 0) {
            return null;
        }

        int maxIndex = rowCount - 1;
        if (index <= maxIndex) {
            return (LinearLayout) containerLayout.getChildAt(index);
        }

        return null;
    }

    /**
     * Sums each row's seat text through NumberUtils.parseIntOrDefault. For example, rows with "7"
     * and "45" give 52, and unparseable text adds whatever default that helper returns.
     */
    private int getTotalSeats() {
        int count = 0;
        List<TmpVehicleDriverParams> params = getRowParams();

        for (TmpVehicleDriverParams item : params) {
            if (item != null) {
                count += NumberUtils.parseIntOrDefault(item.getSeat_number_just());
            }
        }

        return count;
    }

    /**
     * Collects the non-empty driver phones of all rows in display order, keeping duplicates; the
     * driver chooser receives this list.
     */
    private ArrayList<String> getPhones() {
        ArrayList<String> phones = new ArrayList<>();
        List<TmpVehicleDriverParams> list = getRowParams();

        if (list.size() == 0) {
            return phones;
        }

        for (TmpVehicleDriverParams item : list) {
            if (item != null && !TextUtils.isEmpty(item.getPhone())) {
                phones.add(item.getPhone());
            }
        }
        return phones;
    }

    /**
     * Same walk as getPhones, but for plate numbers; the vehicle chooser receives this list.
     */
    private ArrayList<String> getPlateNumbers() {
        ArrayList<String> result = new ArrayList<>();
        List<TmpVehicleDriverParams> list = getRowParams();

        if (list.size() == 0) {
            return result;
        }

        for (TmpVehicleDriverParams item : list) {
            if (item != null && !TextUtils.isEmpty(item.getPlate_number())) {
                result.add(item.getPlate_number());
            }
        }
        return result;
    }

    private int getRowCount() {
        return containerLayout.getChildCount();
    }

    /**
     * Builds one parameter object per row in display order. Untagged rows are read from their
     * inputs through readRowParams. Tagged rows are built from the entity in the tag, so changes
     * that fillCar and fillDriver write into the entity are what gets sent.
     */
    private List<TmpVehicleDriverParams> getRowParams() {
        List<TmpVehicleDriverParams> result = new ArrayList<>();

        int count = getRowCount();
        if (count == 0) {
            return result;
        }

        for (int i = 0; i < count; i++) {
            LinearLayout row = getRow(i);
            if (row != null) {
                QuoteCarDriverTempItemEntity entity = getRowEntity(row);
                if (entity == null) {
                    result.add(readRowParams(row));
                } else {
                    TmpVehicleDriverParams params = new TmpVehicleDriverParams();

                    // 零时缺辆司机中间商关系表主键
                    LinearLayout carsLayout = row.findViewById(R.id.ll_driver);
                    // The relation gid sits in this layout's tag, and addRow sets it only when the
                    // saved driver has a phone; otherwise getCarsTmpGid yields "".
                    if (carsLayout != null) {
                        params.setCars_tmp_gid(getCarsTmpGid(carsLayout));
                    }

                    // 车辆信息
                    QuoteCarTempEntity carsTmpEntity = entity.cars;
                    // When the entity has no car, the plate, seat and model fields stay at their
                    // defaults in the new params object.
                    if (carsTmpEntity != null) {
                        params.setPlate_number(carsTmpEntity.plate_number);
                        params.setSeat_number_just(entity.cars.seat_number_just);
                        params.setVehicle_model(entity.cars.vehicle_model);
                    }

                    // 司机信息
                    QuoteDriverTempEntity driverTmpEntity = entity.drivers;
                    if (driverTmpEntity != null) {
                        params.setPhone(driverTmpEntity.phone);
                        params.setTrue_name(entity.drivers.true_name);
                        params.setSex(entity.drivers.sex);
                    }
                    result.add(params);
                }
            }
        }

        return result;
    }

    // 返回false时不提交
    private boolean validateRows() {
        // With no rows this returns true before the seat check, so a submit goes ahead with an
        // empty list. The loop stops at the first invalid row, and validateRow has already shown
        // that row's toast.
        int rowCount = getRowCount();
        if (rowCount == 0) {
            return true;
        }

        for (int i = 0; i < rowCount; i++) {
            LinearLayout row = getRow(i);
            if (row == null || !validateRow(row)) {
                return false;
            }
        }

        // peopleNum stays 0 until loadDemand returns. Too few seats shows a toast and blocks the
        // submit.
        if (isOnDriving) {
            // For example, two 7-seat rows give 14 seats, and 14 is less than 20 passengers, so
            // the submit is blocked.
            int totalSeats = getTotalSeats();
            if (totalSeats < getPeopleNum()) {
                showToast("车辆座位数总和不能少于乘客数");
                return false;
            }
        }

        return true;
    }

    private void submit() {
        // Row params are read again after validation, so the request carries exactly what is on
        // screen at that moment.
        if (!validateRows()) {
            return;
        }

        showLoading("加载中");
        XbcClient.carDriversTempUpdate(quotationGid, getRowParams(), new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // onFinished also hides the indicator, so hideLoading runs twice on failure.
                hideLoading();
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            protected void onGot(Object result, String message, int code) {
                hideLoading();
                // Code 110 shows the message and closes the screen. Other codes show the message
                // and leave the screen open.
                if (code == 110) {
                    showToast(message);
                    finish();
                } else {
                    showToast(message);
                }
            }
        });
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Resolved before the switch, so a row removed while the chooser was open gives null
            // and neither fill runs.
            LinearLayout editRow = getRow(editIndex);

            switch (requestCode) {
                case 100: {
                    AssignDriverItemEntity driver = DriversAssignListActivity.getDriverResult(data);
                    if (driver != null && editRow != null) {
                        fillDriver(editRow, driver);
                    }
                    break;
                }
                case 200: {
                    AssignCarItemEntity vehicleItemEntity = VehiclesAssignListActivity.getVehicleFromIntent(data);
                    if (vehicleItemEntity != null && editRow != null) {
                        fillCar(editRow, vehicleItemEntity);
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These keys must match the ones newIntent writes. A missing driving flag defaults to
        // false, which turns off the seat check.
        quotationGid = getIntent().getStringExtra("extra_quotation_gid");
        isOnDriving = getIntent().getBooleanExtra("extra_is_on_driving", false);

        // Keeps the soft keyboard closed when the screen opens, even though rows contain edit
        // texts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        titleView.setText("指派车辆/司机");
        addButton.setText("增派");

        // Both requests start back to back. Rows come only from loadDriverTemps, and peopleNum
        // comes only from loadDemand.
        loadDemand(quotationGid);
        loadDriverTemps(quotationGid);
    }

    /**
     * Reads every field, including ones the row hides. Gender is sent as the GenderType code;
     * getGender falls back to UNKNOWN when none was picked.
     */
    private TmpVehicleDriverParams readRowParams(LinearLayout row) {
        EditText plateNumEdit = row.findViewById(R.id.et_plate_num);
        EditText seatEdit = row.findViewById(R.id.et_seat_num);
        EditText carModelEdit = row.findViewById(R.id.et_car_model);

        EditText drivernameEdit = row.findViewById(R.id.et_driver_name);
        TextView genderView = row.findViewById(R.id.tv_sex);
        EditText phoneEdit = row.findViewById(R.id.et_driver_phone);

        TmpVehicleDriverParams params = new TmpVehicleDriverParams();
        params.setPlate_number(EditTextUtils.getText(plateNumEdit));
        params.setSeat_number_just(EditTextUtils.getText(seatEdit));
        params.setVehicle_model(EditTextUtils.getText(carModelEdit));

        params.setTrue_name(EditTextUtils.getText(drivernameEdit));
        params.setSex(String.valueOf(getGender(genderView).getType()));
        params.setPhone(EditTextUtils.getText(phoneEdit));
        return params;
    }

    /**
     * Builds the intent whose extras onCreate reads.
     */
    public static Intent newIntent(Context context, String quotationGid, boolean isOnDriving) {
        Intent intent = new Intent(context, VehicleDriversAssignManageActivity.class);
        intent.putExtra("extra_quotation_gid", quotationGid);
        intent.putExtra("extra_is_on_driving", isOnDriving);
        return intent;
    }

    /**
     * An empty or null list yields a single blank editable row, so the user always has a row to
     * fill. Otherwise each item becomes a tagged, read-only row.
     */
    private void showDriverTemps(List<QuoteCarDriverTempItemEntity> temps) {
        if (temps == null || temps.size() <= 0) {
            addRow(containerLayout, null);
        } else {
            for (QuoteCarDriverTempItemEntity item : temps) {
                item.setTempAdd(false);
                addRow(containerLayout, item);
            }
        }
    }

    // 绑定需求数据到UI
    private void showDemand(OrderDemandVehicleDetailEntity demand) {

        // 需求相关
        if (demand.getDemand() != null) {
            // Runs only when the demand part is present; otherwise peopleNum stays 0 and the seat
            // check cannot fail.
            setPeopleNum(demand.getDemand().getPepole_num());
            // For example, 12 passengers show as "12人".
            peopleCountView.setText(String.format(Locale.CHINESE, "%d人", demand.getDemand().getPepole_num()));
            carModelView.setText(OrderDisplayHelper.vehicleCountSummary(demand.getDemand().getCar_model()));
        }

        // 订单车辆信息
        if (demand.getCars_info() != null) {
            carsInfoView.setText(OrderDisplayHelper.vehicleListText(demand.getCars_info()));
        }
    }

    /**
     * setGender writes the picked type into both the text and the tag, because validation checks
     * the text while readRowParams reads the tag.
     */
    private void showGenderPicker(TextView genderView) {
        DialogHelper.selectType(this, GenderType.types(), (position, type) -> {
            setGender(genderView, type);
        });
    }

    /**
     * The tag is the only marker that separates a saved row from a new one; the delete handler for
     * saved rows clears it.
     */
    private QuoteCarDriverTempItemEntity getRowEntity(LinearLayout row) {
        if (row.getTag() instanceof QuoteCarDriverTempItemEntity) {
            return (QuoteCarDriverTempItemEntity) row.getTag();
        }

        return null;
    }

    /**
     * Checks run in order and the first failure toasts and returns false. Untagged rows need every
     * field and a plate that OrderDisplayHelper.isPlateNumber accepts. Tagged rows only need the
     * summary text in the plate and name boxes, because their other fields are hidden.
     */
    private boolean validateRow(LinearLayout row) {
        EditText plateNumEdit = row.findViewById(R.id.et_plate_num);
        EditText seatEdit = row.findViewById(R.id.et_seat_num);
        EditText carModelEdit = row.findViewById(R.id.et_car_model);

        EditText nameEdit = row.findViewById(R.id.et_driver_name);
        TextView genderView = row.findViewById(R.id.tv_sex);
        EditText phoneEdit = row.findViewById(R.id.et_driver_phone);

        QuoteCarDriverTempItemEntity entity = getRowEntity(row);
        if (entity == null) {
            if (TextUtils.isEmpty(plateNumEdit.getText())) {
                showToast(R.string.toast_input_plate_num);
                return false;
            }

            if (!OrderDisplayHelper.isPlateNumber(plateNumEdit.getText().toString())) {
                showToast(R.string.toast_plate_num_invalid);
                return false;
            }

            if (TextUtils.isEmpty(seatEdit.getText())) {
                showToast(R.string.toast_input_seat_num);
                return false;
            }

            if (TextUtils.isEmpty(carModelEdit.getText())) {
                showToast(R.string.toast_input_car_model);
                return false;
            }

            if (TextUtils.isEmpty(nameEdit.getText())) {
                showToast(R.string.toast_input_driver_name_2);
                return false;
            }

            // The gender text stays empty until a type is picked through showGenderPicker or
            // fillDriver.
            if (TextUtils.isEmpty(genderView.getText())) {
                showToast(R.string.toast_select_gender);
                return false;
            }

            if (TextUtils.isEmpty(phoneEdit.getText())) {
                showToast(R.string.toast_input_driver_phone_2);
                return false;
            }
        } else {
            // A saved row with no car shows "未添加" only as a hint, so the text stays empty until a
            // vehicle is chosen.
            if (TextUtils.isEmpty(plateNumEdit.getText())) {
                showToast("请添加车辆");
                return false;
            }

            if (TextUtils.isEmpty(nameEdit.getText())) {
                showToast("请添加司机");
                return false;
            }
        }

        return true;
    }

    /**
     * 在Layout中添加一行
     */
    private void addRow(LinearLayout container, QuoteCarDriverTempItemEntity entity) {

        // With a null entity the row is editable: it gets a remove button, a gender picker, and a
        // scroll to the bottom. With an entity the row shows read-only summaries and is tagged
        // with the entity. Both kinds get choosers that record the row's position before they
        // open.
        View rowWrapper = LayoutInflater.from(this).inflate(R.layout.item_vehicle_driver_assign_row, container, false);
        LinearLayout row = rowWrapper.findViewById(R.id.ll_vehicle_driver);

        TextView tvButtonText = row.findViewById(R.id.tv_vehicle_driver_title);
        ImageView ivButtonImage = row.findViewById(R.id.iv_button_image);

        EditText plateNumEdit = row.findViewById(R.id.et_plate_num);
        TextView carChoiceView = row.findViewById(R.id.car_choice_view);
        LinearLayout carSeatLayout = row.findViewById(R.id.ll_seat_num);
        LinearLayout carModelLayout = row.findViewById(R.id.car_model_layout);
        LinearLayout carsTmpLayout = row.findViewById(R.id.ll_driver);

        EditText nameEdit = row.findViewById(R.id.et_driver_name);
        TextView driverChoiceView = row.findViewById(R.id.driver_choice_view);
        LinearLayout genderLayout = row.findViewById(R.id.ll_driver_gender);
        TextView genderView = row.findViewById(R.id.tv_sex);
        LinearLayout phoneLayout = row.findViewById(R.id.ll_driver_phone);

        if (entity == null) {
            tvButtonText.setText(R.string.label_row_remove);

            // 删除按钮
            ivButtonImage.setOnClickListener(v -> container.removeView(row));

            // 车辆输入框
            plateNumEdit.setEnabled(true);
            carChoiceView.setText(R.string.label_choose_new);
            carSeatLayout.setVisibility(View.VISIBLE);
            carModelLayout.setVisibility(View.VISIBLE);

            // 司机输入框
            nameEdit.setEnabled(true);
            driverChoiceView.setText(R.string.label_choose_new);
            genderLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);

            // 选择性别
            genderLayout.setOnClickListener(v -> showGenderPicker(genderView));

            // 新增一行后滚动到底部
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!isSoftInputShown()) {
                        // Posting defers fullScroll until the current layout pass has placed the
                        // new row.
                        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
                    }
                }
            });

        } else {
            tvButtonText.setText(R.string.label_row_delete);

            // 删除按钮
            ivButtonImage.setOnClickListener(v -> {
                // Clearing the tag before removal leaves the detached row marked as unsaved.
                row.setTag(null);
                container.removeView(row);
            });

            // 车辆输入框
            plateNumEdit.setEnabled(false);
            carChoiceView.setText(R.string.label_choose_change);
            carSeatLayout.setVisibility(View.GONE);
            carModelLayout.setVisibility(View.GONE);

            // 司机输入框
            nameEdit.setEnabled(false);
            driverChoiceView.setText(R.string.label_choose_change);
            genderLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);

            QuoteCarTempEntity carsTmpEntity = entity.cars;
            // The summary combines plate, seat count and model into the disabled plate box. When
            // there is no plate, the box stays empty with a hint, and the chooser reads "添加".
            if (carsTmpEntity != null && !TextUtils.isEmpty(carsTmpEntity.plate_number)) {
                plateNumEdit.setText(OrderDisplayHelper.seatedVehicleText(
                        carsTmpEntity.plate_number,
                        NumberUtils.parseIntOrDefault(carsTmpEntity.seat_number_just),
                        carsTmpEntity.vehicle_model
                ));
            } else {
                plateNumEdit.setHint("未添加");
                carChoiceView.setText("添加");
            }

            QuoteDriverTempEntity driverTmpEntity = entity.drivers;
            if (driverTmpEntity != null && !TextUtils.isEmpty(driverTmpEntity.phone)) {
                nameEdit.setText(OrderDisplayHelper.formatDemandLine(
                        driverTmpEntity.true_name,
                        driverTmpEntity.phone
                ));
                // The gid is kept on ll_driver so that getRowParams can send it with the row.
                setCarsTmpGid(carsTmpLayout, entity.drivers.cars_tmp_gid);

            } else {
                nameEdit.setHint("未添加");
                driverChoiceView.setText("添加");
            }

            // The tag is set last and turns this row into a saved row for validation, filling and
            // reading.
            row.setTag(entity);
        }

        // 选择车辆
        carChoiceView.setOnClickListener(v -> {
            // The position is taken at click time, so rows removed earlier do not shift it; rows
            // removed while the chooser is open still can.
            editIndex = container.indexOfChild(row);
            // The plates already on screen go to the chooser along with the quotation gid.
            Intent intent = VehiclesAssignListActivity.newIntent(VehicleDriversAssignManageActivity.this, quotationGid, getPlateNumbers());
            startActivityForResult(intent, 200);
        });

        // 选择司机
        driverChoiceView.setOnClickListener(v -> {
            editIndex = container.indexOfChild(row);
            Intent intent = DriversAssignListActivity.newIntent(VehicleDriversAssignManageActivity.this, quotationGid, getPhones());
            startActivityForResult(intent, 100);
        });

        // The row is appended at the end, so row order follows the order of additions.
        container.addView(row);
    }

    /**
     * For a saved row this rewrites the summary text and the entity's car, creating it if missing,
     * since getRowParams reads the entity. For a new row it fills the three edit texts, turning
     * the seat count into text; for example, 45 becomes "45".
     */
    private void fillCar(LinearLayout row, AssignCarItemEntity vehicleItemEntity) {
        EditText plateNumEdit = row.findViewById(R.id.et_plate_num);
        EditText seatEdit = row.findViewById(R.id.et_seat_num);
        EditText carModelEdit = row.findViewById(R.id.et_car_model);

        QuoteCarDriverTempItemEntity entity = getRowEntity(row);
        if (entity != null) {
            plateNumEdit.setText(OrderDisplayHelper.seatedVehicleText(vehicleItemEntity.getPlate_number(),
                    vehicleItemEntity.getSeat_number_just(), vehicleItemEntity.getVehicle_model()));
            if (entity.cars == null) {
                entity.cars = new QuoteCarTempEntity();
            }

            entity.cars.plate_number = vehicleItemEntity.getPlate_number();
            entity.cars.seat_number_just = String.valueOf(vehicleItemEntity.getSeat_number_just());
            entity.cars.vehicle_model = vehicleItemEntity.getVehicle_model();
        } else {
            plateNumEdit.setText(vehicleItemEntity.getPlate_number());
            seatEdit.setText(String.valueOf(vehicleItemEntity.getSeat_number_just()));
            carModelEdit.setText(vehicleItemEntity.getVehicle_model());
        }
    }

    /**
     * For a saved row this rewrites the summary and the entity's driver, creating it if missing,
     * and stores sex as text. For a new row it fills name and phone, and sets gender from the
     * GenderType that matches the driver's sex code. The relation gid on ll_driver is left as it
     * was.
     */
    private void fillDriver(LinearLayout row, AssignDriverItemEntity driver) {
        EditText nameEdit = row.findViewById(R.id.et_driver_name);
        EditText phoneEdit = row.findViewById(R.id.et_driver_phone);
        TextView genderView = row.findViewById(R.id.tv_sex);

        QuoteCarDriverTempItemEntity entity = getRowEntity(row);
        if (entity != null) {
            nameEdit.setText(OrderDisplayHelper.formatDemandLine(
                    driver.getTrue_name(), driver.getPhone()
            ));

            if (entity.drivers == null) {
                entity.setDrivers(new QuoteDriverTempEntity());
            }

            entity.drivers.true_name = driver.getTrue_name();
            entity.drivers.phone = driver.getPhone();
            entity.drivers.sex = String.valueOf(driver.getSex());
        } else {
            nameEdit.setText(driver.getTrue_name());
            phoneEdit.setText(driver.getPhone());
            setGender(genderView, GenderType.getGenderTypeByCode(Integer.valueOf(driver.getSex())));
        }
    }

    /**
     * 设置关联表主键
     */
    private void setCarsTmpGid(LinearLayout carsTmpLayout, String carsTmpGid) {
        // Stores the gid in the tag of the row's ll_driver layout, where getRowParams reads it
        // back.
        carsTmpLayout.setTag(carsTmpGid);
    }

    /**
     * 获取关联表主键
     */
    private String getCarsTmpGid(LinearLayout carsTmpLayout) {
        // Returns "" when no String tag was set, which is the case for new rows and for saved rows
        // without a driver phone.
        if (carsTmpLayout.getTag() instanceof String) {
            return (String) carsTmpLayout.getTag();
        }

        return "";
    }

    /**
     * 设置性别
     */
    private void setGender(TextView genderView, GenderType type) {
        // The tag holds the type itself, so getGender does not have to parse the displayed
        // description.
        genderView.setText(type.getDes());
        genderView.setTag(type);
    }

    /**
     * 获取性别
     */
    private GenderType getGender(TextView genderView) {
        // UNKNOWN is the fallback when no gender was picked, and readRowParams sends its code.
        if (genderView.getTag() instanceof GenderType) {
            return (GenderType) genderView.getTag();
        }

        return GenderType.UNKNOWN;
    }

}

/*
 * Lets a user edit the temporary car-and-driver assignments of one quotation as up to three rows
 * inside mLlCarsDrivers, each row holding a plate, seat count, driver name, phone and gender.
 * Saved rows are loaded from the server by quotation gid and tagged with their driver temp gid,
 * while rows the user adds stay untagged. Tapping a row's car, driver or gender label first stores
 * that row's position in index, and the result, which arrives over the default EventBus or a
 * dialog callback, is written into that row. On submit every row is validated and then posted as
 * its own request, and the screen closes once all of them have succeeded.
 */
package www.lvchehui.com.carteam.modules.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.DriverItemEntity;
import www.lvchehui.com.carteam.entity.QuoteCarDriverTempItemEntity;
import www.lvchehui.com.carteam.entity.QuoteCarTempEntity;
import www.lvchehui.com.carteam.entity.QuoteDriverTempEntity;
import www.lvchehui.com.carteam.entity.item.GenderItem;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.fleet.driver.DriversSelectListActivity;
import www.lvchehui.com.carteam.request.TempCarDriverModifyParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class CarsDriversTempManageActivity extends SimpleActivity {
    private static final String TAG = CarsDriversManageActivity.class.getSimpleName();

    @BindView(R.id.ll_cars_drivers)
    LinearLayout mLlCarsDrivers;
    @BindView(R.id.btn_mark)
    Button mBtnMark;

    /**
     * Passed to the car picker so it can list cars for this demand.
     */
    private String demandGid;
    /**
     * Quotation whose temporary rows are loaded and to which every submitted row is attached; when
     * it is empty nothing is loaded.
     */
    private String quotationGid;
    /**
     * When true, the add menu is shown and each row's delete label gets an icon and a click
     * listener; it defaults to true when the extra is missing.
     */
    private boolean enableDelAdd;
    /**
     * Minimum total of seats the rows must provide before submit is allowed; it defaults to 0.
     */
    private int passengerNum;
    /**
     * Position in mLlCarsDrivers of the row whose picker, gender or delete label was tapped last;
     * event and dialog results are written to this row.
     */
    private int index;
    /**
     * Submit requests still waiting for a successful response; it is set to the row count before
     * the first request is sent and decremented in each success callback.
     */
    private int pendingCount;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fleet_car_driver_manage, menu);
        // Returning enableDelAdd shows the inflated add menu whenever rows may be added; otherwise
        // the superclass decides.
        return enableDelAdd || super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // addRowView caps rows at three and shows a toast instead of adding a fourth.
                addPlaceholderRow();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_mark)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_mark:
                submit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fleet_car_driver_manage;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(enableDelAdd ? R.string.hint_del_batch : R.string.hint_add_batch);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // These keys match the ones written by createIntent.
        demandGid = getIntent().getStringExtra("extra_demand_gid");
        quotationGid = getIntent().getStringExtra("extra_quotation_gid");
        enableDelAdd = getIntent().getBooleanExtra("extra_enable_del_add", true);
        passengerNum = getIntent().getIntExtra("extra_passenger_num", 0);

        // This registration pairs with the unregister in onDestroy; while it is registered, posted
        // CarQuoteEntity and DriverItemEntity events fill the selected row.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the activity finishes only when the discard confirmation is
        // accepted.
        showExitConfirm();
    }

    @Subscribe
    public void onCarReceived(CarQuoteEntity event) {
        LogUtils.logDebug(TAG, "onCarReceived: " + event);
        // The row's car label set index before the picker opened, so the car lands in that row; an
        // index past the last row yields null and the event is ignored.
        updateCarView(getSelectedCarDriverView(), event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onDriverReceived(DriverItemEntity event) {
        LogUtils.logDebug("onDriverReceived：" + event);
        // Same path as for cars: the driver's name, phone and gender replace those of the row at
        // index.
        updateDriverView(getSelectedCarDriverView(), event);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // With an empty quotationGid no request is made and the list stays empty until a row is
        // added from the menu.
        queryCarsDrivers(quotationGid);
    }

    /**
     * Builds one request per row, in display order, from the current text of its fields, so values
     * typed by hand and values filled in by pickers are sent the same way.
     */
    private List<TempCarDriverModifyParams> collectParams() {
        List<TempCarDriverModifyParams> entities = new ArrayList<>();

        final int size = mLlCarsDrivers.getChildCount();
        if (size == 0) {
            return entities;
        }

        // Each child is a row inflated from view_car_driver and is read through its field ids.
        for (int index = 0; index < size; index++) {
            LinearLayout child = (LinearLayout) mLlCarsDrivers.getChildAt(index);
            ClearEditText etLicensePlate = child.findViewById(R.id.et_license_plate);
            ClearEditText etNumber = child.findViewById(R.id.et_seat_number);
            ClearEditText etName = child.findViewById(R.id.et_name);
            ClearEditText etPhone = child.findViewById(R.id.et_phone);
            TextView tvSex = child.findViewById(R.id.tv_sex);

            TempCarDriverModifyParams params = new TempCarDriverModifyParams();
            params.quotation_gid = quotationGid;
            params.plate_number = etLicensePlate.getText().toString();
            params.seat_number_just = etNumber.getText().toString();
            params.true_name = etName.getText().toString();
            // The gender code is derived from the visible label text, not from the tag that
            // pickers store on tvSex.
            params.sex = OrderDisplayHelper.genderToCode(tvSex.getText().toString());
            params.phone = etPhone.getText().toString();
            // Rows loaded from the server carry their driver temp gid as a tag, which is sent as
            // drivers_tmp_gid; rows added locally are sent without it.
            if (child.getTag() != null) {
                String tag = (String) child.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    params.drivers_tmp_gid = tag;
                }
            }

            entities.add(params);
        }

        return entities;
    }

    /**
     * Expects every seat field to hold an integer; its only caller runs validateInputs first, so
     * none is empty.
     */
    private int sumSeatNumbers() {
        int sum = 0;
        final int size = mLlCarsDrivers.getChildCount();
        if (size == 0) {
            return sum;
        }

        for (int i = 0; i < size; i++) {
            LinearLayout child = (LinearLayout) mLlCarsDrivers.getChildAt(i);
            ClearEditText etNumber = child.findViewById(R.id.et_seat_number);
            sum += Integer.parseInt(etNumber.getText().toString());
        }

        return sum;
    }

    /**
     * Returns null when no row exists at index, which the update methods treat as nothing to fill.
     */
    private LinearLayout getSelectedCarDriverView() {
        return getCarDriverView(getIndex());
    }

    private void gotoSelectCar() {
        LogUtils.logDebug(TAG, "gotoSelectCar: index = " + index);
        // Passes null as the selected car list, so the picker gets no selected car gids.
        startActivity(CarsUnQuoteListActivity.createIntent(this, getDemandGid(), null));
    }

    private void gotoSelectDriver() {
        startActivity(DriversSelectListActivity.createIntent(this));
    }

    private void gotoSelectGender() {
        LogUtils.logDebug(TAG, "gotoSelectGender: index = " + index);
        // The chosen item is written to the row at index, which the row's gender label set just
        // before.
        DialogHelper.selectGender(this, new DialogHelper.OnItemSelectedListener<GenderItem>() {
            @Override
            public void onSelected(int pos, GenderItem item) {
                setGender(item);
            }
        });
    }

    /**
     * Leaves exactly one blank row, used when nothing could be loaded.
     */
    private void resetViews() {
        mLlCarsDrivers.removeAllViews();
        addRow();
    }

    /**
     * Checks rows in order and stops at the first problem, showing one error dialog: any empty
     * field, then the plate format, then the phone format, then a seat count over 60. For example,
     * a row with 61 seats is rejected while one with 60 passes.
     */
    private boolean validateInputs() {
        int size = mLlCarsDrivers.getChildCount();
        if (size == 0) {
            showErrorDialog("请增派车辆及司机");
            return false;
        }

        for (int i = 0; i < size; i++) {
            LinearLayout child = (LinearLayout) mLlCarsDrivers.getChildAt(i);
            ClearEditText etLicensePlate = child.findViewById(R.id.et_license_plate);
            ClearEditText etNumber = child.findViewById(R.id.et_seat_number);
            ClearEditText etName = child.findViewById(R.id.et_name);
            ClearEditText etPhone = child.findViewById(R.id.et_phone);
            TextView tvSex = child.findViewById(R.id.tv_sex);

            if (TextUtils.isEmpty(etLicensePlate.getText()) ||
                    TextUtils.isEmpty(etNumber.getText()) ||
                    TextUtils.isEmpty(etName.getText()) ||
                    TextUtils.isEmpty(etPhone.getText()) ||
                    TextUtils.isEmpty(tvSex.getText())) {
                showErrorDialog(getString(R.string.msg_param_non_empty));
                return false;
            }

            if (!EditTextUtils.isPlateNumber(etLicensePlate.getText().toString())) {
                showErrorDialog("请输入正确的车牌号");
                return false;
            }

            if (!EditTextUtils.isPhoneNumber(etPhone.getText().toString())) {
                showErrorDialog(getString(R.string.msg_phone_not_valid));
                return false;
            }

            int intVal = Integer.parseInt(etNumber.getText().toString());
            if (intVal > 60) {
                showErrorDialog(getString(R.string.msg_seat_limit_60));
                return false;
            }
        }

        return true;
    }

    /**
     * Adds a capacity rule on top of the per-row checks: the seats of all rows together must cover
     * passengerNum. With passengerNum 45, rows of 30 and 12 seats (42) are rejected, while rows of
     * 30 and 20 seats (50) pass.
     */
    private boolean checkSubmittable() {
        if (!validateInputs()) {
            return false;
        }

        int sum = sumSeatNumbers();
        // A total of 0 is rejected even when passengerNum is 0.
        if (sum == 0 || sum < passengerNum) {
            showErrorDialog(getString(R.string.msg_check_above_passenger));
            return false;
        }

        return true;
    }

    /**
     * Confirming deletes the row at index, which the row's delete label set before opening this
     * dialog.
     */
    private void showDeleteConfirm() {
        DialogHelper.showDialogWithButtonRes(this, R.string.msg_delete_quotation, R.string.cd_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrentRow();
            }
        });
    }

    private void showExitConfirm() {
        DialogHelper.showDialogWithButtonRes(this, R.string.msg_quotation_edited_giveup, R.string.cd_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarsDriversTempManageActivity.this.finish();
            }
        });
    }

    /**
     * Runs validation, then the regular-expression plate check of checkPlateNumbers, and only then
     * sends one request per row; the requests are started in a loop without waiting for each
     * other.
     */
    private void submit() {
        if (!checkSubmittable()) {
            return;
        }
        //检查车牌号是否完全填写对
        if (checkPlateNumbers().equals("success")) {

            List<TempCarDriverModifyParams> entities = collectParams();
            if (entities == null || entities.size() == 0) {
                showErrorDialog("请增添至少一辆车");
                return;
            }

            // This is set before the loop starts any request, because each success callback counts
            // it down toward closing the screen.
            pendingCount = entities.size();
            for (TempCarDriverModifyParams p : entities) {
                LogUtils.logDebug("提交参数信息：" + p);
                submitCarDriver(p);
            }
        } else {
            showErrorDialog("请填写正确的车牌");
        }


    }

    /**
     * addPlaceholderRow and addRow differ only in the flag they pass to addRowView.
     */
    private void addPlaceholderRow() {
        addRowView(false);
    }

    private void addRow() {
        addRowView(true);
    }

    /*
     * 检查车牌号是否合法
     * regexp 车牌规则
     * success:符合
     * fail：不符合
     * */
    private String checkPlateNumbers() {

        int size = mLlCarsDrivers.getChildCount();
        // Accepts one province or special character from the set, then one Latin letter, then four
        // to seven letters or digits, so a plate is 6 to 9 characters long; for example 京A12345
        // matches as 1+1+5.
        String regexp = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领]{1}[A-Za-z]{1}[0-9A-Za-z]{4,7}$";
        Pattern pattern = Pattern.compile(regexp);
        // Returns "fail" at the first row that does not match; with no rows the loop is skipped
        // and "success" is returned.
        for (int index = 0; index < size; index++) {
            LinearLayout child = (LinearLayout) mLlCarsDrivers.getChildAt(index);
            ClearEditText etLicensePlate = child.findViewById(R.id.et_license_plate);
            final String plateString=etLicensePlate.getText().toString();
            boolean  matchResult=pattern.matcher(plateString).matches();
            if (!matchResult) {
                return "fail";
            }
        }
        return "success";


    }

    /**
     * A tagged row exists on the server and leaves the layout only after the delete request
     * succeeds; an untagged row was never saved and is dropped at once.
     */
    private void deleteCurrentRow() {
        LinearLayout parent = (LinearLayout) mLlCarsDrivers.getChildAt(index);
        if (parent.getTag() != null) {
            deleteCarDriver((String) parent.getTag());
        } else {
            mLlCarsDrivers.removeView(parent);
        }
    }

    private int getRowCount() {
        return mLlCarsDrivers.getChildCount();
    }

    private int countRows() {
        return mLlCarsDrivers.getChildCount();
    }

    public String getDemandGid() {
        return demandGid;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Rebuilds the rows from the server list: blank rows are added first and then filled by
     * position. A null or empty list falls back to a single blank row.
     */
    private void updateViews(List<QuoteCarDriverTempItemEntity> entities) {
        if (entities == null || entities.size() == 0) {
            LogUtils.logDebug(TAG, "updateViews: entities 为空");
            resetViews();
            return;
        }

        mLlCarsDrivers.removeAllViews();
        int size = entities.size();
        for (int i = 0; i < size; i++) {
            addPlaceholderRow();
        }

        for (int i = 0; i < size; i++) {
            QuoteCarDriverTempItemEntity entity = entities.get(i);

            LinearLayout child = (LinearLayout) mLlCarsDrivers.getChildAt(i);
            LogUtils.logDebug(TAG, "填充第 " + (i + 1) + " 个车辆数据: " + entity);
            initCarDriverView(child, entity);
        }
    }

    private void queryCarsDrivers(String quoteGid) {
        if (TextUtils.isEmpty(quoteGid)) {
            LogUtils.logDebug(TAG, "queryCarsDrivers: quoteGid == null");
            return;
        }
        LogUtils.logDebug("报价Gid："+quoteGid);

        showBusyMessage();
        // On failure one blank row is shown; onFinished hides the busy indicator shown above.
        XbcClient.quoteCarsDriversTempList(quoteGid, new EntitiesObserver<QuoteCarDriverTempItemEntity>() {
            @Override
            protected void onFailed(String resultMsg) {
                super.onFailed(resultMsg);

                resetViews();
            }

            @Override
            protected void onFinished() {
                super.onFinished();

                dismissProgress();
            }

            @Override
            protected void onGot(List<QuoteCarDriverTempItemEntity> entities, String resultMsg, int resultCode) {
                updateViews(entities);
            }
        });
    }

    /**
     * Treats index as valid only when index + 1 <= rowCount; for example, with 2 rows, index 2
     * gives null.
     */
    private LinearLayout getCarDriverView(int index) {
        int rowCount = getRowCount();
        if (rowCount == 0) {
            LogUtils.logDebug(TAG, "getCarDriverView: mLlCars.size == 0");
            return null;
        }

        if (index + 1 > rowCount) {
            LogUtils.logDebug(TAG, "getCarDriverView: index = " + index + " out of size = " + rowCount);
            return null;
        }

        return (LinearLayout) mLlCarsDrivers.getChildAt(index);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Builds the intent whose extras initViews reads; passengerNum sets the seat minimum checked
     * on submit, and enableDelAdd controls adding and deleting rows.
     */
    public static Intent createIntent(Context context, String demandGid, String quotationGid, int passengerNum, boolean enableDelAdd) {
        Intent intent = new Intent(context, CarsDriversTempManageActivity.class);
        intent.putExtra("extra_demand_gid", demandGid);
        intent.putExtra("extra_quotation_gid", quotationGid);
        intent.putExtra("extra_passenger_num", passengerNum);
        intent.putExtra("extra_enable_del_add", enableDelAdd);

        return intent;
    }

    /**
     * Fills a row only when the item holds both a car and a driver; otherwise the row stays blank
     * and untagged, so it is later sent without a gid.
     */
    private void initCarDriverView(LinearLayout view, QuoteCarDriverTempItemEntity entity) {
        if (entity == null) {
            LogUtils.logDebug(TAG, "initCarDriverView: entity == null");
            return;
        }

        QuoteCarTempEntity carEntity = entity.cars;
        if (carEntity == null) {
            LogUtils.logDebug(TAG, "initCarDriverView: carEntity == null");
            return;
        }

        QuoteDriverTempEntity driverEntity = entity.drivers;
        if (driverEntity == null) {
            LogUtils.logDebug(TAG, "initCarDriverView: driverEntity == null");
            return;
        }

        //设置Tag值保存
        view.setTag(driverEntity.gid);

        EditText etLicensePlate = view.findViewById(R.id.et_license_plate);
        EditText etSeatNumber = view.findViewById(R.id.et_seat_number);
        EditText etName = view.findViewById(R.id.et_name);
        EditText etPhone = view.findViewById(R.id.et_phone);
        TextView tvSex = view.findViewById(R.id.tv_sex);

        etLicensePlate.setText(carEntity.plate_number);
        etSeatNumber.setText(carEntity.seat_number_just);
        etName.setText(driverEntity.true_name);
        etPhone.setText(driverEntity.phone);
        // The visible label is derived from the stored sex value, and the raw value is kept as the
        // tag.
        tvSex.setText(OrderDisplayHelper.genderLabelFromText(driverEntity.sex));
        tvSex.setTag(driverEntity.sex);
    }

    /**
     * An empty gid aborts without removing the row.
     */
    private void deleteCarDriver(String tempGid) {
        if (TextUtils.isEmpty(tempGid)) {
            LogUtils.logDebug("临时司机Gid为空");
            return;
        }

        showBusyMessage();
        XbcClient.quoteCarDriverTempDel(tempGid, new EntityObserver<Object>() {
            @Override
            public void onFailed(String resultMsg) {
                super.onFailed(resultMsg);

                showToast(resultMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();

                dismissProgress();
            }

            @Override
            public void onGot(Object entity, String resultMsg, int resultCode) {
                // Removes the row at index, which was recorded when its delete label was tapped;
                // its tag is cleared first.
                LinearLayout llCarDriver = (LinearLayout) mLlCarsDrivers.getChildAt(index);
                llCarDriver.setTag(null);
                mLlCarsDrivers.removeView(llCarDriver);
            }
        });
    }

    /**
     * Refuses a fourth row with a toast, so this path never puts more than three rows in the
     * layout. Each listener looks up its row's position at tap time rather than capturing it when
     * the row is built, because deleting an earlier row shifts the positions of later ones.
     */
    private void addRowView(boolean manulAdd) {
        final int childCount = countRows();
        if (childCount >= 3) {
            showToast(getString(R.string.msg_just_three_vehicles));
            return;
        }

        // The view is inflated without a parent and attached at the end by addView.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_car_driver, null);
        final LinearLayout llCarDriver = inflate.findViewById(R.id.ll_car_driver);
        TextView tvDelete = inflate.findViewById(R.id.tv_delete);
        TextView tvSex = inflate.findViewById(R.id.tv_sex);
        TextView tvCarSelect = inflate.findViewById(R.id.tv_rapid_car);
        TextView tvDriverSelect = inflate.findViewById(R.id.tv_rapid_driver);

        // Without enableDelAdd the delete label has no icon and no click listener, so rows cannot
        // be removed.
        if (enableDelAdd) {
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_red, 0);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = mLlCarsDrivers.indexOfChild(llCarDriver);
                    showDeleteConfirm();
                }
            });
        } else {
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = mLlCarsDrivers.indexOfChild(llCarDriver);
                gotoSelectGender();
            }
        });
        tvCarSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndex(mLlCarsDrivers.indexOfChild(llCarDriver));
                gotoSelectCar();
            }
        });
        tvDriverSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndex(mLlCarsDrivers.indexOfChild(llCarDriver));
                gotoSelectDriver();
            }
        });

        mLlCarsDrivers.addView(inflate);
    }

    /**
     * Writes to the row at index and ignores a null item; collectParams later turns the shown name
     * into a code.
     */
    private void setGender(GenderItem item) {
        LinearLayout child = (LinearLayout) mLlCarsDrivers.getChildAt(index);
        TextView tvSex = child.findViewById(R.id.tv_sex);
        if (item != null) {
            tvSex.setText(item.getDisplayName());
            tvSex.setTag(item.getDisplayID());
        }
    }

    /**
     * Fills only the plate and seat count and leaves the driver fields alone, so a car and a
     * driver can be picked separately for one row.
     */
    private void updateCarView(LinearLayout ll_car_driver, CarQuoteEntity entity) {
        if (ll_car_driver == null) {
            LogUtils.logDebug(TAG, "updateCarView: ll_car_driver == null");
            return;
        }

        if (entity == null) {
            LogUtils.logDebug(TAG, "updateCarView: entity == null");
            return;
        }

        EditText etLicensePlate = ll_car_driver.findViewById(R.id.et_license_plate);
        EditText etSeatNumber = ll_car_driver.findViewById(R.id.et_seat_number);

        etLicensePlate.setText(entity.plate_number);
        etSeatNumber.setText(String.valueOf(entity.seat_number_just));
    }

    /**
     * Replaces name, phone and gender; the gender label is derived from the code, which is kept as
     * the tag.
     */
    private void updateDriverView(LinearLayout ll_car_driver, DriverItemEntity entity) {
        if (ll_car_driver == null) {
            LogUtils.logDebug(TAG, "updateDriverView: ll_car_driver == null");
            return;
        }

        if (entity == null) {
            LogUtils.logDebug(TAG, "updateDriverView: entity == null");
            return;
        }

        EditText etName = ll_car_driver.findViewById(R.id.et_name);
        EditText etPhone = ll_car_driver.findViewById(R.id.et_phone);
        TextView tvSex = ll_car_driver.findViewById(R.id.tv_sex);

        etName.setText(entity.true_name);
        etPhone.setText(entity.phone);
        tvSex.setText(OrderDisplayHelper.genderLabel(entity.sex));
        tvSex.setTag(entity.sex);
    }

    /**
     * A failure shows its message and leaves pendingCount unchanged, so this submit never reaches
     * the close path.
     */
    private void submitCarDriver(TempCarDriverModifyParams params) {

        showBusyMessage();
        XbcClient.quoteCarDriverTempSubmit(params, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String resultMsg) {
                super.onFailed(resultMsg);
                showToast(resultMsg);
                dismissProgress();
            }

            @Override
            protected void onFinished() {
                super.onFinished();

                // Only successful responses count down, so the progress stays up until every row
                // has succeeded or a row has failed.
                if (pendingCount <= 0) {
                    dismissProgress();
                }
            }

            @Override
            protected void onGot(Object o, String resultMsg, int resultCode) {
                pendingCount--;

                // After the last row succeeds, the edit event is posted before the screen closes.
                if (pendingCount <= 0) {
                    LogUtils.logDebug(resultMsg);
                    showToast("指派成功！");

                    postEvent(EventType.QUOTED_CAR_DRIVER_TEMP_EDIT);

                    finish();
                }
            }
        });
    }
}

/*
 * Shows the cars and drivers of one quote as a stack of inflated rows and lets the user assign a
 * driver to a row. The quote id comes from the fragment arguments, and the list is fetched once
 * the view exists. Each row keeps its server ids as view tags, and the helper methods read those
 * tags back instead of a separate model. Tapping a driver name records that row's index and opens
 * the driver picker. A DriverItemEntity posted on the EventBus is checked against the drivers
 * already shown and then submitted for that row, after which the list is reloaded.
 */
package www.lvchehui.com.carteam.modules.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.DriverItemEntity;
import www.lvchehui.com.carteam.entity.QuoteCarDriverItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.fleet.driver.DriversSelectListActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class CarsDriversListFragment extends SimpleFragment {
    private static final String logTag = CarsDriversListFragment.class.getSimpleName();
    private static final String ARG_QUOTE_GID = "arg_quote_gid";

    @BindView(R.id.ll_cars_drivers)
    LinearLayout mLlCarsDrivers;
    @BindView(R.id.btn_mark)
    Button mBtnMark;

    /**
     * Read from the arguments in initEventAndData; queryCarsDrivers skips the request while it is
     * empty.
     */
    private String quoteGid;

    //  准备添加车辆或者指定司机的索引
    private int selectedIndex;

    /**
     * Putting the id in the arguments lets Android restore it when it recreates the fragment.
     */
    public static CarsDriversListFragment newInstance(String quoteGid) {
        CarsDriversListFragment fragment = new CarsDriversListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_QUOTE_GID, quoteGid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cd_list;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        quoteGid = getArguments().getString(ARG_QUOTE_GID);
        // Needed for onDriverReceived to get events; onDestroy unregisters the same instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the default thread mode this runs on whichever thread posted the driver.
     */
    @Subscribe
    public void onDriverReceived(DriverItemEntity driver) {
        LogUtils.logDebug("onDriverReceived：" + driver);
        String driversGid = driver.drivers_gid;
        // The check compares against the tv_driver_name tags of every row. With drivers A and B
        // shown, receiving B only shows the toast, while receiving C submits C for the row at
        // selectedIndex.
        if (isDriverExist(driversGid)) {
            showToast("司机已指派");
        } else {
            submitCarDriver(driversGid);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBtnMark.setText(R.string.btn_cars_drivers_mark);
        queryCarsDrivers(quoteGid);
    }

    @OnClick({R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_mark:
                finishWithEdit();
                break;
        }
    }

    /**
     * 提交指定司机
     */
    private void submitCarDriver(String driversGid) {
        // Uses the row chosen by the last driver-name click; before any click the int default 0
        // selects the first row. An index with no row yields null, which is sent on as is.
        String quotationCarsGid = getQuotationCarsGid(selectedIndex);
        // Null while the row has no assigned driver, because updateCarDriverView sets the
        // ll_driver tag only when both driver ids are present.
        String quotationDriversGid = getQuotationDriversGid(selectedIndex);
        if (TextUtils.isEmpty(driversGid)) {
            LogUtils.logDebug(logTag, "submitCarDriver: driverGid 为空");
            return;
        }

        XbcClient.quoteCarDriverSubmit(quoteGid, quotationCarsGid, driversGid, quotationDriversGid,
                new EntityObserver<Object>() {
                    @Override
                    protected void onGot(Object entity, String code, int resultId) {
                        // Shows the response code string, not a fixed message.
                        showToast(code);
                        // Posts the same edit event as the mark button before the rows are
                        // rebuilt.
                        postEvent(EventType.QUOTED_CAR_DRIVER_EDIT);
                        // 刷新页面列表
                        refreshList();
                    }
                });
    }

    /**
     * 更新页面列表
     */
    private void refreshList() {
        queryCarsDrivers(quoteGid);
    }

    /**
     * 司机是否已经存在
     */
    private boolean isDriverExist(String driverGid) {
        // An empty id is never treated as a duplicate, so it reaches submitCarDriver, which then
        // drops it.
        if (TextUtils.isEmpty(driverGid)) {
            return false;
        }
        List<String> driverGids = getDriverGids();
        if (driverGids == null || driverGids.size() == 0) {
            LogUtils.logDebug(logTag, "isDriverExist: icon_list 为空");
            return false;
        }
        for (String gid : driverGids) {
            if (TextUtils.equals(gid, driverGid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the driver id stored on the row's tv_driver_name tag, or null if the row is missing
     * or has no driver.
     */
    private String getDriversGid(int index) {
        LinearLayout carDriverView = getCarDriverView(index);
        if (carDriverView != null) {
            TextView tvDriverName = (TextView) carDriverView.findViewById(R.id.tv_driver_name);
            if (tvDriverName != null && tvDriverName.getTag() != null) {
                return (String) tvDriverName.getTag();
            }
        }
        return null;
    }

    /**
     * Rows without a driver are skipped; with three rows where only the second lacks a driver,
     * this returns two ids.
     */
    private List<String> getDriverGids() {
        List<String> gids = new ArrayList<>();
        int carDriverCount = getCarDriverCount();
        if (carDriverCount == 0) {
            return gids;
        }
        for (int i = 0; i < carDriverCount; i++) {
            String driversGid = getDriversGid(i);
            if (!TextUtils.isEmpty(driversGid)) {
                gids.add(driversGid);
            }
        }
        return gids;
    }

    private int getCarDriverCount() {
        return mLlCarsDrivers.getChildCount();
    }

    /**
     * Posts the edit event before finishing so the event goes out while the fragment is still
     * active.
     */
    private void finishWithEdit() {
        postEvent(EventType.QUOTED_CAR_DRIVER_EDIT);
        getActivity().finish();
    }

    /**
     * 车辆司机列表
     */
    private void queryCarsDrivers(String quoteGid) {
        // Returns before showing the progress dialog, so nothing is left to dismiss.
        if (TextUtils.isEmpty(quoteGid)) {
            LogUtils.logDebug(logTag, "queryCarsDrivers: quoteGid == null");
            return;
        }

        // Dismissed in onFinished below rather than in the success or failure callbacks.
        showProgressDialog();
        XbcClient.quoteCarsDriversList(quoteGid, new EntitiesObserver<QuoteCarDriverItemEntity>() {
            @Override
            protected void onGot(List<QuoteCarDriverItemEntity> entities, String code, int resultId) {
                updateViews(entities);
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showToast(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    /**
     * 更新车辆司机列表
     */
    private void updateViews(List<QuoteCarDriverItemEntity> entities) {
        // A null or empty result returns before removeAllViews, so the rows already shown stay in
        // place.
        if (entities == null || entities.size() == 0) {
            LogUtils.logDebug(logTag, "updateViews: entities 为空");
            return;
        }
        // Rows are rebuilt from scratch on each load, so entity i always fills child i.
        mLlCarsDrivers.removeAllViews();
        int size = entities.size();
        // All rows are added before any are filled, so getCarDriverView(i) finds each index within
        // the child count.
        for (int i = 0; i < size; i++) {
            addCarDriverView();
        }
        for (int i = 0; i < size; i++) {
            QuoteCarDriverItemEntity entity = entities.get(i);
            LinearLayout carDriverView = getCarDriverView(i);
            LogUtils.logDebug(logTag, "填充第 " + (i + 1) + " 个车辆数据: " + entity);
            updateCarDriverView(carDriverView, entity);
        }
    }

    private void updateCarDriverView(LinearLayout ll_car_driver, QuoteCarDriverItemEntity entity) {
        if (ll_car_driver == null) {
            LogUtils.logDebug(logTag, "updateCarDriverView: ll_car_driver == null");
            return;
        }
        if (entity == null) {
            LogUtils.logDebug(logTag, "updateCarDriverView: entity == null");
            return;
        }
        // Each row has four tagged views: ll_car holds the quotation car id, tv_car_info the car
        // id, ll_driver the quotation driver id, and tv_driver_name the driver id.
        LinearLayout llCar = (LinearLayout) ll_car_driver.findViewById(R.id.ll_car);
        TextView tvCarInfo = (TextView) ll_car_driver.findViewById(R.id.tv_car_info);
        LinearLayout llDriver = (LinearLayout) ll_car_driver.findViewById(R.id.ll_driver);
        TextView tvDriverName = (TextView) ll_car_driver.findViewById(R.id.tv_driver_name);

        tvCarInfo.setText(OrderDisplayHelper.serviceVehicleLabel(entity));
        llCar.setTag(entity.quotation_cars_gid);
        tvCarInfo.setTag(entity.cars_gid);
        // The driver label and both driver tags are set only when both driver ids are non-empty.
        // Otherwise the row keeps the layout's text and has no driver tags, so the driver getters
        // return null for it.
        if (!TextUtils.isEmpty(entity.drivers_gid) && !TextUtils.isEmpty(entity.quotation_drivers_gid)) {
            tvDriverName.setText(OrderDisplayHelper.serviceStationLabel(entity.true_name, entity.phone));
            llDriver.setTag(entity.quotation_drivers_gid);
            tvDriverName.setTag(entity.drivers_gid);
        }
    }

    /**
     * 获取报价中的汽车 gid
     */
    private String getQuotationCarsGid(int index) {
        LinearLayout carDriverView = getCarDriverView(index);
        if (carDriverView != null) {
            LinearLayout llCar = (LinearLayout) carDriverView.findViewById(R.id.ll_car);
            if (llCar != null && llCar.getTag() != null) {
                return (String) llCar.getTag();
            }
        }
        return null;
    }

    /**
     * 获取报价中的司机 gid
     */
    private String getQuotationDriversGid(int index) {
        LinearLayout carDriverView = getCarDriverView(index);
        if (carDriverView != null) {
            LinearLayout llDriver = (LinearLayout) carDriverView.findViewById(R.id.ll_driver);
            if (llDriver != null && llDriver.getTag() != null) {
                return (String) llDriver.getTag();
            }
        }
        return null;
    }


    private LinearLayout getCarDriverView(int index) {
        int size = getCarDriverCount();
        if (size == 0) {
            LogUtils.logDebug(logTag, "getCarDriverView: size == 0");
            return null;
        }
        // Rejects index >= size. With three rows, index 3 logs and returns null.
        if (index + 1 > size) {
            LogUtils.logDebug(logTag, "getCarDriverView: index = " + index + " out of size = " + size);
            return null;
        }
        return (LinearLayout) mLlCarsDrivers.getChildAt(index);
    }

    private void addCarDriverView() {
        // Inflating with a null parent means the root's layout_ attributes are not applied when
        // the view is added below.
        final View carDriverView = LayoutInflater.from(getActivity()).inflate(R.layout.item_car_driver, null);
        final LinearLayout ll_car_driver = (LinearLayout) carDriverView.findViewById(R.id.ll_car_driver);
        carDriverView.findViewById(R.id.tv_driver_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time and stored for the DriverItemEntity event
                // that comes back later.
                selectedIndex = mLlCarsDrivers.indexOfChild(ll_car_driver);
                gotoSelectDriver();
            }
        });
        mLlCarsDrivers.addView(carDriverView);
    }

    /**
     * 去选择司机
     */
    private void gotoSelectDriver() {
        LogUtils.logDebug(logTag, "gotoSelectDriver: index = " + selectedIndex);
        // Started without a request code; the chosen driver comes back through onDriverReceived,
        // not onActivityResult.
        Intent intent = DriversSelectListActivity.createIntent(getContext());
        startActivity(intent);
    }
}

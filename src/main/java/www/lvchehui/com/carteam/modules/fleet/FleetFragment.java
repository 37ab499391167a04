/*
 * Shows the review state of four kinds of fleet records (leaders, motorcades, cars and drivers)
 * and sends the user to the matching edit screen. Each query method fetches a list through
 * XbcClient and hands it to bindCheckStatus. That method picks one item by priority and writes its
 * time, status and action label into three TextViews. The status view's tag keeps the picked
 * check_status, so later clicks can read it back through getStatusTag. The leader, motorcade and
 * driver queries also set the domestic or abroad choice from the first returned item and hide the
 * selector. Queries run when the view is created, when the refresh button is pressed, and when a
 * matching EventBus event arrives.
 */
package www.lvchehui.com.carteam.modules.fleet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.entity.CheckItemEntity;
import www.lvchehui.com.carteam.entity.DriverItemEntity;
import www.lvchehui.com.carteam.entity.IdentityItemEntity;
import www.lvchehui.com.carteam.entity.MotorcadeItemEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.fleet.car.CarsEditListActivity;
import www.lvchehui.com.carteam.modules.fleet.driver.DriversEditListActivity;
import www.lvchehui.com.carteam.modules.fleet.leader.LeaderEditActivity;
import www.lvchehui.com.carteam.modules.fleet.motorcade.MotorcadeEditActivity;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

/**
 * 车队信息（负责人、车队、车辆、司机）审核状态页面
 */
public class FleetFragment extends SimpleFragment {


    private static final String TAG = FleetFragment.class.getSimpleName();

    /**
     * Both warnings are shown when isFromVehicleManager is set and hidden otherwise; see
     * onViewCreated.
     */
    @BindView(R.id.tv_warn_engage_vehicle_manager) TextView mTvWarnEngageVehicleManager;
    @BindView(R.id.tv_warn_engage_xbc) TextView mTvWarnEngageXbc;

    /**
     * Each record type has a time, a status and an edit view, and bindCheckStatus fills the three
     * together. The status view also carries the picked check_status as its tag.
     */
    @BindView(R.id.tv_leader_time) TextView mTvLeaderTime;
    @BindView(R.id.tv_leader_status) TextView mTvLeaderStatus;
    @BindView(R.id.tv_leader_edit) TextView mTvLeaderEdit;

    @BindView(R.id.tv_motorcade_time) TextView mTvMotorcadeTime;
    @BindView(R.id.tv_motorcade_status) TextView mTvMotorcadeStatus;
    @BindView(R.id.tv_motorcade_edit) TextView mTvMotorcadeEdit;

    @BindView(R.id.tv_car_time) TextView mTvCarTime;
    @BindView(R.id.tv_car_status) TextView mTvCarStatus;
    @BindView(R.id.tv_car_edit) TextView mTvCarEdit;

    @BindView(R.id.tv_driver_time) TextView mTvDriverTime;
    @BindView(R.id.tv_driver_status) TextView mTvDriverStatus;
    @BindView(R.id.tv_driver_edit) TextView mTvDriverEdit;

    /**
     * Domestic or abroad selector. It stays visible until a leader, motorcade or driver query
     * returns a non-empty list. While it is visible, the leader, motorcade and driver edit buttons
     * first show the confirmation dialog from showCountryWarning.
     */
    @BindView(R.id.ll_country) LinearLayout            mLlCountry;
    @BindView(R.id.ctv_domestic) CheckedTextView       mCtvDomestic;
    @BindView(R.id.ctv_abroad) CheckedTextView         mCtvAbroad;

    /**
     * Read from the fragment arguments in initEventAndData and used in onViewCreated to show or
     * hide the two warning texts.
     */
    private boolean isFromVehicleManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fleet;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Registered here and unregistered in onDestroy, so onEventReceived can refresh rows for
        // the fragment's whole lifetime.
        EventBus.getDefault().register(this);

        // Keys must match those written by newInstance. Without arguments the flag keeps its
        // default of false.
        if (getArguments() != null) {
            boolean mIsCreateFleet = getArguments().getBoolean("extra_is_create_fleet");
            isFromVehicleManager = getArguments().getBoolean("arg_is_from_vehicle_manager");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Re-queries only the row an event concerns. For example, a CAR_DEL event reruns queryCars and
     * leaves the other three rows as they are. Event types not listed here are ignored.
     */
    @Subscribe
    public void onEventReceived(Event event) {
        EventType type = event.getType();
        if (type == EventType.LEADER_ADD || type == EventType.LEADER_EDIT) {

            queryLeaders();

        } else if (type == EventType.MOTORCADE_ADD || type == EventType.MOTORCADE_EDIT) {

            queryMotorcades();

        } else if (type == EventType.CAR_ADD || type == EventType.CAR_EDIT || type == EventType.CAR_DEL) {

            queryCars();

        } else if (type == EventType.DRIVER_ADD || type == EventType.DRIVER_EDIT || //
                   type == EventType.DRIVER_DEL) {

            queryDrivers();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Single click entry for every bound view. The two country options act as a pair: checking one
     * unchecks the other. While the selector is visible, the leader, motorcade and driver edit
     * buttons go through the confirmation dialog; once it is hidden they go straight to the edit
     * flow. The car button always goes straight to gotoAddCar.
     */
    @OnClick({R.id.tv_leader_edit, R.id.tv_motorcade_edit, //
              R.id.tv_car_edit, R.id.tv_driver_edit, //
              R.id.btn_refresh, R.id.ctv_domestic,  //
              R.id.ctv_abroad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                refreshAll();
                break;

            case R.id.ctv_domestic:
                mCtvDomestic.setChecked(true);
                mCtvAbroad.setChecked(false);
                break;

            case R.id.ctv_abroad:
                mCtvDomestic.setChecked(false);
                mCtvAbroad.setChecked(true);
                break;

            case R.id.tv_leader_edit:

                if (mLlCountry.getVisibility() == View.VISIBLE) {

                    showCountryWarning(v -> gotoEditLeader());

                } else {

                    gotoEditLeader();
                }
                break;

            case R.id.tv_motorcade_edit:

                if (mLlCountry.getVisibility() == View.VISIBLE) {

                    showCountryWarning(v -> gotoEditMotorcade());

                } else {

                    gotoEditMotorcade();
                }

                break;

            case R.id.tv_car_edit:

                gotoAddCar();

                break;

            case R.id.tv_driver_edit:

                if (mLlCountry.getVisibility() == View.VISIBLE) {

                    showCountryWarning(v -> gotoEditDriver());

                } else {

                    gotoEditDriver();
                }
                break;

                default:
                    break;
        }
    }

    /**
     * Sets the two warnings from isFromVehicleManager, which is only filled in initEventAndData,
     * then starts all four queries so the page shows the current state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isFromVehicleManager) {

            mTvWarnEngageVehicleManager.setVisibility(View.VISIBLE);
            mTvWarnEngageXbc.setVisibility(View.VISIBLE);

        } else {

            mTvWarnEngageVehicleManager.setVisibility(View.GONE);
            mTvWarnEngageXbc.setVisibility(View.GONE);
        }

        // 页面加载以后，请求数据
        refreshAll();
    }

    /** 获取负责人，车队，车，司机的审核状态，以更新界面上对应的显示状态 */
    private void refreshAll() {

        // The four requests are issued back to back and may complete in any order. Each one
        // updates only its own row. However, the leader, motorcade and driver results all write
        // the shared country selector, so whichever of them arrives last with data decides it.
        queryLeaders();

        queryMotorcades();

        queryCars();

        queryDrivers();
    }

    /**
     * 查询负责人，动态绑定状态
     */
    private void queryLeaders() {

        // Only the leader query shows the progress dialog; it is dismissed in this observer's
        // onFinished.
        showProgressDialog();

        // Called with -1 here, and with the status tag read from the row in gotoEditLeader.
        XbcClient.leadersList(-1, new EntitiesObserver<IdentityItemEntity>() {
            @Override
            protected void onGot(List<IdentityItemEntity> entityList, String errorMsg, int errorCode) {

                // A null or empty list leaves the selector untouched, while bindCheckStatus below
                // still switches the row to its add state.
                if (entityList == null || entityList.size() == 0) {

                } else { // 有查询结果

                    // 读取国内外信息，并隐藏国内外选择
                    if (mLlCountry.getVisibility() == View.VISIBLE) {

                        mLlCountry.setVisibility(View.GONE);
                    }

                    // Only the first item's out_type is read: 1 checks domestic, and any other
                    // value checks abroad.
                    int out_type = entityList.get(0).out_type;
                    if (out_type == 1) {

                        mCtvDomestic.setChecked(true);
                        mCtvAbroad.setChecked(false);

                    } else {

                        mCtvDomestic.setChecked(false);
                        mCtvAbroad.setChecked(true);
                    }
                }

                bindCheckStatus(mTvLeaderTime, mTvLeaderStatus, mTvLeaderEdit, entityList);
            }

            @Override
            protected void onFailed(String errorMsg) {

                super.onFailed(errorMsg);

                // On failure the row is drawn as if no data existed, which also resets the status
                // tag to -1.
                bindCheckStatus(mTvLeaderTime, mTvLeaderStatus, mTvLeaderEdit, null);
            }

            @Override
            protected void onFinished() {
                super.onFinished();

                dismissProgressDialog();
            }
        });
    }

    /**
     * 查询车队
     */
    private void queryMotorcades() {

        XbcClient.motorcadesList(new EntitiesObserver<MotorcadeItemEntity>() {
            @Override
            protected void onGot(List<MotorcadeItemEntity> entityList, String errorMsg, int errorCode) {

                LogUtils.logDebug(TAG, "queryMotorcade: onGot " + entityList);

                // Same country rule as queryLeaders. A non-empty motorcade list hides the
                // selector, and out_type 1 means domestic.
                if (entityList == null || entityList.size() == 0) {

                } else { // 有查询结果

                    // 读取国内外信息，并隐藏国内外选择
                    if (mLlCountry.getVisibility() == View.VISIBLE) {

                        mLlCountry.setVisibility(View.GONE);
                    }

                    int out_type = entityList.get(0).out_type;
                    if (out_type == 1) {

                        mCtvDomestic.setChecked(true);
                        mCtvAbroad.setChecked(false);

                    } else {

                        mCtvDomestic.setChecked(false);
                        mCtvAbroad.setChecked(true);
                    }
                }

                bindCheckStatus(mTvMotorcadeTime, mTvMotorcadeStatus, mTvMotorcadeEdit, entityList);
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);

                bindCheckStatus(mTvMotorcadeTime, mTvMotorcadeStatus, mTvMotorcadeEdit, null);
            }
        });
    }

    private void queryCars() {

        // Unlike the other three queries, this one leaves the country selector alone and only
        // binds the row.
        XbcClient.carsList(new EntitiesObserver<CarItemEntity>() {
            @Override
            protected void onGot(List<CarItemEntity> entityList, String errorMsg, int errorCode) {

                bindCheckStatus(mTvCarTime, mTvCarStatus, mTvCarEdit, entityList);
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);

                bindCheckStatus(mTvCarTime, mTvCarStatus, mTvCarEdit, null);
            }
        });
    }

    private void queryDrivers() {

        XbcClient.driversList(new EntitiesObserver<DriverItemEntity>() {
            @Override
            protected void onGot(List<DriverItemEntity> entityList, String errorMsg, int errorCode) {

                // Same country handling as the leader and motorcade queries, based on the first
                // driver in the list.
                if (entityList == null || entityList.size() == 0) {

                } else { // 有查询结果

                    // 读取国内外信息，并隐藏国内外选择
                    if (mLlCountry.getVisibility() == View.VISIBLE) {

                        mLlCountry.setVisibility(View.GONE);
                    }

                    DriverItemEntity entity = entityList.get(0);
                    int out_type = entity.out_type;
                    if (out_type == 1) {

                        mCtvDomestic.setChecked(true);
                        mCtvAbroad.setChecked(false);

                    } else {

                        mCtvDomestic.setChecked(false);
                        mCtvAbroad.setChecked(true);
                    }
                }

                bindCheckStatus(mTvDriverTime, mTvDriverStatus, mTvDriverEdit, entityList);
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);

                // A failed request resets the driver row to the add state with tag -1.
                bindCheckStatus(mTvDriverTime, mTvDriverStatus, mTvDriverEdit, null);
            }
        });
    }

    /** 先查询车队，再用选出的车队进入车辆编辑 */
    private void gotoAddCar() {

        XbcClient.motorcadesList(new EntitiesObserver<MotorcadeItemEntity>() {
            @Override
            protected void onGot(List<MotorcadeItemEntity> entityList, String errorMsg, int errorCode) {

                // Picks the motorcade to attach cars to by preference: the first passed one, else
                // the first pending one, else the first unsubmitted one. With a list holding one
                // pending and one passed motorcade, the passed one wins. If none match, or the
                // request fails, a toast asks for the motorcade information first.
                if (OrderDisplayHelper.hasPassedItems(entityList)) {

                    MotorcadeItemEntity validEntity = OrderDisplayHelper.filterPassedItems(entityList).get(0);
                    gotoEditCar(validEntity.motorcade_gid);

                } else if (OrderDisplayHelper.hasPendingItems(entityList)) {

                    MotorcadeItemEntity validEntity = OrderDisplayHelper.filterPendingItems(entityList).get(0);
                    gotoEditCar(validEntity.motorcade_gid);

                } else if (OrderDisplayHelper.hasUnsubmittedItems(entityList)) {

                    MotorcadeItemEntity validEntity = OrderDisplayHelper.filterUnsubmittedItems(entityList).get(0);
                    gotoEditCar(validEntity.motorcade_gid);

                } else {

                    showToast("请先填写车队信息");
                }
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);

                showToast("请先填写车队信息");
            }
        });
    }

    private void gotoEditLeader() {

        // The country choice is captured before the request, so the callback uses the value from
        // click time.
        final boolean isDomesticSelected = mCtvDomestic.isChecked();
        int checkStatusTag = getStatusTag(mTvLeaderStatus);
        // A tag of -1 means no leader row data exists, so the editor opens empty. Otherwise the
        // leaders with that status are fetched, and the first one's id and status go to the
        // editor. An empty answer shows the returned message as a toast instead.
        if (checkStatusTag == -1) {

            startLeaderEdit(null, -1, isDomesticSelected);

        } else { // 其他都需要查询数据

            XbcClient.leadersList(checkStatusTag, new EntitiesObserver<IdentityItemEntity>() {
                @Override
                protected void onGot(List<IdentityItemEntity> entityList, String errorMsg, int errorCode) {

                    if (entityList == null || entityList.size() == 0) {

                        showToast(errorMsg);

                    } else { // 有查询结果
                        IdentityItemEntity entity = entityList.get(0);

                        startLeaderEdit(entity.identity_gid, entity.check_status, isDomesticSelected);
                    }
                }
            });
        }
    }

    private void gotoEditMotorcade() {

        final boolean isDomesticSelected = mCtvDomestic.isChecked();
        // Same flow as gotoEditLeader, using the motorcade status tag and motorcade_gid.
        int checkStatusTag = getStatusTag(mTvMotorcadeStatus);
        if (checkStatusTag == -1) {

            startMotorcadeEdit(null, -1, isDomesticSelected);

        } else { // 其他都需要查询数据

            XbcClient.motorcadesList(checkStatusTag, new EntitiesObserver<MotorcadeItemEntity>() {
                @Override
                protected void onGot(List<MotorcadeItemEntity> entityList, String errorMsg, int errorCode) {

                    if (entityList == null || entityList.size() == 0) {

                        showToast(errorMsg);

                    } else { // 有查询结果

                        MotorcadeItemEntity entity = entityList.get(0);

                        startMotorcadeEdit(entity.motorcade_gid, entity.check_status, isDomesticSelected);
                    }
                }
            });
        }
    }

    private void gotoEditDriver() {

        final boolean isDomesticSelected = mCtvDomestic.isChecked();
        // No lookup here: the driver list screen receives the row's raw status tag, which is -1
        // when the driver row has no data.
        startActivity(DriversEditListActivity.createIntent(getContext(), getStatusTag(mTvDriverStatus), isDomesticSelected));
    }

    private void gotoEditCar(String motorcadeGid) {

        // Reached only from gotoAddCar with the motorcade chosen there; a null or empty id returns
        // before anything opens.
        if (TextUtils.isEmpty(motorcadeGid)) {

            LogUtils.logDebug(TAG, "gotoEditCar: motorcadeGid 为空");
            return;  // 防空
        }

        final boolean isDomesticSelected = mCtvDomestic.isChecked();
        int checkStatusTag = getStatusTag(mTvCarStatus);
        // With a car status tag of -1 the car list opens in its default mode; any other status
        // opens CarInfoManageActivity.
        if (checkStatusTag == -1) {

            startActivity(CarsEditListActivity.newDefaultIntent(getContext(), isDomesticSelected));

        } else {

            startActivity(CarInfoManageActivity.createIntentForType(getContext(), isDomesticSelected));
        }
    }

    /*--------------------------------------- Internal Method ---------------------------------------*/
    private void showCountryWarning(View.OnClickListener onCallListener) {

        // The warning text names the currently checked region. The cancel button gets no listener,
        // and onCallListener is attached to the confirm button, so the edit flow starts only after
        // confirming.
        boolean isDomesticSelected = mCtvDomestic.isChecked();
        String countryInfo = isDomesticSelected ? "国内" : "国外";
        String msg = String.format(Locale.getDefault(),
                "当前选择地区为%s，填写提交后无法修改，是否确定?", countryInfo);

        DialogHelper.showTwoButtonMessageDialog(getContext(),
                "温馨提示",
                msg,
                "取消",
                null,
                "确定",
                onCallListener);
    }

    /**
     * 跳转负责人编辑页面
     */
    private void startLeaderEdit(String leader_gid, int check_status, boolean isDomestic) {

        // leader_gid is null and check_status is -1 when gotoEditLeader opens the editor for a new
        // leader.
        Intent intent = LeaderEditActivity.createIntent(getContext(), leader_gid, check_status, isDomestic);
        startActivity(intent);
    }

    /** 创建车队的时候，需要把 isDomestic 的值带过去 */
    private void startMotorcadeEdit(String motorcade_gid, int check_status, boolean isDomestic) {

        // The argument order differs from startLeaderEdit: the country flag comes before the id
        // and the status.
        Intent intent = MotorcadeEditActivity.createIntentWithStatus(getContext(), isDomestic, motorcade_gid, check_status);
        startActivity(intent);
    }


    /**
     * 负责人、车队、车、司机 审核状态显示：审核通过：选中样式，审核被拒绝：可点击，待审核及其他状态：不可点击；没有任何数据时，不显示此行，只显示修改按钮
     */
    private <T extends CheckItemEntity> void bindCheckStatus(TextView timeView, TextView statusView, TextView editView, List<T> entityList) {

        // Two states. With no item, time and status are hidden, the status tag becomes -1 and the
        // button reads as add. Otherwise all three are shown and the button reads as modify. Both
        // branches write the tag because getStatusTag later feeds it to the edit flows.
        T targetItem = pickCheckItem(entityList);
        if (targetItem == null) { // 没有添加任何数据

            if (timeView != null) {
                timeView.setVisibility(View.GONE);
            }
            statusView.setVisibility(View.GONE);
            statusView.setTag(-1);

            editView.setVisibility(View.VISIBLE);
            editView.setText(R.string.label_edit_add);

        } else { // 总会按照审核状态优先级别，显示对应的内容

            // 1. 时间
            timeView.setVisibility(View.VISIBLE);
            // The label depends on both the status and update_time; its wording comes from
            // OrderDisplayHelper.
            timeView.setText(OrderDisplayHelper.timeStampLabel(targetItem.check_status, targetItem.update_time));

            // 2. 状态
            statusView.setVisibility(View.VISIBLE);
            statusView.setTag(targetItem.check_status);  // 必须设置
            statusView.setText(OrderDisplayHelper.auditStatusName(targetItem.check_status));

            // For example, a pending item (3) disables and deselects the status view, and a
            // rejected one (2) enables it so it can be tapped. A passed one (1) is only marked
            // selected.
            switch (targetItem.check_status) {
                case 3://待审核
                    statusView.setEnabled(false);
                    statusView.setSelected(false);
                    break;
                case 1://已通过
                    statusView.setSelected(true);
                    break;
                case 2://未通过
                    statusView.setEnabled(true);// 注意：可以跳转，并修改信息
                    statusView.setSelected(false);
                    break;
                default:
                    statusView.setEnabled(false);
                    statusView.setSelected(false);
                    break;
            }

            // 3. 操作
            editView.setVisibility(View.VISIBLE);
            editView.setText(R.string.label_edit_modify);

        }
    }

    /** 比较选取一个列表项 */
    private <T extends CheckItemEntity> T pickCheckItem(List<T> entityList) {

        // Priority is pending, then rejected, then passed, then simply the first item. For a list
        // holding a passed car and a rejected car, the rejected one is shown. A null or empty list
        // returns null, which bindCheckStatus treats as no data.
        if (entityList == null || entityList.size() == 0) {

            return null;

        } else { // 有查询结果 // 优先显示待审核，其次显示审核失败的，然后才是显示审核通过的

            // Held as the base type so every branch can assign it; the cast back to T below is
            // unchecked.
            CheckItemEntity targetItem;
            if (OrderDisplayHelper.hasPendingItems(entityList)) {

                targetItem = OrderDisplayHelper.filterPendingItems(entityList).get(0);

            } else if (OrderDisplayHelper.hasRejectedItems(entityList)) {

                targetItem = OrderDisplayHelper.filterRejectedItems(entityList).get(0);

            } else if (OrderDisplayHelper.hasPassedItems(entityList)) {

                targetItem = OrderDisplayHelper.filterPassedItems(entityList).get(0);

            } else {

                targetItem = entityList.get(0);
            }

            return (T) targetItem;

        }
    }

    /**
     * Delegates with isFromVehicleManager set to false, so the warning texts stay hidden.
     */
    public static FleetFragment newInstance(boolean isCreateFleet) {
        return newInstance(isCreateFleet, false);
    }

    public static FleetFragment newInstance(boolean isCreateFleet, boolean isFromVehicleManager) {

        // These keys must stay in step with initEventAndData, which reads them back.
        Bundle args = new Bundle();
        args.putBoolean("extra_is_create_fleet", isCreateFleet);
        args.putBoolean("arg_is_from_vehicle_manager", isFromVehicleManager);

        FleetFragment fragment = new FleetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns -1 when no tag is set, which is the case before bindCheckStatus has run for that
     * row. This matches the -1 that bindCheckStatus writes for an empty row, so callers see both
     * cases the same way.
     */
    private int getStatusTag(TextView statusView) {
        if (statusView.getTag() != null) {
            return (int) statusView.getTag();
        } else {
            return -1;
        }
    }
}

/*
 * Order creation screen. It reads prefill data from the launching intent, builds the customer, fee
 * and trips pages from it, starts on page 0, and sends the collected params to vmOrderAdd. Each
 * createIntent overload sets a different subset of extras; unset ones read back as null, false, or
 * the single-day use type. On success it either opens an order list (when launched from home) or
 * returns the result entity to the caller and closes. It also implements CustomerInfoUpdater to
 * forward changed customer data to the customer page.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.vm.VmOrderAddResultEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.CustomerModifyDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.customer.CustomerAddFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.fee.FeeFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.TripsFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.OrdersCraftVmActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.OrdersManageVmActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.VmCustomerParams;
import www.lvchehui.com.carteam.request.VmFeeParams;
import www.lvchehui.com.carteam.request.VmTripsParams;

/**
 * 创建订单页面
 *
 */
public class OrderAddActivity extends OrderAbstractActivity implements CustomerInfoUpdater {
    private static final String TAG = OrderAddActivity.class.getSimpleName();
    public static final String EXTRA_VEHICLE_TODO_GID = "extra_vehicle_todo_gid";
    /**
     * Result key, also used by the base class's setResultEntity and by
     * OrderEditActivity.getResultEntity.
     */
    public static final String EXTRA_RESULT_ENTITY = "EXTRA_RESULT_ENTITY";
    public static final String EXTRA_PHONE = "extra_phone";
    /**
     * Private, so only the createIntent overloads below can set the name.
     */
    private static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_TRIPS_PARAMS = "extra_trips_params";
    private static final String EXTRA_IS_FROM_HOME = "extra_is_from_home";

    private String name;
    private String leaderName;
    private String leaderPhone;
    private String phone;
    /**
     * Sent with vmOrderAdd. Only the overloads that take a tripsGid set it; otherwise it is null.
     */
    private String vehicleTodoGid;
    private VmTripsParams tripsParams;
    /**
     * Decides where the screen goes after a successful submit.
     */
    private boolean isFromHome;
    /**
     * Set only by the from-home overload, under the literal key "COMPANYGID".
     */
    private String companyGid;

    private static final String EXTRA_LEADER_NAME = "extra_leader_name";
    private static final String EXTRA_LEADER_PHONE = "extra_leader_phone";
    private static final String EXTRA_USE_TYPE = "extra_use_type";
    /**
     * Falls back to UseType.SINGLE_DAY when the intent carries no use type.
     */
    private int useType;

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.dispatch_order_title);
    }

    /**
     * createFragments reads these fields, so they must be filled before the pager is built.
     */
    @Override
    protected void initViews() {
        super.initViews();
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        name = getIntent().getStringExtra(EXTRA_NAME);
        leaderName = getIntent().getStringExtra(EXTRA_LEADER_NAME);
        leaderPhone = getIntent().getStringExtra(EXTRA_LEADER_PHONE);
        vehicleTodoGid = getIntent().getStringExtra(EXTRA_VEHICLE_TODO_GID);
        tripsParams = (VmTripsParams) getIntent().getSerializableExtra(EXTRA_TRIPS_PARAMS);
        isFromHome = getIntent().getBooleanExtra(EXTRA_IS_FROM_HOME, false);
        useType = getIntent().getIntExtra(EXTRA_USE_TYPE, UseType.SINGLE_DAY.getType());
        // The literal key must match the one written in the from-home createIntent.
        companyGid = getIntent().getStringExtra("COMPANYGID");
    }

    /**
     * Opens the customer change dialog directly, with no server check first.
     */
    @Override
    protected void onEndClicked() {
        super.onEndClicked();
        showCustomerModifyDialog();
    }

    private void showCustomerModifyDialog() {

        CustomerModifyDialogFragment dialog = CustomerModifyDialogFragment.newInstance();
        dialog.showDialog(getSupportFragmentManager(), TAG);
    }

    /**
     * Asks for confirmation before finishing. The path from showPreviousPage at page 0 skips this
     * override.
     */
    @Override
    public void onBackPressed() {
        showChoiceDialog(getString(R.string.operate_tip),
                "您确定放弃编辑的内容并离开吗？", v -> {
                    finish();
                });


    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // Page 0 is the customer page, which also makes the end title visible.
        showPage(0);
    }

    @Override
    protected List<Fragment> createFragments() {

        List<Fragment> fragments = new ArrayList<>();
        // Position 0 must hold the customer fragment, since the base class looks it up by index.
        fragments.add(CustomerAddFragment.newInstance(phone, name, leaderName, leaderPhone, companyGid));
        fragments.add(FeeFragment.newInstance());
        // Uses the default trips params when the intent carried none. For example, the from-home
        // overload never sets them.
        fragments.add(TripsFragment.newInstance(tripsParams != null ? tripsParams : VmOrderHelper.createDefaultTripsParams(), useType));

        return fragments;
    }

    @Override
    protected String getEndTitle() {
        return "更改客户";
    }

    /**
     * Sets phone, trips params and gid only, so name, leader data and company gid are null and
     * isFromHome is false.
     */
    public static Intent createIntent(Context context, String phone, VmTripsParams tripsParams, String tripsGid) {
        Intent i = new Intent(context, OrderAddActivity.class);
        i.putExtra(EXTRA_VEHICLE_TODO_GID, tripsGid);
        i.putExtra(EXTRA_PHONE, phone);
        i.putExtra(EXTRA_TRIPS_PARAMS, tripsParams);
        return i;
    }

    /**
     * Same as the previous overload, but also sets the customer name.
     */
    public static Intent createIntent(Context context, String name, String phone, VmTripsParams tripsParams, String tripsGid) {
        Intent i = new Intent(context, OrderAddActivity.class);
        i.putExtra(EXTRA_VEHICLE_TODO_GID, tripsGid);
        i.putExtra(EXTRA_PHONE, phone);
        i.putExtra(EXTRA_NAME, name);
        i.putExtra(EXTRA_TRIPS_PARAMS, tripsParams);
        return i;
    }

    public static Intent createIntent(Context context, String phone, String name, String companyGid, boolean isFromHome) { // 从首页直接创建订单
        Intent i = new Intent(context, OrderAddActivity.class);
        i.putExtra(EXTRA_IS_FROM_HOME, isFromHome);
        i.putExtra(EXTRA_PHONE, phone);
        i.putExtra(EXTRA_NAME, name);
        i.putExtra("COMPANYGID",companyGid);
        return i;
    }

    /**
     * The only overload that sets leader data and use type.
     */
    public static Intent createIntent(Context context, String phone, String leaderName, String leaderPhone, VmTripsParams tripsParams, String tripsGid, int useType) {
        Intent i = new Intent(context, OrderAddActivity.class);
        i.putExtra(EXTRA_VEHICLE_TODO_GID, tripsGid);
        i.putExtra(EXTRA_PHONE, phone);
        i.putExtra(EXTRA_TRIPS_PARAMS, tripsParams);
        i.putExtra(EXTRA_LEADER_NAME, leaderName);
        i.putExtra(EXTRA_LEADER_PHONE, leaderPhone);
        i.putExtra(EXTRA_USE_TYPE, useType);
        return i;
    }

    @Override
    protected void submitOrder(VmCustomerParams vmCustomerParams, VmFeeParams feeParams, VmTripsParams vmTripsParams) {

        // Shown before the request and dismissed in onFinished on both success and failure.
        showLoadingDialog();
        XbcClient.vmOrderAdd(vmCustomerParams, feeParams, vmTripsParams, vehicleTodoGid, new EntityObserver<VmOrderAddResultEntity>() {
            @Override
            protected void onGot(VmOrderAddResultEntity entity, String message, int code) {
                showToastText(message);
                postEvent(EventType.VM_ORDER_ADD);

                if (isFromHome) {
                    // When launched from home, a status of 0 opens the draft list; any other
                    // result opens the manage list.
                    if (entity != null && entity.request_status == 0) { // 草稿
                        startActivity(OrdersCraftVmActivity.createIntent(OrderAddActivity.this));
                    } else {
                        startActivity(OrdersManageVmActivity.newIntent(OrderAddActivity.this,
                                entity == null ? 3 : OrdersManageVmActivity.requestStatusToTab(entity.request_status)));
                    }
                } else {
                    // When not launched from home, the caller reads the entity back through
                    // getResultEntity.
                    setResultEntity(entity);
                }
                // Runs on every success path, after the navigation or result is set.
                finish();
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                // Only a toast; the screen stays open so the user can submit again.
                showToastText(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });

    }



    /**
     * Returns null for a null intent, such as when the launched screen set no result.
     */
    public static VmOrderAddResultEntity getResultEntity(Intent data) {
        if (data == null) return null;
        return (VmOrderAddResultEntity) data.getSerializableExtra(OrderAddActivity.EXTRA_RESULT_ENTITY);
    }

    @Override
    public void updateCustomer(String leaderName, String customerName, String customerPhone) {
        if (getCustomerFragment() != null) {
            getCustomerFragment().applyCustomerInfo(leaderName, customerName, customerPhone);
        }
    }
}

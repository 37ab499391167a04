/*
 * Lets the user pick an outer vehicle for a motorcade from two tabs, related vehicles and all
 * outer vehicles, or from a search page, and returns it as this activity's result. initTabData
 * reads the intent extras and builds both fragments, which createPagerAdapter places as pages 0
 * and 1. Selections arriving through onVehicleSelected and results from the search page both go
 * through onVehicleChosen. When a driver id was passed in, onVehicleChosen accepts only a vehicle
 * bound to that driver. The add button opens OuterVehicleAddDialogFragment. onVehicleAdd sends new
 * vehicle params to the server and, on success, refreshes both lists.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.OuterVehicleParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

public class OuterVehiclesTabFragmentActivity extends SimpleTabFragmentActivity implements OnVehicleSelectedListener, OnVehicleAddListener {
    private static final String TAG = OuterVehiclesTabFragmentActivity.class.getSimpleName();
    @BindView(R.id.tv_motorcade_name)
    TextView mTvMotorcadeName;
    //添加车辆打开dialog
    @BindView(R.id.ll_add_outer_vehicle)
    LinearLayout mLlAddOuterVehicle;
    /**
     * Read from "EXTRA_PARAMS" and may be null; in that case the name label is not set and null is
     * passed to both fragments.
     */
    private VehicleQuotationCarParams params;
    private OuterVehiclesRelatedListFragment relatedFragment;
    /**
     * Built in initFragments; createPagerAdapter and onVehicleAdd both use these fields, so they
     * must exist before either runs.
     */
    private OuterVehiclesAllListFragment allFragment;
    // 是否显示tab
    private boolean isShowTitle = true;
    /**
     * Null when the activity is started through createIntent, which sets no driver id;
     * onVehicleChosen then accepts any vehicle.
     */
    private String driverId;



    /**
     * Sets no "EXTRA_DRIVER_ID", so vehicles picked here are never checked against a driver.
     */
    public static Intent createIntent(Context context, VehicleQuotationCarParams params, boolean showTitle){
        Intent intent = new Intent(context, OuterVehiclesTabFragmentActivity.class);
        intent.putExtra("EXTRA_PARAMS", params);
        intent.putExtra("EXTRA_IS_SHOWTITLE", showTitle);
        return intent;
    }

    @Override
    public void onVehicleAdd(OuterVehicleParams params) {
        showProgress();
        // The progress shown above is hidden in onFinished; onFailed shows the server's message.
        XbcClient.outerVehicleAdd(params, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }

            @Override
            protected void onGot(Object data, String msg, int code) {
                showToast(msg);
                EventBus.getDefault().post(EventType.OUTER_VEHICLE_ADD);
                // 添加成功后刷新两个列表, 并切换至全部车辆列表
                relatedFragment.onRefresh();
                allFragment.onRefresh();
                // Index 1 is allFragment, the second page added in createPagerAdapter.
                mViewPager.setCurrentItem(1);
            }
        });
    }

    private void openSearch(){
        startActivityForResult(OuterVehiclesSearchActivity.createIntent(this), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 通过搜索页面
        if (resultCode == Activity.RESULT_OK && requestCode == 100){
            OuterVehicleItemEntity result = OuterVehiclesSearchActivity.getResultEntity(data);
            if (result != null){
                onVehicleChosen(result);
            } else {
                LogUtils.logDebug(TAG, "onActivityResult: 搜索页回传结果失败");
            }
        }
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        params = (VehicleQuotationCarParams) getIntent()
                .getSerializableExtra("EXTRA_PARAMS");
        // Defaults to true, so callers that omit the flag get the tabs and the motorcade name
        // shown.
        isShowTitle = getIntent().getBooleanExtra("EXTRA_IS_SHOWTITLE", true);
        if (isShowTitle) {
            mTabLayout.setVisibility(View.VISIBLE);
            mTvMotorcadeName.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
            mTvMotorcadeName.setVisibility(View.GONE);
        }
        driverId = getIntent().getStringExtra("EXTRA_DRIVER_ID");
        // createPagerAdapter adds these fragment fields directly, so they must be built here first
        // or the page list would hold nulls.
        initFragments();
    }

    private void initFragments() {
        relatedFragment = OuterVehiclesRelatedListFragment.newInstance(params);
        allFragment = OuterVehiclesAllListFragment.newInstanceWithParams(params);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.outer_vehicle_select);
    }

    @Override
    protected String[] getTabTitles() {
        // Titles must follow the page order in createPagerAdapter: related vehicles first, then
        // all vehicles.
        return new String[]{"已关联的车辆","全部外调车辆"};
    }

    @Override
    protected int getTabItemLayoutId() {
        return super.getTabItemLayoutId();
    }

    @Override
    protected boolean isTabTextVisible() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_outer_vehicles_tab;
    }

    @Override
    protected int getEndImageRes() {
        return R.drawable.icons_search_black;
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        openSearch();
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(relatedFragment);
        fragments.add(allFragment);
        return new SimpleFragmentsPagerAdapter(getSupportFragmentManager(), getTabTitles(), fragments);
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        if (params != null) {
            mTvMotorcadeName.setText(params.getMotorcade_name());
        }
        mLlAddOuterVehicle.setOnClickListener(v -> showAddDialog());
    }

    @Override
    protected void onEventReceived(EventType type) {

    }

    /**
     * 显示添加外调车辆的对话框
     */
    private void showAddDialog() {
        OuterVehicleAddDialogFragment fragment = OuterVehicleAddDialogFragment.newInstance();
        DialogHelper.showDialogFragment(fragment, getSupportFragmentManager(), OuterVehicleAddDialogFragment.TAG);
    }

    /**
     * Same as createIntent but adds a driver id, which makes onVehicleChosen reject vehicles bound
     * to another driver.
     */
    public static Intent createIntentWithDriver(Context context,
                                                VehicleQuotationCarParams params,
                                                boolean showTitle,
                                                String driverId){
        Intent intent = new Intent(context, OuterVehiclesTabFragmentActivity.class);
        intent.putExtra("EXTRA_PARAMS", params);
        intent.putExtra("EXTRA_IS_SHOWTITLE", showTitle);
        intent.putExtra("EXTRA_DRIVER_ID", driverId);
        return intent;
    }

    /**
     * Shown instead of returning a result when the chosen vehicle's driver differs from driverId;
     * it only informs the user and leaves the activity open.
     */
    private void showDriverMismatchDialog() {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
        builder.setTitle("当前状态无法更换车辆");
        builder.setMessage("当前司机薪资的额外款项，财务已确认。若要修改请让财务撤回款项");
        builder.setSingleButton("确定", null);
        builder.setCancelable(true);
        builder.create().show();
    }

    private void onVehicleChosen(OuterVehicleItemEntity vehicle) {
        // Example: with driverId "d1", a vehicle whose drivers_info.drivers_gid is "d1" is
        // returned as the result, while "d2" opens the mismatch dialog. With no driver id, any
        // vehicle is returned.
        if (TextUtils.isEmpty(driverId)
                || vehicle.drivers_info.drivers_gid.equals(driverId)){
            Intent data = new Intent();
            // This is the same key that getResultEntity reads.
            data.putExtra("EXTRA_RESULT_ENTITY", vehicle);
            setResult(RESULT_OK, data);
            finish();
        } else {
            showDriverMismatchDialog();
        }
    }

    @Override
    public void onVehicleSelected(OuterVehicleItemEntity vehicle) {
        onVehicleChosen(vehicle);
    }

    public static OuterVehicleItemEntity getResultEntity(Intent data){
        // Returns null for a null intent, so callers must check before use.
        if (data != null){
            return (OuterVehicleItemEntity) data.getSerializableExtra("EXTRA_RESULT_ENTITY");
        } else {
            return null;
        }
    }
}

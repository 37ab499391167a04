/*
 * Hosts an InnerVehiclesListFragment for choosing vehicles within a trip's time window. Every
 * vehicle it has seen is kept in selectedVehicles with a selected flag, and getSelectedVehicles
 * returns the flagged ones. Changes come from the fragment (vehicle and driver picks), the bottom
 * sheet (deselects and confirm) and the search activity (request code 100). Each change updates
 * that list and, except driver picks, refreshes the counts. Inputs arrive as intent extras from
 * createIntent. The result goes back under a key that getResultParams reads.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeInner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import www.lvchehui.com.carteam.R;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.adapter.carManage.ov.SimpleTabsAdapter;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.VehicleFilterSectionType;
import www.lvchehui.com.carteam.entity.item.VehicleFilterSectionTypeItem;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

public class InnerVehiclesListActivity extends BaseFragmentActivity
        implements VehicleSelectListener,
        DriverSelectListener,
        InnerVehiclesBottomDialogFragment.SelectionCallback {

    private static final String TAG = InnerVehiclesListActivity.class.getSimpleName();

    @BindView(R.id.tv_begin_time) TextView mTvBeginTime; //开始时间
    @BindView(R.id.tv_end_time) TextView mTvEndTime;//结束时间
    @BindView(R.id.tv_already_selected_vehicles_count) TextView mTvAlreadySelectedVehiclesCount;
    @BindView(R.id.tv_psger_arrange_info) TextView mTvPsgerArrangeInfo;
    @BindView(R.id.rcv_vehicle_filter_sections) RecyclerView mRcvVehicleFilterSections;

    /**
     * Passed to formatMonthDayTimeFromSeconds, so they are read as seconds.
     */
    private long beginTime, endTime; // 开始时间和结束时间
    private int passengerCount;
    private boolean singleChoice;
    private boolean showDriverInfo;
    /**
     * Holds each vehicle touched, including ones later unflagged. Entries are matched by cars_gid
     * through findVehicleIndex.
     */
    private ArrayList<VehicleQuotationCarParams> selectedVehicles = new ArrayList<>();
    /**
     * driverId is set only by the overload that takes it. When non-empty, finishWithSelection
     * checks the first selected vehicle against it.
     */
    private String driverId, demandGid;
    /**
     * Kept so a tab click can clear every tab's selected flag before marking the tapped one.
     */
    private List<VehicleFilterSectionTypeItem> filterSections;

    /**
     * The three overloads write the same base extras. One adds the show-driver flag and another
     * adds a driver id. Extras left out read back as false or null in setupViews.
     */
    public static Intent createIntent(Context context, VmSingleTripParams tripParams,
                                      InnerVehicleQuotationCarsParams selectedParams, String demandGid,
                                      boolean  singleChoice ){
        Intent intent = new Intent(context, InnerVehiclesListActivity.class);
        intent.putExtra("EXTRA_TRIP_PARAMS", tripParams);
        intent.putExtra("EXTRA_INNER_VEHICLE_QUOTATION_CARS_PARAMS", selectedParams);
        intent.putExtra("EXTRA_VEHICLE_DEMAND_GID", demandGid);
        intent.putExtra("EXTRA_SINGLE_CHOICE",singleChoice);
        return intent;
    }

    public static Intent createIntent(Context context, VmSingleTripParams tripParams,
                                      InnerVehicleQuotationCarsParams selectedParams, String demandGid,
                                      boolean  singleChoice,boolean showDriverInfo){
        Intent intent = new Intent(context, InnerVehiclesListActivity.class);
        intent.putExtra("EXTRA_TRIP_PARAMS", tripParams);
        intent.putExtra("EXTRA_INNER_VEHICLE_QUOTATION_CARS_PARAMS", selectedParams);
        intent.putExtra("EXTRA_VEHICLE_DEMAND_GID", demandGid);
        intent.putExtra("EXTRA_SINGLE_CHOICE",singleChoice);
        intent.putExtra("EXTRA_IS_SHOW_DRIVER_INFO", showDriverInfo); // 是否显示司机信息
        return intent;
    }

    public static Intent createIntent(Context context, VmSingleTripParams tripParams,
            InnerVehicleQuotationCarsParams selectedParams, String demandGid,
            String driverId, boolean  singleChoice){
        Intent intent = new Intent(context, InnerVehiclesListActivity.class);
        intent.putExtra("EXTRA_TRIP_PARAMS", tripParams);
        intent.putExtra("EXTRA_INNER_VEHICLE_QUOTATION_CARS_PARAMS", selectedParams);
        intent.putExtra("EXTRA_VEHICLE_DEMAND_GID", demandGid);
        intent.putExtra("EXTRA_DRIVER_ID", driverId);
        intent.putExtra("EXTRA_SINGLE_CHOICE",singleChoice);
        return intent;
    }

    /**
     * Returns null when data is null or lacks the result extra.
     */
    public static InnerVehicleQuotationCarsParams getResultParams(Intent data) {
        if (data != null) {
            return (InnerVehicleQuotationCarsParams)  data
                    .getSerializableExtra("EXTRA_RESULT_INNER_VEHICLE_QUOTATION_CARS_PARAMS");
        }
        return null;
    }
    //转到车辆搜索列表的Activity
    private void openVehicleSearch() {
        // The search gets the whole list, unflagged entries included, and its answer arrives in
        // onActivityResult under request code 100.
        InnerVehicleQuotationCarsParams carsParams=new InnerVehicleQuotationCarsParams(selectedVehicles);

        Intent intent = InnerVehiclesSearchListActivity.createIntent(this,beginTime,endTime,passengerCount,carsParams);
        this.startActivityForResult(intent,100);
    }

    @Override protected int getContentLayoutId() {
        return R.layout.activity_vehicles_list_inner;
    }

    @Override protected int getEndImgRes() {
        return R.mipmap.ic_end_add;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request or result codes are ignored. A search result replaces the entire list, so
        // a null or empty result clears the selection. The fragment is updated before the counts
        // are refreshed.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            InnerVehicleQuotationCarsParams roles = InnerVehiclesSearchListActivity.getResultParams(data);
            selectedVehicles.clear();
            if (roles != null && !CollectionUtils.isEmpty(roles.getList())) {
                selectedVehicles.addAll(roles.getList());
            }

            updateFragmentVehicles();// 更新Fragment的车辆列表数据

            refreshCounts(passengerCount);
        }
    }

    @OnClick({R.id.ll_selected_info, R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_selected_info://已选车辆
                openBottomDialog();
                break;
            case R.id.btn_cancel:
                this.onBackPressed();
                break;
            case R.id.btn_save:
                // Only flagged vehicles are returned, not unflagged ones still held in the list.
                finishWithSelection(getSelectedVehicles());
                break;
        }
    }

    @Override protected String getDefaultTitle() {
        return getString(R.string.vm_choose_cars);
    }

    @Override protected void setupViews() {
        super.setupViews();

        VmSingleTripParams tripParams = (VmSingleTripParams) getIntent()
                .getSerializableExtra("EXTRA_TRIP_PARAMS");

        InnerVehicleQuotationCarsParams carsParams = (InnerVehicleQuotationCarsParams) getIntent()
                .getSerializableExtra("EXTRA_INNER_VEHICLE_QUOTATION_CARS_PARAMS");
        driverId = getIntent().getStringExtra("EXTRA_DRIVER_ID");
        singleChoice=getIntent().getBooleanExtra("EXTRA_SINGLE_CHOICE",false);
        showDriverInfo=getIntent().getBooleanExtra("EXTRA_IS_SHOW_DRIVER_INFO",false);
        demandGid=getIntent().getStringExtra("EXTRA_VEHICLE_DEMAND_GID");

        // Without trip params the times and passenger count stay zero.
        if (tripParams != null) {
            beginTime = tripParams.getBegin_time();
            endTime = tripParams.getEnd_time();
            passengerCount = tripParams.getPepole_num();
        }

        // Keeps only vehicles with a non-empty cars_gid, since findVehicleIndex cannot find any
        // other. For example, three vehicles where one lacks the id leave two.
        if (carsParams != null && !CollectionUtils.isEmpty(carsParams.getList())) {
            selectedVehicles = new ArrayList<>();
            for (VehicleQuotationCarParams vehicle : carsParams.getList()) {
                if (!TextUtils.isEmpty(vehicle.getCars_gid())) {
                    selectedVehicles.add(vehicle);
                }
            }
        } else {
            selectedVehicles = new ArrayList<>();
        }
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        // The end icon (an add image) opens the vehicle search.
        openVehicleSearch();
    }


    @Override protected void initPage() {
        super.initPage();

        mTvBeginTime.setText(TimeUtils.formatMonthDayTimeFromSeconds(beginTime));
        mTvEndTime.setText(TimeUtils.formatMonthDayTimeFromSeconds(endTime));

        setupFilterTabs();
    }

    @Override protected Fragment createFragment() {
        // Relies on setupViews having already filled the time, count, demand and flag fields.
        InnerVehicleQuotationCarsParams psrer=new InnerVehicleQuotationCarsParams(selectedVehicles);

        return InnerVehiclesListFragment.newInstanceWithDemand(beginTime,endTime,passengerCount,psrer
                ,demandGid,singleChoice,showDriverInfo);
    }

    // 监听车辆列表 InnerVehiclesListFragment
    @Override public void onVehicleSelected(VehicleQuotationCarParams vehicle, boolean selected) {
        if (TextUtils.isEmpty(vehicle.getCars_gid())) {
            return;
        }
        if (findVehicleIndex(vehicle.getCars_gid()) == -1) {
            selectedVehicles.add(vehicle);
        }
        selectedVehicles.get(findVehicleIndex(vehicle.getCars_gid())).setSelected(selected);
        refreshCounts(passengerCount);
    }

    /**
     * Same lookup-or-append as selection, but it stores the driver. Counts are not refreshed
     * because a driver does not change the number of selected vehicles.
     */
    @Override public void onDriverSelected(VehicleQuotationCarParams vehicle, VmDriverItemEntity driver) {
      if (TextUtils.isEmpty(vehicle.getCars_gid())) {
          return;
      }
      if (findVehicleIndex(vehicle.getCars_gid()) ==-1) {
          selectedVehicles.add(vehicle);
      }
      selectedVehicles.get(findVehicleIndex(vehicle.getCars_gid())).setDriver(driver);
    }

    // 监听车辆列表的BottomSheetDialogFragment中 InnerVehiclesBottomDialogFragment
    @Override public void onVehicleDeselected(VehicleQuotationCarParams vehicle) {
        if (findVehicleIndex(vehicle.getCars_gid()) ==-1) {
            selectedVehicles.add(vehicle);
        }
        selectedVehicles.get(findVehicleIndex(vehicle.getCars_gid())).setSelected(false);
        removeFragmentVehicle(vehicle);
        refreshCounts(passengerCount);
    }

    /**
     * Confirming from the sheet goes through the same driver check and return path as the save
     * button.
     */
    @Override public void onSelectionConfirmed() {
        finishWithSelection(getSelectedVehicles());

    }


    /**
     * Opens the sheet only when at least one vehicle is flagged, and passes it only the flagged
     * vehicles.
     */
    private void openBottomDialog() {
        // 转到InnerVehiclesBottomDialogFragment
        if ( getSelectedVehicles().size() == 0) {
            showMessage("还未选择车辆");
            return;
        }
        InnerVehicleQuotationCarsParams carsParams=new InnerVehicleQuotationCarsParams(getSelectedVehicles());
        DialogHelper.showDialogFragment(
                InnerVehiclesBottomDialogFragment.newInstance(passengerCount,carsParams),
                getSupportFragmentManager(),
                InnerVehiclesBottomDialogFragment.TAG);
    }

    // 返回选中的车辆列表
    private void finishWithSelection(ArrayList<VehicleQuotationCarParams> vehicles) {
        // With a driver id given, the first selected vehicle's drivers_gid must match it. For
        // example, driverId d1 against drivers_gid d2 shows the dialog and keeps the activity
        // open. An empty selection skips the check and returns an empty list.
        if(vehicles!=null&&vehicles.size()>0&&!TextUtils.isEmpty(driverId)){
            if(!driverId.equals(vehicles.get(0).getDrivers_gid())){
              showCannotChangeDialog();
              return;
            }
        }
        Intent data = new Intent();
        InnerVehicleQuotationCarsParams res=new InnerVehicleQuotationCarsParams(vehicles);
        data.putExtra("EXTRA_RESULT_INNER_VEHICLE_QUOTATION_CARS_PARAMS",res );
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void showCannotChangeDialog(){
        CommonDialog.CommonDialogBuilder builder=new CommonDialog.CommonDialogBuilder(this);
        builder.setTitle("当前状态无法更换车辆");
        builder.setMessage("当前司机薪资的额外款项，财务已确认。若要修改请让财务撤回款项");
        builder.setSingleButton("确定", null);
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Counts only flagged vehicles. The same filtered list feeds the HTML passenger text.
     */
    private void refreshCounts(int psgerCount) {
        List<VehicleQuotationCarParams> selectedVehicles = getSelectedVehicles();
        int selectedCount = selectedVehicles.size();
        mTvAlreadySelectedVehiclesCount.setText(String.valueOf(selectedCount));
        mTvPsgerArrangeInfo.setText(Html.fromHtml(OrderDisplayHelper.unassignedPeopleText(psgerCount, selectedVehicles)));
    }

    /**
     * Returns null when the current fragment is of another type.
     */
    private InnerVehiclesListFragment getListFragment(){
        if(getCurrentFragment() instanceof InnerVehiclesListFragment ){
            return (InnerVehiclesListFragment) getCurrentFragment();
        }
        return null;
    }

    /**
     * Changes are pushed only while the fragment is attached; otherwise they are skipped.
     */
    private void updateFragmentVehicles(){
        if(getListFragment()!=null&&getListFragment().isAdded()){
            getListFragment().replaceSelectedParams(selectedVehicles);
        }
    }

    private void removeFragmentVehicle(VehicleQuotationCarParams params){
        if(getListFragment()!=null&&getListFragment().isAdded()){
            getListFragment().removeParams(params);
        }
    }

    //车辆过滤筛选
    private void setupFilterTabs() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        SimpleTabsAdapter<VehicleFilterSectionTypeItem> adapter =
                new SimpleTabsAdapter<>(new ArrayList<>());
        mRcvVehicleFilterSections.setAdapter(adapter);
        mRcvVehicleFilterSections.setLayoutManager(manager);

        mRcvVehicleFilterSections.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                VehicleFilterSectionTypeItem item = (VehicleFilterSectionTypeItem)adapter.getItem(position);
                if(item!=null){

                    if(filterSections!=null&&filterSections.size()!=0){
                        for (int i = 0; i <filterSections.size() ; i++) {
                            filterSections.get(i).setSelected(false);
                        }
                    }
                    item.setSelected(true);
                    adapter.notifyDataSetChanged();
                    VehicleFilterSectionType filter = (VehicleFilterSectionType) item.getType();
                    filterFragment(filter);

                }
            }
        });

        // filterSections is assigned here, after the listener is registered. The listener reads it
        // only at tap time, so it is set before any tap.
        adapter.setNewData(filterSections = VehicleFilterSectionTypeItem.items(
                VehicleFilterSectionType.FILTER_ALL));
    }

    private void filterFragment(VehicleFilterSectionType type){
        if(getListFragment()!=null&&getListFragment().isAdded()){
            getListFragment().setFilterSection(type);
        }
    }

    /**
     * Builds a new list on each call, so changing it does not change selectedVehicles. The
     * elements are the same objects, though.
     */
    public ArrayList<VehicleQuotationCarParams> getSelectedVehicles(){
        ArrayList<VehicleQuotationCarParams> vehicles=new ArrayList<>();
        if(!CollectionUtils.isEmpty(selectedVehicles)){
            for (VehicleQuotationCarParams params:selectedVehicles) {
                if(params.getSelected()){
                    vehicles.add(params);
                }
            }
        }
        return vehicles;
    }

    /**
     * Linear search by cars_gid. It returns -1 for an empty id, an empty list or no match, and the
     * first index when ids repeat.
     */
    private int findVehicleIndex(String cars_gid){
        if (TextUtils.isEmpty(cars_gid)) {
            return -1;
        }
        if (CollectionUtils.isEmpty(selectedVehicles)) {
            return -1;
        }

        for (int i = 0; i < selectedVehicles.size(); i++) {
            VehicleQuotationCarParams vehicle = selectedVehicles.get(i);
            if (TextUtils.equals(vehicle.getCars_gid(), cars_gid)) {
                return i;
            }
        }
        return -1;
    }
}

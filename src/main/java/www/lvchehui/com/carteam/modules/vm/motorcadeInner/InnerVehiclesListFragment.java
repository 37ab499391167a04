/*
 * Shows a paged list of vehicles from XbcClient.innerVehiclesList for a time range, passenger
 * count, optional demand gid, filter section and keyword, and lets the user check vehicles and
 * assign drivers to them. Choices live in selectedParams, one entry per vehicle gid, and are
 * reported to host listeners found through FragmentHostFinder. Row checks flow from
 * VehicleListAdapter through VehicleActionListener to setVehicleSelected. Driver picks go out to
 * VmDriversTabFragmentActivity with request code 100 and return through onActivityResult. In
 * single-choice mode selectedPosition tracks the checked row and is reset to -1 on each refresh
 * and loaded page.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeInner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.CarsStatusHourListEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerVehicleItemEntity;
import www.lvchehui.com.carteam.entity.item.VehicleFilterSectionType;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.driver.VmDriversTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.SegmentedBarView;

public class InnerVehiclesListFragment
    extends BaseIncludeCountListFragment<InnerVehicleItemEntity, IncludeCountListEntity<InnerVehicleItemEntity>> {

  private static final String TAG = InnerVehiclesListFragment.class.getSimpleName();

  /**
   * Starts as FILTER_ALL; its getType() is sent with every page request.
   */
  private VehicleFilterSectionType filterSection;
  private String keyword;
  /**
   * One entry per vehicle gid, looked up by first match; an entry may exist with selected false
   * only to carry an assigned driver.
   */
  private ArrayList<VehicleQuotationCarParams> selectedParams;

  private long beginTime;
  private long endTime;
  private int passengerCount;
  private String vehicleDemandGid;
  private boolean singleChoice;
  /**
   * Adapter position of the single checked row, or -1 when none; when -1, convert recomputes it
   * from the selected params.
   */
  private int selectedPosition = -1; // 选择的一辆车
  private boolean showDriverInfo;

  /**
   * Row whose driver button was pressed, saved before the driver picker starts and read back in
   * onActivityResult.
   */
  private int clickedPosition;

  /**
   * Defaults that hold until initEventAndData runs, and afterwards too when no arguments were set.
   */
  public InnerVehiclesListFragment() {
    this.selectedParams = new ArrayList<>();
    this.filterSection = VehicleFilterSectionType.FILTER_ALL;
  }

  @Override
  protected void initEventAndData() {
    super.initEventAndData();

    // Missing keys read as Bundle defaults: newInstance stores no demand gid, singleChoice or
    // showDriverInfo, so these become null, false and false.
    if (getArguments() != null) {
      beginTime = getArguments().getLong(ARG_BEGIN_TIME);
      endTime = getArguments().getLong(ARG_END_TIME);
      passengerCount = getArguments().getInt(ARG_PASGER_COUNT);
      vehicleDemandGid = getArguments().getString(ARG_VEHICLE_DEMAND_GID);
      singleChoice = getArguments().getBoolean(ARG_VEHICLE_SINGLE_CHOICE);
      showDriverInfo = getArguments().getBoolean(ARG_IS_SHOW_DRIVER_INFO);

      InnerVehicleQuotationCarsParams inner = (InnerVehicleQuotationCarsParams)
          getArguments().getSerializable(ARG_ASSIGNED_INNER_MOTORCADE_PARAMS);
      // A non-empty list from the arguments becomes selectedParams itself, so later adds and
      // removes act on that list object; otherwise a fresh empty list is used.
      if (inner != null && !CollectionUtils.isEmpty(inner.getList())) {
        selectedParams = inner.getList();
      } else {
        selectedParams = new ArrayList<>();
      }
    }
  }

  /**
   * Linear scan of the current page data; returns -1 for an empty gid, empty data or no match.
   */
  public int findPositionByGid(String carsGid) {
    if (TextUtils.isEmpty(carsGid)) {
      return -1;
    }

    if (CollectionUtils.isEmpty(getAdapter().getData())) {
      return -1;
    }

    for (int i = 0; i < getAdapter().getData().size(); i++) {
      if (TextUtils.equals(carsGid, getAdapter().getData().get(i).gid)) {
        return i;
      }
    }

    return -1;
  }

  /**
   * Same scan over selectedParams; removeParams uses the index to remove the entry.
   */
  private int indexOfParamsByGid(String carsGid) {
    if (TextUtils.isEmpty(carsGid)) {
      return -1;
    }

    if (CollectionUtils.isEmpty(selectedParams)) {
      return -1;
    }

    for (int i = 0; i < selectedParams.size(); i++) {
      if (TextUtils.equals(selectedParams.get(i).getCars_gid(), carsGid)) {
        return i;
      }
    }

    return -1;
  }

  /**
   * Unlike indexOfParamsByGid there is no empty check on carsGid, so it is compared like any other
   * value.
   */
  private VehicleQuotationCarParams findParamsByGid(String carsGid) {
    if (!CollectionUtils.isEmpty(selectedParams)) {
      for (VehicleQuotationCarParams p : selectedParams) {
        if (TextUtils.equals(p.getCars_gid(), carsGid)) {
          return p;
        }
      }
    }

    return null;
  }

  /**
   * A new keyword reloads the list from the start through onRefresh.
   */
  public void setKeyword(String keyword) {
    this.keyword = keyword;
    onRefresh();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request 100 with RESULT_OK is handled, so a cancelled pick leaves the params unchanged;
    // the row comes from clickedPosition.
    if (resultCode == Activity.RESULT_OK && requestCode == 100) {
      VmDriverItemEntity driver = VmDriversTabFragmentActivity.getResultEntity(data);
      LogUtils.logDebug(TAG, "onActivityResult: " + driver);
      if (driver != null) {
        assignDriverAndRefresh(clickedPosition, driver);
      } else {
        LogUtils.logDebug(TAG, "onActivityResult: 选择司机回调失败");
      }
    }
  }

  @Override
  public void onRefresh() {
    // Cleared before the base refresh so rows bound from the new data recompute the single
    // selection.
    selectedPosition = -1;
    super.onRefresh();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  protected void loadData() {
    // First request of a refresh, delivered to the refresh observer; nextPage sends the same query
    // to the load-more observer.
    XbcClient.innerVehiclesList(filterSection.getType(),
        beginTime, endTime, passengerCount, vehicleDemandGid,
        keyword,
        getPage(), getPageSize(), getRefreshObserver());
  }

  @Override
  protected void nextPage() {
    // super.nextPage runs before the request, so any page change it makes is seen by getPage().
    super.nextPage();

    XbcClient.innerVehiclesList(filterSection.getType(),
        beginTime, endTime, passengerCount, vehicleDemandGid,
        keyword,
        getPage(), getPageSize(), getLoadMoreObserver());
  }

  @Override
  protected void onEntityLoaded(IncludeCountListEntity<InnerVehicleItemEntity> entity) {
    // Reset before the base handling so rows bound from this entity recompute the single
    // selection.
    selectedPosition = -1;
    super.onEntityLoaded(entity);
  }

  @Override
  protected void onEventGot(EventType event) {

  }

  @Override
  protected BaseAdapter<InnerVehicleItemEntity, BaseViewHolder> createAdapter() {
    // Checks go to setVehicleSelected and driver button presses to gotoSelectDrivers.
    return new VehicleListAdapter(showDriverInfo, new VehicleActionListener() {
      @Override
      public void onVehicleChecked(int position, InnerVehicleItemEntity entity, boolean checked) {
        setVehicleSelected(entity, checked);
      }

      @Override
      public void onDriverSelectRequested(int position, InnerVehicleItemEntity entity, String driversGid) {
        gotoSelectDrivers(position, entity);
      }
    });
  }

  /**
   * Passes the vehicle's existing params, with any driver already set, to the picker, or a fresh
   * conversion of the entity; a fresh conversion is not stored here, as assignDriverAndRefresh
   * stores it when a driver comes back.
   */
  private void gotoSelectDrivers(int position, InnerVehicleItemEntity entity) {
    LogUtils.logDebug(TAG, "gotoSelectDrivers: clickedVehiclePosition = " + position);

    clickedPosition = position;

    VehicleQuotationCarParams params = findParamsByGid(entity.gid);
    if (params == null) {
      params = VmOrderHelper.innerVehicleToQuoteParams(entity);
    }
    startActivityForResult(VmDriversTabFragmentActivity.createIntent(getContext(), params, false), 100);
  }

  private static final String ARG_BEGIN_TIME = "ARG_BEGIN_TIME";
  private static final String ARG_END_TIME = "ARG_END_TIME";
  private static final String ARG_ASSIGNED_INNER_MOTORCADE_PARAMS = "ARG_ASSIGNED_INNER_MOTORCADE_PARAMS";
  private static final String ARG_PASGER_COUNT = "ARG_PASGER_COUNT";

  /**
   * Builds a fragment without demand gid, so single choice and driver info stay off.
   */
  public static InnerVehiclesListFragment newInstance(long beginTime, long endTime, int passengerCount,
                                                      InnerVehicleQuotationCarsParams params) {
    Bundle args = new Bundle();

    args.putSerializable(ARG_BEGIN_TIME, beginTime);
    args.putSerializable(ARG_END_TIME, endTime);
    args.putSerializable(ARG_ASSIGNED_INNER_MOTORCADE_PARAMS, params);
    args.putSerializable(ARG_PASGER_COUNT, passengerCount);

    InnerVehiclesListFragment fragment = new InnerVehiclesListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private static final String ARG_VEHICLE_DEMAND_GID = "ARG_VEHICLE_DEMAND_GID";
  private static final String ARG_VEHICLE_SINGLE_CHOICE = "ARG_VEHICLE_SINGLE_CHOICE";
  private static final String ARG_IS_SHOW_DRIVER_INFO = "ARG_IS_SHOW_DRIVER_INFO";

  /**
   * Like newInstance but also carries the demand gid and the single-choice and driver-info flags.
   */
  public static InnerVehiclesListFragment newInstanceWithDemand(long beginTime, long endTime, int passengerCount,
                                                                InnerVehicleQuotationCarsParams params,
                                                                String vehicleDemandGid, boolean singleChoice,
                                                                boolean isShowDriverInfo) {
    Bundle args = new Bundle();

    args.putSerializable(ARG_BEGIN_TIME, beginTime);
    args.putSerializable(ARG_END_TIME, endTime);
    args.putSerializable(ARG_VEHICLE_DEMAND_GID, vehicleDemandGid);
    args.putSerializable(ARG_ASSIGNED_INNER_MOTORCADE_PARAMS, params);
    args.putSerializable(ARG_PASGER_COUNT, passengerCount);
    args.putSerializable(ARG_VEHICLE_SINGLE_CHOICE, singleChoice);
    args.putSerializable(ARG_IS_SHOW_DRIVER_INFO, isShowDriverInfo);

    InnerVehiclesListFragment fragment = new InnerVehiclesListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Changing the section reloads the list from the start.
   */
  public void setFilterSection(VehicleFilterSectionType filterSection) {
    this.filterSection = filterSection;

    onRefresh();
  }

  /**
   * Drops the vehicle's entry by gid, clears the single selection if it was that row, and redraws
   * the row. Example: selectedPosition 2 and the removed gid is at row 2, so selectedPosition
   * becomes -1. Nothing happens when no entry has the gid.
   */
  public void removeParams(VehicleQuotationCarParams params) {
    int index = indexOfParamsByGid(params.getCars_gid());
    if (index != -1) {

      selectedParams.remove(index);
      int positionInAdapter = findPositionByGid(params.getCars_gid());
      if (singleChoice) {
        if (selectedPosition != -1 && positionInAdapter == selectedPosition) {
          selectedPosition = -1;
        }
      }

      getAdapter().notifyItemChanged(positionInAdapter);
    }
  }

  // 设置车辆为选中/未选中状态
  public void setVehicleSelected(InnerVehicleItemEntity entity, boolean selected) {
    // An entry is added even when selected is false, so unchecking an unknown vehicle still leaves
    // an entry for it.
    VehicleQuotationCarParams params = findParamsByGid(entity.gid);
    if (params == null) {
      params = VmOrderHelper.innerVehicleToQuoteParams(entity);
      this.selectedParams.add(params);
    }

    // The host is told before setSelected runs, so during the callback the params still carry the
    // old selected flag. The params are the entry found or added above, even with an empty gid.
    notifySelectionChanged(params, selected);

    params.setSelected(selected);
  }

  /**
   * When no host implementing VehicleSelectListener is found, the change is not reported.
   */
  private void notifySelectionChanged(VehicleQuotationCarParams params, boolean selected) {
    VehicleSelectListener hostListener = FragmentHostFinder.findHost(this, VehicleSelectListener.class);
    if (hostListener != null) {
      hostListener.onVehicleSelected(params, selected);
    }
  }

  /* ------------------------- 选择司机 -------------------------- */

  private void assignDriverAndRefresh(int position, VmDriverItemEntity driver) {
    // position indexes the adapter's current data; it comes from clickedPosition.
    InnerVehicleItemEntity entity = getAdapter().getData().get(position);

    // 若未找到匹配的Params，先添加该记录(但不选中)
    VehicleQuotationCarParams params = findParamsByGid(entity.gid);
    // A new entry is added unselected, so assigning a driver does not check the vehicle.
    if (params == null) {
      params = VmOrderHelper.innerVehicleToQuoteParams(entity);
      params.setSelected(false);

      selectedParams.add(params);
    }

    // 通知司机改变
    notifyDriverChanged(params, driver);

    // 指定司机
    params.setDriver(driver);

    // The host is notified before setDriver, so it sees the params with their old driver; the row
    // is then redrawn to show the new one.
    getAdapter().notifyItemChanged(position);
  }

  /**
   * Same as assignDriverAndRefresh without redrawing: it is called from convert while the row is
   * being bound, and convert shows the driver itself.
   */
  private void assignDriver(int position, VmDriverItemEntity driver) {
    // 自有车辆Entity与车辆报价Params的转换
    InnerVehicleItemEntity entity = getAdapter().getData().get(position);

    // 若未找到匹配的Params，先添加该记录(但不选中)
    VehicleQuotationCarParams params = findParamsByGid(entity.gid);
    if (params == null) {
      params = VmOrderHelper.innerVehicleToQuoteParams(entity);
      params.setSelected(false);

      selectedParams.add(params);
    }

    // 通知司机改变
    notifyDriverChanged(params, driver);

    // 指定司机
    params.setDriver(driver);
  }

  /**
   * When no host implementing DriverSelectListener is found, the driver change is not reported.
   */
  private void notifyDriverChanged(VehicleQuotationCarParams params, VmDriverItemEntity driver) {
    DriverSelectListener hostListener = FragmentHostFinder.findHost(this, DriverSelectListener.class);

    if (hostListener != null) {
      hostListener.onDriverSelected(params, driver);
    }
  }

  /* --------------------- 其他回调借口定义 --------------------- */

  public interface VehicleActionListener {
    /**
     * position is the row's adapter position at click time; checked is the checkbox state after
     * the toggle.
     */
    void onVehicleChecked(int position, InnerVehicleItemEntity entity, boolean checked);
    void onDriverSelectRequested(int position, InnerVehicleItemEntity entity, String driversGid);
  }

  /**
   * Binds each vehicle row: day tabs for the range, free hours and a segmented bar for the chosen
   * day, the check box and the driver line. It reads and writes the fragment's selectedParams and
   * selectedPosition directly.
   */
  private class VehicleListAdapter extends BaseAdapter<InnerVehicleItemEntity, BaseViewHolder> {

    private VehicleActionListener listener;
    private boolean showDriverInfo;
    /**
     * Maps an adapter position to the chosen day index; a position seen for the first time gets
     * day 0. Keys are positions, not gids.
     */
    private HashMap<Integer, Integer> selectedDatePositions = new HashMap<>();

    VehicleListAdapter(boolean showDriverInfo, VehicleActionListener listener) {
      super(R.layout.item_vm_inner_vehicle);
      this.listener = listener;
      this.showDriverInfo = showDriverInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, InnerVehicleItemEntity item) {
      // The top divider margin shows only when driver info is hidden.
      helper.setVisible(R.id.divider_top_margin, !showDriverInfo);

      final RecyclerView rcvDays = (RecyclerView) helper.itemView.findViewById(R.id.rcv_days);
      final TextView tvFreeDuration = helper.getView(R.id.tv_free_duration);
      final SegmentedBarView segmentedBar = helper.getView(R.id.segmented_bar);

      if (!selectedDatePositions.containsKey(helper.getAdapterPosition())) {
        selectedDatePositions.put(helper.getAdapterPosition(), 0);
      }

      // The day list is rebuilt from beginTime and endTime on every bind, then the stored day is
      // marked checked.
      List<CarsStatusHourListEntity> daysList = VmOrderHelper.buildDailyEmptyList(
          beginTime, endTime);
      Integer selectedDatePosition = selectedDatePositions.get(helper.getAdapterPosition());
      int checkedPosition = 0;
      if (selectedDatePosition != null) {
        checkedPosition = selectedDatePosition;
      }
      // If the stored index is past the list, for example index 3 with 3 days, no day is checked
      // and the free-time block below is skipped.
      if ((!CollectionUtils.isEmpty(daysList)) && checkedPosition < daysList.size()) {
        daysList.get(checkedPosition).setChecked(true);
      }
      LogUtils.logDebug(TAG, "日期列表: " + daysList);

      final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
      linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      rcvDays.setLayoutManager(linearLayoutManager);
      InnerVehiclePerDayAdapter adapter = null;
      // A reused row view keeps its day adapter and listener; the listener reads
      // helper.getAdapterPosition() at click time, so it reports the row's current position.
      if (rcvDays.getAdapter() instanceof InnerVehiclePerDayAdapter) {
        adapter = (InnerVehiclePerDayAdapter) rcvDays.getAdapter();
      } else {
        adapter = new InnerVehiclePerDayAdapter();
        adapter.setListener(new DayClickListener() {
          @Override
          public void onDayClick(int dayPosition, CarsStatusHourListEntity day) {
            LogUtils.logDebug("自有车辆列表：adapterPosition = " + helper.getAdapterPosition());
            // Storing the day and redrawing the row rebuilds daysList with that day checked and
            // recomputes the free hours.
            selectedDatePositions.put(helper.getAdapterPosition(), dayPosition);
            notifyItemChanged(helper.getAdapterPosition());
          }
        });
        rcvDays.setAdapter(adapter);
      }
      adapter.setNewData(daysList);

      if (!CollectionUtils.isEmpty(daysList)
          && checkedPosition < daysList.size()) {
        // Free slots for the chosen day come from the vehicle's hour status list, that day's start
        // and the whole range; their empty hours are summed for the label and drawn in the bar.
        long beginTmInOneDay = daysList.get(checkedPosition).getBegin_date();
        ArrayList<CarsStatusHourListEntity> eachDayList = VmOrderHelper.buildFreeSlots(
            item.getCars_status_hour_list(),
            beginTmInOneDay,
            beginTime, endTime);

        LogUtils.logDebug(TAG, "每日排班列表: " + eachDayList);

        tvFreeDuration.setText("空闲:" + VmOrderHelper.sumEmptyHours(eachDayList) + "小时");
        segmentedBar.setData(eachDayList);
      }

      VehicleQuotationCarParams params = findParamsByGid(item.gid);

      final CheckedTextView ckVehicle = (CheckedTextView) helper.getView(R.id.ck_vehicle);

      // In single-choice mode a row is checked when it is the tracked row or its params are
      // selected.
      if (singleChoice) {
        ckVehicle.setChecked(selectedPosition == helper.getAdapterPosition()
            || (params != null && params.getSelected()));

        // With no tracked row, the first row whose params are selected and not immutable becomes
        // tracked; if none, it stays -1. Immutable selected rows show checked but are never
        // tracked.
        if (selectedPosition == -1) {
          int firstSelectedPosition = -1;
          for (int i = 0; i < getData().size(); i++) {
            InnerVehicleItemEntity rowItem = getData().get(i);
            VehicleQuotationCarParams rowParams = findParamsByGid(rowItem.gid);
            if (rowParams != null && rowParams.getSelected() && !rowParams.isImmutable()) {
              firstSelectedPosition = i;
              break;
            }
          }

          selectedPosition = firstSelectedPosition;
        }
      } else {
        ckVehicle.setChecked(params == null ? false : params.getSelected());
      }

      // Immutable params disable the check box; a vehicle without params stays enabled.
      ckVehicle.setEnabled(!(params != null ? params.isImmutable() : false));

      // The label joins plate number, seat count and model, for example plate, then " /", seats, 座
      // and the model.
      ckVehicle.setText(item == null ? "null" : item.plate_number + " /"
          + item.seat_number_just + "座" + item.vehicle_model);

      // The box toggles first, so isChecked() passed to the listener is the new state.
      ckVehicle.setOnClickListener(v -> {
        ckVehicle.toggle();

        if (singleChoice) {
          // Clicking another row unselects the tracked row's params directly, without a call to
          // the host, redraws that row and tracks this one. Example: tracked row 1, click row 4:
          // row 1 params become unselected, selectedPosition becomes 4, then row 4 is reported as
          // checked. Clicking the tracked row again clears tracking.
          if (helper.getAdapterPosition() != selectedPosition) {
            if (selectedPosition != -1) {
              InnerVehicleItemEntity previousItem = getData().get(selectedPosition);
              VehicleQuotationCarParams previousParams = findParamsByGid(previousItem.gid);
              if (previousParams != null) {
                previousParams.setSelected(false);
              }
            }

            notifyItemChanged(selectedPosition);
            selectedPosition = helper.getAdapterPosition();
          } else {
            selectedPosition = -1;
          }
        }

        if (listener != null) {
          listener.onVehicleChecked(helper.getAdapterPosition(), item, ckVehicle.isChecked());
        }
      });

      helper.setText(R.id.tv_order_count, String.valueOf(item.demand_nums));

      helper.getView(R.id.tv_order_count).setOnClickListener(v -> {
      });

      final TextView tvDriverInfo = (TextView) helper.getView(R.id.tv_driver_name_phone);
      Button btnDriverOp = helper.getView(R.id.btn_driver_op);
      // Params with a drivers gid win; otherwise the first listed driver is assigned during
      // binding, which notifies the host; otherwise the line is empty and the button offers to add
      // one.
      if (params != null && !TextUtils.isEmpty(params.getDrivers_gid())) {
        tvDriverInfo.setText("司机:" + OrderDisplayHelper.formatDemandLine(
            params.getTrue_name(), params.getPhone()));

        btnDriverOp.setText(R.string.mind_to_replace);
      } else if (!CollectionUtils.isEmpty(item.drivers_list)) {
        // 直接将第一个司机指定为车辆的司机
        assignDriver(helper.getAdapterPosition(), item.drivers_list.get(0));

        tvDriverInfo.setText("司机:" + OrderDisplayHelper.formatDemandLine(
            item.drivers_list.get(0).name, item.drivers_list.get(0).phone));

        btnDriverOp.setText(R.string.mind_to_replace);
      } else {
        tvDriverInfo.setText(null);

        btnDriverOp.setText(R.string.mind_to_add);
      }

      // The current driver gid passed is the params' gid, else the first listed driver's, else
      // null.
      btnDriverOp.setOnClickListener(v -> {
        if (listener != null) {
          listener.onDriverSelectRequested(helper.getAdapterPosition(),
              item,
              params != null ? params.getDrivers_gid() :
                  (!CollectionUtils.isEmpty(item.drivers_list) ? item.drivers_list.get(0).drivers_gid
                      : null));
        }
      });
    }
  }

  /**
   * The old list is emptied before the swap, so any other holder of it sees it empty; all rows are
   * redrawn, and selectedPosition is left as is.
   */
  public void replaceSelectedParams(ArrayList<VehicleQuotationCarParams> selectedParams) {
    if (this.selectedParams != null) {
      this.selectedParams.clear();
    }
    this.selectedParams = selectedParams;

    getAdapter().notifyDataSetChanged();
  }

  /**
   * position is the day's index in the row's day list.
   */
  public interface DayClickListener {
    void onDayClick(int position, CarsStatusHourListEntity entity);
  }

  /**
   * One tab per day of the range; a tab shows as selected when its day is checked.
   */
  public static class InnerVehiclePerDayAdapter extends BaseQuickAdapter<CarsStatusHourListEntity, BaseViewHolder> {

    private DayClickListener listener;

    public InnerVehiclePerDayAdapter() {
      super(R.layout.item_form_filter_section_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarsStatusHourListEntity item) {
      final TextView tvDate = (TextView) helper.itemView.findViewById(R.id.tv_date);
      tvDate.setText(TimeUtils.formatMonthDay(item.getBegin_date()));

      // A click on the already-selected day is ignored, so only a change of day is reported.
      tvDate.setOnClickListener(v -> {
        if (!tvDate.isSelected()) {
          if (getListener() != null) {
            getListener().onDayClick(helper.getAdapterPosition(), item);
          }
        }
      });

      // The selected state is set on every bind from the item, so a reused tab never keeps an
      // earlier day's state.
      if (item.isChecked()) {
        tvDate.setSelected(true);
      } else {
        tvDate.setSelected(false);
      }
    }

    public DayClickListener getListener() {
      return listener;
    }

    public void setListener(DayClickListener listener) {
      this.listener = listener;
    }
  }
}

/*
 * Shows one editable trip form for changing an existing order or demand, and hands the completed
 * trip to a host. A bind method converts the entity to trip params, then inflates a trip layout
 * into the trip container, fills it from those params and wires its time and area fields to
 * pickers supplied by the base class. Each field click records that layout's position in
 * currentTripIndex, so the base class's selection callbacks write back into the same layout.
 * Submit validates the layout at that index, builds VmSingleTripParams from it and passes them to
 * a SingleTripListener host.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.TripsAbstractFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.VmTripParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;
import www.lvchehui.com.carteam.tools.LogUtils;

public class VmTripChangeFragment extends TripsAbstractFragment {
  public static final String TAG = VmTripChangeFragment.class.getSimpleName();
  @BindView(R.id.ll_inflate_trips) LinearLayout mLlInflateTrips;
  @BindView(R.id.btn_submit) Button mBtnSubmit;
  /**
   * Defaults to SINGLE_TRIP until a bind call replaces it; validation and the end-time picker both
   * read this field.
   */
  private UseType useType = UseType.SINGLE_TRIP;
  /**
   * Position in mLlInflateTrips of the trip layout that picker results, validation and submit act
   * on. It stays 0 until a field in some trip is clicked, so by default the first bound trip is
   * used.
   */
  private int currentTripIndex;

  public void setCurrentTripIndex(int currentTripIndex) {
    this.currentTripIndex = currentTripIndex;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_vm_trip_change;
  }

  /**
   * Inverts validateTrip, whose true means a check failed and its toast has already been shown.
   */
  public boolean isTripValid() {
    return !validateTrip(useType, getTripLayout(currentTripIndex));
  }

  // Returns true when the trip is incomplete (a toast has been shown).
  private boolean validateTrip(UseType useType, LinearLayout tripLayout) {
    // A null layout occurs when currentTripIndex is past the last child, for example before any
    // bind call.
    if (tripLayout == null) {
      showToast("视图查找出错");
      return true;
    }
    RadioGroup radioGroup = tripLayout.findViewById(R.id.rg_trip_type);
    TextView tvUseTimeBegin = tripLayout.findViewById(R.id.tv_trip_begin_time);
    TextView tvUseTimeEnd = tripLayout.findViewById(R.id.tv_trip_end_time);
    EditText edPepoleNum = tripLayout.findViewById(R.id.et_people_number);
    TextView tvBeginAddress = tripLayout.findViewById(R.id.tv_trip_begin_area);
    TextView tvEndAddress = tripLayout.findViewById(R.id.tv_trip_end_area);
    EditText edUseTrip = tripLayout.findViewById(R.id.et_trip_purchase);

    // Time views carry the picked time as a long tag, and a tag of 0 means no time has been
    // chosen. Checks run in form order and stop at the first gap, so at most one toast shows per
    // attempt.
    if (tvUseTimeBegin == null || VmOrderHelper.getTagLong(tvUseTimeBegin) == 0) {
      showToast(R.string.hint_use_time_begin);
      return true;
    }
    if (tvUseTimeEnd == null || VmOrderHelper.getTagLong(tvUseTimeEnd) == 0) {
      showToast(R.string.hint_use_time_end);
      return true;
    }
    if (TextUtils.isEmpty(edPepoleNum.getText())) {
      showToast(R.string.hint_pepole_num);
      return true;
    }
    if (tvBeginAddress == null || VmOrderHelper.getAreaTag(tvBeginAddress) == null) {
      showToast(R.string.hint_begin_area);
      return true;
    }
    // Single and round trips always need an end area, and other use types need one when the
    // end-area option is checked. Otherwise, if the route option is visible and checked, the route
    // text must be non-empty: a SINGLE_DAY trip with the route option and a blank route shows the
    // toast and returns true. With neither option checked, no further field is required.
    if (useType == UseType.SINGLE_TRIP
            || useType == UseType.ROUND_TRIP
            || radioGroup.getCheckedRadioButtonId() == R.id.rb_traffic_plan_end_area) {
      if (tvEndAddress == null || VmOrderHelper.getAreaTag(tvEndAddress) == null) {
        showToast(R.string.hint_end_area);
        return true;
      }
    } else if (radioGroup.getVisibility() != View.GONE
            && radioGroup.getCheckedRadioButtonId() == R.id.rb_traffic_plan_use_purchase
            && (edUseTrip == null || TextUtils.isEmpty(edUseTrip.getText()))) {
      showToast("请填写详细行程");
      return true;
    }

    return false;
  }



  /**
   * Stores the use type from the order entity in the field, which the end-time picker reads later.
   * Each call appends another trip layout rather than replacing one.
   */
  public void bindOrderItemDemand(VmOrderItemDemandEntity orderItemDemandEntity) {
    useType = VmOrderHelper.toUseType(orderItemDemandEntity.use_type);
    inflateOrderTrip(useType, VmOrderHelper.toTripParams(orderItemDemandEntity));
  }

  /**
   * Works like bindOrderItemDemand but for a demand detail; demand_type is passed on because
   * inflateDemandTrip uses it to preselect the end-area option.
   */
  public void bindDemandDetail(DemandDetailEntity demandDetailFragment) {
    useType = VmOrderHelper.toUseType(demandDetailFragment.use_type);
    inflateDemandTrip(useType, VmOrderHelper.demandToTripParams(demandDetailFragment), demandDetailFragment.demand_type);
  }

  private void inflateOrderTrip(UseType useType, VmTripParams tripParams) {
    LogUtils.logDebug(TAG, "inflateOrderTrip: " + useType.getDes() + ", " + tripParams);
    // Inflates without attaching, so the inner ll_trip_context layout can be taken out and added
    // to mLlInflateTrips by itself at the end of the method; those added layouts are what
    // getTripLayout indexes.
    LinearLayout tripLayout = (LinearLayout) LayoutInflater.from(getActivity())
        .inflate(R.layout.included_orderadd_trip_context, mLlInflateTrips, false)
        .findViewById(R.id.ll_trip_context);

    // The area block is hidden on this screen, and so is the date-visited row below.
    final LinearLayout llTripArea = tripLayout.findViewById(R.id.ll_trip_area);
    llTripArea.setVisibility(View.GONE);

    final RadioGroup radioGroup = tripLayout.findViewById(R.id.rg_trip_type);
    final RadioButton rbUseRouteInfo = tripLayout.findViewById(R.id.rb_traffic_plan_use_purchase);
    final RadioButton rbUseSingleInfo = tripLayout.findViewById(R.id.rb_traffic_plan_end_area);
    final TextView tvUseTimeBegin = tripLayout.findViewById(R.id.tv_trip_begin_time);
    final TextView tvUseTimeEnd = tripLayout.findViewById(R.id.tv_trip_end_time);
    final EditText edPepoleNum = tripLayout.findViewById(R.id.et_people_number);
    final TextView tvBeginAddress = tripLayout.findViewById(R.id.tv_trip_begin_area);
    final LinearLayout llSingleInfo = tripLayout.findViewById(R.id.ll_use_single);
    final LinearLayout llMultiTrips = tripLayout.findViewById(R.id.ll_use_route);

    final TextView tvEndAddress = tripLayout.findViewById(R.id.tv_trip_end_area);
    final LinearLayout llUseRoute = tripLayout.findViewById(R.id.ll_use_trip);
    final EditText edUseTrips = tripLayout.findViewById(R.id.et_trip_purchase);
    final EditText edUseRemark = tripLayout.findViewById(R.id.et_use_remark);

    LinearLayout dateVisitedText = tripLayout.findViewById(R.id.dateVisitedText);
    dateVisitedText.setVisibility(View.GONE);

    // The choice between end area and detailed route is offered only for use types other than
    // single and round trips, which use the end-area input directly.
    if (useType == UseType.SINGLE_TRIP || useType == UseType.ROUND_TRIP) {
      radioGroup.setVisibility(View.GONE);
    } else {
      radioGroup.setVisibility(View.VISIBLE);
    }

    // Switch between the single destination input and the detailed route input.
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_traffic_plan_end_area:
            // setSelected copies the choice onto the buttons' selected state, which checking a
            // radio button does not change by itself.
            rbUseRouteInfo.setSelected(false);
            rbUseSingleInfo.setSelected(true);
            llMultiTrips.setVisibility(View.GONE);
            llSingleInfo.setVisibility(View.VISIBLE);
            llUseRoute.setVisibility(View.GONE);
            break;
          case R.id.rb_traffic_plan_use_purchase:
            rbUseRouteInfo.setSelected(true);
            rbUseSingleInfo.setSelected(false);
            llMultiTrips.setVisibility(View.GONE);
            llSingleInfo.setVisibility(View.GONE);
            llUseRoute.setVisibility(View.VISIBLE);
            break;
          default:
            break;
        }
      }
    });
    // The multi-trip block is hidden in every branch; the listener above hides it as well.
    llMultiTrips.setVisibility(View.GONE);
    if (useType == UseType.SINGLE_TRIP || useType == UseType.ROUND_TRIP) {
      llSingleInfo.setVisibility(View.VISIBLE);
      llUseRoute.setVisibility(View.GONE);
    } else {
      llSingleInfo.setVisibility(View.GONE);
      llUseRoute.setVisibility(View.VISIBLE);
      // The listener is set before check(), so this programmatic check also switches the panels.
      // Existing route text takes priority: params with an empty use_trip and a non-empty end
      // address select the end-area option, while a non-empty use_trip selects the route option.
      // With null params neither option is checked, and the route panel shown just above stays.
      if (tripParams != null) {
        if (TextUtils.isEmpty(tripParams.getUse_trip()) && !TextUtils.isEmpty(tripParams.getEnd_address())) {
          radioGroup.check(R.id.rb_traffic_plan_end_area);
        } else {
          radioGroup.check(R.id.rb_traffic_plan_use_purchase);
        }
      }
    }

    // Each listener computes the layout's index at click time rather than capturing it at
    // inflation. The base class's picker then reports back through onBeginTimeSelected and the
    // other hooks, which write into the layout at that index.
    tvUseTimeBegin.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setCurrentTripIndex(mLlInflateTrips.indexOfChild(tripLayout));
        showBeginTimePicker(VmOrderHelper.getTagLong(tvUseTimeBegin));
      }
    });

    tvUseTimeEnd.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setCurrentTripIndex(mLlInflateTrips.indexOfChild(tripLayout));
        // The third argument is true only for SINGLE_DAY. It is read from the fragment's field,
        // which the most recent bind call set.
        pickEndTime(VmOrderHelper.getTagLong(tvUseTimeBegin), VmOrderHelper.getTagLong(tvUseTimeEnd),
            VmTripChangeFragment.this.useType == UseType.SINGLE_DAY);
      }
    });

    tvBeginAddress.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setCurrentTripIndex(mLlInflateTrips.indexOfChild(tripLayout));
        startBeginAreaSearch(VmOrderHelper.getAreaTag(tvBeginAddress));
      }
    });

    tvEndAddress.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setCurrentTripIndex(mLlInflateTrips.indexOfChild(tripLayout));
        startEndAreaSearch(VmOrderHelper.getAreaTag(tvEndAddress));
      }
    });
    edPepoleNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    if (tripParams != null) {

      // The returned single-trip params must be non-null, since their getters are called below
      // without a check.
      VmSingleTripParams singleTripParams = tripParams.getSingleTripParams();

      tripLayout.setTag(singleTripParams);

      // Null and 0 both count as unset, so a 0 time or a 0 people count leaves the field empty,
      // and validation will later ask for it.
      if (singleTripParams.getBegin_time() != null
          && singleTripParams.getBegin_time() != 0) {
        VmOrderHelper.setTimeItemText(tvUseTimeBegin, new TimeItem(singleTripParams.getBegin_time()));
      }
      if (singleTripParams.getEnd_time() != null
          && singleTripParams.getEnd_time() != 0) {
        VmOrderHelper.setTimeItemText(tvUseTimeEnd, new TimeItem(singleTripParams.getEnd_time()));
      }
      if (singleTripParams.getPepole_num() != null && singleTripParams.getPepole_num()!= 0) {
        edPepoleNum.setText(String.valueOf(singleTripParams.getPepole_num()));
      }
      // Areas are written only when their params report content through isNoEmpty.
      if (singleTripParams.getBeginAreaParams().isNoEmpty()) {
        VmOrderHelper.setAreaText(tvBeginAddress, singleTripParams.getBeginAreaParams());
      }
      if (singleTripParams.getEndAreaParams().isNoEmpty()) {
        VmOrderHelper.setAreaText(tvEndAddress, singleTripParams.getEndAreaParams());
      }
      if (!TextUtils.isEmpty(singleTripParams.getUse_trip())) {
        edUseTrips.setText(singleTripParams.getUse_trip());
      }
      if (!TextUtils.isEmpty(singleTripParams.getUse_remark())) {
        edUseRemark.setText(singleTripParams.getUse_remark());
      }
    }

    mLlInflateTrips.addView(tripLayout);
  }
  /**
   * Uses the same layout, wiring and prefill as inflateOrderTrip; only the preselection of the
   * end-area or route option differs.
   */
  private void inflateDemandTrip(UseType useType, VmTripParams tripParams,int demand_type) {
    LogUtils.logDebug(TAG, "inflateOrderTrip: " + useType.getDes() + ", " + tripParams);
    LinearLayout tripLayout = (LinearLayout) LayoutInflater.from(getActivity())
            .inflate(R.layout.included_orderadd_trip_context, mLlInflateTrips, false)
            .findViewById(R.id.ll_trip_context);

    final LinearLayout llTripArea = tripLayout.findViewById(R.id.ll_trip_area);
    llTripArea.setVisibility(View.GONE);

    final RadioGroup radioGroup = tripLayout.findViewById(R.id.rg_trip_type);
    final RadioButton rbUseRouteInfo = tripLayout.findViewById(R.id.rb_traffic_plan_use_purchase);
    final RadioButton rbUseSingleInfo = tripLayout.findViewById(R.id.rb_traffic_plan_end_area);
    final TextView tvUseTimeBegin = tripLayout.findViewById(R.id.tv_trip_begin_time);
    final TextView tvUseTimeEnd = tripLayout.findViewById(R.id.tv_trip_end_time);
    final EditText edPepoleNum = tripLayout.findViewById(R.id.et_people_number);
    final TextView tvBeginAddress = tripLayout.findViewById(R.id.tv_trip_begin_area);
    final LinearLayout llSingleInfo = tripLayout.findViewById(R.id.ll_use_single);
    final LinearLayout llMultiTrips = tripLayout.findViewById(R.id.ll_use_route);

    final TextView tvEndAddress = tripLayout.findViewById(R.id.tv_trip_end_area);
    final LinearLayout llUseRoute = tripLayout.findViewById(R.id.ll_use_trip);
    final EditText edUseTrips = tripLayout.findViewById(R.id.et_trip_purchase);
    final EditText edUseRemark = tripLayout.findViewById(R.id.et_use_remark);
    LinearLayout dateVisitedText = tripLayout.findViewById(R.id.dateVisitedText);
    dateVisitedText.setVisibility(View.GONE);

    if (useType == UseType.SINGLE_TRIP || useType == UseType.ROUND_TRIP) {
      radioGroup.setVisibility(View.GONE);
    } else {
      radioGroup.setVisibility(View.VISIBLE);
    }

    // Switch between the single destination input and the detailed route input.
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_traffic_plan_end_area:
            rbUseRouteInfo.setSelected(false);
            rbUseSingleInfo.setSelected(true);
            llMultiTrips.setVisibility(View.GONE);
            llSingleInfo.setVisibility(View.VISIBLE);
            llUseRoute.setVisibility(View.GONE);
            break;
          case R.id.rb_traffic_plan_use_purchase:
            rbUseRouteInfo.setSelected(true);
            rbUseSingleInfo.setSelected(false);
            llMultiTrips.setVisibility(View.GONE);
            llSingleInfo.setVisibility(View.GONE);
            llUseRoute.setVisibility(View.VISIBLE);
            break;
          default:
            break;
        }
      }
    });
    llMultiTrips.setVisibility(View.GONE);
    if (useType == UseType.SINGLE_TRIP || useType == UseType.ROUND_TRIP) {
      llSingleInfo.setVisibility(View.VISIBLE);
      llUseRoute.setVisibility(View.GONE);
    } else {
      llSingleInfo.setVisibility(View.GONE);
      llUseRoute.setVisibility(View.VISIBLE);
    }
    // Only SINGLE_DAY with demand_type 3 starts on the end-area option. For other types that show
    // the option, nothing is checked, so the route panel stays visible and validation requires
    // neither an end area nor route text.
    if(useType == UseType.SINGLE_DAY && demand_type == 3){
      radioGroup.check(R.id.rb_traffic_plan_end_area);
    }
    tvUseTimeBegin.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setCurrentTripIndex(mLlInflateTrips.indexOfChild(tripLayout));
        showBeginTimePicker(VmOrderHelper.getTagLong(tvUseTimeBegin));
      }
    });

    tvUseTimeEnd.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setCurrentTripIndex(mLlInflateTrips.indexOfChild(tripLayout));
        pickEndTime(VmOrderHelper.getTagLong(tvUseTimeBegin), VmOrderHelper.getTagLong(tvUseTimeEnd),
                VmTripChangeFragment.this.useType == UseType.SINGLE_DAY);
      }
    });

    tvBeginAddress.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setCurrentTripIndex(mLlInflateTrips.indexOfChild(tripLayout));
        startBeginAreaSearch(VmOrderHelper.getAreaTag(tvBeginAddress));
      }
    });

    tvEndAddress.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setCurrentTripIndex(mLlInflateTrips.indexOfChild(tripLayout));
        startEndAreaSearch(VmOrderHelper.getAreaTag(tvEndAddress));
      }
    });
    edPepoleNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    if (tripParams != null) {

      VmSingleTripParams singleTripParams = tripParams.getSingleTripParams();

      tripLayout.setTag(singleTripParams);

      if (singleTripParams.getBegin_time() != null
              && singleTripParams.getBegin_time() != 0) {
        VmOrderHelper.setTimeItemText(tvUseTimeBegin, new TimeItem(singleTripParams.getBegin_time()));
      }
      if (singleTripParams.getEnd_time() != null
              && singleTripParams.getEnd_time() != 0) {
        VmOrderHelper.setTimeItemText(tvUseTimeEnd, new TimeItem(singleTripParams.getEnd_time()));
      }
      if (singleTripParams.getPepole_num() != null && singleTripParams.getPepole_num()!= 0) {
        edPepoleNum.setText(String.valueOf(singleTripParams.getPepole_num()));
      }
      if (singleTripParams.getBeginAreaParams().isNoEmpty()) {
        VmOrderHelper.setAreaText(tvBeginAddress, singleTripParams.getBeginAreaParams());
      }
      if (singleTripParams.getEndAreaParams().isNoEmpty()) {
        VmOrderHelper.setAreaText(tvEndAddress, singleTripParams.getEndAreaParams());
      }
      if (!TextUtils.isEmpty(singleTripParams.getUse_trip())) {
        edUseTrips.setText(singleTripParams.getUse_trip());
      }
      if (!TextUtils.isEmpty(singleTripParams.getUse_remark())) {
        edUseRemark.setText(singleTripParams.getUse_remark());
      }
    }

    mLlInflateTrips.addView(tripLayout);
  }
  /**
   * The arguments bundle is empty; the trip data arrives later through the bind methods.
   */
  public static VmTripChangeFragment newInstance() {
    Bundle args = new Bundle();
    VmTripChangeFragment fragment = new VmTripChangeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Relabels the submit button from the shared layout with the next-step text.
    mBtnSubmit.setText(R.string.txt_next);
  }

  /**
   * This fragment does nothing with the base class's vehicle, driver, dispatch or demand
   * selections; it acts only on the area and time hooks further down.
   */
  @Override
  protected void onOuterVehicleSelected(OuterVehicleItemEntity outerVehicleItemEntity) {

  }

  @Override
  protected void onDriverSelected(VmDriverItemEntity driverEntity) {
  }

  @Override
  protected void onInnerVehiclesSelected(InnerVehicleQuotationCarsParams quotationCarsParams) {
  }

  @Override
  protected void onXbcDemandSelected(VmXbcDemandParams xbcDemandParams) {
  }

  @Override
  protected void onDriverChanged(VmDriverItemEntity driverEntity) {
  }

  @Override
  protected void onDeputyDriverSelected(VmDriverItemEntity driverEntity) {
  }

  @Override
  protected void onDispatchCancelled() {
  }

  @Override
  protected void onOuterDriverSelected(VmDriverItemEntity driverEntity) {
  }

  @Override
  protected void onOuterVehicleAdded(VehicleQuotationCarParams quotationCarParams) {
  }

  @Override
  protected void onBeginAreaSelected(AreaParams areaParams) {
    // Writes the picked area into the layout whose field was clicked last, found through
    // currentTripIndex.
    setBeginArea(getTripLayout(currentTripIndex), areaParams);
  }

  @Override
  protected void onEndAreaSelected(AreaParams areaParams) {
    setEndArea(getTripLayout(currentTripIndex), areaParams);
  }

  @Override
  protected void onEndTimeSelected(TimeItem timeItem) {
    // Like the area hooks, the time results go to the layout at currentTripIndex, which the time
    // field's click listener set just before opening the picker.
    setEndTime(getTripLayout(currentTripIndex), timeItem);
  }

  @Override
  protected void onBeginTimeSelected(TimeItem timeItem) {
    setBeginTime(getTripLayout(currentTripIndex), timeItem);
  }

  /**
   * Returns null when no trip layout exists at currentTripIndex.
   */
  public VmSingleTripParams getCurrentTrip() {
    return buildTripParams(currentTripIndex);
  }

  /**
   * Reading the form's views into params is delegated to the base class's buildTemplateTripParams.
   */
  private VmSingleTripParams buildTripParams(int tripIndex) {
    LinearLayout tripLayout = getTripLayout(tripIndex);
    if (tripLayout == null) return null;
    return buildTemplateTripParams(tripLayout);
  }

  private LinearLayout getTripLayout(int tripIndex) {
    // Returns null for an index at or past the child count, for example index 1 when only one trip
    // is bound.
    if (tripIndex < mLlInflateTrips.getChildCount())
      return (LinearLayout) mLlInflateTrips.getChildAt(tripIndex);
    return null;
  }

  /**
   * Called through the view binding's debouncing click listener; only the submit button reaches
   * this method.
   */
  @OnClick(R.id.btn_submit)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_submit:
        submit();
        break;
    }
  }


  private void submit() {
    // Validation runs first and shows its own toast on failure, so an incomplete trip is never
    // handed on.
    if (!isTripValid()) return;

    // FragmentHostFinder supplies the listener; when it returns null, the click has no further
    // effect.
    SingleTripListener singleTripListener = FragmentHostFinder.findHost(this, SingleTripListener.class);
    if (singleTripListener != null) {
      singleTripListener.onSingleTrip(getCurrentTrip());
    }
  }
}

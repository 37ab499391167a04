/*
 * Provides a reusable base fragment for editing one trip of a vehicle order. It reads and writes
 * the fields of an inflated trip view, opens pickers and selection screens, and passes their
 * results to abstract hooks that subclasses implement. Setters write areas and times into
 * TextViews through VmOrderHelper, and builders such as buildTripParams read those views and edit
 * texts back into request parameter objects. Each vehicle row in the inner, Xbc and outer
 * containers holds its parameter object as a view tag, and reading a row writes the row's text
 * fields into that same tagged object. Most selection screens start with fixed request codes that
 * onActivityResult dispatches, while inner vehicle selection registers its own result handler.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.VmFlowType;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmFlowItemEntity;
import www.lvchehui.com.carteam.modules.vm.driver.VmDriversTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeInner.InnerVehiclesListActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.OuterMotorcadesListActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.OuterVehiclesTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.SearchPoiActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.VmTripParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;
import www.lvchehui.com.carteam.view.ActivityResultHandler;

/**
 * 主用车行程的Fragment，可复用
 */
public abstract class TripsAbstractFragment extends BaseFragment {

    private static final String TAG = TripsAbstractFragment.class.getSimpleName();
    /**
     * Neither orderGid nor orderNo is assigned in this class. Both are passed into the outer
     * motorcade list intent, and orderNo also goes into the inner vehicle list intent, so a
     * subclass must set them before those screens open.
     */
    public String orderGid;
    public String orderNo;

    /**
     * Every subclass shares this layout unless it overrides getLayoutId.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_traffic_plan;
    }


    /**
     * Falls back to the UserSession area when the caller passes none, then opens the search screen
     * with 0 as its third argument under code 98. onActivityResult hands a parsed area to
     * onBeginAreaSelected.
     */
    protected void startBeginAreaSearch(AreaParams areaParams) {
        if (areaParams == null) {
            areaParams = UserSession.getLocatedArea();
        }
        Intent intent = SearchPoiActivity.createIntent(getContext(), areaParams, 0);
        startActivityForResult(intent, 98);
    }

    /**
     * Same flow as startBeginAreaSearch, but it passes 1 and code 99, so the result reaches
     * onEndAreaSelected.
     */
    protected void startEndAreaSearch(AreaParams areaParams) {
        if (areaParams == null) {
            areaParams = UserSession.getLocatedArea();
        }
        Intent intent = SearchPoiActivity.createIntent(getContext(), areaParams, 1);
        startActivityForResult(intent, 99);
    }

    /**
     * Returns null when there is no trip view. Otherwise it returns what VmOrderHelper.getAreaTag
     * reads from the end-area TextView.
     */
    protected AreaParams getEndAreaParams(LinearLayout llInflateTrip) {
        if (llInflateTrip == null) {
            LogUtils.logDebug(TAG, "setEndArea: llInflateTrip == null");
            return null;
        }

        TextView tvEndArea = (TextView) llInflateTrip.findViewById(R.id.tv_trip_end_area);
        return VmOrderHelper.getAreaTag(tvEndArea);
    }

    /**
     * Returns 0 when there is no trip view. pickEndTime treats 0 as no time chosen.
     */
    protected long getEndTime(LinearLayout llInflateTrip) {
        if (llInflateTrip == null) {
            LogUtils.logDebug(TAG, "getEndTime: llInflateTrip == null");
            return 0;
        }

        TextView tvTripEndTime = (TextView) llInflateTrip.findViewById(R.id.tv_trip_end_time);
        return VmOrderHelper.getTagLong(tvTripEndTime);
    }

    /**
     * Uses the same driver screen as startDriverSelectForEdit, with true as its flag, but under
     * code 305, so the result goes to onDeputyDriverSelected.
     */
    protected void startDeputyDriverSelect(VehicleQuotationCarParams params) {
        Intent intent = VmDriversTabFragmentActivity.createIntent(getContext(), params, true);
        startActivityForResult(intent, 305);
    }

    /**
     * Precondition: llInflateTrip must be non-null. Unlike the single-field getters, this method
     * does not check it before the lookup.
     */
    protected ArrayList<VehicleQuotationCarParams> getOuterVehicleParams(LinearLayout llInflateTrip) {
        LinearLayout clOuterVehicles = (LinearLayout) llInflateTrip.findViewById(R.id.ll_outer_vehicles);
        return getOuterVehicleParamsList(clOuterVehicles);
    }

    /**
     * Returns the object stored as the tag of outer_vehicle with the field values written into
     * it, or null when that view or tag is missing. Every field is overwritten with what the box
     * holds, empty text included, so a cleared field sends no earlier value.
     */
    protected VehicleQuotationCarParams readOuterVehicleItem(LinearLayout llItem) {
        // The params live on the outer_vehicle child, not on the row itself as with inner rows. A
        // row without that child, or whose child has another tag type, yields null.
        LinearLayout llVehicleInfo = (LinearLayout) llItem.findViewById(R.id.outer_vehicle);
        if (llVehicleInfo == null || !(llVehicleInfo.getTag() instanceof VehicleQuotationCarParams)) {
            return null;
        }
        VehicleQuotationCarParams params = (VehicleQuotationCarParams) llVehicleInfo.getTag();
        ClearEditText etMotorcadeMoney = (ClearEditText) llItem.findViewById(R.id.et_vicle_price);
        ClearEditText etDriverPayMoney = (ClearEditText) llItem.findViewById(R.id.et_match_price);

        ClearEditText etDriverSalary = (ClearEditText) llItem.findViewById(R.id.et_rongyu_price);
        // Sales remark is not read for outer rows, unlike readInnerVehicleItem.
        params.setMotorcade_money(EditTextUtils.getText(etMotorcadeMoney));
        params.setDrivers_pay_money(EditTextUtils.getText(etDriverPayMoney));
        params.setDrivers_salary(EditTextUtils.getText(etDriverSalary));
        return params;
    }

    /**
     * Precondition: clOuterVehicles is non-null. An empty container gives an empty list, never
     * null.
     */
    protected ArrayList<VehicleQuotationCarParams> getOuterVehicleParamsList(LinearLayout clOuterVehicles) {
        ArrayList<VehicleQuotationCarParams> vehicleParamsArrayList = new ArrayList<>();
        int childCount = clOuterVehicles.getChildCount();
        if (childCount <= 0) {
            LogUtils.logDebug(TAG, "getOuterVehicleQuotationCarParamsArrayList: 未指派外部车辆");
            return vehicleParamsArrayList;
        }
        for (int i = 0; i < childCount; i++) {
            LinearLayout llItem = (LinearLayout) clOuterVehicles.getChildAt(i);
            // Rows that yield null are dropped, so the list can be shorter than the child count.
            // For example, three rows whose middle one lacks a params tag give a list of two. The
            // second read returns the same tag object with the same values.
            if (llItem != null && readOuterVehicleItem(llItem) != null) {
                vehicleParamsArrayList.add(readOuterVehicleItem(llItem));
            }
        }

        return vehicleParamsArrayList;
    }


    /**
     * Returns 0 when there is no trip view. Otherwise it parses the people-count text with
     * NumberUtils.parseIntOrDefault.
     */
    protected int getPeopleNum(LinearLayout llInflateTrip) {
        if (llInflateTrip == null) {
            LogUtils.logDebug(TAG, "getPepoleNum: llInflateTrip == null");
            return 0;
        }

        EditText etPeopleNum = (EditText) llInflateTrip.findViewById(R.id.et_people_number);
        return NumberUtils.parseIntOrDefault(EditTextUtils.getText(etPeopleNum));
    }

    /**
     * Builds a new VmSingleTripParams instead of editing the trip view's tag, so only what the
     * views show right now is sent. Times and areas are read only when their views exist. The end
     * of the trip is shaped by UserSession.getOrderType().
     */
    protected VmSingleTripParams buildSingleTripParams(LinearLayout llInflateTrip) {

        TextView tvBeginTime = (TextView) llInflateTrip.findViewById(R.id.tv_trip_begin_time);
        TextView tvEndTime = (TextView) llInflateTrip.findViewById(R.id.tv_trip_end_time);
        EditText etPeopleNum = (EditText) llInflateTrip.findViewById(R.id.et_people_number);
        EditText etPeopleNoteNumber = (EditText) llInflateTrip.findViewById(R.id.et_people_note_number);
        TextView tvBeginArea = (TextView) llInflateTrip.findViewById(R.id.tv_trip_begin_area);
        TextView tvEndArea = (TextView) llInflateTrip.findViewById(R.id.tv_trip_end_area);
        EditText etUseTrip = (EditText) llInflateTrip.findViewById(R.id.et_trip_purchase);
        EditText etUseRemark = (EditText) llInflateTrip.findViewById(R.id.et_use_remark);
        RadioGroup rgTripType = (RadioGroup) llInflateTrip.findViewById(R.id.rg_trip_type);

        // Precondition: the layout must contain rg_trip_type, because it is dereferenced without a
        // null check. Its two buttons are consulted only on the non-round-trip branch.
        RadioButton rbUseTrip = (RadioButton) rgTripType.findViewById(R.id.rb_traffic_plan_use_purchase);
        RadioButton rbEndArea = (RadioButton) rgTripType.findViewById(R.id.rb_traffic_plan_end_area);

        VmSingleTripParams tripParams = new VmSingleTripParams();
        // Only gid and vehicle_demand_gid are copied from an existing trip, so an edited trip
        // keeps its identity while every other field comes fresh from the views.
        if (llInflateTrip.getTag() instanceof VmSingleTripParams) {
            VmSingleTripParams params = (VmSingleTripParams) llInflateTrip.getTag();
            tripParams.setGid(params.getGid());
            tripParams.setVehicle_demand_gid(params.getVehicle_demand_gid());
        }

        if (tvBeginTime != null) {
            tripParams.setBegin_time(VmOrderHelper.getTagLong(tvBeginTime));
        }
        if (tvEndTime != null) {
            tripParams.setEnd_time(VmOrderHelper.getTagLong(tvEndTime));
        }
        if (tvBeginArea != null) {
            tripParams.setBeginAreaParams(VmOrderHelper.getAreaTag(tvBeginArea));
        }
        tripParams.setPepole_num(NumberUtils.parseIntOrDefault(EditTextUtils.getText(etPeopleNum)));
        // An empty note leaves pepole_note unset instead of sending empty text.
        if (!TextUtils.isEmpty(EditTextUtils.getText(etPeopleNoteNumber))) {
            tripParams.setPepole_note(EditTextUtils.getText(etPeopleNoteNumber));
        }

        if (etUseRemark != null) {
            tripParams.setUse_remark(EditTextUtils.getText(etUseRemark));
        }
        // With no order type in the session, only begin time, end time, begin area, people count,
        // note and remark are filled. End area and use trip stay unset.
        if (TextUtils.isEmpty(UserSession.getOrderType())) {
            return tripParams;
        }
        // The radio buttons are not consulted on this branch, whichever one is checked.
        if (UserSession.getOrderType().equals("单程往返")) {
            //往返只有目的地
            if (tvEndArea != null) {
                tripParams.setEndAreaParams(VmOrderHelper.getAreaTag(tvEndArea));
            }
        } else {
            // The checked button chooses one of two exclusive shapes: use-trip text with a null
            // end area, or the end area with an empty use trip. The other field is cleared
            // explicitly so the request never carries both. If neither button is checked, both
            // stay unset.
            if (rbUseTrip.isChecked()) {
                if (etUseTrip != null) {
                    tripParams.setUse_trip(EditTextUtils.getText(etUseTrip));
                }
                tripParams.setEndAreaParams(null);
            }
            if (rbEndArea.isChecked()) {
                if (tvEndArea != null) {
                    tripParams.setEndAreaParams(VmOrderHelper.getAreaTag(tvEndArea));
                }
                tripParams.setUse_trip("");
            }
        }

        return tripParams;
    }

    /**
     * Precondition: the trip view contains ll_vm_motorcades, ll_xbc_vehicles and
     * ll_outer_vehicles. Each is passed on and dereferenced without a null check. Reading the rows
     * also writes their current text into each row's tag object.
     */
    protected VmTripParams buildTripParams(LinearLayout llInflateTrip) {

        LinearLayout clInnerVehicles = (LinearLayout) llInflateTrip.findViewById(R.id.ll_vm_motorcades);
        LinearLayout clXbcDemands = (LinearLayout) llInflateTrip.findViewById(R.id.ll_xbc_vehicles);
        LinearLayout clOuterVehicles = (LinearLayout) llInflateTrip.findViewById(R.id.ll_outer_vehicles);

        VmTripParams tripParams = new VmTripParams();
        VmSingleTripParams singleTripParams = buildSingleTripParams(llInflateTrip);
        tripParams.setSingleTripParams(singleTripParams);


        // With index -1 no position is in range, so every inner car comes back selected and
        // immutable.
        ArrayList<VehicleQuotationCarParams> vehicleParamsArrayList = getInnerVehicleParamsList(clInnerVehicles, -1);
        tripParams.setInnerVehicleQuotationCarParamsArrayList(new InnerVehicleQuotationCarsParams(vehicleParamsArrayList));

        VmXbcDemandParams xbcDemandParams = getXbcDemandParams(clXbcDemands);
        tripParams.setXbcVehicleQuotationCarParams(xbcDemandParams);

        ArrayList<VehicleQuotationCarParams> outerVehicleQuotationCarParamsArrayList = getOuterVehicleParamsList(clOuterVehicles);
        tripParams.setOuterVehicleQuotationCarParamsArrayList(outerVehicleQuotationCarParamsArrayList);

        return tripParams;

    }

    /**
     * Precondition: clXbcDemands is non-null. Only the first child is examined, and its tag is the
     * demand. The result is null for an empty container or a first child without a
     * VmXbcDemandParams tag.
     */
    protected VmXbcDemandParams getXbcDemandParams(LinearLayout clXbcDemands) {
        if (clXbcDemands.getChildCount() <= 0) {
            return null;
        }
        LinearLayout item = (LinearLayout) clXbcDemands.getChildAt(0);
        if (item == null || !(item.getTag() instanceof VmXbcDemandParams)) {
            return null;
        }
        return (VmXbcDemandParams) item.getTag();
    }

    /**
     * Any result other than RESULT_OK is dropped before the request code is checked. Each case
     * parses the Intent with the opening screen's own parser and calls the hook only when the
     * parse gives non-null; a null is just logged. Codes 201 and 202 share onXbcDemandSelected,
     * and 301 and 302 share onOuterVehicleSelected, so add and edit differ only in the log text.
     * Codes 100 and 101 have no case here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        AreaParams pathPlanParams;
        switch (requestCode) {
            case 98:
                pathPlanParams = SearchPoiActivity.parseResultParams(data);
                if (pathPlanParams == null) {
                    LogUtils.logDebug(getClass().getSimpleName(), "onActivityResult: 出发地选择回调失败");
                    return;
                }
                onBeginAreaSelected(pathPlanParams);
                break;
            case 99:
                pathPlanParams = SearchPoiActivity.parseResultParams(data);
                if (pathPlanParams == null) {
                    LogUtils.logDebug(TAG, "onActivityResult: 目的地选择回调失败");
                    return;
                }
                onEndAreaSelected(pathPlanParams);
                break;
            case 104:
                VmDriverItemEntity driver = VmDriversTabFragmentActivity.getResultEntity(data);
                LogUtils.logDebug(TAG, "onActivityResult: " + driver);

                if (driver != null) {
                    onDriverChanged(driver);
                } else {
                    LogUtils.logDebug(TAG, "onActivityResult: 选择司机回调失败");
                }

                break;
            case 102:
                driver = VmDriversTabFragmentActivity.getResultEntity(data);
                LogUtils.logDebug(TAG, "onActivityResult: " + driver);
                if (driver != null) {
                    onDriverSelected(driver);
                } else {
                    LogUtils.logDebug(TAG, "onActivityResult: 选择司机回调失败");
                }
                break;
            case 305:
                driver = VmDriversTabFragmentActivity.getResultEntity(data);
                if (driver != null) {
                    onDeputyDriverSelected(driver);
                } else {
                    LogUtils.logDebug(TAG, "onActivityResult: 选择外调副班司机回调出错");
                }
                break;

            case 201:
                VmXbcDemandParams xbcDemandParams = VmXbcDemandActivity.getResultParams(data);
                if (xbcDemandParams != null) {
                    onXbcDemandSelected(xbcDemandParams);
                } else {
                    LogUtils.logDebug(TAG, "onActivityResult: 找享包车调度回调出错");
                }
                break;
            case 202:
                xbcDemandParams = VmXbcDemandActivity.getResultParams(data);
                if (xbcDemandParams != null) {
                    onXbcDemandSelected(xbcDemandParams);
                } else {
                    LogUtils.logDebug(TAG, "onActivityResult: 修改享包车调度回调出错");
                }
                break;
            case 203:
                // Code 203 has nothing to parse; a RESULT_OK alone calls onDispatchCancelled.
                LogUtils.logDebug(TAG, "onActivityResult: 预订前取消享包车派单回调成功");

                onDispatchCancelled();

                break;

            case 301:
                OuterVehicleItemEntity vehicleItemEntity = OuterVehiclesTabFragmentActivity.getResultEntity(data);
                if (vehicleItemEntity != null) {
                    onOuterVehicleSelected(vehicleItemEntity);
                } else {
                    LogUtils.logDebug(TAG, "onActivityResult: 添加外调车辆司机回调出错");
                }
                break;
            case 302:
                vehicleItemEntity = OuterVehiclesTabFragmentActivity.getResultEntity(data);
                if (vehicleItemEntity != null) {
                    onOuterVehicleSelected(vehicleItemEntity);
                } else {
                    LogUtils.logDebug(TAG, "onActivityResult: 修改外调车辆司机回调出错");
                }
                break;
            case 300:
                VehicleQuotationCarParams carParams = OuterMotorcadesListActivity.parseResult(data);
                if (carParams != null) {
                    onOuterVehicleAdded(carParams);
                } else {
                    LogUtils.logDebug(TAG, "onActivityResult: 添加外调车辆回调出错");
                }
                break;
            case 303:
                driver = VmDriversTabFragmentActivity.getResultEntity(data);
                if (driver != null) {
                    onOuterDriverSelected(driver);
                } else {
                    LogUtils.logDebug(TAG, "onActivityResult: 选择外调司机回调出错");
                }
                break;
            default:
                break;
        }

    }


    /**
     * Hooks implemented by subclasses. onActivityResult calls the result hooks only after a
     * non-null parse.
     */
    protected abstract void onDispatchCancelled();

    protected abstract void onBeginAreaSelected(AreaParams areaParams);

    protected abstract void onEndAreaSelected(AreaParams areaParams);

    /**
     * onBeginTimeSelected is called from the showBeginTimePicker callback, and onEndTimeSelected
     * from pickEndTime after its range check.
     */
    protected abstract void onBeginTimeSelected(TimeItem timeItem);

    protected abstract void onEndTimeSelected(TimeItem timeItem);

    protected abstract void onDriverSelected(VmDriverItemEntity driverItemEntity);

    protected abstract void onDriverChanged(VmDriverItemEntity driver);

    protected abstract void onDeputyDriverSelected(VmDriverItemEntity driverItemEntity);

    /**
     * Called from the handler registered in startInnerVehicleSelectActivity, not from the
     * onActivityResult switch.
     */
    protected abstract void onInnerVehiclesSelected(InnerVehicleQuotationCarsParams innerVehicleQuotationCarsParams);

    protected abstract void onXbcDemandSelected(VmXbcDemandParams xbcDemandParams);

    /**
     * onOuterVehicleAdded receives the motorcade list result under code 300.
     * onOuterVehicleSelected receives the outer vehicle screen result for both 301 and 302.
     */
    protected abstract void onOuterVehicleAdded(VehicleQuotationCarParams carParams);

    protected abstract void onOuterVehicleSelected(OuterVehicleItemEntity outerVehicleItemEntity);

    protected abstract void onOuterDriverSelected(VmDriverItemEntity driverItemEntity);


    /**
     * Writes through VmOrderHelper.setAreaText; getBeginArea reads back through
     * VmOrderHelper.getAreaTag. A null trip view is logged and ignored.
     */
    protected void setBeginArea(LinearLayout llInflateTrip, AreaParams areaParams) {
        if (llInflateTrip == null) {
            LogUtils.logDebug(TAG, "setBeginArea: llInflateTrip == null");
            return;
        }

        TextView tvBeginArea = (TextView) llInflateTrip.findViewById(R.id.tv_trip_begin_area);
        VmOrderHelper.setAreaText(tvBeginArea, areaParams);
    }

    /**
     * Counterpart of setBeginArea for the end-area view; getEndAreaParams reads it back.
     */
    protected void setEndArea(LinearLayout llInflateTrip, AreaParams areaParams) {
        if (llInflateTrip == null) {
            LogUtils.logDebug(TAG, "setEndArea: llInflateTrip == null");
            return;
        }

        TextView tvEndArea = (TextView) llInflateTrip.findViewById(R.id.tv_trip_end_area);
        VmOrderHelper.setAreaText(tvEndArea, areaParams);
    }

    /**
     * Passes false as the flag under code 102, so the result reaches onDriverSelected.
     * startDriverSelectForEdit passes true under 104, so its result reaches onDriverChanged.
     */
    protected void startDriverSelect(VehicleQuotationCarParams carParams) {
        Intent intent = VmDriversTabFragmentActivity.createIntent(getContext(), carParams, false);
        startActivityForResult(intent, 102);
    }

    protected void startDriverSelectForEdit(VehicleQuotationCarParams carParams) {
        Intent intent = VmDriversTabFragmentActivity.createIntent(getContext(), carParams, true);
        startActivityForResult(intent, 104);
    }

    /**
     * Same screen and flag as startDriverSelect, but code 303 routes the result to
     * onOuterDriverSelected.
     */
    protected void startOuterDriverSelect(VehicleQuotationCarParams carParams) {
        Intent intent = VmDriversTabFragmentActivity.createIntent(getContext(), carParams, false);
        startActivityForResult(intent, 303);
    }

    /**
     * Always passes false as the last filter argument, while startOuterMotorcadeSelectFor lets the
     * caller choose it. Both use code 300.
     */
    protected void startOuterMotorcadeSelect() {
        Intent intent = OuterMotorcadesListActivity.createIntentWithFilter(getContext(), orderNo, orderGid, false);
        startActivityForResult(intent, 300);
    }

    /**
     * Returns null without a trip view; otherwise it reads the begin-area tag.
     */
    protected AreaParams getBeginArea(LinearLayout llInflateTrip) {
        if (llInflateTrip == null) {
            LogUtils.logDebug(TAG, "getBeginAreaParams: llInflateTrip == null");
            return null;
        }

        TextView tvBeginArea = (TextView) llInflateTrip.findViewById(R.id.tv_trip_begin_area);
        return VmOrderHelper.getAreaTag(tvBeginArea);
    }

    /**
     * Returns 0 without a trip view, which pickEndTime rejects as a missing start.
     */
    protected long getBeginTime(LinearLayout llInflateTrip) {
        if (llInflateTrip == null) {
            LogUtils.logDebug(TAG, "getBeginTime: llInflateTrip == null");
            return 0;
        }

        TextView tvBeginTime = (TextView) llInflateTrip.findViewById(R.id.tv_trip_begin_time);
        return VmOrderHelper.getTagLong(tvBeginTime);
    }


    /**
     * The chosen time only goes to onBeginTimeSelected. Showing it in the view is left to the
     * subclass, for example via setBeginTime.
     */
    protected void showBeginTimePicker(long currentTime) {
        PickerDialogs.showDateTimePickerAroundYear(getActivity(), currentTime, type -> onBeginTimeSelected(type));
    }

    /**
     * A null trip view is logged and ignored.
     */
    protected void setBeginTime(LinearLayout llInflateTrip, TimeItem timeItem) {
        if (llInflateTrip == null) {
            LogUtils.logDebug(TAG, "setBeginTime: llInflateTrip == null");
            return;
        }

        TextView tvBeginTime = (TextView) llInflateTrip.findViewById(R.id.tv_trip_begin_time);
        VmOrderHelper.setTimeItemText(tvBeginTime, timeItem);
        // A null timeItem clears only the begin time and leaves the end time as it is.
        if (timeItem != null) {
            //当开始时间设置到结束时间之后，结束时间清空
            TextView tvEndTime = (TextView) llInflateTrip.findViewById(R.id.tv_trip_end_time);
            // Example: with begin set to T and end stored as T minus one hour, end is less than T,
            // so end is cleared. An end equal to T is kept, because the test is strictly less.
            if (VmOrderHelper.getTagLong(tvEndTime) < timeItem.getTime()) {
                VmOrderHelper.setTimeItemText(tvEndTime, (TimeItem) null);
            }
        }
    }

    /**
     * No check against the begin time is made here. The range is enforced in pickEndTime before
     * onEndTimeSelected runs.
     */
    protected void setEndTime(LinearLayout llInflateTrip, TimeItem timeItem) {
        if (llInflateTrip == null) {
            LogUtils.logDebug(TAG, "setEndTime: llInflateTrip == null");
            return;
        }

        TextView tvEndTime = (TextView) llInflateTrip.findViewById(R.id.tv_trip_end_time);
        VmOrderHelper.setTimeItemText(tvEndTime, timeItem);
    }

    /**
     * Example: 5 shows "5", while 0 leaves the field empty instead of showing a zero. A null trip
     * view is logged and ignored.
     */
    protected void setPeopleNum(LinearLayout llInflateTrip, int peopleNum) {
        if (llInflateTrip == null) {
            LogUtils.logDebug(TAG, "setPepoleNum: llInflateTrip == null");
            return;
        }

        EditText etPeopleNum = (EditText) llInflateTrip.findViewById(R.id.et_people_number);
        etPeopleNum.setText(peopleNum == 0 ? null : String.valueOf(peopleNum));
    }

    /**
     * A startTime of 0 means no begin time is chosen, so the user gets a toast and no picker
     * opens.
     */
    protected void pickEndTime(long startTime, long maxTime, boolean isTripTypeReturnTrip) {
        if (startTime == 0) {
            showToast("请先选择出发时间");
            return;
        }
        // Return trips use the ranged picker, which also receives the flag; other trips use the
        // picker that starts from startTime. Both callbacks reject a time strictly before
        // startTime and accept an equal one. Example: with start 10:00, picking 09:30 shows a
        // toast, while 10:00 reaches onEndTimeSelected.
        if (isTripTypeReturnTrip) {
            PickerDialogs.showDateTimePickerWithRange(getActivity(), startTime, isTripTypeReturnTrip, (TimeItem type) -> {
                if (type.getTime() < startTime) {
                    showToast("亲，结束时间不得早于出发时间");
                    return;
                }
                onEndTimeSelected(type);
            });
        } else {
            PickerDialogs.showDateTimePickerFromTime(getActivity(), startTime, (TimeUtils.TimeItemCallback) (TimeItem type) -> {
                if (type.getTime() < startTime) {
                    showToast("亲，结束时间不得早于出发时间");
                    return;
                }
                onEndTimeSelected(type);
            });
        }
    }

    /**
     * Passes true and code 101; startInnerVehicleSelect passes false and code 100. Both go through
     * the same launcher and handler.
     */
    protected void startInnerVehicleSelectForChange(VmSingleTripParams singleTripParams, InnerVehicleQuotationCarsParams selectedInner) {
        startInnerVehicleSelectActivity(singleTripParams, selectedInner, true, 101);
    }

    /**
     * Code 302 routes the result to onOuterVehicleSelected. startOuterVehicleSelect passes the
     * same true flag under 301, which reaches the same hook.
     */
    protected void startOuterVehicleSelectForEdit(VehicleQuotationCarParams carParams) {
        Intent intent = OuterVehiclesTabFragmentActivity.createIntent(getContext(), carParams, true);
        startActivityForResult(intent, 302);
    }

    /**
     * 判断是否存在运营流表
     */
    protected boolean hasOuterVehicleFlow(List<VmFlowItemEntity> driverGatherFlows, LinearLayout clOuterVehicles) {
        // With no flows there is nothing to match, so the method returns false before touching any
        // view.
        if (CollectionUtils.isEmpty(driverGatherFlows)) {
            return false;
        }
        // View.findViewById also matches the view it is called on, so either the trip view or the
        // ll_outer_vehicles container itself may be passed. Either way, that id must be present.
        LinearLayout outerLayout = (LinearLayout) clOuterVehicles.findViewById(R.id.ll_outer_vehicles);
        if (outerLayout.getChildCount() == 0) {
            return false;
        }
        boolean hasOuterFlow = false;
        // Returns on the first row for which VmOrderHelper.hasDriverGatherFlow is true. The flag
        // is reassigned on each pass, so only the current row decides.
        for (int i = 0; i < outerLayout.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) outerLayout.getChildAt(i);
            VehicleQuotationCarParams carParams = readOuterVehicleItem(child);
            hasOuterFlow = VmOrderHelper.hasDriverGatherFlow(driverGatherFlows, carParams);
            if (hasOuterFlow) {
                return true;
            }
        }

        return false;
    }

    protected void startInnerVehicleSelect(VmSingleTripParams singleTripParams, InnerVehicleQuotationCarsParams selectedInner) {
        startInnerVehicleSelectActivity(singleTripParams, selectedInner, false, 100);
    }

    /**
     * Looks for the first current car with an empty cars_gid. Finding one sets ready, which is
     * passed to the list screen, and keeps that car so its driver can move to the newly chosen
     * car. Precondition: innerVehicleQuotationCarsParams and its list are non-null.
     */
    private void startInnerVehicleSelectActivity(VmSingleTripParams templateTripParams, InnerVehicleQuotationCarsParams innerVehicleQuotationCarsParams, boolean isForInit, int requestCode) {
        boolean ready = false;
        VehicleQuotationCarParams unassignedCar = null;
        for (VehicleQuotationCarParams carParams : innerVehicleQuotationCarsParams.getList()) {
            if (TextUtils.isEmpty(carParams.getCars_gid())) {
                ready = true;
                unassignedCar = carParams;
                break;
            }
        }
        // The car is copied into a final local so the anonymous handler can capture it.
        final VehicleQuotationCarParams finalUnassignedCar = unassignedCar;
        Intent intent = InnerVehiclesListActivity.createIntent(getContext(), templateTripParams, innerVehicleQuotationCarsParams, orderNo, isForInit, ready);
        // The handler is registered with this launch. A null from getResultParams ends it without
        // calling onInnerVehiclesSelected.
        startActivityForResultWithCallback(intent, requestCode, new ActivityResultHandler() {
            @Override
            public void handleActivityResult(int requestCode, int resultCode, Intent data) {
                InnerVehicleQuotationCarsParams selectedInner = InnerVehiclesListActivity.getResultParams(data);
                LogUtils.logDebug(TAG, "onActivityResult: selectedInner --> " + selectedInner);
                if (selectedInner != null) {
                    // Example: for a current list of A, which has a cars_gid, and B, which has
                    // none and carries driver D, B is kept, and element 0 of the returned list
                    // receives D. Only that first element is changed, so the returned list must
                    // not be empty in this case.
                    if (finalUnassignedCar != null) {
                        //将未分配的车的司机赋给新的车
                        selectedInner.getList().get(0).setDriver(finalUnassignedCar.getDriver());
                    }
                    onInnerVehiclesSelected(selectedInner);
                }
            }
        });
    }

    /**
     * Passes null as the existing demand under code 201. startXbcDemandEdit passes the current
     * demand under 202, and both results reach onXbcDemandSelected.
     */
    protected void startXbcDemand(VmSingleTripParams templateTripParams) {

        Intent intent = VmXbcDemandActivity.createIntent(getContext(), templateTripParams, null);
        startActivityForResult(intent, 201);
    }

    protected void startXbcDemandEdit(VmSingleTripParams templateTripParams, VmXbcDemandParams xbcDemandParams) {
        Intent intent = VmXbcDemandActivity.createIntent(getContext(), templateTripParams, xbcDemandParams);
        startActivityForResult(intent, 202);
    }

    /**
     * Like startOuterMotorcadeSelect, but the caller supplies the last filter argument. The result
     * still arrives under code 300.
     */
    protected void startOuterMotorcadeSelectFor(boolean outDate) {
        Intent intent = OuterMotorcadesListActivity.createIntentWithFilter(getContext(), orderNo, orderGid, outDate);
        startActivityForResult(intent, 300);
    }

    /**
     * Passes the same true flag as the edit variant, but under code 301.
     */
    protected void startOuterVehicleSelect(VehicleQuotationCarParams carParams) {
        Intent intent = OuterVehiclesTabFragmentActivity.createIntent(getContext(), carParams, true);
        startActivityForResult(intent, 301);
    }

    /**
     * Precondition: clInnerVehicles is non-null. Each row is read through readInnerVehicleItem,
     * and rows without a params tag are skipped.
     */
    protected ArrayList<VehicleQuotationCarParams> getInnerVehicleParamsList(LinearLayout clInnerVehicles, int index) {
        ArrayList<VehicleQuotationCarParams> vehicleParamsArrayList = new ArrayList<>();
        int childCount = clInnerVehicles.getChildCount();
        if (childCount <= 0) {
            LogUtils.logDebug(TAG, "getInnerVehicleQuotationCarParamsArrayList: 未指派内部车辆");
            return vehicleParamsArrayList;
        }
        for (int i = 0; i < childCount; i++) {
            LinearLayout llItem = (LinearLayout) clInnerVehicles.getChildAt(i);
            VehicleQuotationCarParams vehicleQuotationCarParams = readInnerVehicleItem(llItem);
            if (vehicleQuotationCarParams != null) {
                vehicleParamsArrayList.add(vehicleQuotationCarParams);
            }
        }
        if (vehicleParamsArrayList.size() == 0) {
            return vehicleParamsArrayList;
        }
        // The flags are set on the rows' tag objects, so they stay after this call. Example: with
        // three cars and index 1, cars 0 and 2 become immutable and car 1 stays editable. Index -1
        // or 3 leaves all three immutable.
        for (VehicleQuotationCarParams carParams : vehicleParamsArrayList) {
            carParams.setSelected(true);
            carParams.setImmutable(true);
        }
        //只有指定下标的车辆可修改，其他为不可修改
        if (index > -1 && index < vehicleParamsArrayList.size()) {
            vehicleParamsArrayList.get(index).setImmutable(false);
        }
        return vehicleParamsArrayList;
    }

    protected VehicleQuotationCarParams readInnerVehicleItem(LinearLayout llItem) {
        // Unlike outer rows, the params are the tag of the row view itself, and sales remark is
        // read as well. Precondition: llItem is non-null.
        if (!(llItem.getTag() instanceof VehicleQuotationCarParams)) {
            return null;
        }

        // As in the outer item, all four fields are always overwritten here, empty text included,
        // on the tag object itself.
        VehicleQuotationCarParams vehicleQuotationCarParams = (VehicleQuotationCarParams) llItem.getTag();
        ClearEditText etMotorcadeMoney = (ClearEditText) llItem.findViewById(R.id.et_vicle_price);
        ClearEditText etDriverPayMoney = (ClearEditText) llItem.findViewById(R.id.et_match_price);
        ClearEditText etSaleRemark = (ClearEditText) llItem.findViewById(R.id.et_sales_remark);
        ClearEditText etDriverSalary = (ClearEditText) llItem.findViewById(R.id.et_rongyu_price);

        vehicleQuotationCarParams.setDrivers_salary(EditTextUtils.getText(etDriverSalary));
        vehicleQuotationCarParams.setMotorcade_money(EditTextUtils.getText(etMotorcadeMoney));
        vehicleQuotationCarParams.setDrivers_pay_money(EditTextUtils.getText(etDriverPayMoney));
        vehicleQuotationCarParams.setSales_remark(EditTextUtils.getText(etSaleRemark));
        return vehicleQuotationCarParams;
    }

    protected boolean hasInnerVehicleFlow(List<VmFlowItemEntity> driverGatherFlows, LinearLayout clInnerVehicles) {
        // Follows the same early exits and first-match rule as hasOuterVehicleFlow, but over inner
        // rows read through readInnerVehicleItem.
        if (CollectionUtils.isEmpty(driverGatherFlows)) {
            return false;
        }
        // As with the outer check, either the trip layout or the container with
        // ll_vm_motorcades may be passed.
        LinearLayout innerLayout = (LinearLayout) clInnerVehicles.findViewById(R.id.ll_vm_motorcades);
        if (innerLayout.getChildCount() == 0) {
            return false;
        }
        for (int i = 0; i < innerLayout.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) innerLayout.getChildAt(i);
            if (VmOrderHelper.hasDriverGatherFlow(driverGatherFlows, readInnerVehicleItem(child))) {
                return true;
            }
        }
        return false;
    }

    public boolean isOuterMotorcadeFundExist(List<VmFlowItemEntity> flows, String motorcadeGid) {
        // Returns true when at least one flow is of the from-motorcade or to-motorcade type and
        // carries this motorcade gid. Null or empty flows, or an empty gid, give false. Example:
        // with flows [to-motorcade for M1, another type for M2], M1 gives true and M2 gives false.
        if (CollectionUtils.isEmpty(flows)) {
            return false;
        }
        if (TextUtils.isEmpty(motorcadeGid)) {
            return false;
        }
        // The matches are collected for the log line; the result depends only on whether any were
        // found.
        List<VmFlowItemEntity> motorcadeFlows = new ArrayList<>();
        for (VmFlowItemEntity flow : flows) {
            boolean isMotorcadeFlow = TextUtils.equals(flow.types, VmFlowType.FLOW_FROM_MOTORCADE.getTypeCode())
                    || TextUtils.equals(flow.types, VmFlowType.FLOW_TO_MOTORCADE.getTypeCode());
            if (isMotorcadeFlow && TextUtils.equals(flow.vehicle_motorcade_gid, motorcadeGid)) {
                motorcadeFlows.add(flow);
            }
        }
        LogUtils.logDebug(TAG, "isOuterMotorcadeFundExist: " + motorcadeFlows);
        return !CollectionUtils.isEmpty(motorcadeFlows);
    }

    /**
     * 是否有车队已指派的车辆数不少于需要的车辆数
     */
    protected boolean isAnyMotorcadeFullyAssigned(Map<String, List<VehicleQuotationCarParams>> motorcadesMap,
            Map<String, List<VehicleQuotationCarParams>> requiredMap) {
        // Returns false when either map is null or empty, before any counting.
        if (motorcadesMap == null || motorcadesMap.size() == 0 || requiredMap == null || requiredMap.size() == 0) {
            return false;
        }
        // Compares each motorcade that also has an entry in requiredMap. Example: M1 holds three
        // cars, two with a cars_gid, and requiredMap lists two cars under M1, so 2 >= 2 gives
        // true. A null or empty required list never counts as fully assigned.
        for (Map.Entry<String, List<VehicleQuotationCarParams>> entry : motorcadesMap.entrySet()) {
            int assignedCount = getAssignedVehicles(entry.getKey(), entry.getValue()).size();
            if (!requiredMap.containsKey(entry.getKey())) {
                continue;
            }
            List<VehicleQuotationCarParams> requiredList = requiredMap.get(entry.getKey());
            int requiredCount = requiredList == null ? 0 : requiredList.size();
            if (requiredCount != 0 && assignedCount >= requiredCount) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps cars whose motorcade_gid equals the given gid and whose cars_gid is non-empty. An
     * empty gid or list returns Collections.emptyList, which cannot be added to.
     */
    protected List<VehicleQuotationCarParams> getAssignedVehicles(String motorcadeGid, List<VehicleQuotationCarParams> carParamsList) {
        if (TextUtils.isEmpty(motorcadeGid) || CollectionUtils.isEmpty(carParamsList)) {
            return Collections.emptyList();
        }
        List<VehicleQuotationCarParams> assignedList = new ArrayList<>();
        for (VehicleQuotationCarParams carParams : carParamsList) {
            if (TextUtils.equals(motorcadeGid, carParams.getMotorcade_gid()) && !TextUtils.isEmpty(carParams.getCars_gid())) {
                assignedList.add(carParams);
            }
        }
        return assignedList;
    }

    protected Map<String, List<VehicleQuotationCarParams>> getFundedOuterMotorcadesMap(List<VmFlowItemEntity> flows,
            List<VehicleQuotationCarParams> carParamsList) {
        // Groups the cars by motorcade, then keeps only the groups for which
        // isOuterMotorcadeFundExist finds a motorcade flow. Empty input returns the immutable
        // Collections.emptyMap; otherwise the result is a new HashMap that may be empty.
        Map<String, List<VehicleQuotationCarParams>> motorcadesMap = getOuterMotorcadesMap(carParamsList);
        if (motorcadesMap == null || motorcadesMap.size() == 0) {
            return Collections.emptyMap();
        }
        Map<String, List<VehicleQuotationCarParams>> fundedMap = new HashMap<>();
        for (Map.Entry<String, List<VehicleQuotationCarParams>> entry : motorcadesMap.entrySet()) {
            if (isOuterMotorcadeFundExist(flows, entry.getKey())) {
                fundedMap.put(entry.getKey(), entry.getValue());
            }
        }
        return fundedMap;
    }

    protected Map<String, List<VehicleQuotationCarParams>> getOuterMotorcadesMap(List<VehicleQuotationCarParams> carParamsList) {
        // Groups cars by motorcade_gid in input order and skips cars without one. Example: A(M1),
        // B(no gid), C(M1), D(M2) give M1 → [A, C] and M2 → [D]. Empty input returns an immutable
        // empty map.
        if (CollectionUtils.isEmpty(carParamsList)) {
            return Collections.emptyMap();
        }
        Map<String, List<VehicleQuotationCarParams>> motorcadesMap = new HashMap<>();
        for (VehicleQuotationCarParams carParams : carParamsList) {
            if (TextUtils.isEmpty(carParams.getMotorcade_gid())) {
                continue;
            }
            List<VehicleQuotationCarParams> motorcadeCars = motorcadesMap.get(carParams.getMotorcade_gid());
            // Every stored list holds at least one car, so the empty check only fires for a key
            // not yet in the map.
            if (CollectionUtils.isEmpty(motorcadeCars)) {
                motorcadeCars = new ArrayList<>();
            }
            motorcadeCars.add(carParams);
            // For a key already present this stores the same list object again.
            motorcadesMap.put(carParams.getMotorcade_gid(), motorcadeCars);
        }
        LogUtils.logDebug(TAG, "getOuterMotorcadesMap: " + motorcadesMap);
        return motorcadesMap;
    }

    /**
     * Builds a trip template whose shape comes from the radio group, not from UserSession's order
     * type as in buildSingleTripParams. Precondition: the layout contains rg_trip_type.
     */
    protected VmSingleTripParams buildTemplateTripParams(LinearLayout llInflateTrip) {
        TextView tvBeginTime = (TextView) llInflateTrip.findViewById(R.id.tv_trip_begin_time);
        TextView tvEndTime = (TextView) llInflateTrip.findViewById(R.id.tv_trip_end_time);
        EditText etPeopleNum = (EditText) llInflateTrip.findViewById(R.id.et_people_number);
        TextView tvBeginArea = (TextView) llInflateTrip.findViewById(R.id.tv_trip_begin_area);
        TextView tvEndArea = (TextView) llInflateTrip.findViewById(R.id.tv_trip_end_area);
        EditText etUseTrip = (EditText) llInflateTrip.findViewById(R.id.et_trip_purchase);
        EditText etUseRemark = (EditText) llInflateTrip.findViewById(R.id.et_use_remark);
        RadioGroup rgTripType = (RadioGroup) llInflateTrip.findViewById(R.id.rg_trip_type);

        VmSingleTripParams tripParams = new VmSingleTripParams();

        // Type 0 applies only when the use-trip button is checked. Another button, no checked
        // button (getCheckedRadioButtonId returns -1), or a GONE group all give type 1.
        if (rgTripType.getVisibility() != View.GONE) {
            int checkedRadioButtonId = rgTripType.getCheckedRadioButtonId();
            tripParams.setTemplateType(checkedRadioButtonId == R.id.rb_traffic_plan_use_purchase
                    ? 0 : 1);
        } else {
            tripParams.setTemplateType(1);
        }


        if (llInflateTrip.getTag() instanceof VmSingleTripParams) {
            VmSingleTripParams params = (VmSingleTripParams) llInflateTrip.getTag();
            tripParams.setGid(params.getGid());
            tripParams.setVehicle_demand_gid(params.getVehicle_demand_gid());
        }

        if (tvBeginTime != null) {
            // Unlike buildSingleTripParams, a time that reads as 0 is not written, so that field
            // stays as the new object has it.
            if (VmOrderHelper.getTagLong(tvBeginTime) != 0) {
                tripParams.setBegin_time(VmOrderHelper.getTagLong(tvBeginTime));
            }
        }
        if (tvEndTime != null) {
            if (VmOrderHelper.getTagLong(tvEndTime) != 0) {
                tripParams.setEnd_time(VmOrderHelper.getTagLong(tvEndTime));
            }
        }
        if (tvBeginArea != null) {
            tripParams.setBeginAreaParams(VmOrderHelper.getAreaTag(tvBeginArea));
        }
        // The end area is taken only for type 1 and the use-trip fields only for type 0, so the
        // template carries one shape or the other.
        if (tvEndArea != null) {
            if (tripParams.getTemplateType() == 1) {
                tripParams.setEndAreaParams(VmOrderHelper.getAreaTag(tvEndArea));
            }
        }
        tripParams.setPepole_num(NumberUtils.parseIntOrDefault(EditTextUtils.getText(etPeopleNum)));

        if (etUseTrip != null) {
            if (tripParams.getTemplateType() == 0) {
                // For type 0, use_trip comes from UserSession only when that value is non-empty.
                // The field's text goes into use_trip_new even when it is empty.
                if (!TextUtils.isEmpty(UserSession.getUseTrip())) {
                    tripParams.setUse_trip(UserSession.getUseTrip());
                }
                tripParams.setUse_trip_new(EditTextUtils.getText(etUseTrip));
            }
        }
        // The remark is copied whenever its view exists, for either type.
        if (etUseRemark != null) {
            tripParams.setUse_remark(EditTextUtils.getText(etUseRemark));
        }
        return tripParams;
    }
}

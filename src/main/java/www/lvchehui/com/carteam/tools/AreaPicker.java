/*
 * Opens a styled area picker dialog over province data from AreaDataManager and hands the chosen
 * province, city and county back through AreaPickCallback. Each public pick method chooses a data
 * set and a PickType, then calls showPicker. showPicker builds the AreaPickerView, presets a
 * selection when given enough of one, applies fixed colors and sizes, hides the province or county
 * column according to the PickType, and shows the dialog. The instance is a lazily created
 * singleton that holds no state of its own.
 */
package www.lvchehui.com.carteam.tools;

import android.app.Activity;

import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.AreaDataManager;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.request.CountyParams;
import www.lvchehui.com.carteam.view.picker.AreaPickerView;

/**
 * 城市选择器
 */

public final class AreaPicker {

    private static final String TAG = "AreaPicker";
    private static AreaPicker instance;

    private AreaPicker() {
    }

    /**
     * The instance is created on the first call, and later calls return the same object.
     */
    public static AreaPicker getInstance() {
        if (instance == null) {
            instance = new AreaPicker();
        }
        return instance;
    }

    /**
     * Does the same as pickProvinceCity with includeHmtArea set to false.
     */
    public void pickArea(Activity context, AreaParams params, AreaPickCallback areaPickCallback) {
        pickProvinceCity(context, false, params, areaPickCallback);
    }

    /**
     * True only for the three types that contain COUNTY; showPicker hides the county column
     * otherwise, so PROVINCE_CITY hides it.
     */
    private static boolean includesCounty(PickType pickType) {
        return pickType == PickType.COUNTY || pickType == PickType.CITY_COUNTY || pickType == PickType.PROVINCE_CITY_COUNTY;
    }

    private static boolean includesProvince(PickType pickType) {
        return pickType == PickType.PROVINCE || pickType == PickType.PROVINCE_CITY || pickType == PickType.PROVINCE_CITY_COUNTY;
    }

    public void pickAllLevels(Activity context, AreaParams params, AreaPickCallback areaPickCallback) {
        showPicker(context, AreaDataManager.getInstance().getAbroadProvinces(false), PickType.PROVINCE_CITY_COUNTY, params, areaPickCallback);
    }

    public void pickProvinceCity(Activity context, boolean includeHmtArea, AreaParams params, AreaPickCallback areaPickCallback) {
        showPicker(context, AreaDataManager.getInstance().getProvinces(includeHmtArea, null), PickType.PROVINCE_CITY, params, areaPickCallback);
    }

    /**
     * params is also passed to AreaDataManager.getProvinces to choose the data set, so it matters
     * even when no default selection is built.
     */
    public void pickCityCounty(Activity context, AreaParams params, CountyParams countyParams, AreaPickCallback areaPickCallback) {
        ArrayList<Province> provinces = AreaDataManager.getInstance().getProvinces(false, params);
        // 省、市及县参数均非空时才构建默认选中参数
        AreaParams areaParams = params != null && params.isProvinceNoEmpty() && params.isCityNoEmpty() && countyParams != null && countyParams.isCountyNoEmpty() ? new AreaParams(params.getProvince(), params.getCity(), countyParams.getCounty()) : null;
        showPicker(context, provinces, PickType.CITY_COUNTY, areaParams, areaPickCallback);
    }

    private void showPicker(Activity context, ArrayList<Province> provinces, PickType pickType, AreaParams currentAreaParams, AreaPickCallback areaPickCallback) {
        // With no provinces the dialog is not shown and the callback is never called.
        if (provinces == null || provinces.size() == 0) {
            LogUtils.logDebug(TAG, "pick: provinces 为空");
            return;
        }

        AreaPickerView areaPickerView = new AreaPickerView(context, provinces);
        // A preset needs both a province and a city; the county name is passed as an empty string
        // when it is absent.
        if (currentAreaParams != null && currentAreaParams.isProvinceNoEmpty() && currentAreaParams.isCityNoEmpty()) {
            LogUtils.logDebug(TAG, "pick: currentAreaParams = " + currentAreaParams);
            areaPickerView.setDefaultArea(currentAreaParams.getProvinceName(), currentAreaParams.getCityName(), currentAreaParams.isCountyNoEmpty() ? currentAreaParams.getCountyName() : "");
        }

        areaPickerView.setTopBackgroundColor(context.getResources().getColor(R.color.gray));
        areaPickerView.setTopTextSize(20);
        areaPickerView.setTitleTextColor(context.getResources().getColor(R.color.textColorBlue));
        areaPickerView.setTitleTextSize(20);
        areaPickerView.setTopLineColor(context.getResources().getColor(R.color.gallery));
        areaPickerView.setTextColor(context.getResources().getColor(R.color.textColorDefault), context.getResources().getColor(R.color.silver));
        areaPickerView.setItemTextSize(15);
        areaPickerView.setCancelTextColor(context.getResources().getColor(R.color.textColorDefault));
        areaPickerView.setSubmitTextColor(context.getResources().getColor(R.color.gallery));
        // For example, CITY_COUNTY hides the province column and shows the county one, while CITY
        // hides both.
        areaPickerView.setHideProvince(!includesProvince(pickType));
        areaPickerView.setHideCounty(!includesCounty(pickType));

        // areaPickCallback is called without a null check when the user confirms, so it must not
        // be null.
        areaPickerView.setOnAreaPickListener((province, city, county) -> {
            // 回传选中的省、市、区
            areaPickCallback.onAreaPicked(new AreaParams(province, city, county));
        });
        areaPickerView.show();
    }

    /**
     * The type matters only through includesProvince and includesCounty; the city column is never
     * hidden here.
     */
    public enum PickType {
        PROVINCE,
        CITY,
        COUNTY,
        PROVINCE_CITY,
        PROVINCE_CITY_COUNTY,
        CITY_COUNTY,
    }

    public interface AreaPickCallback {
        void onAreaPicked(AreaParams areaParams);
    }
}

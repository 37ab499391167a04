/*
 * Wheel picker for province, city and county that keeps the current choice as three indices. Each
 * wheel's listener rewrites its index, resets the lower ones to 0 and reloads the lower wheels
 * from cities() and counties(). Those two helpers resolve the lists from the indices. onSubmit
 * reads the same indices to build the result. setDefaultArea and the hide flags take effect only
 * if called before makeCenterView builds the wheels.
 */
package www.lvchehui.com.carteam.view.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

/**
 * Province, city and county wheels over the given provinces. A hidden province column still
 * reports its selected province; a hidden county column reports no county.
 */
public class AreaPickerView extends WheelPicker {
    private final List<Province> provinces;
    /**
     * Shared state read by the list helpers, the wheel listeners and onSubmit. cityIndex is always
     * relative to the current province's cities, and countyIndex to the current city's counties.
     */
    private int provinceIndex, cityIndex, countyIndex;
    private boolean hideProvince, hideCounty;
    private WheelView cityView, countyView;
    private OnAreaPickListener listener;

    public interface OnAreaPickListener {
        void onAreaPicked(Province province, City city, County county);
    }

    public AreaPickerView(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /**
     * Selects the areas with these names; a name not found selects the first entry.
     */
    public void setDefaultArea(String province, String city, String county) {
        // The order matters: the city is looked up among the cities of the province just chosen,
        // and the county among that city's counties. An unknown province therefore makes the city
        // search run in the first province.
        provinceIndex = indexOf(provinces, province);
        cityIndex = indexOf(cities(), city);
        countyIndex = indexOf(counties(), county);
    }

    public void setItemTextSize(int sp) {
        setTextSize(sp);
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAreaPickListener(OnAreaPickListener listener) {
        this.listener = listener;
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (TextUtils.equals(areas.get(i).getAreaName(), name)) {
                return i;
            }
        }
        // A missing name, or an empty list, falls back to index 0.
        return 0;
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        return names;
    }

    private List<City> cities() {
        // An empty province list yields no cities instead of calling get(0) on it.
        return provinces.isEmpty() ? Collections.<City>emptyList() : provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? Collections.<County>emptyList() : cities.get(cityIndex).getCounties();
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView provinceView = createWheelView();
        cityView = createWheelView();
        countyView = createWheelView();
        provinceView.setItems(names(provinces), provinceIndex);
        cityView.setItems(names(cities()), cityIndex);
        countyView.setItems(names(counties()), countyIndex);
        // The lower indices must be reset before cities() and counties() run, because the old city
        // index may not exist in the new province.
        provinceView.setOnItemSelectListener(index -> {
            provinceIndex = index;
            cityIndex = 0;
            countyIndex = 0;
            cityView.setItems(names(cities()), 0);
            countyView.setItems(names(counties()), 0);
        });
        cityView.setOnItemSelectListener(index -> {
            cityIndex = index;
            countyIndex = 0;
            countyView.setItems(names(counties()), 0);
        });
        countyView.setOnItemSelectListener(index -> countyIndex = index);
        // A hidden province wheel is still built, so provinceIndex still drives the city list.
        if (!hideProvince) {
            layout.addView(provinceView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(cityView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // A hidden county wheel still tracks countyIndex, but onSubmit then reports no county.
        if (!hideCounty) {
            layout.addView(countyView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return layout;
    }

    @Override
    public void onSubmit() {
        List<City> cities = cities();
        // Without a listener or any city there is nothing to report, so submitting does nothing.
        if (listener == null || cities.isEmpty()) {
            return;
        }
        List<County> counties = counties();
        // The county is null when its column is hidden or the city has no counties.
        County county = hideCounty || counties.isEmpty() ? null : counties.get(countyIndex);
        listener.onAreaPicked(provinces.get(provinceIndex), cities.get(cityIndex), county);
    }
}

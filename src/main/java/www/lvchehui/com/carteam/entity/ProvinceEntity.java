/*
 * Stores one province in Realm, together with its list of cities, and turns that record into the
 * picker library's Province for a city chooser. genProvince walks the cities list and converts
 * each CityEntity through its own genCity. It can keep every city, or only the cities that
 * CityEntity.isFeature() marks. The realmGet$/realmSet$ methods read and write the public fields
 * directly, and genProvince reads its data only through those getters.
 */
package www.lvchehui.com.carteam.entity;

import android.text.TextUtils;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.Province;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * Description: 用来存储省份城市信息的realm实体类
 */
public class ProvinceEntity extends RealmObject {
    /**
     * Log tag for the debug message genProvince writes when a province has no cities.
     */
    private static final String TAG = "ProvinceEntity";

    public String id;
    public String citys;//省份名字
    public String pid;
    public String postcode;
    public boolean isAbroad;
    /**
     * Read by isFeature, which only matches the exact value "Y".
     */
    public String feature;
    public RealmList<CityEntity> cities;//省份的下一级 城市列表

    //闭环出省份候选库列表:
    public Province genProvince(boolean bigCity) {
        Province province = new Province();
        province.setAreaId(realmGet$id());
        province.setAreaName(realmGet$citys());
        ArrayList<City> cities = new ArrayList<>();
        if (realmGet$cities() != null && realmGet$cities().size() != 0) {
            for (int i = 0; i < realmGet$cities().size(); i++) {
                // The cast is needed because realmGet$cities returns a raw RealmList.
                CityEntity CityEntity = (CityEntity) realmGet$cities().get(i);
                // Null entries in the list are skipped and never reach genCity.
                if (CityEntity != null) {
                    if (bigCity) {
                        if (CityEntity.isFeature()) {
                            cities.add(CityEntity.genCity(true));
                        }
                    } else {
                        cities.add(CityEntity.genCity(false));
                    }

                }
            }
            // The list is set even when filtering left it empty, for example when bigCity is true
            // and no city is featured.
            province.setCities(cities);
        } else {
            LogUtils.logDebug(TAG, "genProvince: " + realmGet$citys() + "的城市数据为空");
        }
        return province;
    }

    //判断是否是一线城市
    public boolean isFeature() {
        // TextUtils.equals accepts null, so a null feature gives false rather than an exception; a
        // lowercase "y" also gives false.
        return TextUtils.equals("Y", realmGet$feature());
    }

    /**
     * Returns the raw type, so callers must cast each element back to CityEntity.
     */
    public RealmList realmGet$cities() {
        return cities;
    }

    public String realmGet$citys() {
        return citys;
    }

    public String realmGet$feature() {
        return feature;
    }

    public String realmGet$id() {
        return id;
    }

    public boolean realmGet$isAbroad() {
        return isAbroad;
    }

    public String realmGet$pid() {
        return pid;
    }

    public String realmGet$postcode() {
        return postcode;
    }

    public void realmSet$cities(RealmList cities) {
        this.cities = cities;
    }

    public void realmSet$citys(String citys) {
        this.citys = citys;
    }

    public void realmSet$feature(String feature) {
        this.feature = feature;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$isAbroad(boolean isAbroad) {
        this.isAbroad = isAbroad;
    }

    public void realmSet$pid(String pid) {
        this.pid = pid;
    }

    public void realmSet$postcode(String postcode) {
        this.postcode = postcode;
    }
}

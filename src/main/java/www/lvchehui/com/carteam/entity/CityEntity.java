/*
 * Stores one city as a Realm object with its linked counties and turns it into the picker
 * library's City model. genCity copies id and citys into the City and converts each linked
 * CountyEntity through CountyEntity.genCounty. It can keep only the counties flagged as hot.
 */
package www.lvchehui.com.carteam.entity;

import android.text.TextUtils;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.tools.LogUtils;

public class CityEntity extends RealmObject {

    private static final String TAG = CityEntity.class.getSimpleName();

    public String id;
    //父级ID
    public String pid;
    //城市名称
    public String citys;
    //城市首字母简写
    public String pinyin;
    //邮政编号
    public String postcode;
    //是否热门
    public String feature;

    //关联的区县
    public RealmList<CountyEntity> counties;


    /**
     * Package-private. Null entries in counties are skipped. For example, with [A with feature
     * "Y", null, B with "N"], true gives [A] and false gives [A, B]. When counties is null or
     * empty, it only logs and never calls setCounties.
     */
    City genCity(boolean hotPickerFilter) {
        City city = new City();
        city.setAreaId(id);
        city.setAreaName(citys);
        List<County> countyList = new ArrayList<>();
        if (counties == null || counties.size() == 0) {
            LogUtils.logDebug(TAG, "genCity: " + citys + "的区县数据为空");
        } else {
            for (int i = 0; i < counties.size(); i++) {
                CountyEntity countyEntity = counties.get(i);
                if (countyEntity == null) {
                    continue;
                }

                if (hotPickerFilter) {
                    //热门筛选
                    if (countyEntity.isFeature()) {
                        countyList.add(countyEntity.genCounty());
                    }
                } else {
                    //不进行热门筛选
                    countyList.add(countyEntity.genCounty());
                }
            }
            city.setCounties(countyList);
        }
        return city;
    }

    public boolean isFeature() {
        // Matches only the exact upper-case "Y", so a null feature gives false.
        return TextUtils.equals("Y", feature);
    }

    public String realmGet$id() {
        return id;
    }

    public String realmGet$citys() {
        return citys;
    }
}

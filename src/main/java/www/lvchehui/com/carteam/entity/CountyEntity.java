/*
 * Stores one district as a Realm object linked from CityEntity.counties and converts itself into
 * the picker library's County. isFeature lets CityEntity.genCity keep only hot districts.
 * genCounty copies only id and citys and leaves pid, postcode and feature behind.
 */
package www.lvchehui.com.carteam.entity;

import android.text.TextUtils;

import cn.qqtheme.framework.entity.County;

import io.realm.RealmObject;

public class CountyEntity extends RealmObject {
    public String id;
    //父级ID
    public String pid;
    //区县名称
    public String citys;
    //邮政编号
    public String postcode;
    //是否热门
    public String feature;

    public boolean isFeature() {
        return TextUtils.equals("Y", feature);
    }

    public County genCounty() {
        County county = new County();
        county.setAreaId(id);
        county.setAreaName(citys);
        return county;
    }

    public String realmGet$id() {
        return id;
    }

    public String realmGet$citys() {
        return citys;
    }
}

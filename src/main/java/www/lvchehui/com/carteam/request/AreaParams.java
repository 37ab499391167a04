/*
 * Holds a province, city and county choice together with a free-text address and a location. It
 * can be built from the picker library's Province, City and County objects, from raw ids, or from
 * ProvinceEntity, CityEntity and CountyEntity. Each level is held as an id and a name. A level
 * counts as present only when both its id and its name are non-empty, and getProvince, getCity,
 * getCounty and the is*NoEmpty checks all apply this rule. getDisplay builds a readable label from
 * the province and city only.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.io.Serializable;

import www.lvchehui.com.carteam.entity.CityEntity;
import www.lvchehui.com.carteam.entity.CountyEntity;
import www.lvchehui.com.carteam.entity.ProvinceEntity;

public class AreaParams implements Serializable {
    private String address;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String location;
    private String provinceId;
    private String provinceName;

    /**
     * A null argument leaves that level's id and name null. Address and location are not set by
     * this constructor.
     */
    public AreaParams( Province province,  City city,  County county) {
        if (province != null) {
            this.provinceName = province.getAreaName();
            this.provinceId = province.getAreaId();
        }
        if (city != null) {
            this.cityName = city.getAreaName();
            this.cityId = city.getAreaId();
        }
        if (county != null) {
            this.countyName = county.getAreaName();
            this.countyId = county.getAreaId();
        }
    }

    /**
     * Sets ids only, so every name stays null. Until names are supplied, the is*NoEmpty checks,
     * the get* object getters and getDisplay all treat every level as absent.
     */
    public AreaParams( String provinceId, String cityId, String countyId, String address, String location) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.countyId = countyId;
        this.address = address;
        this.location = location;
    }

    /**
     * Handles a null argument the same way as the picker constructor. For each level it reads the
     * name from realmGet$citys and the id from realmGet$id.
     */
    public AreaParams(ProvinceEntity provinceEntity,  CityEntity cityEntity,  CountyEntity countyEntity) {
        if (provinceEntity != null) {
            this.provinceName = provinceEntity.realmGet$citys();
            this.provinceId = provinceEntity.realmGet$id();
        }
        if (cityEntity != null) {
            this.cityName = cityEntity.realmGet$citys();
            this.cityId = cityEntity.realmGet$id();
        }
        if (countyEntity != null) {
            this.countyName = countyEntity.realmGet$citys();
            this.countyId = countyEntity.realmGet$id();
        }
    }

    public String getAddress() {
        return this.address;
    }

    /**
     * Builds a new City on every call. Returns null unless both cityId and cityName are non-empty.
     */
    public City getCity() {
        if (isCityNoEmpty()) {
            return new City(this.cityId, this.cityName);
        }
        return null;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getCityName() {
        return this.cityName;
    }

    public County getCounty() {
        if (isCountyNoEmpty()) {
            return new County(this.countyId, this.countyName);
        }
        return null;
    }

    public String getCountyId() {
        return this.countyId;
    }

    public String getCountyName() {
        return this.countyName;
    }

    /**
     * Joins the province and city names with "-", and leaves out county, address and location.
     * Example: province "A" with id "1" and city "B" with id "2" gives "A-B". A city without a
     * province gives "-B", because the dash is added whenever the city is present. With neither
     * level set, the result is "".
     */
    public String getDisplay() {
        StringBuilder builder = new StringBuilder();
        if ((!TextUtils.isEmpty(this.provinceName)) && (!TextUtils.isEmpty(this.provinceId))) {
            builder.append(this.provinceName);
        }
        if ((!TextUtils.isEmpty(this.cityName)) && (!TextUtils.isEmpty(this.cityId))) {
            builder.append("-");
            builder.append(this.cityName);
        }
        return builder.toString();
    }

    public String getLocation() {
        return this.location;
    }

    public Province getProvince() {
        if (isProvinceNoEmpty()) {
            return new Province(this.provinceId, this.provinceName);
        }
        return null;
    }

    public String getProvinceId() {
        return this.provinceId;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    /**
     * Both the id and the name must be non-empty; TextUtils.isEmpty treats null and "" the same.
     */
    public boolean isCityNoEmpty() {
        return (!TextUtils.isEmpty(this.cityId)) && (!TextUtils.isEmpty(this.cityName));
    }

    public boolean isCountyNoEmpty() {
        return (!TextUtils.isEmpty(this.countyId)) && (!TextUtils.isEmpty(this.countyName));
    }

    /**
     * True only when all three levels have both an id and a name. A province and city without a
     * county gives false.
     */
    public boolean isNoEmpty() {
        return isProvinceNoEmpty() && (isCityNoEmpty()) && isCountyNoEmpty();
    }

    public boolean isProvinceNoEmpty() {
        return (!TextUtils.isEmpty(this.provinceId)) && (!TextUtils.isEmpty(this.provinceName));
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Unlike the constructors, this method does no null check, so a null entity throws a
     * NullPointerException.
     */
    public void setCounty(CountyEntity countyEntity) {
        this.countyName = countyEntity.realmGet$citys();
        this.countyId = countyEntity.realmGet$id();
    }

    /**
     * Takes the name before the id. Either argument may be null, and a null leaves the county
     * counted as empty.
     */
    public void setCounty(String countyName, String countyId) {
        this.countyName = countyName;
        this.countyId = countyId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "AreaParams{provinceName='" + this.provinceName + '\'' + ", provinceId='" + this.provinceId + '\'' + ", cityName='" + this.cityName + '\'' + ", cityId='" + this.cityId + '\'' + ", countyName='" + this.countyName + '\'' + ", countyId='" + this.countyId + '\'' + ", address='" + this.address + '\'' + ", location='" + this.location + '\'' + '}';
    }
}

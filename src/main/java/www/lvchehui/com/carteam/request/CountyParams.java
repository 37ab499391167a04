/*
 * Copies a county's name, id and parent city id out of an AreaParams, and builds a cn.qqtheme
 * County from them only when all three are non-empty.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

import cn.qqtheme.framework.entity.County;

/**
 * 区县参数
 */

public class CountyParams {

    /**
     * {"county_name":"区县名称","county_id":"区县id"}
     */

    public CountyParams(AreaParams areaParams) {
        // The parent id comes from the area's city id; areaParams is dereferenced at once, so
        // passing null throws a NullPointerException.
        countyName = areaParams.getCountyName();
        countyId = areaParams.getCountyId();
        countyPid = areaParams.getCityId();
    }

    private String countyName;
    private String countyId;
    private String countyPid;

    public County getCounty(){
        // The County carries only the id and name, yet the parent id must also be set, otherwise
        // this returns null.
        if (isCountyNoEmpty()) {
            return new County(countyId, countyName);
        }
        return null;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getCountyPid() {
        return countyPid;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so any one missing value fails the check.
     */
    public boolean isCountyNoEmpty() {
        return !TextUtils.isEmpty(countyId)
                && !TextUtils.isEmpty(countyName)
                && !TextUtils.isEmpty(countyPid);
    }

    @Override
    public String toString() {
        return "CountyParams{" +
                "countyName='" + countyName + '\'' +
                ", countyId='" + countyId + '\'' +
                ", countyPid='" + countyPid + '\'' +
                '}';
    }
}

/*
 * Holds a location as province, city and optional county names, with optional ids for each. Four
 * constructors cover the combinations, and any field a constructor does not set stays null. The
 * two-name constructor, for example, leaves the county and all three ids null. getDisplayName
 * shows province and city only, while getFullName adds the county.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class AreaItem extends Item {
    private String mProvince;
    private String mCity;
    private String mCounty;

    private String mProvinceId;
    private String mCityId;
    private String mCountyId;

    public AreaItem(String province, String city) {
        mProvince = province;
        mCity = city;
    }

    public String getCity() {
        return mCity;
    }

    public String getCityId() {
        return mCityId;
    }

    public String getCounty() {
        return mCounty;
    }

    public String getCountyId() {
        return mCountyId;
    }

    @Override
    public String getDisplayName() {
        // Hands province and city to OrderDisplayHelper.joinWithDash and leaves the county out
        // even when one is set.
        return OrderDisplayHelper.joinWithDash(getProvince(), getCity());
    }

    public String getFullName() {
        // Passes the county even when it is null, as it is after the two-name and four-argument
        // constructors.
        return OrderDisplayHelper.joinThreeWithDash(getProvince(), getCity(), getCounty());
    }

    public String getProvince() {
        return mProvince;
    }

    public String getProvinceId() {
        return mProvinceId;
    }

    public AreaItem(String province, String city, String county) {
        mProvince = province;
        mCity = city;
        mCounty = county;
    }

    /**
     * Sets names and ids for province and city only, so getCounty and getCountyId return null.
     */
    public AreaItem(String province, String provinceId, String city, String cityId) {
        mProvince = province;
        mProvinceId = provinceId;
        mCity = city;
        mCityId = cityId;
    }

    public AreaItem(String province, String provinceId, String city, String cityId,
                             String county, String countyId) {
        mProvince = province;
        mProvinceId = provinceId;
        mCity = city;
        mCityId = cityId;
        mCounty = county;
        mCountyId = countyId;
    }
}

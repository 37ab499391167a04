/*
 * Holds one map point of interest: a name, coordinates as an AMap LatLng, and an id, all given at
 * construction, plus an address and a postcode filled in through setters. Name and id have no
 * setters, so they stay as passed in. toString prints all five fields.
 */
package www.lvchehui.com.carteam.entity.item;

import com.amap.api.maps2d.model.LatLng;

public class Poi {

    private String mAddressName; //Poi地址字符串。
    private LatLng mLatLng; //Poi经纬度坐标的对象。
    private String mName; //Poi的名称。
    private String mPoiId; //Poi的id，为高德内建参数。
    private String mPostcode; //Poi的邮政编码，可能为空。

    /**
     * Address and postcode are not set here, so getAddressName and getPostcode return null until
     * their setters are called.
     */
    public Poi(String name, LatLng latLng, String poiId) {
        this.mName = name;
        this.mLatLng = latLng;
        this.mPoiId = poiId;
    }

    /**
     * 返回Poi地址字符串。
     */
    public String getAddressName() {
        return mAddressName;
    }

    /**
     * 返回Poi经纬度坐标的对象。
     */
    public LatLng getLatLng() {
        return mLatLng;
    }

    /**
     * 获取Poi的名称。
     */
    public String getName() {
        return mName;
    }


    /**
     * 获取Poi的id,为高德内建参数。
     */
    public String getPoiId() {
        return mPoiId;
    }

    /**
     * 获取Poi邮政编码，可能为空。
     */
    public String getPostcode() {
        return mPostcode;
    }


    /**
     * 设置Poi地址字符串。
     */
    public void setAddressName(String addressName) {
        this.mAddressName = addressName;
    }


    /**
     * 设置Poi经纬度坐标的对象。
     */
    public void setLatLng(LatLng latLng) {
        this.mLatLng = latLng;
    }


    /**
     * 设置Poi邮政编码。
     */
    public void setPostcode(String postcode) {
        this.mPostcode = postcode;
    }

    @Override
    public String toString() {
        return "Poi{" +
                "mName='" + mName + '\'' +
                ", mLatLng=" + mLatLng +
                ", mPoiId='" + mPoiId + '\'' +
                ", mPostcode='" + mPostcode + '\'' +
                ", mAddressName='" + mAddressName + '\'' +
                '}';
    }
}

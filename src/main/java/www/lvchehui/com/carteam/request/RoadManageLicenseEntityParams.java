/*
 * Holds a road management license number and its licence URL. Both are set only through the
 * two-argument constructor and read through getters. isNoEmpty reports whether both are filled in.
 * noEquals reports whether another object differs from this one, comparing both strings.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

public class RoadManageLicenseEntityParams implements IEntityParams{
    private String road_manage_license_number;
    private String road_manage_licence_url;

    public String getRoad_manage_licence_url() {
        return road_manage_licence_url;
    }

    public String getRoad_manage_license_number() {
        return road_manage_license_number;
    }

    @Override
    public boolean isNoEmpty() {
        // True only when both strings are non-null and non-empty; e.g. a number with a null URL
        // gives false.
        return !TextUtils.isEmpty(road_manage_license_number)&&!TextUtils.isEmpty(road_manage_licence_url);
    }

    /**
     * Works as the inverse of equals: false means the values match and true means they differ. The
     * same reference gives false. Null gives true, and so does any other class, including a
     * subclass, because getClass is compared exactly. Otherwise both fields are compared with
     * TextUtils.equals, which treats two nulls as equal.
     */
    @Override
    public boolean noEquals(Object other) {
        if(this==other){
            return false;
        }
        if(other==null){
            return true;
        }
        if(RoadManageLicenseEntityParams.class!=other.getClass()){
            return true;
        }
        RoadManageLicenseEntityParams temp = (RoadManageLicenseEntityParams)other;
        if(TextUtils.equals(road_manage_license_number,temp.getRoad_manage_license_number())&&TextUtils.equals(road_manage_licence_url,temp.getRoad_manage_licence_url())){
            return false;
        }else{
            return true;
        }
    }

    @Override
    public String toString() {
        return "RoadManageLicenseEntityParams{" +
                "road_manage_license_number='" + road_manage_license_number + '\'' +
                ", road_manage_licence_url='" + road_manage_licence_url + '\'' +
                '}';
    }

    /**
     * Leaves both fields null, so isNoEmpty returns false for an instance built this way.
     */
    public RoadManageLicenseEntityParams() {
    }

    public RoadManageLicenseEntityParams(String road_manage_license_number, String road_manage_licence_url) {

        this.road_manage_license_number = road_manage_license_number;
        this.road_manage_licence_url = road_manage_licence_url;
    }
}

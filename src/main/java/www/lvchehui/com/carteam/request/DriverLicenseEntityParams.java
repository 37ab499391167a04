/*
 * Holds a driver's licence number and photo URL as an IEntityParams, so callers can test
 * completeness with isNoEmpty and change against another instance with noEquals.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

/**
 * 驾驶证实体参数
 */

public class DriverLicenseEntityParams implements IEntityParams {

    private String driving_licence_number;
    private String driving_licence_url;

    public DriverLicenseEntityParams(String driving_licence_number, String driving_licence_url) {
        this.driving_licence_number = driving_licence_number;
        this.driving_licence_url = driving_licence_url;
    }

    /**
     * The empty constructor leaves both fields null, and since there are no setters, isNoEmpty
     * stays false.
     */
    public DriverLicenseEntityParams() {
    }

    public String getDriving_licence_number() {
        return driving_licence_number;
    }

    public String getDriving_licence_url() {
        return driving_licence_url;
    }

    @Override
    public boolean isNoEmpty() {
        return !TextUtils.isEmpty(driving_licence_number)
                && !TextUtils.isEmpty(driving_licence_url);
    }

    @Override
    public boolean noEquals(Object o) {
        // noEquals is the inverse of field equality: the same instance gives false, while null or
        // any object whose class is not exactly this one, subclasses included, gives true.
        if (this == o) return false;
        if (o == null) return true;
        Class<?> clazz = o.getClass();
        if (DriverLicenseEntityParams.class != clazz) {
            return true;
        }
        DriverLicenseEntityParams driverLicense = ((DriverLicenseEntityParams) o);
        // TextUtils.equals counts two nulls as equal, so two empty instances give false; a
        // difference in either the number or the URL gives true.
        return !TextUtils.equals(driving_licence_number, driverLicense.getDriving_licence_number())
                || !TextUtils.equals(driving_licence_url, driverLicense.getDriving_licence_url());
    }

    @Override
    public String toString() {
        return "DriverLicenseEntityParams{" +
                "driving_licence_number='" + driving_licence_number + '\'' +
                ", driving_licence_url='" + driving_licence_url + '\'' +
                '}';
    }
}

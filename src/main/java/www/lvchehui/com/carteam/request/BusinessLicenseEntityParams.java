/*
 * Holds a business licence number and its image url behind IEntityParams. isNoEmpty requires both
 * values. noEquals reports a difference when either value differs, or when the other object is
 * null or of another exact class.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

public class BusinessLicenseEntityParams implements IEntityParams {
    private String business_licence_number;
    private String business_licence_url;

    public BusinessLicenseEntityParams() {
    }

    /**
     * The number comes first and the url second. The assignments are written in the reverse order,
     * but each value goes to its matching field.
     */
    public BusinessLicenseEntityParams(String business_licence_number, String business_licence_url) {
        this.business_licence_url = business_licence_url;
        this.business_licence_number = business_licence_number;
    }

    public String getBusiness_licence_number() {
        return this.business_licence_number;
    }

    public String getBusiness_licence_url() {
        return this.business_licence_url;
    }

    @Override
    public boolean isNoEmpty() {
        // Both the number and the url must be non-empty. A url without a number counts as
        // incomplete.
        return (!TextUtils.isEmpty(this.business_licence_number)) && (!TextUtils.isEmpty(this.business_licence_url));
    }

    @Override
    public boolean noEquals(Object o) {
        if (this == o) {
            return false;
        }
        if (o == null) {
            return true;
        }
        if (BusinessLicenseEntityParams.class != o.getClass()) {
            return true;
        }
        BusinessLicenseEntityParams params = (BusinessLicenseEntityParams) o;
        return (!TextUtils.equals(this.business_licence_number, params.getBusiness_licence_number())) || (!TextUtils.equals(this.business_licence_url, params.getBusiness_licence_url()));
    }

    @Override
    public String toString() {
        return "BusinessLicenseEntityParams{business_licence_url='" + this.business_licence_url + '\'' + ", business_licence_number='" + this.business_licence_number + '\'' + '}';
    }
}

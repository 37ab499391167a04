/*
 * Holds a credential number and credential URL, set only through the two-argument constructor
 * since there are no setters. It implements the IEntityParams checks: isNoEmpty reports whether
 * both values are filled in, and noEquals reports whether another object differs from this one.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

public class JobLicenseEntityParams implements IEntityParams {
    private String credential_number;
    private String credential_url;

    /**
     * Leaves both fields null, so isNoEmpty returns false for an instance built this way.
     */
    public JobLicenseEntityParams() {
    }

    public String getCredential_number() {
        return credential_number;
    }

    public String getCredential_url() {
        return credential_url;
    }

    @Override
    public boolean isNoEmpty() {
        return !TextUtils.isEmpty(credential_number)
                && !TextUtils.isEmpty(credential_url);
    }

    /**
     * Works as the inverse of an equality test. The same instance gives false. Null, or any object
     * whose runtime class is not exactly this class (a subclass included), gives true. Otherwise
     * the result is true when either field differs, and TextUtils.equals treats two nulls as
     * equal.
     */
    @Override
    public boolean noEquals(Object obj) {
        if (this == obj) {
            return false;
        }
        if (obj == null) {
            return true;
        }
        if (JobLicenseEntityParams.class != obj.getClass()) {
            return true;
        }
        JobLicenseEntityParams other = (JobLicenseEntityParams) obj;
        return !TextUtils.equals(credential_number, other.getCredential_number())
                || !TextUtils.equals(credential_url, other.getCredential_url());
    }

    @Override
    public String toString() {
        return "JobLicenseEntityParams{" +
                "credential_number='" + credential_number + '\'' +
                ", credential_url='" + credential_url + '\'' +
                '}';
    }

    public JobLicenseEntityParams(String credential_number, String credential_url) {

        this.credential_number = credential_number;
        this.credential_url = credential_url;
    }
}

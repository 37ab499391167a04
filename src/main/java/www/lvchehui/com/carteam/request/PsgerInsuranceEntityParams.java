/*
 * Pairs a passanger_premium value with its URL and implements the IEntityParams checks: isNoEmpty
 * needs both values non-empty, and noEquals reports a difference.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

public class PsgerInsuranceEntityParams implements IEntityParams {

    /**
     * The fields are public as well as set by the constructor, so callers can change them after
     * construction and so alter the results of isNoEmpty and noEquals.
     */
    public String passanger_premium;
    public String passanger_premium_url;

    public PsgerInsuranceEntityParams() {
    }

    public String getPassanger_premium() {
        return passanger_premium;
    }

    public String getPassanger_premium_url() {
        return passanger_premium_url;
    }

    @Override
    public boolean isNoEmpty() {
        return !TextUtils.isEmpty(passanger_premium)
                && !TextUtils.isEmpty(passanger_premium_url);
    }

    /**
     * Returns false only for the same instance, or for an object of exactly this class whose two
     * values match by TextUtils.equals; null and other classes give true.
     */
    @Override
    public boolean noEquals(Object obj) {
        if (this == obj) {
            return false;
        }
        if (obj == null) {
            return true;
        }
        if (PsgerInsuranceEntityParams.class != obj.getClass()) {
            return true;
        }
        PsgerInsuranceEntityParams other = (PsgerInsuranceEntityParams) obj;
        return !TextUtils.equals(passanger_premium, other.getPassanger_premium())
                || !TextUtils.equals(passanger_premium_url, other.getPassanger_premium_url());
    }

    @Override
    public String toString() {
        return "PsgerInsuranceEntityParams{" +
                "passanger_premium='" + passanger_premium + '\'' +
                ", passanger_premium_url='" + passanger_premium_url + '\'' +
                '}';
    }

    public PsgerInsuranceEntityParams(String passanger_premium, String passanger_premium_url) {

        this.passanger_premium = passanger_premium;
        this.passanger_premium_url = passanger_premium_url;
    }

}

/*
 * Holds an id card number and photo URL as an IEntityParams, checked for completeness by isNoEmpty
 * and for change against another instance by noEquals.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

/**
 * 身份证实体参数
 */

public class IdCardEntityParams implements IEntityParams {

    private String idcard_number;
    private String idcard_url;

    public IdCardEntityParams(String idcard_number, String idcard_url) {
        this.idcard_number = idcard_number;
        this.idcard_url = idcard_url;
    }

    /**
     * The empty constructor leaves both fields null, and with no setters isNoEmpty stays false.
     */
    public IdCardEntityParams() {
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public String getIdcard_url() {
        return idcard_url;
    }

    @Override
    public boolean isNoEmpty() {
        return !TextUtils.isEmpty(idcard_number)
                && !TextUtils.isEmpty(idcard_url);
    }

    @Override
    public boolean noEquals(Object o) {
        // The same instance gives false; null or an object whose class is not exactly this one
        // gives true; otherwise any differing field gives true, with two nulls counted equal by
        // TextUtils.equals.
        if (this == o) return false;
        if (o == null) return true;
        Class<?> clazz = o.getClass();
        if (IdCardEntityParams.class != clazz) {
            return true;
        }
        IdCardEntityParams idCardEntityParams = ((IdCardEntityParams) o);
        return !TextUtils.equals(idcard_number, idCardEntityParams.getIdcard_number())
                || !TextUtils.equals(idcard_url, idCardEntityParams.getIdcard_url());
    }

    @Override
    public String toString() {
        return "IdCardEntityParams{" +
                "idcard_number='" + idcard_number + '\'' +
                ", idcard_url='" + idcard_url + '\'' +
                '}';
    }
}

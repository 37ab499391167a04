/*
 * Serializable temporary driver entry for a quotation's internal car assignment. It has name,
 * phone, sex as a String, quotation gid, a temporary car gid, its own gid and an int drivers_type,
 * with getters and setters for most of the string fields.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class QuoteDriverTempEntity implements Serializable {
    public String true_name;
    public String phone;
    public String sex;
    public String quotation_gid;
    /**
     * Temporary car gid this driver is linked to; it is set through setCars_tmp_gid.
     */
    public String cars_tmp_gid;
    /**
     * drivers_gid and drivers_type have no accessors and are reached directly.
     */
    public String drivers_gid;
    public String gid;
    public int drivers_type;

    public String getCars_tmp_gid() {
        return cars_tmp_gid;
    }

    public String getGid() {
        return gid;
    }

    public String getPhone() {
        return phone;
    }

    public String getQuotation_gid() {
        return quotation_gid;
    }

    public String getSex() {
        return sex;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setCars_tmp_gid(String cars_tmp_gid) {
        this.cars_tmp_gid = cars_tmp_gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQuotation_gid(String quotation_gid) {
        this.quotation_gid = quotation_gid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    @Override
    public String toString() {
        // Leaves out drivers_gid and drivers_type.
        return "QuoteDriverTempEntity{" +
                "true_name='" + true_name + '\'' +
                ", phone='" + phone + '\'' +
                ", sex='" + sex + '\'' +
                ", quotation_gid='" + quotation_gid + '\'' +
                ", cars_tmp_gid='" + cars_tmp_gid + '\'' +
                ", gid='" + gid + '\'' +
                '}';
    }
}

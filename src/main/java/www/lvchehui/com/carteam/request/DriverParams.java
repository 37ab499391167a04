/*
 * Holds a driver's record as twelve public String fields, covering ids, name, phones, sex, and
 * number and URL pairs for three documents, each with a getter and setter and all printed by
 * toString. Unlike DriverSubmitParams, the documents are flat fields here rather than separate
 * objects, and sex is text rather than an int. Nothing here validates or converts any value.
 */
package www.lvchehui.com.carteam.request;

/**
 * 司机参数
 */

public class DriverParams {

    /**
     * The empty constructor leaves all twelve fields null.
     */
    public DriverParams() {
    }

    /**
     * Getters return the stored value with no default, so an unset field reads as null.
     */
    public String getCredential_number() {
        return credential_number;
    }

    public String getCredential_url() {
        return credential_url;
    }

    public String getDrivers_gid() {
        return drivers_gid;
    }

    public String getDriving_licence_number() {
        return driving_licence_number;
    }

    public String getDriving_licence_url() {
        return driving_licence_url;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public String getIdcard_url() {
        return idcard_url;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone_backup() {
        return phone_backup;
    }

    public String getSex() {
        return sex;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUsers_gid() {
        return users_gid;
    }

    /**
     * Setters store their argument unchanged, null or empty included, with the same effect as
     * writing the public field directly.
     */
    public void setCredential_number(String credential_number) {
        this.credential_number = credential_number;
    }

    public void setCredential_url(String credential_url) {
        this.credential_url = credential_url;
    }

    public void setDrivers_gid(String drivers_gid) {
        this.drivers_gid = drivers_gid;
    }

    public void setDriving_licence_number(String driving_licence_number) {
        this.driving_licence_number = driving_licence_number;
    }

    public void setDriving_licence_url(String driving_licence_url) {
        this.driving_licence_url = driving_licence_url;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public void setIdcard_url(String idcard_url) {
        this.idcard_url = idcard_url;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_backup(String phone_backup) {
        this.phone_backup = phone_backup;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setUsers_gid(String users_gid) {
        this.users_gid = users_gid;
    }

    public String users_gid;
    public String drivers_gid;
    public String true_name;
    public String phone;
    public String phone_backup;
    /**
     * sex is a String here but an int in DriverSubmitParams, so moving a value between the two
     * needs a conversion done by the caller.
     */
    public String sex;
    public String idcard_url;
    public String idcard_number;
    /**
     * These two fields match the pair that DriverLicenseEntityParams takes in its constructor, so
     * a licence object can be built straight from them.
     */
    public String driving_licence_number;
    public String driving_licence_url;
    public String credential_number;
    public String credential_url;

    @Override
    public String toString() {
        // Fields print in declaration order, each wrapped in single quotes; an unset field shows
        // as null, for example phone='null'.
        return "DriverParams{" +
                "users_gid='" + users_gid + '\'' +
                ", drivers_gid='" + drivers_gid + '\'' +
                ", true_name='" + true_name + '\'' +
                ", phone='" + phone + '\'' +
                ", phone_backup='" + phone_backup + '\'' +
                ", sex='" + sex + '\'' +
                ", idcard_url='" + idcard_url + '\'' +
                ", idcard_number='" + idcard_number + '\'' +
                ", driving_licence_number='" + driving_licence_number + '\'' +
                ", driving_licence_url='" + driving_licence_url + '\'' +
                ", credential_number='" + credential_number + '\'' +
                ", credential_url='" + credential_url + '\'' +
                '}';
    }
}

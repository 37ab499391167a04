/*
 * Holds the values for changing a temporary driver and car entry: a quotation gid, a temporary
 * driver gid, and the same person and vehicle values as TempCarDriverAddParams. Here sex is a
 * String. The fields are public and also have getters and setters.
 */
package www.lvchehui.com.carteam.request;

public class TempCarDriverModifyParams {
    public String quotation_gid;
    public String drivers_tmp_gid;
    public String true_name;
    public String phone;
    /**
     * A String here but an int in TempCarDriverAddParams, so copying between the two needs a
     * conversion by the caller.
     */
    public String sex;
    public String plate_number;
    public String seat_number_just;

    /**
     * The getters and setters only store and return values; null is returned for anything never
     * set.
     */
    public String getDrivers_tmp_gid() {
        return drivers_tmp_gid;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getQuotation_gid() {
        return quotation_gid;
    }

    public String getSeat_number_just() {
        return seat_number_just;
    }

    public String getSex() {
        return sex;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setDrivers_tmp_gid(String drivers_tmp_gid) {
        this.drivers_tmp_gid = drivers_tmp_gid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setQuotation_gid(String quotation_gid) {
        this.quotation_gid = quotation_gid;
    }

    public void setSeat_number_just(String seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    /**
     * Every String prints quoted except sex, which is also a String.
     */
    @Override
    public String toString() {
        // sex prints without quotes, so "1" shows as sex=1 and a null as sex=null, the same look
        // as the int field in TempCarDriverAddParams.
        return "TempCarDriverModifyParams{" +
                "quotation_gid='" + quotation_gid + '\'' +
                ", drivers_tmp_gid='" + drivers_tmp_gid + '\'' +
                ", true_name='" + true_name + '\'' +
                ", phone='" + phone + '\'' +
                ", sex=" + sex +
                ", plate_number='" + plate_number + '\'' +
                ", seat_number_just='" + seat_number_just + '\'' +
                '}';
    }
}

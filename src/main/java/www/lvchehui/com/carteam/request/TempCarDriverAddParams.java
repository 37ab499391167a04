/*
 * Holds a temporary driver and car entry: real name, phone, int sex, plate number and seat count
 * text. The fields are public and also have getters and setters, and toString prints them for
 * logging.
 */
package www.lvchehui.com.carteam.request;

public class TempCarDriverAddParams {
    public String true_name;
    public String phone;
    /**
     * An int that defaults to 0, while TempCarDriverModifyParams holds sex as a String, so callers
     * must convert between the two.
     */
    public int sex;
    public String plate_number;
    /**
     * Kept as text; nothing here parses it as a number.
     */
    public String seat_number_just;

    public String getPhone() {
        return phone;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getSeat_number_just() {
        return seat_number_just;
    }

    public int getSex() {
        return sex;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setSeat_number_just(String seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    @Override
    public String toString() {
        // The Strings print quoted and sex prints bare, e.g. sex=0 when it was never set.
        return "TempCarDriverAddParams{" +
                "true_name='" + true_name + '\'' +
                ", phone='" + phone + '\'' +
                ", sex=" + sex +
                ", plate_number='" + plate_number + '\'' +
                ", seat_number_just='" + seat_number_just + '\'' +
                '}';
    }
}

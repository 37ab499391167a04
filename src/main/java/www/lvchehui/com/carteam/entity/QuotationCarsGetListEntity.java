/*
 * One row of a quotation's car assignment list: car and motorcade identifiers, plate and model,
 * and the assigned driver's identifiers and contact details, with seat count nested in
 * CarsInfoBean.
 */
package www.lvchehui.com.carteam.entity;

public class QuotationCarsGetListEntity {

    public String quotation_cars_gid;
    public String cars_gid;
    public String motorcade_gid;
    public String plate_number;
    public String vehicle_model;
    public String motorcade_name;
    public String quotation_drivers_gid;
    public String drivers_gid;
    public String true_name;
    /**
     * Sex is an int here, while QuoteCarDriverItemEntity keeps it as a String.
     */
    public int sex;
    public String phone;


    public CarsInfoBean getCars_info() {
        return cars_info;
    }

    public void setCars_info(CarsInfoBean cars_info) {
        this.cars_info = cars_info;
    }

    /**
     * Nested object that only carries seat_number_just; it may be null when the data has no
     * cars_info.
     */
    public CarsInfoBean cars_info;//这个目前只有座位数才有需要
    public int motorcade_type;

    /**
     * Single-field holder for the exact seat count, with a plain getter and setter.
     */
    public static class CarsInfoBean {
        public int seat_number_just;

        public int getSeat_number_just() {
            return seat_number_just;
        }

        public void setSeat_number_just(int seat_number_just) {
            this.seat_number_just = seat_number_just;
        }
    }


    @Override
    public String toString() {
        // Leaves out cars_info and motorcade_type, so seat count and motorcade type never show in
        // this output.
        return "QuotationCarsGetListEntity{" +
                "quotation_cars_gid='" + quotation_cars_gid + '\'' +
                ", cars_gid='" + cars_gid + '\'' +
                ", motorcade_gid='" + motorcade_gid + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", vehicle_model='" + vehicle_model + '\'' +
                ", motorcade_name='" + motorcade_name + '\'' +
                ", quotation_drivers_gid='" + quotation_drivers_gid + '\'' +
                ", drivers_gid='" + drivers_gid + '\'' +
                ", true_name='" + true_name + '\'' +
                ", sex=" + sex +
                ", phone='" + phone + '\'' +
                '}';
    }
}

/*
 * Car record tied to a quotation, carrying registration, insurance, licence and transport details,
 * the owning motorcade and the quotation gids. Several fields are typed Object, so they hold
 * whatever value shape the data gives, including null, and must be checked before use.
 */
package www.lvchehui.com.carteam.entity;

public class QuotationCarsSubmitEntity {

    /**
     * Times are ints here.
     */
    public int add_time;
    public int update_time;
    public String cars_gid;
    public String plate_number;
    public String vehicle_model;
    public String vehicle_color;
    /**
     * Two separate int seat counts are kept; nothing in this class relates one to the other.
     */
    public int seat_number_just;
    public int seat_number_sum_as;
    /**
     * Object-typed, like the other fields below of that type; its actual type depends on the
     * incoming data.
     */
    public Object registration_first;
    /**
     * Int value paired with passanger_premium_url, the matching document image.
     */
    public int passanger_premium;
    public String passanger_premium_url;
    public Object drive_licence_number;
    public String drive_licence_url;
    public Object road_transport_number;
    public Object road_transport_url;
    public Object manage_scope;
    public Object car_photos_url;
    public Object car_describe;
    public String motorcade_gid;
    public String motorcade_name;
    public String quotation_gid;
    public String quotation_cars_gid;

    @Override
    public String toString() {
        // Prints all fields; Object fields use their own toString and print "null" when absent,
        // without quotes.
        return "QuotationCarsSubmitEntity{" +
                "add_time=" + add_time +
                ", update_time=" + update_time +
                ", cars_gid='" + cars_gid + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", vehicle_model='" + vehicle_model + '\'' +
                ", vehicle_color='" + vehicle_color + '\'' +
                ", seat_number_just=" + seat_number_just +
                ", seat_number_sum_as=" + seat_number_sum_as +
                ", registration_first=" + registration_first +
                ", passanger_premium=" + passanger_premium +
                ", passanger_premium_url='" + passanger_premium_url + '\'' +
                ", drive_licence_number=" + drive_licence_number +
                ", drive_licence_url='" + drive_licence_url + '\'' +
                ", road_transport_number=" + road_transport_number +
                ", road_transport_url=" + road_transport_url +
                ", manage_scope=" + manage_scope +
                ", car_photos_url=" + car_photos_url +
                ", car_describe=" + car_describe +
                ", motorcade_gid='" + motorcade_gid + '\'' +
                ", motorcade_name='" + motorcade_name + '\'' +
                ", quotation_gid='" + quotation_gid + '\'' +
                ", quotation_cars_gid='" + quotation_cars_gid + '\'' +
                '}';
    }
}

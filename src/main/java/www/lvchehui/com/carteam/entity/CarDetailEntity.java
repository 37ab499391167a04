/*
 * Plain holder for one car's full details: identifiers, running status, seat counts, first
 * registration, licence and transport numbers with their image links, description, colour and a
 * nested CarPhotosUrlEntity. It does not implement Serializable.
 */
package www.lvchehui.com.carteam.entity;

import java.util.List;

public class CarDetailEntity {

    public String cars_gid;
    public String plate_number;
    public String previous_gid;
    public String motorcade_gid;
    public int runing_status;
    public int seat_number_just;
    public int seat_number_sum_as;
    public int registration_first;
    public int manage_scope;
    public String passanger_premium_url;
    public String passanger_premium;
    public List<String> drive_licence_url;
    public String drive_licence_number;
    public String vehicle_model;
    public String car_describe;
    public String car_xingxiang_img;
    public String vehicle_color;
    public String road_transport_url;
    public String road_transport_number;
    public CarPhotosUrlEntity car_photos_url;
}

/*
 * Holds a second kind of demand record with trip, day-count, car-count and cost-inclusion flags as
 * public fields. car_model, midway_address, pepole_num and use_trip are typed Object, so callers
 * must check their runtime type before casting.
 */
package www.lvchehui.com.carteam.entity;

public class DemandDetailOthersEntity {
    public int add_time;
    public String begin_address;
    public Object car_model;
    public int car_num;
    public int check_status;
    public int city_days;
    public int days;
    public String demand_other_gid;
    public String end_address;
    public int is_gasoline;
    public int is_lodging;
    public int is_parking;
    public int is_road_and_bridge;
    public int is_table;
    public Object midway_address;
    public String midway_address_remark;
    public Object pepole_num;
    public String request_order;
    public String route_remark;
    public String status;
    public String title;
    public Object use_trip;
    public int use_type;

}

/*
 * Holds one demand that the fleet did not take: its id, start time, passenger count, start address
 * and city, use type, booking time, the posting user's details and the reason. All fields are
 * public. toString prints each of them and nests the text of userinfo.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class DemandDealGetLostListEntity implements Serializable {

    /**
     * demand_gid : demand_gid
     * begin_time : 放单时间
     * pepole_num : pepole_num
     * begin_address : begin_address
     * use_type : use_type
     * users_gid : users_gid
     * booked_time : booked_time
     * request_start_city_name : request_start_city
     * userinfo : {"avatar":"avatar","nick_name":"nick_name","avatar_circle":"avatar_circle","identity_users_gid":"invite_user_gid","member_level":"2","uid":"uid"}
     * reason : reason
     */

    public String demand_gid;//demand_gid
    /**
     * begin_time and booked_time are ints, so they hold values only up to 2147483647. Second-based
     * timestamps fit, but millisecond ones do not.
     */
    public int begin_time;
    public int pepole_num;
    public String begin_address;//begin_address
    public int use_type;//use_type
    public String users_gid;
    public int booked_time;//booked_time
    public String request_start_city_name;//request_start_city_name
    /**
     * Declared as UserDetailEntity, so the nested user object in the response maps onto that type.
     */
    public UserDetailEntity userinfo;//{"avatar":"avatar","nick_name":"nick_name","avatar_circle":"avatar_circle","identity_users_gid":"invite_user_gid","member_level":"2","uid":"uid"}
    public String reason;// string 未接的事由

    @Override
    public String toString() {
        return "DemandDealGetLostListEntity{" +
                "demand_gid='" + demand_gid + '\'' +
                ", begin_time=" + begin_time +
                ", pepole_num=" + pepole_num +
                ", begin_address='" + begin_address + '\'' +
                ", use_type=" + use_type +
                ", users_gid='" + users_gid + '\'' +
                ", booked_time=" + booked_time +
                ", request_start_city_name='" + request_start_city_name + '\'' +
                ", userinfo=" + userinfo +
                ", reason='" + reason + '\'' +
                '}';
    }

}

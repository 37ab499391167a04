/*
 * Serializable holder for one review list item, combining record metadata, passenger ratings,
 * driver and car scores, tags, photos, the reviewed cars and the kind of order being reviewed.
 * Unlike AssessDetailEntity it keeps average_socre as a String, and it holds nick_name, remark and
 * assess_fake_gid as Object.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class AssessmentItemEntity implements Serializable {

    public String gid;
    public int add_time;
    public int update_time;
    public String status;
    public String ver;

    public String demand_gid;

    public int assess_source;
    /**
     * Declared as Object, so a cast to String throws ClassCastException if another type is stored;
     * check the runtime type with instanceof before casting.
     */
    public Object nick_name;
    public Object remark;
    public int create_user;
    public int update_user;
    public int check_status;


    /**
     * average_socre : 4
     * content : 我更快啊
     * passenger_ontime :
     * passenger_politeness :
     * passenger_likeup :
     * passenger_travel_happy :
     * request_order : 2
     */

    public String average_socre;
    public String content;
    public String passenger_users_account_gid;
    public String passenger_users_gid;
    public int passenger_ontime;
    public int passenger_politeness;
    public int passenger_likeup;
    public int passenger_travel_happy;
    public String belong_users_gid;
    public String request_order;
    /**
     * driver_punctuality_score : 2
     * driver_service_score : 3
     * car_health_score : 4
     * car_condition_score : 5
     */

    public int driver_punctuality_score;
    public int driver_service_score;
    public int car_health_score;
    public int car_condition_score;
    public List<String> tag;
    public List<String> photos_url;
    public List<AssessmentCarDriverEntity> car;


    /**
     * 0是普通订单完成后评价，1是送货单的发货方创建的订单，2是送货方创建的订单完成后评价
     */
    public int type;
    public String order_gid;
    public String manage_gid;
    public Object assess_fake_gid;
}

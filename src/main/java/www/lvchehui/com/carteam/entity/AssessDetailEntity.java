/*
 * Serializable holder for one detailed review of an order. It carries driver and car scores as
 * ints, passenger ratings, free text, tag and photo link lists, and the cars with their drivers as
 * AssessmentCarDriverEntity items. An int score that nothing assigns stays at Java's default of 0,
 * so 0 cannot be told apart from a missing score. toString lists every field for debugging and
 * nests each car through its own toString.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

/**详细评价 实体
 *
 */
public class AssessDetailEntity implements Serializable {

    public int add_time;
    public int update_time;
    public String status;

    /**
     * order_gid : 订单gid
     * driver_punctuality_score : 司机准时率评分 七颗星
     * content : 翻放
     * driver_service_score : 5
     * car_health_score : 8
     * car_condition_score : 9
     * average_socre :
     * passenger_users_gid : users_gid
     * passenger_ontime :
     * passenger_politeness :
     * passenger_likeup :
     * passenger_travel_happy :
     * belong_users_gid : 司机gid
     * tag : []
     * photos_url : []
     * request_order : 1
     */

    public String order_gid;
    public int driver_punctuality_score;
    public int driver_service_score;
    public int car_health_score;
    public int car_condition_score;
    public int average_socre;
    public String content;
    public String passenger_users_gid;
    public int passenger_ontime;
    public int passenger_politeness;
    public int passenger_likeup;
    public int passenger_travel_happy;
    public String belong_users_gid;
    public String request_order;

    /**
     * The three lists stay null until assigned; toString then prints null for them rather than an
     * empty list, and callers iterating them must check for null first.
     */
    public List<String> tag;
    public List<String> photos_url;
    public List<AssessmentCarDriverEntity> car;

    @Override
    public String toString() {
        // Prints the car list under the label ic_car_blue rather than car, so that is the text to
        // look for in log output.
        return "AssessDetailEntity{" +
                "add_time=" + add_time +
                ", update_time=" + update_time +
                ", status='" + status + '\'' +
                ", order_gid='" + order_gid + '\'' +
                ", content='" + content + '\'' +
                ", driver_punctuality_score=" + driver_punctuality_score +
                ", driver_service_score=" + driver_service_score +
                ", car_health_score=" + car_health_score +
                ", car_condition_score=" + car_condition_score +
                ", average_socre=" + average_socre +
                ", passenger_users_gid='" + passenger_users_gid + '\'' +
                ", passenger_ontime=" + passenger_ontime +
                ", passenger_politeness=" + passenger_politeness +
                ", passenger_likeup=" + passenger_likeup +
                ", passenger_travel_happy=" + passenger_travel_happy +
                ", belong_users_gid='" + belong_users_gid + '\'' +
                ", tag=" + tag +
                ", photos_url=" + photos_url +
                ", ic_car_blue=" + car +
                ", request_order='" + request_order + '\'' +
                '}';
    }
}

/*
 * Describes one vehicle-use demand as public fields: start and end places by id and name, times,
 * passenger count, status codes, cost details, midway stops and a trip map. It is Serializable,
 * and its toString gives a short text view of part of the data.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class XbcDemandDetailEntity implements Serializable {
// ------------------------------ FIELDS ------------------------------

    public String demand_gid;//用车需求编号
    public int use_type;//用车类型1，点对点，2单次包车 3 固定包车
    public String begin_address;//开始地址
    public String tmp_begin_address;//开始地址台湾转换
    public String start_city_id;//用车开始地点的城市ID
    public String start_province_id;//用车开始地点的省ID
    public String start_area_id;//用车开始地点的地区ID
    public String start_city;//用车开始地点的城市名称
    public String start_province;//用车开始地点的省名称
    public String start_area;//用车开始地点的地区名称
    public String end_address;//结束地址
    public String end_province_id;//用车结束地点的省ID
    public String end_city_id;//用车结束地点的城市ID
    public String end_area_id;//用车结束地点的地区ID
    public String end_province;//用车结束地点的省名称
    public String end_city;//用车结束地点的城市名称
    public String end_area;//用车结束地点的地区名称
    public List<String> car_model;//车辆型号
    public int pepole_num;//用车人数
    /**
     * Of the time fields only begin_time is a long; end_time is a String, so comparing the two
     * needs end_time parsed first.
     */
    public long begin_time;//用车时间
    public String end_time;//结束时间
    public int is_need_invoice;//是否需要发票
    public String users_gid;//用户编号
    public int quotation_check;//调价审核状态
    public int request_status;//用车状态1:创建，2：已抢单，3：赛车场，4:结束，5取消
    public int add_time;//创建时间
    public String use_remark;//用车备注
    public String order_gid;//订单编号
    public FeesDetailEntity cost_include;//费用包含

    public int adjuestment_status;//调价状态0初始状态1提交申请2通过3不通过
    public String adjuestment_remark;//调价说明
    public List<String> midway_address;//用车包车中途地址
    /**
     * use_trip is declared as HashMap rather than Map, so only a HashMap or a subclass of it can
     * be assigned here.
     */
    public HashMap<String, String> use_trip;//行程
/* -------------------------- OTHER METHODS -------------------------- */

    @Override
    public String toString() {
        // Labels the output DemandDetailEntity instead of this class's name. It leaves out
        // tmp_begin_address, the place names, use_remark, the adjuestment fields, midway_address
        // and use_trip. car_model prints through List.toString, for example [A, B], and
        // cost_include prints through its own toString, or as null.
        return "DemandDetailEntity{" +
                "demand_gid='" + demand_gid + '\'' +
                ", use_type=" + use_type +
                ", begin_address='" + begin_address + '\'' +
                ", start_city_id='" + start_city_id + '\'' +
                ", start_province_id='" + start_province_id + '\'' +
                ", start_area_id='" + start_area_id + '\'' +
                ", end_address='" + end_address + '\'' +
                ", end_province_id='" + end_province_id + '\'' +
                ", end_city_id='" + end_city_id + '\'' +
                ", end_area_id='" + end_area_id + '\'' +
                ", car_model=" + car_model +
                ", pepole_num=" + pepole_num +
                ", begin_time=" + begin_time +
                ", end_time='" + end_time + '\'' +
                ", is_need_invoice=" + is_need_invoice +
                ", users_gid='" + users_gid + '\'' +
                ", quotation_check=" + quotation_check +
                ", request_status=" + request_status +
                ", add_time=" + add_time +
                ", order_gid='" + order_gid + '\'' +
                ", cost_include=" + cost_include +
                '}';
    }
}

package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.List;

/**
 * begin_time and request_end_time are ints, while end_time is a String. demand_type holds its 1 or
 * 2 code as a String, so compare it as text.
 */
public class XbcFOrderItemDemandEntity implements Serializable {
    //用车类型
    public int use_type;
    //	单独xbcdemand 用车开始时间
    public int begin_time;
    //			单独xbcdemand 用车人数
    public int pepole_num;
    //			单独xbcdemand 用车数量
    public int car_num;
    //			单独xbcdemand 车辆要求
    public List<String> car_model;
    //			单独xbcdemand 小巴包车类型 1单次 2日租
    public int chartered_type;

    //            单独xbcdemand  从那里出发
    public String tmp_begin_address;
    // 小巴包车 到哪里去
    public String tmp_end_address;
    //包车备注
    public String use_remark;
    // 联系人姓名	string
    public String contacts_name;
    //			联系人手机	string
    public String contacts_phone;
    //    允许报价截止时间
    public int request_end_time;
    public String demand_other_gid;
    // 1线上 2线下
    public String demand_type;
    // 收藏状态
    public int request_status;
    // 结束时间
    public String end_time;
    //			开始城市 站点id	string
    public String request_order;       //站点代号
    public String request_start_city_name;

}

package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class RealTimeItemDemandEntity implements Serializable {
    public String request_order;// 需求订单号
    public String route;// 路线
    /**
     * begin_time is a long, but end_time and request_end_time are strings, so comparing them needs
     * parsing first.
     */
    public long begin_time; // 开始时间
    public String end_time; // 截止时间
    public String tmp_begin_address; // 出发地址
    public int pepole_num; // 人数
    public List<String> car_model; // 车型
    public String contacts_name; // 送机人 / 接机人
    public int use_type; // 出行要求（对应需求类型）
    public String car_num; // 车牌号
    public String begin_address; // 出发详细地址（路线上面的那些）
    public String end_address;
    public String request_start_city_name; // 出发地
    public String request_end_time;// 需求结束时间
}

package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class OrderDetailDemandEntity implements Serializable {
    public String request_order; // 订单编号
    public int use_type; // 用车类型 1.机场接送,2.商务接待 3.活动会议,4.婚庆用车,5.旅游用车,6.学生包车 ,7.行李运输,8.拼车 101=包车旅游（含行程安排)
    /**
     * begin_time is an int but end_time is a string, so parse them separately.
     */
    public int begin_time; // 开始时间(包车的旅游没有传该字段，有use_trip字段)
    public String end_time;   // 结束时间(包车旅游没有传字段)

}

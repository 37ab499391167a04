package www.lvchehui.com.carteam.entity;

/**
 * 营销短信
 */
public class MarketingSmsRecordEntity {
    /**
     * The count fields below are separate server values; none is derived from the others here.
     */
    public String vehicle_demand_flow_gid; // 推送记录ID
    public String gid;          // 模版id
    public int type;            // 模版类型
    public String type_str;     // 模版类型名
    public String nickname;     // 用户昵称
    public String send_name;    // 下单人
    public String title;        // 需求单号
    public String request_order;
    public String vehicle_demand_gid; // 需求id

    public int real_send_count;        // 消耗条数
    public int fail_count;             // 发送中失败数
    public int success_count;                 // 发送成功数
    public  int send_count;                   // 发送总数
    /**
     * send_time is a long, while most entities store timestamps as int.
     */
    public long send_time;                // 下单时间
    public int flow_status;                   // 流水状态

}

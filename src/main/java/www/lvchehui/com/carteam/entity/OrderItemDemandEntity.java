package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class OrderItemDemandEntity implements Serializable {

    public String demand_other_gid; // 需求id
    public int chartered_type;   //  单程往返   0 :单程  1-往返程  2-多程;
    /**
     * pepole_num and car_num are strings here but ints in OrderDemandVehicleDetailEntity.
     */
    public String pepole_num; // 人数
    public List<String> car_model;  // 请求车型数组
    public String car_num; // 请求车辆
    public String contacts_name;  // 联系人
    /**
     * Code 13 appears only here, not in the status list below.
     */
    public int request_status;  //订单状态  1.待支付,2待联系车队,13待签订协议
    public String request_order; // 订单编号
    public int use_type;
    public String request_start_city_name;
    public String cancelreturnmoney;            // 取消退款费用 进行中才有该字段
    public String cancelreturndriverrate;      // 司机取消总计可返款 进行中才有该字段
    public String cancelreturndrivermoney;     // 司机取消应返款占比 进行中才有该字段
    public String cancelreturncusrate;          // 取消应返款多少价格
//    订单状态 1待支付 2待进行 6待确认 7待付款 8已完成 9已评价 10已取消 11已退款 101.跟单无人接单 ,102待填写订单详情,
//    103待审核, 104.待确认,105.需求退订,106.线下支付

}

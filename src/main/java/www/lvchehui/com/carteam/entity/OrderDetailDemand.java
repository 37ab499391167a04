package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.HashMap;

import www.lvchehui.com.carteam.entity.vm.XbcReceiptGendanInfo;

public class OrderDetailDemand implements Serializable {
    public String contacts_name; // 联系人姓名
    public String tmp_end_address;// 目的地址
    /**
     * A string-to-string map; a missing key leaves it null.
     */
    public HashMap<String,String > use_trip; // 行程安排
    public int chartered_type;  // 返程类型 0:单程  1:往返程
    public int request_status; // 订单状态 1待支付 2 待联系车辆 3.待继续确认 4.待司机承接  5.待签署确认(服务协议) 6待确认订单 7.待付款 8.待乘车 9.待评价
    // 旧的未来费用
    public String unconfirmmoney; // 未确认的费用
    public String confessmoney; // 已确认的费用
    public String mymoney; // 未来费用
    public String undrivermoney; // 未支付的司机费用
    public int driver_status; // 司机是否上传费用
    public String contacts_phone; // 联系人电话
    public String tmp_begin_address;    // 起始地址

    public String use_remark;   // 用车须知

    /**
     * Both follower records are separate objects and either may be null.
     */
    public XbcReceiptGendanInfo receipt_gendan_info; // 下单人有个跟单接受
    public XbcReceiptGendanInfo dispatch_gendan_info; // 下单人有个跟单确认

}

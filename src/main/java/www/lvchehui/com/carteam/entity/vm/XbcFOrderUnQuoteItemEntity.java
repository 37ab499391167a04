package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

/**
 * debt_money is read according to debt_type: it is ignored at 0, a ratio at 1 and an amount at 2.
 * The demand field here is lowercase.
 */
public class XbcFOrderUnQuoteItemEntity implements Serializable {

    public String quotation_gid; // baojiagid

    public String demand_gid; // 调度需求gid  demand_gid

    // 扣款规则
    public String debt_money;
    //0 不扣 1 比例 2金额
    public int debt_type ;
    //有效期
    public String remain_expire;

    // 来自调度请求
    public XbcFOrderItemDemandEntity demand;
    // 来自众包请求
    public XbcFOrderItemVmDemandEntity vehicle_demand;

    public String vehicle_security_money;



    // 来自线下系统
    public XbcFOrderItemOfflineDemandEntity underline_demand;
    // 客户基本信息
    public XbcFOrderItemPsgerEntity passenger_users_info;


    public int baojia_num;// 报价车辆数
    // 1 一单一结 2包车
    public int chartered_type;
    // 派单车队数量
    public int quotation_motorcade_num;
    // 报价车队数量
    public int quotation_num_max;
    // 派单到期
    public int end_quoto_nums;
    public String demand_deal_gid;
}

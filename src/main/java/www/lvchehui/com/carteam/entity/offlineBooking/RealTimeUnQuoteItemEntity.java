/*
 * Bundles a demand, an optional offline demand record, debt figures and quote counts as public
 * fields with no methods.
 */
package www.lvchehui.com.carteam.entity.offlineBooking;

import java.io.Serializable;

public class RealTimeUnQuoteItemEntity implements Serializable {
    public String debt_money;// 未点开，则显示挂账款，反之显示保证金
    public int end_quoto_nums;
    public String demand_gid;
    public String demand_deal_gid;
    public String remain_expire;

    public RealTimeItemDemandEntity demand;

    public RealTimeItemOfflineDemandEntity underline_demand;// 不为空的话就是线下需求

    public int debt_type;// 1:差金额 2:赔金额,为0 代表此需求为线下需求

    public int baojia_num;// 报价数量

    public int chartered_type; // 1 包车  2 拼车
}

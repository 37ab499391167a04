/*
 * Serializable description of an offline demand: add time, the person handling it, the minimum
 * quoted price, quotation type, source and security deposit.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

/**
 * 线下需求描述
 */
public class XbcFOrderItemOfflineDemandEntity implements Serializable {

    // 添加时间
    public long add_time;
    //对接人
    public String manage_name;
    // 报价金额
    public String quotation_min_price;
    public int quotation_type;
    // 来源
    public int source_type;
    //担保金额
    public String security_deposit;


}

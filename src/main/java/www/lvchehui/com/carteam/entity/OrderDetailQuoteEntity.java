package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailQuoteEntity implements Serializable {
    public String motorcade_quotation_money; // 车队所报金额(发车价格)
    public String over_kilo_money; // 司机收 超公里费用(司机报价)
    public String over_kilo_money_out; // 车队收 超公里费用(车队报价)
    public String over_time_money; // 司机收 超时(司机报价)
    public String over_time_money_out; // 车队收 超时(司机报价)
    /**
     * Each inner list holds positional strings, e.g. ["1","800","500","300"] describes day one.
     */
    public List<List<String>> day_detail; // 日详情 第几日[0], 发车价格[1], 司机价格[2] ,车队价格[3]
    public int is_daily; // 非日常费用
    public String deposit; // 取车押金,
    public String invoice_money;//总发票金额
    public String changes_invoice_money;//变更发票金额
    public String brokerage_money;//品牌提成
}

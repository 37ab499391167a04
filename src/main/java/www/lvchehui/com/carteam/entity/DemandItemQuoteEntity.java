/*
 * Holds a quote's motorcade list, owner gid, daily flag, per-day trip lines, deposit, invoice
 * money and use type as public fields.
 */
package www.lvchehui.com.carteam.entity;

import java.util.List;

import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemMotorcadeInfoEntity;

/**
 * 车队主查看订单详情信息
 */
public class DemandItemQuoteEntity {
    /**
     * 车队信息列表
     */
    public List<XbcPOrderItemMotorcadeInfoEntity> motorcade_info;
    public String belong_users_gid;
    public int is_daily;
    /**
     * 每天行程详情
     */
    public List<List<String>> day_detail;
    /**
     * deposit is a String, unlike the int flags beside it, so it must be parsed before any
     * arithmetic.
     */
    public String deposit;
    /**
     * 发票金额
     */
    public String invoice_money;
    /**
     * 用车种类
     */
    public int use_type;
}

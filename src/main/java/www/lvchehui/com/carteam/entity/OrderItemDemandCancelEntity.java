/*
 * Serializable cancellation record for a demand: reason and type code, refund amounts and rates,
 * and review status with its remark.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class OrderItemDemandCancelEntity implements Serializable {
    public String remark;                   // 取消原因
    /**
     * Amounts and rates here are strings, so callers must parse them before doing arithmetic.
     */
    public String cancelreturnmoney;        // 取消总计可返款
    public String cancelreturndriverrate;   // 取消返款百分比
    public int type;                        // 1调度失败2路线变化3时间变化4流单5电话录音无法提供
    public String cancelreturndrivermoney;  // 取消司机应返款
    public int check_status;     // 10 待审核, 20 审核通过  -10 审核未通过
    public String gid;
    public int source;                      // 取消来源
    public String check_remark ;            // 后台审核备注
    public String type_name ;               // 取消类型名
    public String cancelreturncusrate ;

}

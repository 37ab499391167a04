/*
 * Holds the fields returned for a cancellation as public fields with no methods, so callers read
 * and write them directly. Int fields start at 0 and Strings at null.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

/**
 * Description: 提交取消申请成功后后台返回的参数
 */
public class XbcPOrderCancelEntity implements Serializable {

    public String type_name;
    public int type;
    public String remark;
    public int check_status;
    public String gid;
    public String check_remark;
    public String cancel_reason;
    public int confirm_level;
    public int source;
    public String cancel_note;
    public String cancelreturnmoney;
    public String card_gid;
}

package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

/**
 * @类描述：客户回访记录列表
 */
public class CustomerReviewRecordItemEntity {
  public String gid; //回访记录gid
  public String contact_gid; //关联客户gid
  public int visit_channel; //来源渠道 1 移动端 2 PC 端
  public int visit_type; // 0: 电话 1: 微信 2: QQ
  public String do_users_name; // 操作人/归属用户
  public long add_time; // 回访时间
  public String visit_result; // 回访结果
  /**
   * May be null; check before iterating.
   */
  public List<String> visit_result_img;
  /**
   * Object-typed; check the runtime type before casting.
   */
  public Object remark;
  public String status;
  public String sms_template_gid; //呼起短信状态 有为已读 0 无
  public String visit_gid;
}

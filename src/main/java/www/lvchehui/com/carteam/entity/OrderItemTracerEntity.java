/*
 * Serializable contact card for an order's follower, carried as OrderItemEntity.gendan_info: name,
 * phone, avatar, job number, WeChat details, QQ and service note.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class OrderItemTracerEntity implements Serializable {

    public String true_name;
    public String phone;
    public String avatar;
    public String job_number;
    public String weixin_img;
    public String weixin_id;
    public String qq;
    public String service_proclaim;
}

/*
 * Serializable push message record. The type code says which event the message is about,
 * push_status and the push gids link it to push tables, and content and relate_info carry nested
 * detail for that event. toString dumps every field, including the nested objects.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class MsgItemEntity implements Serializable{
    public String gid;
    public String client_id;
    public int type;            // 1.改需求, 2.取消需求, 3.新需求，16.初步报价，11.查看要发布报价，15.提交要发布报价，23.公司提交退款
    public int push_status;     // 推送状态码[默认1 2:成功 3:失败]关联表
    public String push_content_gid;  // [成功才有]推送内容标识id,关联表[gl_push_content]
    public String push_detail_gid;   // [成功才有]手机端推送消息id,关联表[gl_push_detail]
    /**
     * Stored as a long, unlike the int timestamps in several other entities.
     */
    public long add_time;            // 时间戳
    public ContentEntity content;    // ContentEntity实体类

    public String related_gid;  // 关联id(除11推送类型, 其它推送类型都有) [初步报价(16)推送类型返回报价id,发布类型(15)推送类型返回审核id]
    public String vehicle_demand_gid; // 需求id
    public RelateInfoEntity relate_info;  // RelateInfoEntity 实体类

    /**
     * The nested content and relate_info are printed through their own toString, and a null prints
     * as null.
     */
    @Override
    public String toString() {
        return "MsgItemEntity{" +
                "gid='" + gid + '\'' +
                ", client_id='" + client_id + '\'' +
                ", type=" + type +
                ", push_status=" + push_status +
                ", push_content_gid='" + push_content_gid + '\'' +
                ", push_detail_gid='" + push_detail_gid + '\'' +
                ", add_time=" + add_time +
                ", content=" + content +
                ", related_gid='" + related_gid + '\'' +
                ", vehicle_demand_gid='" + vehicle_demand_gid + '\'' +
                ", relate_info=" + relate_info +
                '}';
    }
}

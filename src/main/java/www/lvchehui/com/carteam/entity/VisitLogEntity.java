package www.lvchehui.com.carteam.entity;

import java.util.List;

/**
 * Suppresses every compiler warning for this class, so problems here go unreported.
 */
@SuppressWarnings("ALL")
public class VisitLogEntity {

    public String users_gid; //	String	N	'被拜访人/企业(用户gid暂不用)',
    public String gid; //	String	Y	全局唯一索引号,
    public String contact_gid; //	String	Y	联系人gid
    public String sms_template_gid; //	String	Y	短信模板gid
    public String identity_users_gid; //	String	Y	用户GID(期望得) 由Token带回,
    public int visit_type; //	int	N	拜访类型:1=需求联系人, 2=工厂联系人,
    public int visit_channel; //	int	N	拜访渠道:1=短信, 2=电话
    /**
     * The result codes are strings ("1" to "7"), and the default is empty. Compare them as text.
     */
    public String visit_result; //	拜访结果:
     // [默认空] 1-愿意交易历史客户（需求）,
     // 2-愿意交易历史客户（工厂）,
     // 3-愿意交易新客户（需求）,
     // 4-愿意交易新客户（工厂）,
     // 5- 聊车、无意向,
     // 6-暂无回复,
     // 7-无效（联系人离职、拒绝接电话等等）
    public String status; //	String	Y	状态 1无效 2有效。备注：如果该条数据已不想存在，则进行逻辑删除、把无效标志改为0",
    public long add_time; //	timestamp	Y	添加时间时间戳,
    public long update_time; //	timestamp	Y	更新时间时间戳,
    /**
     * The user ids are long here, unlike the int ids in UnitItemEntity.
     */
    public long create_user; //	int	Y	创建人CURRENT	int创建人,
    public long update_user; //	int	Y	修改人	int更新人
    public String do_users_gid; //	String	Y	操作人gid,
    public String do_users_name; //	String	Y	操作人姓名
    /**
     * Null unless assigned; check it before iterating.
     */
    public List<String> visit_result_img; //  拜访截图
    public String visit_gid; //  拜访需求gid
    public String  remark; //	String	Y	备注,


}

package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * Description:线索状况
 */

public class CluesMsgEntity implements Serializable {
    public String id;
    public String pid;
    public String uid;
    public int push_num;//推送数 push_num + 1
    public int lock_num;//锁定数
    public int lock;//锁定(innsert 锁定成功后返回)
    /**
     * is_push is a string "1"/"0" while is_lock is an int, so compare each by its own type.
     */
    public String is_push;//是否推送（1，推送 ，0未推送）
    public String users_gid;//小区gid
    public int is_lock;//是否锁定(1.已锁定，0未锁定，3，过期)
    /**
     * Uses the same code table as CustomerInfoEntity.status, but held as an int here.
     */
    public int status;//审核状态 0待确认, 1审核失败 , 2审核成功，3待审核
    public String adv_account_info;//广告方账号id
    public long create_time;
    public long update_time;
    public String name;//客户名称
    public String phone;//电话
    public String city;
    public String city_id;
    public String area;
    public String area_id;
    public String remark;//客户需求 图标(线索价值)
    public String title;
    public String clue_worth;//线索价值
    public int car_model;//图标上面的车型
    public int lock_total;//用于处理表准数
    public int clue_status;//线索状态
    public int end_status;//结束状态 0 未被占领，1.锁定后，且6小时内未联系客户，2.锁定后6小时内放弃, 3，.超出规定时间(20分钟),4已交易，5（-1）辅助推单认领（审核通过）；后续再认领辅助推单时，结束上一条推单认领信息 6已抢单
    public long lock_time;
    public long vanish_time;//结束时间，显示距离结束还有**
    public long under_time;
    public long waiting_time;
    public String province;
    public String province_id;
    public String time_status;
    public CluesAppealInfoEntity appeal_info;//申诉信息
    public long appeal_end_time;
    public long clue_time;
}

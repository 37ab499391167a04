package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 接受短信
 */
public class NoticeUserItemEntity implements Serializable {

    public String value; //手机号
    /**
     * Code 4 is not listed, so handle unknown types with a fallback.
     */
    public int type; // 类型 1.负责人 2.负责人助理 3.车队接单负责人 5.客服经理 6.客服助理 7.金融经理 8.金融助理 9.市场经理 10.加盟经理
    public int check_status;// 是否审核 0.未审核 1.审核通过 2.审核拒绝
}

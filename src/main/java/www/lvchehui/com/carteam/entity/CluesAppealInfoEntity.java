/*
 * Holds one appeal record on a clue, with its audit status and remarks, the clue and push it
 * refers to, and its creation and update times. It has public fields only and no behaviour.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * Description:申诉信息
 */

public class CluesAppealInfoEntity implements Serializable {

    public String id;
    public String audit;
    public String users_gid;
    public String motorcade_gid;
    public String check_remark;
    public int check_status;
    public String check_uid;
    public String clue_id;
    public String clue_push_id;
    public long create_time;
    public String remark;
    public int type;
    public long update_time;
    public String users_account_gid;
    public String status;
}

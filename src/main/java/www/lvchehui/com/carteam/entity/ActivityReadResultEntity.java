package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * Fields are package-private with no accessors. activity_notice_id is numeric in the sample but
 * held as String.
 */
public class ActivityReadResultEntity implements Serializable {

    /**
     * activity_notice_id : 5
     * identity_users_gid : 用户身份标示gid
     * users_gid : 登陆用户gid
     * gid : 表的gid
     */

    String activity_notice_id;
    String identity_users_gid;
    String users_gid;
    String gid;
}

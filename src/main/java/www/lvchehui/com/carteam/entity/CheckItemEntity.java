/*
 * Base for records that go through audit, holding creation time, update time and audit status;
 * CarItemEntity extends it and appends this toString to its own.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class CheckItemEntity implements Serializable {

    public long add_time;
    public long update_time;
    public int check_status;//审核状态 0审核中1审核通过2审核失败

    @Override
    public String toString() {
        return "CheckItemEntity{" +
                "add_time=" + add_time +
                ", update_time=" + update_time +
                ", check_status=" + check_status +
                '}';
    }
}

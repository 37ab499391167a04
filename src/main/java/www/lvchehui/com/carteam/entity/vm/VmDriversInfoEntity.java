/*
 * Holds a primary driver and a backup driver side by side, with the backup in the child_ prefixed
 * fields, plus a sales remark. toDriver and toDriverBackup each split one of the two out into a
 * VmDriverItemEntity, and each returns null when that driver's id is empty.
 */
package www.lvchehui.com.carteam.entity.vm;

import android.text.TextUtils;

import java.io.Serializable;

public class VmDriversInfoEntity implements Serializable {

    public String true_name;
    public String phone;
    public String drivers_type;
    public String drivers_gid;
    public String child_gid;
    public String child_true_name;
    public String child_phone;
    public String child_drivers_type;

    public String sales_remark;

    public VmDriversInfoEntity() {
    }

    public VmDriverItemEntity toDriver(){
        // TextUtils.isEmpty counts both null and "" as empty, so a missing id gives null rather
        // than a driver with blank details; callers must check for null.
        if (!TextUtils.isEmpty(drivers_gid)){
            VmDriverItemEntity entity = new VmDriverItemEntity();
            entity.name = true_name;
            entity.phone = phone;
            entity.drivers_type = drivers_type;
            entity.drivers_gid = drivers_gid;
            return entity;
        }
        return null;
    }

    public VmDriverItemEntity toDriverBackup(){
        if (!TextUtils.isEmpty(child_gid)){
            VmDriverItemEntity entity = new VmDriverItemEntity();
            // child_gid is mapped onto drivers_gid, so the backup driver comes out in the same
            // shape as the primary one.
            entity.name = child_true_name;
            entity.phone = child_phone;
            entity.drivers_type = child_drivers_type;
            entity.drivers_gid = child_gid;
            return entity;
        }
        return null;
    }
}

/*
 * Serializable CarItemEntity subtype that adds one integer certification status field.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class ManageCarItemEntity extends CarItemEntity implements Serializable{

    public int xbc_status;   // 是否认证  != 0  已认证

}

/*
 * Serializable holder for a phone, name and gid string, each null until a caller assigns it.
 */
package www.lvchehui.com.carteam.entity.smallapptrend;

import java.io.Serializable;

public class SmallAppAddCustomResultEntity implements Serializable{
    public String phone;
    public String name;
    public String gid;
}

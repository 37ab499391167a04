/*
 * One demand linked to a schedule: a gid and an int status.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class VehicleScheduleDemandItemEntity implements Serializable {
    public String gid;
    public int request_status;
}

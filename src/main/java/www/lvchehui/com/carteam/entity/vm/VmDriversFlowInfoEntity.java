/*
 * Serializable pair holding a driver flow's gid and its pay_status string.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class VmDriversFlowInfoEntity implements Serializable {

    public String gid;
    public String pay_status;
}

/*
 * Serializable pair naming one motorcade by gid and name.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class VmXbcMotorcadeInfo implements Serializable {

    public String motorcade_gid;
    public String motorcade_name;

}

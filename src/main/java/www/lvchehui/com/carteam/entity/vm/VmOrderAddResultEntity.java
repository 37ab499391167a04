/*
 * Serializable result of adding an order, made of the returned gid and request_status; toString
 * prints both.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class VmOrderAddResultEntity implements Serializable{

    public String gid;
    public int request_status;

    @Override
    public String toString() {
        return "VmOrderAddResultEntity{" +
                "gid='" + gid + '\'' +
                ", request_status=" + request_status +
                '}';
    }
}

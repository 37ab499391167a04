/*
 * Selectable user option: a gid and name plus an isSelected flag. All three are set through the
 * single constructor and stay mutable afterwards.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class OrderUserEntity implements Serializable{
    public String gid;
    public String name;
    public boolean isSelected;
    public OrderUserEntity(String gid,String name,boolean isSelected){
        this.gid=gid;
        this.name=name;
        this.isSelected=isSelected;
    }
}

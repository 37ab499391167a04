/*
 * Menu entry holder with a menu gid, display name and value string.
 */
package www.lvchehui.com.carteam.entity;

public class MenuGetListEntity {
    public  String menu_gid;
    public  String name;
    public  String value;
}

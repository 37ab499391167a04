/*
 * Holds a name, wechat, corporate and phone, all as Strings.
 */
package www.lvchehui.com.carteam.entity;

public class ImplantationSmsEntity {
    public String name;
    public String wechat;
    public String corporate;
    public String phone;
}

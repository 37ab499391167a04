/*
 * One customer search hit: name, phone, company gid and name, and both an int type and a type_name
 * string.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class SearchCustomEntity implements Serializable {
    public String name;
    public String phone;
    public int type;
    public String company_name;
    public String type_name;
    public String company_gid;
}

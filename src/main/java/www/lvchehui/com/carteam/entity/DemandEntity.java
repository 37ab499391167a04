/*
 * Holds a summary row for one demand: ids, status, invoice flag, order number, route,
 * gendan_manage_gid, the cancel fields and passenger count, all as public fields. It is
 * Serializable, and its only method is toString.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class DemandEntity implements Serializable{
    public int use_type;
    public String gid;
    public String users_gid;
    public String request_start_city_name;
    public int request_status;
    public int is_need_invoice;
    public String request_order;
    public String route;
    public String gendan_manage_gid;
    /**
     * All five cancel fields are Strings, so any arithmetic on them needs a parse step that fails
     * on empty or non-numeric text.
     */
    public String cancelstatus;
    public String cancelreturnmoney;
    public String cancelreturncusrate;
    public String cancelreturndrivermoney;
    public String cancelreturndriverrate;
    /**
     * pepole_num is a String here, while DemandDetailEntity declares the same name as an int, so
     * copying between them needs a conversion.
     */
    public String pepole_num;
    public int chartered_type;

    /**
     * Lists every field except chartered_type. The cancel amounts, the rates and pepole_num are
     * Strings, so they print in single quotes as text.
     */
    @Override
    public String toString() {
        return "DemandEntity{" +
                "use_type=" + use_type +
                ", gid='" + gid + '\'' +
                ", users_gid='" + users_gid + '\'' +
                ", request_start_city_name='" + request_start_city_name + '\'' +
                ", request_status=" + request_status +
                ", is_need_invoice=" + is_need_invoice +
                ", request_order='" + request_order + '\'' +
                ", route='" + route + '\'' +
                ", gendan_manage_gid='" + gendan_manage_gid + '\'' +
                ", cancelstatus='" + cancelstatus + '\'' +
                ", cancelreturnmoney='" + cancelreturnmoney + '\'' +
                ", cancelreturncusrate='" + cancelreturncusrate + '\'' +
                ", cancelreturndrivermoney='" + cancelreturndrivermoney + '\'' +
                ", cancelreturndriverrate='" + cancelreturndriverrate + '\'' +
                ", pepole_num='" + pepole_num + '\'' +
                '}';
    }
}

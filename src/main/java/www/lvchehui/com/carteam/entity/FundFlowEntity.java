/*
 * Holds one fund-flow row tied to a demand and a quote. Its money, type and time fields are
 * Strings; source_type and add_time are ints.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class FundFlowEntity implements Serializable{
    public String motorcade_quotation_money;
    public String use_type;
    public String chartered_type;
    public String quotation_gid;
    public String begin_time;
    /**需求GID*/
    public String demand_gid;
    public String request_order;
    public String request_start_city_name;
    public String demand_other_gid;
    public int source_type;
    public int add_time;

    /**
     * Prints six fields: quote money, use_type, begin_time, demand_gid, quotation_gid and start
     * city name. The rest do not appear.
     */
    @Override
    public String toString() {
        return "FundFlowEntity{" +
                "motorcade_quotation_money='" + motorcade_quotation_money + '\'' +
                ", use_type=" + use_type +
                ", begin_time=" + begin_time +
                ", demand_gid='" + demand_gid + '\'' +
                ", quotation_gid='" + quotation_gid + '\'' +
                ", request_start_city_name='" + request_start_city_name + '\'' +
                '}';
    }
}

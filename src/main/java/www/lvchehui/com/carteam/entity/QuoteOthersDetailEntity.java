/*
 * Serializable set of the int service flags plus days and use_type.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class QuoteOthersDetailEntity implements Serializable {

    public int is_table;
    public int is_lodging;
    public int is_gasoline;
    public int is_road_and_bridge;
    public int is_parking;
    public int is_change_car;
    public int is_daily;
    public int days;
    public int use_type;

}

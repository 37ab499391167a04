/*
 * One row of vehicle counts grouped by a status code and a label.
 */
package www.lvchehui.com.carteam.entity.vm;

public class ScheduleVehicleEntity {
    public int cars_status;
    public int count;
    public String item_name;
}

/*
 * Six status counters, numbered 0 to 5 by field name, each held as a String.
 */
package www.lvchehui.com.carteam.entity.vm;

public class ScheduleStatisticEntity {
    public String cars_status0;
    public String cars_status1;
    public String cars_status2;
    public String cars_status3;
    public String cars_status4;
    public String cars_status5;
}

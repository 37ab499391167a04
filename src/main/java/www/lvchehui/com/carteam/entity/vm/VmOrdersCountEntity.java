package www.lvchehui.com.carteam.entity.vm;

/**
 * Order counts for the order-manage tabs: count2 unscheduled, count3 scheduled, count4 finished,
 * allcount all; count5-7 and count8-10 are today, tomorrow and the day after on the unscheduled
 * and scheduled tabs.
 */
public class VmOrdersCountEntity {
    public int allcount;
    public int count2;
    public int count3;
    public int count4;
    public int count5;
    public int count6;
    public int count7;
    public int count8;
    public int count9;
    public int count10;
}

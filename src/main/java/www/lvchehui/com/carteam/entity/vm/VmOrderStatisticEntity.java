/*
 * Holds three count values, each kept as a String; no behaviour.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VmOrderStatisticEntity {

    public String un_arrange_nums;
    public String scheduling_nums;
    public String rough_nums;
}

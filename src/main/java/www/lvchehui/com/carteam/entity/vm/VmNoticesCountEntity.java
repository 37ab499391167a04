/*
 * Holds two int counters, no_confirm and no_notice.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VmNoticesCountEntity {

    public int no_confirm;
    public int no_notice;
}

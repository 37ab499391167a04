/*
 * Holds a single remaining SMS count as an int.
 */
package www.lvchehui.com.carteam.entity.vm;

public class LeaderRemainMsgCountEntity {
    public int sms_number;
}

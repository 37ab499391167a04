/*
 * Holds a single message count as an int.
 */
package www.lvchehui.com.carteam.entity.vm;

public class MsgCountEntity {
    public int number;
}

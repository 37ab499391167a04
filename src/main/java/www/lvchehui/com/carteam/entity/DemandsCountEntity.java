/*
 * Holds demand counts per stage.
 */
package www.lvchehui.com.carteam.entity;

//area/Demand/index 的返回data
public class DemandsCountEntity {
    public int quot;
    public int unquot1;
    public int unquot2;
    public int unquot3;
    public int book;
    public int running;
    public int finish;

    /**
     * Sums quot, book and running only; for example, 2, 3 and 1 give 6.
     */
    public int getUnCompleteCount() {
        return (quot + book + running);
    }
}

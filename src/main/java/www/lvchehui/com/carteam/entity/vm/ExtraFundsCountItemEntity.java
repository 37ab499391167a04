package www.lvchehui.com.carteam.entity.vm;

/**
 * Number of extra funds of one type.
 */
public class ExtraFundsCountItemEntity {
    private int type;
    private int count;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}

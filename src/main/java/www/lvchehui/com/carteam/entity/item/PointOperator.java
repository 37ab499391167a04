package www.lvchehui.com.carteam.entity.item;

/**
 * 点数积分方式（减少、增加）
 */
public enum PointOperator {

    /**
     * No codes are attached, so reordering these constants changes their ordinal values.
     */
    REDUCE, //减少
    INCREASE //增加

}

package www.lvchehui.com.carteam.entity.item;

/**
 * 费用类型
 */
public enum FeeType {
    /**
     * No explicit codes, so ordinal() depends on declaration order and reordering changes it.
     */
    PARK,//停车费
    ROAD,//路桥费
    OIL,//油费
    MEAL,//餐费
    HOTEL,//住宿费
    CAR,//车费
    DRIVER//司机补助
}

package www.lvchehui.com.carteam.entity.item;

/**
 * Describe:积分的类型
 */
public enum XLevelIntegralType {
    /**
     * 小包车订单指派
     */
    XBC_ORDER_ASSIGN,
    /**
     * 小包车司机接受订单
     */
    XBC_ORDER_ACCEPT,
    /**
     * 订单完成
     */
    ORDER_FINISHED_EACH_TIME,
    /**
     * 已报价
     */
    ORDER_QUOTED,
    /**
     * 5星评价
     */
    ORDER_FIVE_STAR_EVALUATED,
    /**
     * 4星评价
     */
    ORDER_FOUR_STAR_EVALUATED,
    /**
     * 2星评价
     */
    ORDER_TWO_STAR_EVALUATED,
    /**
     * 1星评价
     */
    ORDER_ONE_STAR_EVALUATED,
    /**
     * 订单取消
     */
    ORDER_CANCELLED,
    /**
     * 小包车取消指派
     */
    XBC_ORDER_ASSIGN_CANCLE,
    /**
     * 小包车取消接单
     */
    XBC_ORDER_ACCEPT_CANCLE,
    /**
     * 车辆认证
     */
    VEHICLE_IDENTIFY_COMPANY
}

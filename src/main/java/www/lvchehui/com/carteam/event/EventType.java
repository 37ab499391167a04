package www.lvchehui.com.carteam.event;

/**
 * Event compares these constants with ==. Event is Serializable, so constant names are part of the
 * serialized form and renaming one breaks stored events.
 */
public enum EventType {

    /**
     * ADD, DEL, EDIT and SUBMIT make Event.isRefresh true; QUERY and CLEAR do not.
     */
    ADD,    // 新增
    DEL,    // 删除
    EDIT,   // 修改
    QUERY,  // 查询
    SUBMIT, // 提交
    CLEAR,  // 清除
    REAL_TIME_NEW,              // 新建实时包车
    /**
     * Counts as an add in Event.isAdd. The edit, cancel and booked variants below do not count as
     * a refresh.
     */
    REAL_TIME_QUOTE_ADD,        // 实时包车报价
    REAL_TIME_QUOTE_EDIT,       // 实时包车报价变更
    REAL_TIME_QUOTE_CANCEL,     // 实时包车报价撤销
    REAL_TIME_QUOTE_BOOKED,     // 实时包车预约
    ROUTE_NEW,                  // 新建路线报价
    /**
     * ROUTE_QUOTE_ADD and ROUTE_QUOTE_EDIT count as add and edit in Event, so both trigger a
     * refresh.
     */
    ROUTE_QUOTE_ADD,            // 路线报价报价
    ROUTE_QUOTE_EDIT,           // 路线报价编辑
    ROUTE_QUOTE_CLEAR,
    ROUTE_QUOTE_BOOKED,         // 路线报价预约
    UNIVERSAL_NEW,              // 新建万能抢单
    UNIVERSAL_QUOTE_ADD,        // 万能抢单报价
    UNIVERSAL_QUOTE_EDIT,       // 万能抢单报价编辑
    UNIVERSAL_QUOTE_CLEAR,      // 万能抢单报价撤销
    UNIVERSAL_QUOTE_BOOKED,     // 万能抢单报价预约

    QUOTED_CARS_OFFLINED,       // 完成已报价车辆离帮
    QUOTED_CARS_ONLINED,        // 完成已报价车辆上帮
    QUOTED_CARS_PAUSED,         // 完成已报价车辆多次暂停
    QUOTED_CARS_PAUSE,          // 已报价车辆暂停
    QUOTED_CARS_OFFLINE,        // 已报价车辆离帮
    QUOTED_CARS_ONLINE,       // 已报价车辆上帮


    FLEET_INFO_CLEAR,
    FLEET_INFO_SUBMIT,
    /**
     * Event.isDelete counts CAR_DEL and DRIVER_DEL. Of the car and driver types, only CAR_ADD and
     * CAR_EDIT count as an add or an edit.
     */
    CAR_DEL,
    CAR_ADD,
    CAR_EDIT,
    DRIVER_DEL,
    DRIVER_EDIT,
    DRIVER_ADD,
    /**
     * LEADER_EDIT, PHONE_EDIT and MOTORCADE_EDIT count as edits in Event; LEADER_ADD and
     * MOTORCADE_ADD do not count as adds.
     */
    LEADER_EDIT,
    LEADER_ADD,
    PHONE_EDIT,
    MOTORCADE_ADD,
    MOTORCADE_EDIT,
    /**
     * The only fee-change constant that Event treats as an add. The check and agree outcomes do
     * not trigger a refresh.
     */
    FEE_CHANGE_ADD,                 // 新增费用变更
    FEE_CHANGE_CHECK_SUCCEED,       // 收货方确认成功
    FEE_CHANGE_CHECK_FAILED,        // 收货方拒绝变更
    FEE_CHANGE_AGREED,              // 承运方同意了变更
    FEE_CHANGE_REFUSED,             // 承运方拒绝了变更
    /**
     * Counts as an edit in Event.isEdit. QUOTED_CAR_DRIVER_TEMP_EDIT does not.
     */
    QUOTED_CAR_DRIVER_EDIT,       // 已报价车辆编辑
    QUOTED_CAR_DRIVER_TEMP_EDIT,       // 已报价车辆编辑
    /**
     * ORDER_DEL is not part of Event.isDelete, so it does not make isRefresh true.
     */
    ORDER_DEL,
    ORDER_CANCEL,                   // 申请取消订单
    ORDER_CANCEL_CHECK_SUCCEED,     // 审核取消成功
    ORDER_CANCEL_CHECK_FAILED,      // 审核取消失败
    ORDER_START,                   // 订单开车
    EVA_ADD,            // 添加评价,刷新订单详情
    REFRESH_LIST,       // 刷新订单列表
    REFRESH_LIST_SECONDARY,       // 刷新订单列表

    // 我的待办
    REAL_TIME_ONE,
    REAL_TIME_TWO,
    REAL_TIME_COUNT,

    WECHAT_PAY,     // 微信支付
    VM_TODO_ITEM_ADD,        // 待办事项添加
    VM_TODO_ITEM_DELETE,     // 待办事项删除
    VM_TODO_ITEM_PROCESSED,  // 待办事项审核通过
    VM_TODO_ITEM_RECOVERY,  // 待办事项恢复

    VM_ORDER_ADD,   // 带办动态（订单）添加事件

    VM_ORDER_EDIT,   // 带办动态（订单）修改事件

    FINISH,

    NOTICE_DRIVER, // 通知司机

    NOTICE_CUSTOMER, // 通知客户

    NOTICE_SUCCEED, // 通知成功

    MY_WALLET_THREE, //设置的三合一

    /**
     * 通知撤销
     */
    DEMAND_CANCEL_SUBMITTED, //提交撤销申请
    MOTORCADE_QUOTE_ADD,    //提交车队报价

    VM_ORDER_COMPLETED, //订单运输完成

    INVOICE_SET, // 是否需要开票
    INVOICE_ADD, // 申请开票

    //新车购车提交选择出车，编排订单
    VM_ORDER_TRIP_ADD,

    //修改费用核录
    VM_ORDER_FEE_MODIFY,

    VM_ORDER_TRIP_DEL, //出车删除
    VM_TRIP_FEE_CHANGE, //出车费用变更

    INNER_QUOTE_ADD, // 添加内部车辆报价
    OUTER_QUOTE_ADD, // 添加里外部车队报价
    XBC_DEMAND_ADD,  // 添加内部车队需求单
    INNER_QUOTE_DEL,
    OUTER_VEHICLE_ADD,           //添加外部车辆
    OUTER_VEHICLE_DEL,           //删除外部车辆
    VM_EXTRA_FUND_APPROVE_PASSED,   // 额外资金申请通过
    VM_EXTRA_FUND_APPROVE_REJECTED, // 额外资金申请拒绝
    VM_EXTRA_FUND_REJECT,           // 退回额外资金申请
    VM_EXTRA_FUND_ROLLBACK,           // 撤回额外资金申请
    VM_EXTRA_FUND_ADD,              // 编排订单额外资金申请

    //新车购购车完成 客户评论通知
    CUSTOMER_REVIEW_NOTICE_CLOSE,
    CUSTOMER_REVIEW_HANDLE,
    CUSTOMER_REVIEW_IGNORE,
    VM_FLOW_FROM_CUSTOMER_ADD,
    VM_FLOW_FROM_OUTER_MOTORCADE_ADD,
    VM_DEPOSIT_CONFIRM,  //完成确认打定金
    VM_INSTEAD_DRIVER_GATHER,  //代驾司机添加收款
    VM_CONFIRM_DRIVER_GATHER , //车队确认司机收款
    VM_FLOW_DEL,    //  删除动账记录
    VM_REFRESH_ALL, //刷新所有备车订单
    VM_REFRESH_UNLOCK, //刷新具体某个备车订单
    /**
     * 询保车需求单事件
     */
    XBC_FORDER_ONE,
    XBC_FORDER_TWO,
    XBC_FORDER_QUOTE_ADD,
    UPDATA_FLOW, // 更新流水
    /**
     * 自由钱包
     */
    MONEY_RECHARGE, // 自由钱包 资金充值
    CHOICE_NO_CONFIRM, //库内车辆，上交确认无须确定

    DEL_ORDER,//删除国际订单

    SMALLAPP_REFRESH_TEND,

    SMALLAPP_REFRESH,


    TRUSTEE_SHIP_LINE, //托管订单线路更新刷新
    TRUSTEE_SHIP_REFRESH, //托管订单详情里的某个订单刷新
    TRUSTEE_SHIP_IN_REFRESH, //托管订单内页轮询


    ORDER_FINISH_CANCEL, //订单完成取消

    SUPER_CHEAP, //跳跳车订单

    CUSTOMER_ADD_EDIT, // 客户管理 添加客户成功后立即刷新 或者编辑客户成功后立即刷新

    /**
     * 最新悦世界 查询最新消息条数
     */
    CLUES_MSG_TOTAL,

    /**
     * 刷新消息解锁列表
     */
    CLUES_MSG_UNLOCK_LIST,
    CLUES_MSG_LIST_REFRESH,

}

/*
 * Lists the action buttons for orders, trips, vehicles and drivers, and each constant carries a
 * fixed int code and a description. No lookup from code to constant is defined here, so callers
 * hold the constants directly or compare against getType(). Codes run from 0 to 26 in declaration
 * order. Because the codes are explicit numbers rather than ordinals, reordering or inserting
 * constants leaves existing codes unchanged, but editing a number changes what getType reports.
 */
package www.lvchehui.com.carteam.entity.item;

public enum BtnType implements IType {
    /**
     * Order-level actions, codes 0 to 2.
     */
    ORDER_CANCEL(0) {
        @Override
        public String getDes() {
            return "取消订单";
        }
    },
    GOTO_ORDER_MANAGE(1) {
        @Override
        public String getDes() {
            return "前往订单管理";
        }
    },
    CONFIRM_COLLECTION(2) {
        @Override
        public String getDes() {
            return "确认代收";
        }
    },
    /**
     * Trip fee-change, trip start and payment-prompt actions, codes 3 to 5.
     */
    TRIP_FEE_CHANGE(3) {
        @Override
        public String getDes() {
            return "行程费用变更";
        }
    },
    TRIP_START(4) {
        @Override
        public String getDes() {
            return "行程出发";
        }
    },
    NOTIFY_PAY(5) {
        @Override
        public String getDes() {
            return "提示付款";
        }
    },
    /**
     * Trip collapse and cancel actions, codes 6 and 7.
     */
    COLLAPSE_TRIP(6) {
        @Override
        public String getDes() {
            return "折叠行程";
        }
    },
    CANCEL_TRIP(7) {
        @Override
        public String getDes() {
            return "取消行程";
        }
    },
    /**
     * Vehicle and driver management actions, codes 8 to 13.
     */
    NEW_ADD_VEHICLE(8) {
        @Override
        public String getDes() {
            return "新增车辆";
        }
    },
    DEL_VEHICLE(9) {
        @Override
        public String getDes() {
            return "删除车辆";
        }
    },
    MODIFY_VEHICLE(10) {
        @Override
        public String getDes() {
            return "修改车辆";
        }
    },
    MODIFY_DRIVER(11) {
        @Override
        public String getDes() {
            return "修改司机";
        }
    },
    SELECT_DRIVER(12) {
        @Override
        public String getDes() {
            return "选择司机";
        }
    },
    CHANGE_DRIVER(13) {
        @Override
        public String getDes() {
            return "更换司机";
        }
    },
    /**
     * Driver collection actions.
     */
    INSTEAD_DRIVER_GATHER(14) {
        @Override
        public String getDes() {
            return "代司机查收";
        }
    },
    CONFIRM_DRIVER_GATHER(14) {
        @Override
        public String getDes() {
            return "确认司机代收";
        }
    },
    /**
     * Notification actions for the driver and the customer, codes 15 and 16.
     */
    NOTICE_DRIVER(15) {
        @Override
        public String getDes() {
            return "通知司机";
        }
    },
    NOTICE_CUSTOMER(16) {
        @Override
        public String getDes() {
            return "通知客户";
        }
    },
    /**
     * Approving and starting an extra payment are separate actions with codes 17 and 18.
     */
    EXTRA_FUND_APPROVE(17) {
        @Override
        public String getDes() {
            return "额外款项审批";
        }
    },
    EXTRA_FUND_ADD(18) {
        @Override
        public String getDes() {
            return "额外款项发起";
        }
    },
    GOTO_SELECT_BID(19) {
        @Override
        public String getDes() {
            return "去选标";
        }
    },
    ROLLBACK_MODIFY(20) {
        @Override
        public String getDes() {
            return "撤回修改";
        }
    },
    /**
     * Adding and removing 交代 entries, codes 21 and 22.
     */
    FLOW_ADD(21) {
        @Override
        public String getDes() {
            return "新增交代";
        }
    },
    FLOW_DEL(22) {
        @Override
        public String getDes() {
            return "删除交代";
        }
    },
    /**
     * Contact, navigation and sharing actions, codes 23 to 26.
     */
    CALL_DRIVER(23) {
        @Override
        public String getDes() {
            return "拨打司机";
        }
    },
    CHECK_TRACER(24) {
        @Override
        public String getDes() {
            return "查看跟单员";
        }
    },
    GOTO_MAIN_ORDER(25) {
        @Override
        public String getDes() {
            return "前往主订单";
        }
    },
    SHARE_TRIP(26) {
        @Override
        public String getDes() {
            return "分享行程";
        }
    };

    /**
     * The per-constant int code that getType returns; it stays stable even if ordinal() changes.
     */
    private int mType;
    BtnType(int type) {
        this.mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();
}

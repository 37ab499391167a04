/*
 * Tracks whether the customer has been told about an order. Codes 0 to 2 cover the first notice:
 * not sent, sent but unopened, and opened. Codes 3 to 5 repeat that cycle after an itinerary
 * change. Each label comes from the constant's own getDes override.
 */
package www.lvchehui.com.carteam.entity.item;

/**
 * 通知客户状态
 */
public enum NoticeCustomerStatusType implements IType {
    /**
     * 未通知
     */
    UN_NOTICE_CUSTOMER(0) {
        @Override
        public String getDes() {
            return "未通知";
        }
    },
    /**
     * 已通知，未点开
     */
    NOTICED_CUSTOMER(1) {
        @Override
        public String getDes() {
            return "已通知（未查看）";
        }
    },
    /**
     * 已通知，已点开
     */
    NOTICED_CUSTOMER_CHECKED(2) {
        @Override
        public String getDes() {
            return "已通知（已查看）";
        }
    },
    /**
     * 行程变更，未通知客户
     */
    FEE_CHANGE_UN_NOTICE(3) {
        @Override
        public String getDes() {
            return "行程变更-未通知客户";
        }
    },
    /**
     * 已通知行程变更，客户未查看
     */
    FEE_CHANGE_NOTICED_UNCHECK(4) {
        @Override
        public String getDes() {
            return "行程变更-客户未查看";
        }
    },
    /**
     * 已通知行程变更，客户已查看
     */
    FEE_CHANGE_NOTICED_CHECKED(5) {
        @Override
        public String getDes() {
            return "行程变更-客户已查看";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    NoticeCustomerStatusType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();

    /**
     * Falls back to UN_NOTICE_CUSTOMER for any unmatched code, such as 6 or -1, so an unknown
     * status reads as not yet notified rather than null.
     */
    public static NoticeCustomerStatusType getTypeByCode(int code) {
        for (NoticeCustomerStatusType type : NoticeCustomerStatusType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return UN_NOTICE_CUSTOMER;
    }

}

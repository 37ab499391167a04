/*
 * Tracks driver notification in three cycles of three codes: 0 to 2 for the first notice, 3 to 5
 * for a repeat notice, and 6 to 8 after a change. In each cycle the steps are not notified,
 * notified but unconfirmed, and confirmed. The first two cycles share labels (0 and 3 both read as
 * not notified, for example), so compare getType rather than getDes when the cycle matters.
 */
package www.lvchehui.com.carteam.entity.item;

/**
 * 通知司机状态
 */
public enum NoticeDriverStatusType implements IType {
    /**
     * 未通知
     */
    UN_NOTICE_DRIVER(0) {
        @Override
        public String getDes() {
            return "司机未通知";
        }
    },
    /**
     * 已通知，司机未确认
     */
    UN_CONFIRM_DRIVER(1) {
        @Override
        public String getDes() {
            return "司机已通知未确认";
        }
    },
    /**
     * 司机已确认
     */
    CONFIRMED_DRIVER(2) {
        @Override
        public String getDes() {
            return "司机已确认";
        }
    },
    /**
     * 未通知
     */
    NEED_NOTICE_AGAIN(3) {
        @Override
        public String getDes() {
            return "司机未通知";
        }
    },
    /**
     * 已通知，司机未确认
     */
    NOTICED_AGAIN(4) {
        @Override
        public String getDes() {
            return "司机已通知未确认";
        }
    },
    /**
     * 司机已确认
     */
    CONFIRMED_AGAIN(5) {
        @Override
        public String getDes() {
            return "司机已确认";
        }
    },
    /**
     * 费用变更-未通知
     */
    FEE_CHANGE_NEED_NOTICE_AGAIN(6) {
        @Override
        public String getDes() {
            return "行程变更-未通知司机";
        }
    },
    /**
     * 费用变更-已通知未确认
     */
    FEE_CHANGE_NOTICE_END_AGAIN(7) {
        @Override
        public String getDes() {
            return "行程变更-司机未查看";
        }
    },
    /**
     * 费用变更-已通知已确认
     */
    FEE_CHANGE_CONFIRMED_AGAIN(8) {
        @Override
        public String getDes() {
            return "行程变更-司机已查看";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    NoticeDriverStatusType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();

    /**
     * Unmatched codes, such as 9, fall back to UN_NOTICE_DRIVER, so the result is never null.
     */
    public static NoticeDriverStatusType getTypeByCode(int code) {
        for (NoticeDriverStatusType type : NoticeDriverStatusType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return UN_NOTICE_DRIVER;
    }

}

/*
 * Lists the status codes a request can carry, from initialisation and review through booking,
 * departure and completion to several cancellation and expiry outcomes, each with a Chinese label.
 * getTypeByCode turns a received code into a constant with UNKNOWN as the fallback. isCheckSucceed
 * builds on that lookup to report whether review did not fail.
 */
package www.lvchehui.com.carteam.entity.item;

public enum RequestStatusType implements IType {

    INIT(0) {
        @Override
        public String getDes() {
            return "初始化";
        }
    },
    CHECKING(1) {
        @Override
        public String getDes() {
            return "审核中";
        }
    },
    PUBLISHING(2) {
        @Override
        public String getDes() {
            return "发布中";
        }
    },
    BOOKED(3) {
        @Override
        public String getDes() {
            return "生效（已预订）";
        }
    },
    DRIVER_CANCEL(4) {
        @Override
        public String getDes() {
            return "失效（司机取消订单）";
        }
    },
    WAIT_START(5) {
        @Override
        public String getDes() {
            return "待出发";
        }
    },
    STARTED(6) {
        @Override
        public String getDes() {
            return "已出发";
        }
    },
    PASSENGER_BOOKED_CANCEL(7) {
        @Override
        public String getDes() {
            return "乘客预订后取消";
        }
    },
    FINISHED(8) {
        @Override
        public String getDes() {
            return "完成";
        }
    },
    CHECK_FAILED(9) {
        @Override
        public String getDes() {
            return "审核失败";
        }
    },
    CHECKED_PASSENGER_CANCEL(10) {
        @Override
        public String getDes() {
            return "通过审核后乘客取消订单";
        }
    },
    MAKEUP_DEAL(11) {
        @Override
        public String getDes() {
            return "补救成交";
        }
    },
    OFFLINE_PAY(12) {
        @Override
        public String getDes() {
            return "线下付款";
        }
    },
    NATURE_REASON(13) {
        @Override
        public String getDes() {
            return "自然不可抗拒因素";
        }
    },
    DRIVER_OTHER_REASON(14) {
        @Override
        public String getDes() {
            return "司机其他原因";
        }
    },
    WAIT_BOOK_OVERTIME(15) {
        @Override
        public String getDes() {
            return "待确定过期";
        }
    },
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知类型";
        }
    };

    /**
     * Codes 0 to 15 are contiguous. Keep them unique, because the lookup returns the first match.
     */
    private int mType;

    RequestStatusType(int type) {
        this.mType = type;
    }

    /**
     * Linear scan in declaration order; 15 gives WAIT_BOOK_OVERTIME, while 16 or any other
     * unlisted code gives UNKNOWN rather than null.
     */
    public static RequestStatusType getTypeByCode(final int code) {
        for (RequestStatusType requestStatusType : values()) {
            if (requestStatusType.getType() == code) {
                return requestStatusType;
            }
        }

        return UNKNOWN;
    }

    /**
     * True for every code except 9 (CHECK_FAILED), including unknown codes. For example, 42 maps
     * to UNKNOWN, which is not CHECK_FAILED, so it counts as succeeded, as do INIT and CHECKING.
     */
    public static boolean isCheckSucceed(final int code) {
        return getTypeByCode(code) != CHECK_FAILED;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();
}

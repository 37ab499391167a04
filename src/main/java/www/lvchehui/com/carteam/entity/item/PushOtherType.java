/*
 * Lists the kinds of push message the app distinguishes, each carrying an integer code and a
 * Chinese label from getDes. getTypeByCode turns a received code into a constant and falls back to
 * UNKNOWN, so callers can switch on the enum instead of raw numbers. Codes run from 0 to 24
 * without gaps, with 1000 as a separate constant and -1 held by UNKNOWN.
 */
package www.lvchehui.com.carteam.entity.item;

public enum PushOtherType implements IType {

    /**
     * Declared first, so a lookup for -1 lands here, and it is also the result for any code not
     * listed below.
     */
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知消息";
        }
    },
    /**
     * Codes 0 and 3 share the same label, so getDes alone cannot tell them apart; compare
     * constants or getType instead.
     */
    INVOICE_NOTICE_OLD(0) {
        @Override
        public String getDes() {
            return "发票通知 ";
        }
    },
    ORDER_RELATE(1) {
        @Override
        public String getDes() {
            return "订单相关";
        }
    },
    FEE_REPORT(2) {
        @Override
        public String getDes() {
            return "费用上报";
        }
    },
    INVOICE_NOTICE(3) {
        @Override
        public String getDes() {
            return "发票通知 ";
        }
    },
    TODO_DETAIL(4) {
        @Override
        public String getDes() {
            return "代办事项详情";
        }
    },
    MY_WALLET(5) {
        @Override
        public String getDes() {
            return "我的钱包";
        }
    },
    NOTICE_MONEY(6) {
        @Override
        public String getDes() {
            return "通知财务";
        }
    },
    UNLOCK_PRICE(7) {
        @Override
        public String getDes() {
            return "自动报价解锁";
        }
    },
    INVOICE_NOTICE_EDIT(8) {
        @Override
        public String getDes() {
            return "发票填写通知";
        }
    }, UNSCHEDUE(9) {
        @Override
        public String getDes() {
            return "未排班";
        }
    }, ORDER_DETAIL(10) {
        @Override
        public String getDes() {
            return "接单订单详情";
        }
    }, DISPATCH_DETAIL(11) {
        @Override
        public String getDes() {
            return "派单订单详情";
        }
    }, PUSH_SCORE(12) {
        @Override
        public String getDes() {
            return "等级积分";
        }
    }, PUSH_XBC_ORDER_LIST(13) {
        @Override
        public String getDes() {
            return "享包车接派单";
        }
    }, POSTER_UPDATE(14) {
        @Override
        public String getDes() {
            return "朋友圈海报上新";
        }
    }, PUSH_OTHER_TYPE_15(15) {
        @Override
        public String getDes() {
            return "";
        }
    }, INVOICE_TAX(16) {
        @Override
        public String getDes() {
            return "发票税";
        }
    }, CAR_ADVERT_NOTICE(17) {
        @Override
        public String getDes() {
            return "汽车广告通知";
        }
    }, CAR_ADVERT_NOTICE2(18) {
        @Override
        public String getDes() {
            return "汽车广告通知2";
        }
    }, CAR_ADVERT_NO_PASS(19) {
        @Override
        public String getDes() {
            return "汽车广告没有通行证";
        }
    }, AUTO_QUOTATION_CHECK(20) {
        @Override
        public String getDes() {
            return "自动报价检查";
        }
    }, ASSESS_NOTICE_DRIVERS(21) {
        @Override
        public String getDes() {
            return "评估司机注意事项";
        }
    }, PASSENGER_EVALUATION(22) {
        @Override
        public String getDes() {
            return "乘客评价";
        }
    }, VEHICLE_ENTRY_AUDIT(23) {
        @Override
        public String getDes() {
            return "车辆入驻审核";
        }
    }, CLUES_MSG(24) {
        @Override
        public String getDes() {
            return "线索消息";
        }
    }, TYPE_1000(1000) {
        @Override
        public String getDes() {
            return "默认";
        }
    };

    /**
     * Set once by the constructor and never changed; it is the value that getTypeByCode matches
     * against.
     */
    private int mType;

    PushOtherType(int type) {
        this.mType = type;
    }

    /**
     * Linear scan over values() comparing getType. Codes must stay unique, because with a
     * duplicate the constant declared first would win. Example: 24 returns CLUES_MSG, 1000 returns
     * TYPE_1000, and 25 or 999 return UNKNOWN, never null.
     */
    public static PushOtherType getTypeByCode(final int code) {
        for (PushOtherType pushOtherType : values()) {
            if (pushOtherType.getType() == code) {
                return pushOtherType;
            }
        }

        return UNKNOWN;
    }

    @Override
    public abstract String getDes();

    @Override
    public int getType() {
        return mType;
    }
}

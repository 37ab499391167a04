/*
 * Names who a notice goes to: everyone at once (0), only the customer (1), only the driver (2), or
 * a generic notice (3). Each constant has its own label from getDes. No lookup by code is defined,
 * so callers compare getType themselves.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public enum NoticeRangeType implements IType, Serializable {
    NOTICE_RANGE_ALL(0) {
        @Override
        public String getDes() {
            return "一键通知";
        }
    },
    NOTICE_RANGE_CUSTOMER(1) {
        @Override
        public String getDes() {
            return "通知客户";
        }
    },
    NOTICE_RANGE_DRIVER(2) {
        @Override
        public String getDes() {
            return "通知司机";
        }
    },
    NOTICE_RANGE(3) {
        @Override
        public String getDes() {
            return "通知";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    NoticeRangeType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}

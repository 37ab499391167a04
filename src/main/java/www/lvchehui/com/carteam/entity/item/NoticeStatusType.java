/*
 * Three-step notice state: not notified (0), notified but unconfirmed (1) and confirmed (2).
 * Labels come from per-constant getDes overrides, and no lookup by code is defined.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public enum NoticeStatusType implements IType, Serializable {
    /**
     * 未通知
     */
    UN_NOTICE(0) {
        @Override
        public String getDes() {
            return "未通知";
        }
    },
    /**
     * 已通知，未确认
     */
    UN_CONFIRM(1) {
        @Override
        public String getDes() {
            return "未确认";
        }
    },
    /**
     * 已确认
     */
    CONFIRMED(2) {
        @Override
        public String getDes() {
            return "已确认";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    NoticeStatusType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}

/*
 * Defines order status values, each with an int code from getType and a display description.
 * getTypeByCode maps an int code straight to the constant with that code. getTypeByRequestStatus
 * instead maps a request status onto a narrower set of constants. VmOrderStatusTypeItem uses
 * getTypeByCode to decide which filter item is selected.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

/**
 * Describe:订单状态类型
 */
public enum VmOrderStatusType implements IType,Serializable{
    CRAFT(0) {
        @Override
        public String getDes() {
            return "草稿本";
        }
    },
    UN_SCHEDULE(1) {
        @Override
        public String getDes() {
            return "未排班";
        }
    },
    SCHEDULED(2) {
        @Override
        public String getDes() {
            return "已排班";
        }
    },
    CONFIRMED(3) {
        @Override
        public String getDes() {
            return "已确认";
        }
    },
    FINISHED(4) {
        @Override
        public String getDes() {
            return "已完成";
        }
    },
    CANCELLED(5) {
        @Override
        public String getDes() {
            return "已取消";
        }
    },
    /**
     * ALL uses 15, outside the 0 to 5 run of the other statuses. getTypeByCode(15) returns it, but
     * getTypeByRequestStatus never does.
     */
    ALL(15) {
        @Override
        public String getDes() {
            return "全部";
        }
    },
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知类型";
        }
    };

    private int mType;

    /**
     * Searches values() linearly for an equal code. For example, 3 gives CONFIRMED, 15 gives ALL,
     * and 7 gives UNKNOWN.
     */
    public static VmOrderStatusType getTypeByCode(int typeCode) {
        VmOrderStatusType[] values = values();
        for (VmOrderStatusType value : values) {
            if(value.getType() == typeCode){
                return value;
            }
        }
        return UNKNOWN;
    }

    /**
     * Maps 0, 1 and 2 to the first three statuses; every other value, including negatives, 3 and
     * 5, becomes FINISHED. So 3 gives FINISHED here, while getTypeByCode(3) gives CONFIRMED. This
     * method never returns CONFIRMED, CANCELLED, ALL or UNKNOWN.
     */
    public static VmOrderStatusType getTypeByRequestStatus(int requestStatus) {
        if(requestStatus == 0){
            return CRAFT;
        }else if(requestStatus == 1){
            return UN_SCHEDULE;
        }else if(requestStatus == 2){
            return SCHEDULED;
        }else {
            return FINISHED;
        }
    }

    @Override
    public int getType() {
        return mType;
    }

    VmOrderStatusType(int type) {
        mType = type;
    }

    public abstract String getDes();
}

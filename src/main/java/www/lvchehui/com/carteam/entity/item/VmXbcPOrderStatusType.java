/*
 * Defines status values for this order kind, each with an int code and a display description.
 * getTypeByCode returns the constant whose code matches, with UNKNOWN as the fallback.
 * getTypeByRequestStatus maps a request status onto the non-unknown constants.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

/**
 * Describe:小包车订单的类型
 */
public enum VmXbcPOrderStatusType implements IType,Serializable{

    WAIT_SELECT(0) {
        @Override
        public String getDes() {
            return "待选标";
        }
    },
    INDEX_BOOKED(1) {
        @Override
        public String getDes() {
            return "已预订";
        }
    },
    INDEX_DRIVING(2) {
        @Override
        public String getDes() {
            return "行驶中";
        }
    },
    FINISHED(3) {
        @Override
        public String getDes() {
            return "已完成";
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
     * Linear search over values(). For example, 2 gives INDEX_DRIVING, -1 gives UNKNOWN by a
     * direct match, and 9 gives UNKNOWN as the fallback.
     */
    public static VmXbcPOrderStatusType getTypeByCode(int typeCode) {
        VmXbcPOrderStatusType[] values = values();
        for (VmXbcPOrderStatusType value : values) {
            if(value.getType() == typeCode){
                return value;
            }
        }
        return UNKNOWN;
    }

    /**
     * 0, 1 and 2 map to the first three statuses. Every other value, including 3, 9 and negatives,
     * becomes FINISHED, so this method never returns UNKNOWN.
     */
    public static VmXbcPOrderStatusType getTypeByRequestStatus(int requestStatus) {
        if(requestStatus == 0){
            return WAIT_SELECT;
        }else if(requestStatus == 1){
            return INDEX_BOOKED;
        }else if(requestStatus == 2){
            return INDEX_DRIVING;
        }else {
            return FINISHED;
        }
    }

    @Override
    public int getType() {
        return mType;
    }

    VmXbcPOrderStatusType(int type) {
        mType = type;
    }

    public abstract String getDes();
}

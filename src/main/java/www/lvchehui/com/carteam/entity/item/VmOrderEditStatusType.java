/*
 * Lists extra edit states an order can be in, each pairing an int code from getType with a display
 * description. UNKNOWN has code -1 and is not among the items that VmOrderEditStatusTypeItem
 * builds.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

/**
 * 订单的额外状态
 */
public enum VmOrderEditStatusType implements IType,Serializable{
    FEE_NOT_EXPLAIN(0x00) {
        @Override
        public String getDes() {
            return "费用未交代";
        }
    },
    TRIP_NOT_INPUT(0x01) {
        @Override
        public String getDes() {
            return "行程未填写";
        }
    },
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知订单编辑状态";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    VmOrderEditStatusType(int type) {
        mType = type;
    }

    public abstract String getDes();
}

/*
 * Names the channels an order can come from, coded 1 to 5, with UNKNOWN as -1, and maps stored
 * codes back to constants. Every enum is already serializable by the language.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public enum OrderSourceType implements IType, Serializable {

    VM_PC(1){

        @Override
        public String getDes() {
            return "PC";
        }
    },

    VM_IOS(2){

        @Override
        public String getDes() {
            return "苹果";
        }
    },

    VM_ANDROID(3){

        @Override
        public String getDes() {
            return "安卓";
        }
    },

    XBC_FETCH(4){
        @Override
        public String getDes() {
            return "乐途客接单";
        }
    },

    MINI_PROGRAM_TRUSTEESHIP(5){
        @Override
        public String getDes() {
            return "小程序托管";
        }
    },

    UNKNOWN(-1){

        @Override
        public String getDes() {
            return "未知类型";
        }
    };




    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    OrderSourceType(int type){
        this.mType = type;
    }

    public abstract String getDes();

    /**
     * Scans values() for a matching code. Any code outside 1 to 5 returns UNKNOWN, never null.
     * OrderSourceTypeItem resolves its selected code through this method.
     */
    public static OrderSourceType getTypeByCode(int code){
        OrderSourceType[] sourceTypes = OrderSourceType.values();
        for (OrderSourceType type : sourceTypes){
            if (type.getType() == code){
                return type;
            }
        }
        return UNKNOWN;
    }

}

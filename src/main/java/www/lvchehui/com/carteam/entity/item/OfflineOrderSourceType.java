/*
 * Lists where an offline order came from, each constant with a fixed integer code and a Chinese
 * label from its own getDes override. getTypeByCode turns a stored code back into a constant.
 */
package www.lvchehui.com.carteam.entity.item;

public enum OfflineOrderSourceType implements IType{

    XBC(1){

        @Override
        public String getDes() {
            return "乐途客";
        }
    },

    LCH(2){

        @Override
        public String getDes() {
            return "行云达";
        }
    },

    UNKNOWN(-1){

        @Override
        public String getDes() {
            return "调度员";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    OfflineOrderSourceType(int type){
        this.mType = type;
    }

    public abstract String getDes();

    /**
     * Scans values() one by one and returns the first constant whose code matches. Any code other
     * than 1 or 2, such as 0, yields UNKNOWN, so callers never get null.
     */
    public static OfflineOrderSourceType getTypeByCode(int code){
        OfflineOrderSourceType[] types = OfflineOrderSourceType.values();
        for (OfflineOrderSourceType type : types){
            if (type.getType() == code){
                return type;
            }
        }
        return UNKNOWN;
    }
}

/*
 * Marks whether something has expired, coded 1 and 2, and maps a stored Integer back to a
 * constant, with UNKNOWN as the fallback.
 */
package www.lvchehui.com.carteam.entity.item;

public enum  OverTimeType implements IType {

    NOT_OVER_TIME(1){

        @Override
        public String getDes() {
            return "未过期";
        }
    },

    OVER_TIMED(2){

        @Override
        public String getDes() {
            return "已过期";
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

    OverTimeType(int type){
        this.mType = type;
    }

    public abstract String getDes();

    /**
     * The Integer code is unboxed for each comparison, so null throws NullPointerException. Codes
     * other than 1 and 2 give UNKNOWN.
     */
    public static OverTimeType getOverTimeTypeByCode(Integer code){
        OverTimeType[] overTimeTypes = values();
        for (OverTimeType type : overTimeTypes){
            if (type.getType() == code){
                return type;
            }
        }
        return UNKNOWN;
    }
}

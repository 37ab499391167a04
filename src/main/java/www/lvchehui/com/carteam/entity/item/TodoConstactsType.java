/*
 * Enumerates contact kinds, each with a numeric code from 0 to 3 and a fixed Chinese label
 * returned by getDes.
 */
package www.lvchehui.com.carteam.entity.item;

public enum TodoConstactsType implements IType {

    COMPANY(0){
        @Override
        public String getDes() {
            return "集体单位";
        }
    },
    TEMPORARY(1){
        @Override
        public String getDes() {
            return "临时客户";
        }
    },
    OUTBOUND(2){
        @Override
        public String getDes() {
            return "外调车队";
        }
    },
    NEWCUSTOM(3){
        @Override
        public String getDes() {
            return "新客户";
        }
    };

    /**
     * Code set once by the constructor and returned by getType.
     */
    private int mType;
    /**
     * Linear search over values(); a code with no match, such as 7 or -1, yields TEMPORARY rather
     * than null.
     */
    public static TodoConstactsType getTypeByCode(int code){
        for (TodoConstactsType type : values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return TEMPORARY;
    }

    @Override
    abstract public String getDes();

    @Override
    public int getType() {
        return mType;
    }

    TodoConstactsType(int type) {
        mType = type;
    }
}

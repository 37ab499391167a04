/*
 * Marks whether a trip has been modified, with codes 0 and 1 and a fixed label for each.
 */
package www.lvchehui.com.carteam.entity.item;

public enum TripModifyStatusType implements IType {

    UN_MODIFY(0){
        @Override
        public String getDes() {
            return "行程未修改";
        }
    },
    MODIFIED(1){
        @Override
        public String getDes() {
            return "行程已修改";
        }
    };

    @Override
    abstract public String getDes();

    private int mType;
    /**
     * Scans values() for the code; anything other than 0 or 1, such as 2, falls back to UN_MODIFY.
     */
    public static TripModifyStatusType getTypeByCode(int code){
        for (TripModifyStatusType type : values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return UN_MODIFY;
    }

    @Override
    public int getType() {
        return mType;
    }

    TripModifyStatusType(int type) {
        mType = type;
    }
}

/*
 * Two user kinds, passenger with code 1 and motorcade with code 2, each giving its own Chinese
 * label through getDes.
 */
package www.lvchehui.com.carteam.entity.item;

public enum UserType implements IType {
    PSGER(1) {
        @Override
        public String getDes() {
            return "乘客";
        }
    },
    MOTORCADE(2) {
        @Override
        public String getDes() {
            return "车队";
        }
    };

    /**
     * Numeric code returned by getType, set once by the constructor.
     */
    private int mType;

    UserType(int type) {
        this.mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();
}

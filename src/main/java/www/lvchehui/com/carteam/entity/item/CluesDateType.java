/*
 * Maps the clue list's date-range filter to integer codes 0 through 3 with display text, and turns
 * a received code back into a constant.
 */
package www.lvchehui.com.carteam.entity.item;

/**
 * 线索、新增时间
 */
public enum CluesDateType implements IType {
    ALL(0) {
        @Override
        public String getDes() {
            return "全部时间";
        }
    }, TODAY(1) {
        @Override
        public String getDes() {
            return "今天";
        }
    }, YESTERDAY(2) {
        @Override
        public String getDes() {
            return "昨天";
        }
    }, LAST_SEVEN_DAYS(3) {
        @Override
        public String getDes() {
            return "近7天";
        }
    };
    private int mType;

    /**
     * Linear scan over values(); any code outside 0–3, such as 5 or -1, falls back to ALL rather
     * than returning null.
     */
    public static CluesDateType getTypeByCode(int code) {
        for (CluesDateType status : values()) {
            if (status.getType() == code) {
                return status;
            }
        }
        return ALL;
    }

    @Override
    public int getType() {
        return mType;
    }

    CluesDateType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}

/*
 * Kind of return visit, each constant pairing a code from 1 to 4 with its display text;
 * declaration order matches code order, so values() yields codes 1, 2, 3, 4.
 */
package www.lvchehui.com.carteam.entity.item;

/**
 * 回访类型
 */
public enum CustomerReviewType implements IType {
    REVIEW_PER_YEAR(1) {
        @Override
        public String getDes() {
            return "年轮回访";
        }
    }, REVIEW_INTER(2) {
        @Override
        public String getDes() {
            return "间隔回访";
        }
    }, REVIEW_PER_MONTH(3) {
        @Override
        public String getDes() {
            return "月度回访";
        }
    }, REVIEW_INIT_ACTIVE(4) {
        @Override
        public String getDes() {
            return "主动回访";
        }
    };

    /**
     * Set only by the constructor, e.g. REVIEW_INIT_ACTIVE holds 4.
     */
    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    CustomerReviewType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}

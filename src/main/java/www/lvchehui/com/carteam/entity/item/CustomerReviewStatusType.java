/*
 * Return-visit status with codes 1 to 3 and display text; unlike several enums here it offers no
 * code-to-constant lookup.
 */
package www.lvchehui.com.carteam.entity.item;

public enum CustomerReviewStatusType implements IType {
    STATUS_COMPLETED(1) {
        @Override
        public String getDes() {
            return "已回访";
        }
    }, STATUS_IGNORED(2) {
        @Override
        public String getDes() {
            return "已忽略";
        }
    }, STATUS_WAIT(3) {
        @Override
        public String getDes() {
            return "待回访";
        }
    };

    /**
     * Fixed per constant at construction, e.g. STATUS_WAIT holds 3.
     */
    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    CustomerReviewStatusType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}

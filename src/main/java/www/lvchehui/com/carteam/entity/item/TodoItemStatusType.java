/*
 * Enumerates the five processing states of a to-do item, coded 1 to 5 in declaration order, each
 * giving a fixed label through getDes.
 */
package www.lvchehui.com.carteam.entity.item;

public enum TodoItemStatusType implements IType{


    STATUS_UN_PROCESS (1){
        @Override
        public String getDes() {
            return "待处理";
        }
    },

    STATUS_PROCESSED   (2){
        @Override
        public String getDes() {
            return "已确认接单";
        }
    },


    STATUS_REJECTED   (3){
        @Override
        public String getDes() {
            return "已拒绝接单";
        }
    },

    STATUS_DRIVING (4){
        @Override
        public String getDes() {
            return "进行中";
        }
    },
    STATUS_COMPLETED (5){
        @Override
        public String getDes() {
            return "已完成";
        }
    };
    /**
     * Numeric code passed to the constructor; no lookup method here maps a code back, so turning a
     * code into a constant needs a scan of values().
     */
    private int mType;

    @Override
    abstract public String getDes();

    @Override
    public int getType() {
        return mType;
    }

    TodoItemStatusType(int type) {
        mType = type;
    }
}

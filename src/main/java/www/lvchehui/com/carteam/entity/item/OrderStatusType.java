/*
 * Lists the order states in lifecycle order, from not yet quoted through booked and driving to
 * finished, coded 1 to 5. There is no UNKNOWN constant and no lookup by code.
 */
package www.lvchehui.com.carteam.entity.item;

public enum OrderStatusType implements IType {

    ORDER_UN_QUOTE(1){

        @Override
        public String getDes() {
            return "未报价";
        }
    },

    ORDER_UN_BOOK(2){

        @Override
        public String getDes() {
            return "未预订";
        }
    },

    ORDER_BOOKED(3){

        @Override
        public String getDes() {
            return "已预订";
        }
    },

    ORDER_DRIVING(4){

        @Override
        public String getDes() {
            return "行驶中";
        }
    },

    ORDER_FINISHED(5){

        @Override
        public String getDes() {
            return "已完成";
        }
    };

    /**
     * The constructor sets this code. The codes rise with the order's progress, so comparing codes
     * compares progress.
     */
    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    OrderStatusType(int type){
        this.mType = type;
    }

    public abstract String getDes();
}

/*
 * Groups requests into four categories, awaiting bid selection (1), booked (3), driving (6) and
 * completed (8), each with a Chinese label. The codes are sparse, and there is no lookup from a
 * code back to a constant.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public enum RequestCategoryType implements IType, Serializable {

    UNBOOKED(1) {
        @Override
        public String getDes() {
            return "待选标";
        }
    },
    BOOKED(3) {
        @Override
        public String getDes() {
            return "已预订";
        }
    },
    DRIVING(6) {
        @Override
        public String getDes() {
            return "行驶中";
        }
    },
    COMPLETED(8) {
        @Override
        public String getDes() {
            return "已完成";
        }
    };

    private int mType;

    RequestCategoryType(int type) {
        this.mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }


    @Override
    public abstract String getDes();
}

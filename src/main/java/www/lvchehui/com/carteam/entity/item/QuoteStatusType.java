/*
 * Names the booking progress of a quote, from not booked (0) through booked and driving to
 * finished (3), each with a Chinese label from getDes. There is no lookup here from a code back to
 * a constant.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public enum QuoteStatusType implements IType, Serializable {

    QUOTE_UN_BOOK(0) {
        @Override
        public String getDes() {
            return "未预订";
        }
    },
    QUOTE_BOOKED(1) {
        @Override
        public String getDes() {
            return "已预订";
        }
    },
    QUOTE_DRIVING(2) {
        @Override
        public String getDes() {
            return "行驶中";
        }
    },
    QUOTE_FINISHED(3) {
        @Override
        public String getDes() {
            return "已完成";
        }
    };

    private int mType;


    QuoteStatusType(int type) {
        this.mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();

}

/*
 * Names the pricing modes of an order, which are bidding (1), fixed price (2) and one-to-one (3),
 * with UNKNOWN (-1) as the fallback. getTypeByCode converts a stored code to a mode.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public enum QuoteType implements IType, Serializable {

    /**
     * 招投标模式
     */
    BIDDING(1) {
        @Override
        public String getDes() {
            return "招投标";
        }
    },
    /**
     * 一口价模式
     */
    IMMUTABLE(2) {
        @Override
        public String getDes() {
            return "一口价";
        }
    },
    /**
     * 一对一模式
     */
    ONE_TO_ONE(3) {
        @Override
        public String getDes() {
            return "一对一";
        }
    },
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知报价模式";
        }
    };

    private int mType;

    QuoteType(int type) {
        this.mType = type;
    }

    /**
     * Scans values() for a matching code; for example 2 gives IMMUTABLE and 0 gives UNKNOWN, so
     * the result is never null.
     */
    public static QuoteType getTypeByCode(final int code) {
        for (QuoteType quoteType : values()) {
            if (quoteType.getType() == code) {
                return quoteType;
            }
        }

        return UNKNOWN;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();
}

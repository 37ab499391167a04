/*
 * Buckets how many quotes an order has received into six states, each with a Chinese label and a
 * mipmap image chosen by getImgResId. getTypeByCode maps a raw count to its bucket. The caller
 * passes whether the item is currently selected, which picks between the selected and read
 * artwork.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.R;

public enum QuoteCountStatusType implements IType {
    QUOTED_ZERO(0) {
        @Override
        public String getDes() {
            return "0家报价";
        }

        @Override
        public int getImgResId(boolean isCurrentSelected) {
            return R.mipmap.quantity_0;
        }
    },
    QUOTED_ONE(1) {
        @Override
        public String getDes() {
            return "1家报价";
        }

        // Counts one to three have two images each: the selected variant when isCurrentSelected is
        // true, otherwise the read variant.
        @Override
        public int getImgResId(boolean isCurrentSelected) {
            return isCurrentSelected ? R.mipmap.quantity_1_select : R.mipmap.quantity_1_read;
        }
    },
    QUOTED_TWO(2) {
        @Override
        public String getDes() {
            return "2家报价";
        }

        @Override
        public int getImgResId(boolean isCurrentSelected) {
            return isCurrentSelected ? R.mipmap.quantity_2_select : R.mipmap.quantity_2_read;
        }
    },
    QUOTED_THREE(3) {
        @Override
        public String getDes() {
            return "3家报价";
        }

        @Override
        public int getImgResId(boolean isCurrentSelected) {
            return isCurrentSelected ? R.mipmap.quantity_3_select : R.mipmap.quantity_3_read;
        }
    },
    QUOTED_FOUR(4) {
        @Override
        public String getDes() {
            return "4家报价";
        }

        // Four and the overflow bucket return the same image and, like zero, ignore
        // isCurrentSelected.
        @Override
        public int getImgResId(boolean isCurrentSelected) {
            return R.mipmap.quantity_4;
        }
    },
    QUOTED_OVERFLOW(5) {
        @Override
        public String getDes() {
            return "5家以上报价";
        }

        @Override
        public int getImgResId(boolean isCurrentSelected) {
            return R.mipmap.quantity_4;
        }
    };

    private int mType;

    QuoteCountStatusType(int type) {
        this.mType = type;
    }

    /**
     * Returns the constant whose code equals the count. Any other value, such as 7 or a negative
     * number, falls back to QUOTED_OVERFLOW, so the result is never null.
     */
    public static QuoteCountStatusType getTypeByCode(final int code) {
        for (QuoteCountStatusType quoteCountStatusType : values()) {
            if (quoteCountStatusType.getType() == code) {
                return quoteCountStatusType;
            }
        }

        return QUOTED_OVERFLOW;
    }

    @Override
    public int getType() {
        return mType;
    }


    @Override
    public abstract String getDes();

    public abstract int getImgResId(final boolean isCurrentSelected);
}

/*
 * Maps a one-to-five star rating to a Chinese phrase describing it, with getDesByCode as the
 * shortcut from a raw star count to that phrase.
 */
package www.lvchehui.com.carteam.entity.item;

public enum RateStarType implements IType {

    ONE_STAR(1) {
        @Override
        public String getDes() {
            return "糟糕，糟糕透顶";
        }
    },
    TWO_STAR(2) {
        @Override
        public String getDes() {
            return "失望，不是很好...";
        }
    },
    THREE_STAR(3) {
        @Override
        public String getDes() {
            return "一般，不好不坏～";
        }
    },
    FOUR_STAR(4) {
        @Override
        public String getDes() {
            return "很好，不错不错！";
        }
    },
    FIVE_STAR(5) {
        @Override
        public String getDes() {
            return "超赞，真棒极了！";
        }
    };

    private int mStars;

    RateStarType(int stars) {
        this.mStars = stars;
    }

    public static String getDesByCode(final Integer code) {
        return getTypeByCode(code).getDes();
    }

    /**
     * Takes a boxed Integer that is unboxed for the comparison, so a null argument throws
     * NullPointerException. Counts outside 1 to 5, such as 0 or 6, fall back to ONE_STAR.
     */
    public static RateStarType getTypeByCode(final Integer code) {
        for (RateStarType starType : values()) {
            if (starType.getType() == code) {
                return starType;
            }
        }

        return ONE_STAR;
    }

    @Override
    public int getType() {
        return mStars;
    }

    @Override
    public abstract String getDes();
}

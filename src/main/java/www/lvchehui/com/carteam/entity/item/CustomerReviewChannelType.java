/*
 * Lists the channels a return visit can use, each carrying an integer code from 1 to 5 and its
 * display text.
 */
package www.lvchehui.com.carteam.entity.item;

/**
 * 回访方式
 */
public enum CustomerReviewChannelType implements IType {
    CHANNEL_MARKETING_MESSAGE(1) {
        @Override
        public String getDes() {
            return "营销短信";
        }
    }, CHANNEL_PHONE_MESSAGE(2) {
        @Override
        public String getDes() {
            return "手机短信";
        }
    }, CHANNEL_WECHAT(3) {
        @Override
        public String getDes() {
            return "微信";
        }
    }, CHANNEL_TELEPHONE(4) {
        @Override
        public String getDes() {
            return "电话";
        }
    }, CHANNEL_OTHER(5) {
        @Override
        public String getDes() {
            return "其他";
        }
    };

    /**
     * Set once by the constructor from the constant's argument; getType reports it, e.g.
     * CHANNEL_WECHAT gives 3.
     */
    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    CustomerReviewChannelType(int type) {
        this.mType = type;
    }

    /**
     * Redeclared abstract so every constant must supply its own text.
     */
    @Override
    public abstract String getDes();
}

/*
 * Names the read state of a push message, unread with code 2 and read with code 3, each with a
 * Chinese label; there is no code lookup or unknown fallback.
 */
package www.lvchehui.com.carteam.entity.item;

public enum PushStatusType implements IType {

    PUSH_UN_READ(2) {
        @Override
        public String getDes() {
            return "未读";
        }
    },
    PUSH_ALREADY_READ(3) {
        @Override
        public String getDes() {
            return "已读";
        }
    };

    private int mType;

    PushStatusType(int type) {
        this.mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();
}

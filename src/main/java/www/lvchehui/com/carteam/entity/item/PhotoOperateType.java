/*
 * Enumerates two photo actions, taking a picture (code 13) or picking one (code 14), each with a
 * Chinese label, plus UNKNOWN coded -1; there is no lookup from a code.
 */
package www.lvchehui.com.carteam.entity.item;

public enum PhotoOperateType implements IType {

    TAKE_PHOTO(13) {
        @Override
        public String getDes() {
            return "拍摄";
        }

    },
    SELECT_PHOTO(14) {
        @Override
        public String getDes() {
            return "选择";
        }

    },
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知操作";
        }
    };

    private int mType;

    PhotoOperateType(int type) {
        this.mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();
}

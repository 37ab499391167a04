/*
 * Maps ascending (1) and descending (2) sort order to codes and Chinese labels, with UNKNOWN (-1)
 * declared but no lookup method to reach it from a code.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

//排序方式（1 升序  2 降序）
public enum SortType implements IType, Serializable {

    ASCEND(1) {
        @Override
        public String getDes() {
            return "升序";
        }
    },
    DESCEND(2) {
        @Override
        public String getDes() {
            return "降序";
        }
    },
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知";
        }
    };

    private int mType;

    SortType(int type) {
        this.mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();
}

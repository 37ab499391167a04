/*
 * Filters for to-do items, each pairing an int code with a display description. Deleted has code 0
 * but is declared last, so values() yields pending, processed, deleted. There is no unknown
 * constant and no lookup method.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public enum VmTodoItemFilterType implements IType,Serializable{


    TODO_ITEM_ON_PROCESS(1) {
        @Override
        public String getDes() {
            return "待处理";
        }
    },
    TODO_ITEM_PROCESSED(2) {
        @Override
        public String getDes() {
            return "已处理";
        }
    },
    TODO_ITEM_DELETED(0) {
        @Override
        public String getDes() {
            return "已删除";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    VmTodoItemFilterType(int type) {
        mType = type;
    }

    public abstract String getDes();
}

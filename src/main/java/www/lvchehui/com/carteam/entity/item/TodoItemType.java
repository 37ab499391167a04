/*
 * Enumerates three ways an item was entered, coded 1 to 3, each with a fixed label from getDes.
 */
package www.lvchehui.com.carteam.entity.item;

public enum  TodoItemType implements IType{

    TYPE_TEXT(1){
        @Override
        public String getDes() {
            return "文本录入";
        }
    },
    TYPE_AUDIO(2){
        @Override
        public String getDes() {
            return "语音录入";
        }
    },
    TYPE_MICRO_APP(3){
        @Override
        public String getDes() {
            return "客户下单";
        }
    };
    /**
     * Code fixed at construction; codes start at 1, not at the ordinal 0.
     */
    private int mType;

    @Override
    abstract public String getDes();

    @Override
    public int getType() {
        return mType;
    }

    TodoItemType(int type) {
        mType = type;
    }
}

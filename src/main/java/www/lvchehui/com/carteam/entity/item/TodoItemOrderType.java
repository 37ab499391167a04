/*
 * Enumerates two order sources coded 1 and 2, each giving its fixed label through getDes and its
 * code through getType; no lookup by code is provided here.
 */
package www.lvchehui.com.carteam.entity.item;

public enum TodoItemOrderType implements IType {

    TYPE_DEMAND_PUBLISH(1){
        @Override
        public String getDes() {
            return "需求订单";
        }
    },
    TYPE_PHOTOS_PUBLISH(2){
        @Override
        public String getDes() {
            return "拍照下单";
        }
    };

    private int mType;

    @Override
    abstract public String getDes();

    @Override
    public int getType() {
        return mType;
    }

    TodoItemOrderType(int type) {
        mType = type;
    }
}

/*
 * Maps the four create, read, update and delete operations to codes 0 to 3, each with a Chinese
 * label.
 */
package www.lvchehui.com.carteam.entity.item;

public enum OperateType implements IType {

    OPERATE_CREATE(0){
        @Override
        public String getDes() {
            return "新增";
        }
    },
    OPERATE_READ(1){
        @Override
        public String getDes() {
            return "查询";
        }
    },

    OPERATE_UPDATE(2){
        @Override
        public String getDes() {
            return "编辑";
        }
    }, OPERATE_DELETE(3) {
        @Override
        public String getDes() {
            return "删除";
        }
    };

    /**
     * The constructor sets this code. There is no lookup by code in this enum, so turning a stored
     * code back into a constant needs values() and getType.
     */
    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    OperateType(int type) {
        this.mType = type;
    }

    public abstract String getDes();
}

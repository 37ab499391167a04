/*
 * Enumerates how an invoice is delivered: paper by courier (1), paper in person (2) or electronic
 * (3). APPROACH_UNKNOWN, with code -1, is the fallback for codes that match none of them.
 * getTypeByCode performs this mapping, so an unknown code such as 0 returns APPROACH_UNKNOWN
 * instead of null.
 */
package www.lvchehui.com.carteam.entity.item;

public enum InvoiceApproachType implements IType {
    APPROACH_EXPRESS(1) {
        @Override
        public String getDes() {
            return "纸质发票（快递寄送）";
        }
    },
    APPROACH_FACE_TO_FACE(2) {
        @Override
        public String getDes() {
            return "纸质发票（当面转交）";
        }
    },
    APPROACH_ELECTRONIC(3) {
        @Override
        public String getDes() {
            return "电子发票（媒介途径）";
        }
    },
    APPROACH_UNKNOWN(-1){
        @Override
        public String getDes() {
            return "未知发票类型/参数";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    InvoiceApproachType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();

    public static InvoiceApproachType getTypeByCode(int code) {
        for (InvoiceApproachType type : InvoiceApproachType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return APPROACH_UNKNOWN;
    }
}

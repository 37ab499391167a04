/*
 * Distinguishes normal invoices (0) from special invoices (1). UNKNOWN, with code -1, is what
 * getTypeByCode returns when a code matches neither, for example 2. Each constant's label comes
 * from its own getDes override.
 */
package www.lvchehui.com.carteam.entity.item;

public enum InvoiceType implements IType {
    NORMAL(0) {
        @Override
        public String getDes() {
            return "普通发票";
        }
    },
    SPECIAL(1) {
        @Override
        public String getDes() {
            return "专用发票";
        }
    },
    UNKNOWN(-1){
        @Override
        public String getDes() {
            return "未知发票类型";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    InvoiceType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();

    public static InvoiceType getTypeByCode(int code) {
        for (InvoiceType type : InvoiceType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}

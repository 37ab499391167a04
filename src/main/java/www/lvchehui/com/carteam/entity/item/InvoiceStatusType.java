/*
 * Tracks an invoice's progress through codes 0 to 3: not set, finance not notified, not issued,
 * and issued. Each constant supplies a status label through getDes and the caption for its action
 * button through getBtnDisplay. Codes 2 and 3 share the same caption, which is for viewing the
 * invoice. getTypeByCode falls back to STATUS_UN_SET for any unmatched code, such as 7, so that
 * code shows the set-invoice caption.
 */
package www.lvchehui.com.carteam.entity.item;

public enum InvoiceStatusType implements IType {
    STATUS_UN_SET(0) {
        @Override
        public String getDes() {
            return "未设置";
        }

        @Override
        public String getBtnDisplay() {
            return "设置发票";
        }
    },
    STATUS_UN_NOTICE(1) {
        @Override
        public String getDes() {
            return "未通知";
        }

        @Override
        public String getBtnDisplay() {
            return "通知财务";
        }
    },
    STATUS_UN_PUBLISH(2) {
        @Override
        public String getDes() {
            return "未开票";
        }

        @Override
        public String getBtnDisplay() {
            return "查看发票";
        }
    },
    STATUS_PUBLISHED(3) {
        @Override
        public String getDes() {
            return "已开票";
        }

        @Override
        public String getBtnDisplay() {
            return "查看发票";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    InvoiceStatusType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();

    public abstract String getBtnDisplay();


    /**
     * This is a linear scan in declaration order. A negative code also ends at STATUS_UN_SET.
     */
    public static InvoiceStatusType getTypeByCode(int code) {
        for (InvoiceStatusType type : InvoiceStatusType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return STATUS_UN_SET;
    }
}

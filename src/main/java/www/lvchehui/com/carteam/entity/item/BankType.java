/*
 * Resolves a bank name string to a bank constant by keyword, and each constant supplies a full
 * description and an image resource. Matching is by substring, so a full free-text bank name can
 * resolve without an exact code. getType returns 0 for every constant.
 */
package www.lvchehui.com.carteam.entity.item;

import android.text.TextUtils;

import www.lvchehui.com.carteam.R;

public enum BankType implements IType {
    CBM("交通") {
        @Override
        public String getDes() {
            return "中国交通银行";
        }

        @Override
        public int getImgResId() {
            return R.mipmap.item_bank_bom;
        }
    },
    /**
     * Uses the generic item_bank image, the same one UNKNOWN uses.
     */
    ABC("农业") {
        @Override
        public String getDes() {
            return "中国农业银行";
        }

        @Override
        public int getImgResId() {
            return R.mipmap.item_bank;
        }
    },
    CCB("建设") {
        @Override
        public String getDes() {
            return "中国建设银行";
        }

        @Override
        public int getImgResId() {
            return R.mipmap.item_bank_ccb;
        }
    },
    COB("中国银行") {
        @Override
        public String getDes() {
            return "中国银行";
        }

        @Override
        public int getImgResId() {
            return R.mipmap.item_bank_boc;
        }
    },
    ICBC("工商") {
        @Override
        public String getDes() {
            return "中国工商银行";
        }

        @Override
        public int getImgResId() {
            return R.mipmap.item_bank_icbc;
        }
    },
    CMB("招商") {
        @Override
        public String getDes() {
            return "招商银行";
        }

        @Override
        public int getImgResId() {
            return R.mipmap.item_bank_cmb;
        }
    },UNKNOWN("") {
        @Override
        public String getDes() {
            return "未知银行类型";
        }

        @Override
        public int getImgResId() {
            return R.mipmap.item_bank;
        }
    };

    private String mCode;
    BankType(String code) {
        mCode = code;
    }

    /**
     * Null or empty input returns UNKNOWN at once. Otherwise values() are scanned in declaration
     * order, and the first constant whose keyword appears anywhere in the input wins. "中国农业银行"
     * contains "农业" and resolves to ABC; "中国银行" matches none of the earlier keywords and resolves
     * to COB. Input with none of the named keywords resolves to UNKNOWN. A new keyword must not
     * appear inside another bank's name, or the earlier constant would capture that name.
     */
    public static BankType getTypeByCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return UNKNOWN;
        }

        for (BankType type: BankType.values()) {
            if (code.contains(type.mCode)) {
                return type;
            }
        }

        return UNKNOWN;
    }

    @Override
    public abstract String getDes();
    public abstract int getImgResId();
    @Override
    public int getType() {
        return 0;
    }
}

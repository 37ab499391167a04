/*
 * Maps string account codes from data to account types, each with a description and an image
 * resource. getTypeByCode turns a code into a constant, and getCode turns a constant back into its
 * code. For BANK, WECHAT and ALI_PAY the two calls round-trip. Every constant returns 0 from
 * getType, so the int type cannot tell them apart; compare the constants or their codes instead.
 */
package www.lvchehui.com.carteam.entity.item;

import android.text.TextUtils;

import www.lvchehui.com.carteam.R;

public enum AccountType implements IType {
    BANK("bank") {
        @Override
        public String getDes() {
            return "银行卡";
        }

        @Override
        public int getImgResId() {
            return R.mipmap.item_bank;
        }
    }, WECHAT("wx") {
        @Override
        public String getDes() {
            return "微信";
        }

        @Override
        public int getImgResId() {
            return R.mipmap.item_wechat_pay;
        }
    }, ALI_PAY("ali") {
        @Override
        public String getDes() {
            return "支付宝";
        }

        @Override
        public int getImgResId() {
            return R.mipmap.item_ali;
        }
    }, UNKNOWN("") {
        @Override
        public String getDes() {
            return "未知账户类型";
        }

        @Override
        public int getImgResId() {
            return R.mipmap.item_bank;
        }
    };

    private String mCode;
    AccountType(String code) {
        mCode = code;
    }

    /**
     * Null or empty input returns UNKNOWN before the loop runs. Otherwise the first constant whose
     * code equals the input exactly is returned, so "wx" gives WECHAT. A code that differs only in
     * case, such as "WX", matches nothing and gives UNKNOWN.
     */
    public static AccountType getTypeByCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return UNKNOWN;
        }

        for (AccountType type: AccountType.values()) {
            if (TextUtils.equals(type.mCode, code)) {
                return type;
            }
        }

        return UNKNOWN;
    }

    public String getCode() {
        return mCode;
    }

    public abstract int getImgResId();
    @Override
    public abstract String getDes();
    @Override
    public int getType() {
        return 0;
    }
}

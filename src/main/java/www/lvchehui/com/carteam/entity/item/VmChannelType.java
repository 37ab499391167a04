/*
 * Channel kinds: agent, company, driver, fuel card, charging card, ETC card and the user's own,
 * each with a numeric code, a one-letter string code and a label, plus an unknown fallback.
 * Lookups exist by letter and by number, and each returns CHANNEL_UNKNOWN rather than null when
 * nothing matches. Numeric codes are not unique, since CHANNEL_AGENT and CHANNEL_OWNER both use 0,
 * so only the letter code tells every constant apart.
 */
package www.lvchehui.com.carteam.entity.item;

import android.text.TextUtils;

public enum VmChannelType implements IType {
    CHANNEL_AGENT(0) {
        public String getDes() {
            return "业务员";
        }

        @Override
        public String getTypeCode() {
            return "B";
        }
    },
    CHANNEL_COMPANY(1) {
        public String getDes() {
            return "公司";
        }

        @Override
        public String getTypeCode() {
            return "C";
        }
    },
    CHANNEL_DRIVER(3) {
        public String getDes() {
            return "司机";
        }

        @Override
        public String getTypeCode() {
            return "S";
        }
    },
    JIA_YOU(4) {
        public String getDes() {
            return "加油卡";
        }

        @Override
        public String getTypeCode() {
            return "J";
        }
    },
    CHONG_DIAN(5) {
        public String getDes() {
            return "充电卡";
        }

        @Override
        public String getTypeCode() {
            return "D";
        }
    },
    ETC(6) {
        public String getDes() {
            return "ETC卡";
        }

        @Override
        public String getTypeCode() {
            return "E";
        }
    },
    /**
     * Shares code 0 with CHANNEL_AGENT, which comes first, so numeric lookups never return this
     * constant; only the letter code W resolves to it.
     */
    CHANNEL_OWNER(0) {
        public String getDes() {
            return "我的";
        }

        @Override
        public String getTypeCode() {
            return "W";
        }
    },
    CHANNEL_UNKNOWN(-1) {
        public String getDes() {
            return "未知";
        }

        @Override
        public String getTypeCode() {
            return "";
        }
    };

    private int mType;

    VmChannelType(int type) {
        mType = type;
    }

    /**
     * Null or empty input returns CHANNEL_UNKNOWN; otherwise letters are matched case-sensitively,
     * so "S" gives CHANNEL_DRIVER and "s" gives CHANNEL_UNKNOWN.
     */
    public static VmChannelType getTypeByCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return VmChannelType.CHANNEL_UNKNOWN;
        }
        for (VmChannelType type : VmChannelType.values()) {
            if (TextUtils.equals(type.getTypeCode(), code)) {
                return type;
            }
        }
        return VmChannelType.CHANNEL_UNKNOWN;
    }

    /**
     * First match in declaration order wins: 0 gives CHANNEL_AGENT, and 2, which no constant uses,
     * gives CHANNEL_UNKNOWN.
     */
    public static VmChannelType getTypeByCode(int code) {
        for (VmChannelType type : VmChannelType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return VmChannelType.CHANNEL_UNKNOWN;
    }

    /**
     * Runs the same scan as getTypeByCode(int), so it returns the same constant for every input.
     */
    public static VmChannelType getType(int type) {
        for (VmChannelType channelType : VmChannelType.values()) {
            if (channelType.getType() == type) {
                return channelType;
            }
        }
        return VmChannelType.CHANNEL_UNKNOWN;
    }

    @Override
    public int getType() {
        return mType;
    }

    abstract public String getDes();

    public abstract String getTypeCode();
}

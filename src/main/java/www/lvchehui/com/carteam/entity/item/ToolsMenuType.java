/*
 * Lists the tool menu entries, each carrying a code, a fixed label and an Android drawable
 * resource id for its icon. Codes run from 0 to 7 in declaration order, so they match ordinal().
 * values() gives the order in which ToolsMenuTypeItem builds the menu. Every constant overrides
 * both abstract methods, so a new entry must supply both a label and an icon.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.R;

public enum  ToolsMenuType implements IType {

    MY_MSG(0) {
        @Override
        public String getDes() {
            return "我的消息";
        }

        @Override
        public int getIcon() {
            return R.drawable.tool_msg;
        }

    },
    MY_WALLET(1) {
        @Override
        public String getDes() {
            return "我的钱包";
        }

        @Override
        public int getIcon() {
            return R.drawable.tool_qianbao;
        }
    },
    FEED_BACK(2) {
        @Override
        public String getDes() {
            return "意见反馈";
        }

        @Override
        public int getIcon() {
            return R.drawable.tool_ding;
        }
    },
    INFO_REVIEW(3) {
        @Override
        public String getDes() {
            return "车辆信息审核";
        }

        @Override
        public int getIcon() {
            return R.drawable.tool_soldier;
        }
    },
    NOTICE(4) {
        @Override
        public String getDes() {
            return "活动公告";
        }

        @Override
        public int getIcon() {
            return R.drawable.tool_notice;
        }
    },
    HELP_CENTER(5) {
        @Override
        public String getDes() {
            return "帮助中心";
        }

        @Override
        public int getIcon() {
            return R.drawable.tool_heart;
        }
    },
    SERVICE_CONTRACT(6) {
        @Override
        public String getDes() {
            return "服务顾问";
        }

        @Override
        public int getIcon() {
            return R.drawable.tool_komi;
        }
    },

    SETTING(7) {
        @Override
        public String getDes() {
            return "设置";
        }
        @Override
        public int getIcon() {
            return R.drawable.tool_setting;
        }

    };
    /**
     * Code stored by the constructor and returned by getType; the menu is ordered by declaration
     * order, not by this code.
     */
    private int mType;



    @Override
    abstract public String getDes();
    /**
     * Declared here alongside getDes; each constant must return an R.drawable id so that its menu
     * entry has an icon to draw.
     */
    abstract public int getIcon();

    @Override
    public int getType() {
        return mType;
    }

    ToolsMenuType(int type) {
        mType = type;
    }

}

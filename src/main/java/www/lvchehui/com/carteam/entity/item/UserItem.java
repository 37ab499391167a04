/*
 * Holds one user's id, real name, phone and check status, and joins the name, phone and status
 * label into the single line shown for that user.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class UserItem extends Item {
    private String users_gid;
    private String true_name;
    private String phone;
    private int check_status;

    /**
     * Joins the name, the phone and the label that OrderDisplayHelper.auditStatusName gives for
     * the check status, with two spaces between each part.
     */
    @Override
    public String getDisplayName() {
        return getTrue_name() + "  " + getPhone() + "  " + OrderDisplayHelper.auditStatusName(getCheck_status());
    }

    public String getUsers_gid() {
        return users_gid;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getPhone() {
        return phone;
    }

    public int getCheck_status() {
        return check_status;
    }
}

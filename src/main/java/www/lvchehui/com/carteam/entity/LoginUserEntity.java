/*
 * Plain holder for the logged-in user: numeric id and role code, nickname, role name, three
 * related gids and avatar.
 */
package www.lvchehui.com.carteam.entity;

public class LoginUserEntity {
    public int id;
    public String nickname;
    public int role;
    public String role_name;
    public String users_account_gid;
    public String identity_users_gid;
    public String users_gid;
    public String avatar;
}

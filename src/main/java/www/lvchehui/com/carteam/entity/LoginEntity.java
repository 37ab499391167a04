/*
 * Login response holding a gid, username, session token and the nested user record.
 */
package www.lvchehui.com.carteam.entity;

public class LoginEntity {
    public String gid;
    public String username;
    public String token;
    public LoginUserEntity user;
}

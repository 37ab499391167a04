/*
 * Holds nine private values for one created item, each exposed through a getter and setter pair
 * that stores and returns the value unchanged, with no checks or conversion. Numeric fields start
 * at 0 and strings at null until set.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VmTodoItemAddResultEntity {
    private String gid;
    private String users_gid;
    private String identity_users_gid;
    private String content;
    private String type;
    private int status;
    /**
     * add_time, update_time and create_user are ints, and their accessors keep that type, so a
     * caller holding a wider value must narrow it before calling the setter.
     */
    private int add_time;
    private int update_time;
    private int create_user;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getUsers_gid() {
        return users_gid;
    }

    public void setUsers_gid(String users_gid) {
        this.users_gid = users_gid;
    }

    public String getIdentity_users_gid() {
        return identity_users_gid;
    }

    public void setIdentity_users_gid(String identity_users_gid) {
        this.identity_users_gid = identity_users_gid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 when setStatus was never called, since int fields default to 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }
}

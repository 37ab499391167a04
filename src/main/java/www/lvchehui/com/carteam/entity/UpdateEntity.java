/*
 * Holds the details of one app version offered for update: version code and name, change text,
 * download url, md5, size and the behaviour flags. isSilent, isForce, isAutoInstall and
 * isIgnorable are strings, not booleans, so reading them needs a string comparison or a parse.
 * toString prints every field and quotes the string ones.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 描述：检查更新实体类
 */
public class UpdateEntity implements Serializable {
    public String gid;
    public int add_time;
    public int update_time;
    public String status;
    /**
     * Kept as a string, so comparing two codes as text puts "10" before "9"; comparing them by
     * number needs a parse first.
     */
    public String version_code;
    public String versionName;
    public String updateContent;
    public String isSilent;
    public String isForce;
    public String isAutoInstall;
    public String isIgnorable;
    public String url;
    public String md5;
    public String size;
    public String ver_type;
    public String ver_app;

    @Override
    public String toString() {
        return "UpdateEntity{" +
                "gid='" + gid + '\'' +
                ", add_time=" + add_time +
                ", update_time=" + update_time +
                ", status='" + status + '\'' +
                ", version_code='" + version_code + '\'' +
                ", versionName='" + versionName + '\'' +
                ", updateContent='" + updateContent + '\'' +
                ", isSilent='" + isSilent + '\'' +
                ", isForce='" + isForce + '\'' +
                ", isAutoInstall='" + isAutoInstall + '\'' +
                ", isIgnorable='" + isIgnorable + '\'' +
                ", url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                ", size='" + size + '\'' +
                ", ver_type='" + ver_type + '\'' +
                ", ver_app='" + ver_app + '\'' +
                '}';
    }
}

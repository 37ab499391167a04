// Stand-in for the update library (ezy.boost.update) UpdateInfo: what the server says about the newest version.
package ezy.boost.update;

public class UpdateInfo {
    public boolean needUpdate;
    public boolean isSilent;
    public boolean isForce;
    public boolean isAutoInstall;
    public boolean isIgnorable;
    public int versionCode;
    public String versionName;
    public String updateContent;
    public String url;
    public String md5;
    public long size;
}

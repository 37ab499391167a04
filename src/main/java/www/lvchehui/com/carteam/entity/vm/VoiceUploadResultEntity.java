/*
 * Result of a voice upload: the stored file's gid, URL and thumbnail URL, read and written through
 * getters and setters.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VoiceUploadResultEntity {
    private String gid;
    private String thumburl;

    public String getGid() {
        return gid;
    }

    public String getThumburl() {
        return thumburl;
    }

    public String getUrl() {
        return url;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared last but used by getUrl and setUrl above; field order has no effect on access in
     * Java.
     */
    private String url;
}

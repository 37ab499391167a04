/*
 * Holds one voice clip attached to a to-do item: its URL, add time and gid, plus a local playing
 * flag that callers set through setPlaying and read through getPlaying.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VmTodoItemAudioEntity {
    public String add_time;
    public String gid;
    public String url;

    /**
     * Starts false, so a freshly built clip reads as not playing; because it is a boxed Boolean,
     * setPlaying(null) makes getPlaying return null.
     */
    private Boolean mIsPlaying = false;//是否正在播放

    public String getAdd_time() {
        return add_time;
    }

    public String getGid() {
        return gid;
    }

    public Boolean getPlaying() {
        return mIsPlaying;
    }

    public String getUrl() {
        return url;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPlaying(Boolean playing) {
        mIsPlaying = playing;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package www.lvchehui.com.carteam.entity.sharehoderPlan;

/**
 * One share picture; path is its URL.
 */
public class SPShareImgResponse {
    private String path;

    public String getPath() {
        return path;
    }
}

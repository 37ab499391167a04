package www.lvchehui.com.carteam.entity;

/**
 * Image, path and link strings; any key absent from the response stays null.
 */
public class OpenIdInfoEntity {
    public String img;
    public String qrcode_img;
    public String title;
    public String path;
    public String url;
}

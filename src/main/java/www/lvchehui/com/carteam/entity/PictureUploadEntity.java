/*
 * Result of an image upload: full URL, thumbnail URL and gid.
 */
package www.lvchehui.com.carteam.entity;

/**
 * 上传图片 Entity
 */
public class PictureUploadEntity {

    public String url;
    public String thumburl;
    public String gid;

    /**
     * Prints all three fields wrapped in single quotes, with null shown as null.
     */
    @Override
    public String toString() {
        return "PictureUploadEntity{" +
                "url='" + url + '\'' +
                ", thumburl='" + thumburl + '\'' +
                ", gid='" + gid + '\'' +
                '}';
    }
}

/*
 * Holds an image's id, path and thumbnail path, which Gson reads from either of two key names
 * each.
 */
package www.lvchehui.com.carteam.entity;

import com.google.gson.annotations.SerializedName;

public class ImageItemEntity {
    /**
     * Gson fills id from key id or gid and writes it back as id; path and thumb work the same way
     * with url and thumburl.
     */
    @SerializedName(value = "id", alternate = "gid")
    public String id;
    @SerializedName(value = "path", alternate = "url")
    public String path;
    @SerializedName(value = "thumb", alternate = "thumburl")
    public String thumb;

    /**
     * The only constructor. Building an image locally sets path alone and leaves id and thumb
     * null.
     */
    public ImageItemEntity(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "ImageItemEntity{" +
                "id='" + id + '\'' +
                ", path='" + path + '\'' +
                ", thumb='" + thumb + '\'' +
                '}';
    }
}

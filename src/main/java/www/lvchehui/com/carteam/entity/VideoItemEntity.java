/*
 * Holds a video's id, storage path and thumbnail path.
 */
package www.lvchehui.com.carteam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoItemEntity implements Serializable {
    /**
     * Gson reads either key into this field, for example gid when id is absent, and writes it back
     * under id.
     */
    @SerializedName(value = "id", alternate = "gid")
    public String id;

    @SerializedName(value = "path", alternate = "url")
    public String path;//视频存储路径
    @SerializedName(value = "thumb", alternate = "thumburl")
    public String thumb;//视频缩略图存储路径

    /**
     * Sets only path, so id and thumb stay null.
     */
    public VideoItemEntity(String path) {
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

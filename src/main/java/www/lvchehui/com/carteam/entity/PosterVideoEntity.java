/*
 * Serializable wrapper that holds only a poster video URL.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 海报视频 Entity
 */
public class PosterVideoEntity implements Serializable{

    public String url;

}

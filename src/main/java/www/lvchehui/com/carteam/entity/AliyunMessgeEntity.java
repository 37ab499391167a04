/*
 * Serializable push message holder with body text, GetuiEntity extras and raw JSON.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class AliyunMessgeEntity implements Serializable {

    public String body;
    public GetuiEntity ext;
    public String json;

}

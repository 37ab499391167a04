/*
 * Holds badge, title, message, type, order, scene, score and template fields on top of what
 * RelateInfoEntity carries.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class GetuiEntity extends RelateInfoEntity implements Serializable {
    public int badge;
    public String title;
    public String message;
    public int type;
    public int order_type;
    public String scene;
    public int score_type;
    /**
     * 模板类型
     */
    public int template_type;
}

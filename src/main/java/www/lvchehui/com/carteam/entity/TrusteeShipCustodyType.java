/*
 * Describes one custody permission option with a numeric type, a title, a text in dec and a
 * selected flag; the constructor sets all four.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 托管权限设置,展示app的服务说明使用
 */
public class TrusteeShipCustodyType implements Serializable {
    public int type;
    public String title;
    public String dec;
    public boolean selected;

    public TrusteeShipCustodyType(int type, String title, String dec, boolean selected) {
        this.type = type;
        this.title = title;
        this.dec = dec;
        this.selected = selected;
    }
}

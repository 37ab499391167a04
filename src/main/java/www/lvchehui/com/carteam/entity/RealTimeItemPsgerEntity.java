/*
 * Passenger profile for a list item: three name forms, an int credit score and a nested
 * identification object.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class RealTimeItemPsgerEntity implements Serializable {
    public String username; // 名称
    public String nick_name;
    public String number_name;
    public int credit_score; // 信誉分数
    public IdentificationEntity identification;
}

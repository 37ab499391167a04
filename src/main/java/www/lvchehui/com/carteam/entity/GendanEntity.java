/*
 * Holds a nickname, avatar and phone, and prints all three in toString.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 跟单客服信息
 */
public class GendanEntity implements Serializable {
    public String nickname;
    public String avatar;
    public String phone;

    /**
     * Each value is wrapped in single quotes, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "GendanEntity{" +
                "nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}

/*
 * Carried in OrderItemEntity.usersInfo; holds two name strings for the rider.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 用车人信息
 */
public class OrderItemPsgerEntity implements Serializable {
    public String username;  // 用车人名字
    public String nick_name; // 用车人昵称
}

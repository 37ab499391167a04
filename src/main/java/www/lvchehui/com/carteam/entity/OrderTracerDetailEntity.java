/*
 * Pairs a demand number and its add time with TracerItemEntity follower info.
 */
package www.lvchehui.com.carteam.entity;

/**
 * 细化的我的跟单
 */
public class OrderTracerDetailEntity {

    public String request_order; // 需求单号
    public long add_time; // 添加时间
    public TracerItemEntity gendan_info;
}

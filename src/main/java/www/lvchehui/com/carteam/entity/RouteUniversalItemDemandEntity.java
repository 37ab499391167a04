/*
 * Demand part of a loaded-route item. It shares its first five fields with
 * RouteUniversalQuoteItemDemandEntity and adds gendan_info.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class RouteUniversalItemDemandEntity implements Serializable {
	public int use_type; // 车座类型
	public int days; // 天数
	public String title; // 标题
	public String request_order; // 需求单号
	public String route_remark; // 路线备注
	public RouteUniversalItemTracerEntity gendan_info;
}

/*
 * Bundles the status codes, linked gids and contact details of one order so they travel together,
 * with nested invoice and gendan records. Status-like values such as status, decstatus and
 * request_status are plain int codes that hold 0 until set. begin_time is a long. toString lists
 * most fields for debugging.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

import www.lvchehui.com.carteam.entity.invoice.InvoiceDetailEntity;

/**
 * 订单的某些状态信息
 */
public class RelateInfoEntity implements Serializable {
	public long begin_time;
	public int decstatus;
	public String adjuest_gid;
	public String demand_gid;
	public String flow_gid;
	public String request_order;
	public String vehicle_todo_gid;
	public int status;
	public int contact_type;
	public String contact_phone;
	public int push_type;
	public int chartered_type;
	public int confirm_type;
	public int push_other_type;
	public String order_gid;
	public int request_status; // 订单状态
	public String plate_number; // 车牌号
	public InvoiceDetailEntity invoice_info;
    public GendanEntity gendan; // 跟单表
	public String quotation_gid; // 行程单唯一标识
	public String vehicle_quotation_car_gid;

	/**
	 * Builds its text by string concatenation. A null String field therefore appears as 'null'
	 * inside quotes, which looks the same as the text null. The nested gendan and invoice_info
	 * print through their own toString, or as null.
	 */
	@Override
	public String toString() {
		return "RelateInfoEntity{" +
				"push_type=" + push_type +
				", decstatus=" + decstatus +
				", vehicle_quotation_car_gid='" + vehicle_quotation_car_gid + '\'' +
				", adjuest_gid='" + adjuest_gid + '\'' +
				", confirm_type=" + confirm_type +
				", flow_gid='" + flow_gid + '\'' +
				", request_order='" + request_order + '\'' +
				", begin_time=" + begin_time +
				", plate_number='" + plate_number + '\'' +
				", contact_phone='" + contact_phone + '\'' +
				", gendan=" + gendan +
				", push_other_type=" + push_other_type +
				", request_status=" + request_status +
				", order_gid='" + order_gid + '\'' +
				", contact_type=" + contact_type +
				", vehicle_todo_gid='" + vehicle_todo_gid + '\'' +
				", status=" + status +
				", invoice_info=" + invoice_info +
				'}';
	}
}

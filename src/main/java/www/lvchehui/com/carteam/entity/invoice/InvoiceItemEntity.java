package www.lvchehui.com.carteam.entity.invoice;

import java.util.List;

//发票下单的实体
public class InvoiceItemEntity {

	public int request_status;	//申请状态，1申请中 2申请成功3申请失败4邮寄成功
	public String invoice_gid; //发票的全局id
	public String invoice_name; //发票的名称
	public String total_money;	//发票的总金额
	public String express_tax_no; //名字
	public String express_consignee; //这个是收货人
	public String express_phone; //手机
	public int invoice_status; //1申请中 1 申请成功2申请失败3邮寄成功
	public int invoice_type;//1：普通发票 2：专用发票之类的
	public int in_type; //--1：后台添加，2用户申请
	public String confirm_name;; //名字
	public String send_delivery_time; //时间
	/**
	 * Holds a single order and an order list, as in InvoiceDetailEntity; each is null until
	 * assigned.
	 */
	public InvoiceOrderEntity order_data;
	public List<InvoiceOrderEntity>  order_data_arr;
	
}

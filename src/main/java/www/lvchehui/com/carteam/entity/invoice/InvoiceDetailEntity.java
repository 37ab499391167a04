/*
 * Full invoice record with title, tax and mailing details, amounts, confirmation info and linked
 * orders, all as public fields.
 */
package www.lvchehui.com.carteam.entity.invoice;

import java.io.Serializable;
import java.util.List;

//发票详情
public class InvoiceDetailEntity implements Serializable {

	public	String   invoice_name;
	public List<String> confirm_attachment; //photo str
	
	/**
	 * Money amounts are strings here, so any arithmetic has to parse them first.
	 */
	public	String   total_money; //: "533.00",
	public	String   invoice_remark;
	public	String   express_tax_no;
	public	String   express_address;
	public	String   address_info;
	public	String   tracking_number;
	public	String   account_info;
	public	int      invoice_type; //type:1// 1 2 3 //待申请成功失败
	public	int      invoice_status; //1申请中 1 申请成功2申请失败3邮寄成功
	public	String   express_consignee;
	public	String   quote_money; //: "0.00",
	public	String   express_company; //: "中通快递客服", empty  failed  done
	public	String   send_delivery_time; //时间
	public	String   express_phone;
	public	String   nickname;
	public	String   confirm_time;
	public	String   confirm_remark;
	public	String   confirm_name;
	public	String   invoice_gid;
	public	int      in_type; //1：后台添加，2用户申请
	/**
	 * A String, unlike the long times in the vehicle check entities.
	 */
	public	String   add_time;
	public	String   invoice_type_str;//: "增票"
	/**
	 * Holds both an order list and a single order; nothing in this class decides which one is
	 * filled.
	 */
	public  List<InvoiceOrderEntity> order_data_arr ; 
	public  InvoiceOrderEntity order_data; 
}

/*
 * Basic invoice data: title, tax number, address, account and consignee, a subset of the fields in
 * InvoiceDetailEntity.
 */
package www.lvchehui.com.carteam.entity.invoice;

import java.io.Serializable;

//发票基本信息
public class InvoiceInfoEntity implements Serializable {
	
	public	String   invoice_name;
	/**
	 * Amount kept as text, not as a number.
	 */
	public	String   total_money; //: "533.00",
	public	String   invoice_remark;
	public	String   express_tax_no;
	public	String   express_address;
	public	String   address_info;
	public	String   account_info;
	public	int      invoice_type;//1：增票，2：普通发票  1 withspecial 2simple
	public	String   express_consignee;
	public	String   express_phone;
}

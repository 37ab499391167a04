package www.lvchehui.com.carteam.entity.invoice;

import java.io.Serializable;

/*1：普通发票有 3:专用发票  2：普通订单*/
public class InvoiceOrderEntity implements Serializable {
	/**
	 * Held by InvoiceDetailEntity, which is Serializable, so this class must stay Serializable.
	 */
	public	String   request_order; //申请的订单
	public	String   order_gid;//订单的gid
}

package www.lvchehui.com.carteam.entity.invoice;

public class InvoiceCountItemEntity {
	/**
	 * Tally for the type code below; both default to 0.
	 */
	public int count;
	public int type;//类型 1.申请中 1 申请成功2申请失败3邮寄成功
}

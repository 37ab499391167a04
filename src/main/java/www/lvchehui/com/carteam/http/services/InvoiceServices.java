/*
 * Declares the invoice endpoints as a Retrofit interface whose methods send form-encoded POSTs and
 * return RxJava Observables. The count, list, set, add and update calls take a @FieldMap, so the
 * caller builds the whole form body as key/value pairs and the keys the server expects are not
 * fixed here. The detail and finance-notice calls take only an invoice_gid.
 */
package www.lvchehui.com.carteam.http.services;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.invoice.InvoiceCountItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceDetailEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoicesCountListEntity;

public interface InvoiceServices {
    /**
     * The count call's result is a BasicListBean of InvoiceCountItemEntity, while INVOICES_LIST
     * returns one BasicBean wrapping an InvoicesCountListEntity of InvoiceItemEntity, so the two
     * replies parse differently.
     */
    String INVOICES_COUNT = "Vehicle_express_invoice/get_invoice_count";//发票统计表
    String INVOICES_LIST = "Vehicle_express_invoice/get_invoice_list";//发票列表
    String INVOICE_ADD = "Vehicle_express_invoice/create_invoice";//新增发票
    String INVOICE_UPDATE = "Vehicle_express_invoice/update_invoice";//修改发票
    String INVOICE_DETAIL = "Vehicle_express_invoice/get_invoice_single";//获取发票
    String INVOICE_NOTICE_FINANCE = "Vehicle_express_invoice/notice_confirm";//通知平台核验
    /**
     * INVOICE_SET and INVOICE_ADD are separate paths, and invoiceSet, invoiceAdd and invoiceUpdate
     * all return BasicBean<Object>, so no typed payload is parsed from their replies.
     */
    String INVOICE_SET = "Vehicle_express_invoice/set_invoice";//设置发票
    /**
     * 发票统计表
     *
     * @return
     */
    @FormUrlEncoded
    @POST(INVOICES_COUNT)
    io.reactivex.Observable<BasicListBean<InvoiceCountItemEntity>> invoicesCount(@FieldMap Map<String, String> field);

    /**
     * 发票列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST(INVOICES_LIST)
    io.reactivex.Observable<BasicBean<InvoicesCountListEntity<InvoiceItemEntity>>> invoicesList(@FieldMap Map<String, String> field);

    /**
     * 设置发票
     *
     * @return
     */
    @FormUrlEncoded
    @POST(INVOICE_SET)
    io.reactivex.Observable<BasicBean<Object>> invoiceSet(@FieldMap Map<String, String> field);

    /**
     * 新增发票
     *
     * @return
     */
    @FormUrlEncoded
    @POST(INVOICE_ADD)
    io.reactivex.Observable<BasicBean<Object>> invoiceAdd(@FieldMap Map<String, String> field);

    /**
     * 修改发票
     *
     * @return
     */
    @FormUrlEncoded
    @POST(INVOICE_UPDATE)
    io.reactivex.Observable<BasicBean<Object>> invoiceUpdate(@FieldMap Map<String, String> field);

    /**
     * 发票详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST(INVOICE_DETAIL)
    io.reactivex.Observable<BasicBean<InvoiceDetailEntity>> invoiceDetail(@Field("invoice_gid") String invoice_gid);

    /**
     * 通知平台核验
     *
     * @return
     */
    @FormUrlEncoded
    @POST(INVOICE_NOTICE_FINANCE)
    io.reactivex.Observable<BasicBean<Object>> invoiceNoticeFinance(@Field("invoice_gid") String invoice_gid);
}

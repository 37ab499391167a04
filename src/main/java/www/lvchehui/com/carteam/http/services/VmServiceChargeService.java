/*
 * Declares the Retrofit endpoints for personal commission and invoicing: a commission summary,
 * commission detail and a paged commission list, invoice status, the withdrawal application and
 * its availability check, and paged invoice history. Every method is a form-encoded POST returning
 * an Observable that requests on subscription. The two commission-list calls identify the user
 * with users_gid and a numeric users_type; the other five send only a token field.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.InvoiceTaxHistoryEntity;
import www.lvchehui.com.carteam.entity.InvoiceTaxHomeEntity;
import www.lvchehui.com.carteam.entity.servicecharge.ServiceChargeDetailEntity;
import www.lvchehui.com.carteam.entity.servicecharge.ServiceChargeHomeEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundsDetailItemEntity;

/**
 * 新协作端个人信息和服务费接口
 */
public interface VmServiceChargeService {

    //<editor-fold desc="新协作端个人信息服务费接口">
    @FormUrlEncoded
    @POST("identity/getReceiveCommission")
    Observable<BasicBean<ServiceChargeHomeEntity>> queryServiceRechargeHome(@Field("token") String token);


    /**
     * This shares the getCommissionList path with ServiceChargeList but sends no page or list_rows
     * and reads the reply as ServiceChargeDetailEntity. year and month are Strings that are
     * dropped when null, so a null month sends only users_gid, users_type and year.
     */
    @FormUrlEncoded
    @POST("users_account_flow/getCommissionList")
    Observable<BasicBean<ServiceChargeDetailEntity>> queryServiceChargeDetail(@Field("users_gid") String users_gid, @Field("users_type") int type, @Field("year") String year, @Field("month") String month);
    /**
     * This sends the same path and filters as queryServiceChargeDetail plus paging, with type sent
     * as users_type and size as list_rows. The reply is read as an IncludeCountListEntity of
     * FundsDetailItemEntity; for example page 1 with size 20 adds page=1&list_rows=20.
     */
    @FormUrlEncoded
    @POST("users_account_flow/getCommissionList")
    Observable<BasicBean<IncludeCountListEntity<FundsDetailItemEntity>>> ServiceChargeList(@Field("users_gid") String users_gid, @Field("users_type") int type, @Field("year") String year, @Field("month") String month,@Field("page") int page, @Field("list_rows") int size);


    //查询开票情况
    @FormUrlEncoded
    @POST("users_account_commission/getinfo")
    Observable<BasicBean<InvoiceTaxHomeEntity>> getTaxInfo(@Field("token") String token);

    //申请提现
    @FormUrlEncoded
    @POST("users_account_commission/apply")
    Observable<BasicBean<Object>> ApplyTax(@Field("token") String token);

    //是否开通提现申请
    @FormUrlEncoded
    @POST("users_account_commission/applyInfo")
    Observable<BasicBean<Object>> getApplyInfo(@Field("token") String token);

    //开票历史列表
    @FormUrlEncoded
    @POST("users_account_commission/getlist")
    Observable<BasicListBean<InvoiceTaxHistoryEntity>> invoiceTaxHistoryList(@Field("token") String token,
                                                                    @Field("page") int page,
                                                                    @Field("list_rows") int listRows);

    //</editor-fold>
}

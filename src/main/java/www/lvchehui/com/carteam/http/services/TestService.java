/*
 * Declares Retrofit endpoints that post page and list_rows as Strings to a test path and to the
 * shareholder income and partner list paths.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPIncomeDetailListResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPMyPartnerListResponse;

public interface TestService {

    /**
     * Unlike ShareholderPlanService, these send no users_gid and take page and list_rows as
     * Strings; form encoding turns both kinds into text, so page "1" here matches int 1 there.
     */
    @FormUrlEncoded
    @POST("test3")
    Observable<BasicBean<SPMyPartnerListResponse>> testGetCarScheduling(@Field("page") String page,
                                                                        @Field("list_rows") String lis_rows);
    //3.车队股东金服计划收入明细列表

    @FormUrlEncoded
    @POST("Shareholder_demand_flow/getList")
    Observable<BasicBean<SPIncomeDetailListResponse>> testIncomeDetailList(@Field("page") String page,
                                                                           @Field("list_rows") String lis_rows);

    //Shareholder_extends getList
    //4.车队股东金服我的伙伴列表
    @FormUrlEncoded
    @POST("Shareholder_extends/getList")
    Observable<BasicBean<SPMyPartnerListResponse>> testMyPartnerList(@Field("page") String page,
                                                                     @Field("list_rows") String lis_rows);
}

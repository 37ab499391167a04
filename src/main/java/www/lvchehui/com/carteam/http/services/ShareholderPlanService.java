/*
 * Declares the Retrofit endpoints for the fleet shareholder financial-service plan: opening the
 * plan, reading its balance, listing income entries, partners and discount records, requesting a
 * withdrawal and fetching poster images. Paths live in String constants that the @POST annotations
 * reference, and every method posts a form-encoded body that includes users_gid. The paged calls
 * take page and list_rows as ints, which Retrofit writes as decimal text in the form. Most replies
 * come as BasicBean around a single response object, even for the list screens; only the poster
 * image list uses BasicListBean.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.sharehoderPlan.OpenShareholderPlanResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPApplyCashResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPDiscountRecordResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPIncomeDetailListResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPMyPartnerListResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPQueryBalanceResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPShareImgResponse;

/**
 * getQueryBalance posts to the path whose constant is named for checking whether the user has
 * joined the plan, so the balance reply is also where that joined state comes from. The withdrawal
 * amount is sent as a String, so its format, for example 100.50 versus 100.5, is exactly what the
 * caller passes; identity is likewise sent as free text. Paging starts from whatever page value
 * the caller gives, since nothing here sets a default.
 */
public interface ShareholderPlanService {
//    Shareholder/open 1.开通车队股东金服计划
//    shareholder_apply_cash/add 5.车队股东金服计划提现
//    Shareholder/getFundBalance 2.查询车队股东金服计划余额
//    Shareholder_demand_flow/getList 3.车队股东金服计划收入明细列表
//    Shareholder_extends/getList 4.车队股东金服我的伙伴列表

    //开通股东金服计划
    String OPEN_SHAREHOLDER_PLAN = "Shareholder/open";
    //判断用户是否开通股东金服计划
    String IS_JOIN_SHAREHOLDER_PLAN_BALANCE = "Shareholder/getFundBalance";
    //股东金服计划收入明细列表
    String GET_INCOME_DETAIL_LIST = "Shareholder_demand_flow/getList";
    //股东金服计划我的伙伴列表
    String GET_MY_PARTNER_LIST = "Shareholder_extends/getList";
    //股东金服计划提现
    String SHAREHOLDER_PLAN_CASH_WITHDRAWAL = "shareholder_apply_cash/add";
    //获取优惠记录列表
    String GET_DISCOUNT_RECORD = "shareholder_apply_cash/getList";
    //　我的合伙人切换编辑图片
    String GET_SHARE_IMG = "Shareholder/getUserPoster";

    /**
     * 股东计划开通
     */
    @FormUrlEncoded
    @POST(OPEN_SHAREHOLDER_PLAN)
    Observable<BasicBean<OpenShareholderPlanResponse>> openSharehodePlan(@Field("users_gid") String usersGid,
                                                                         @Field("identity") String identity);

    /**
     * 查看股东计划余额
     */
    @FormUrlEncoded
    @POST(IS_JOIN_SHAREHOLDER_PLAN_BALANCE)
    Observable<BasicBean<SPQueryBalanceResponse>> getQueryBalance(@Field("users_gid") String usersGid,
                                                                  @Field("identity") String identity);

    /**
     * 车队股东金服计划收入明细列表
     */
    @FormUrlEncoded
    @POST(GET_INCOME_DETAIL_LIST)
    Observable<BasicBean<SPIncomeDetailListResponse>> getIncomeDetailList(@Field("users_gid") String usersGid,
                                                                          @Field("page") int page,
                                                                          @Field("list_rows") int listRows);

    /**
     * 车队股东金服计划我的伙伴列表
     */
    @FormUrlEncoded
    @POST(GET_MY_PARTNER_LIST)
    Observable<BasicBean<SPMyPartnerListResponse>> getMyPartnerList(@Field("users_gid") String usersGid,
                                                                    @Field("page") int page,
                                                                    @Field("list_rows") int listRows);

    //股东金服计划提现
    @FormUrlEncoded
    @POST(SHAREHOLDER_PLAN_CASH_WITHDRAWAL)
    Observable<BasicBean<SPApplyCashResponse>> applySpCashWithdrawal(@Field("users_gid") String usersGid,
                                                                     @Field("money") String money);

    //获取优惠记录列表
    @FormUrlEncoded
    @POST(GET_DISCOUNT_RECORD)
    Observable<BasicBean<SPDiscountRecordResponse>> getSpDiscountRecordList(@Field("users_gid") String user_gid,
                                                                            @Field("page") int page,
                                                                            @Field("list_rows") int list_rows);

    /**
     * 获取股东图片列表
     */
    @FormUrlEncoded
    @POST(GET_SHARE_IMG)
    Observable<BasicListBean<SPShareImgResponse>> getShareImgList(@Field("users_gid") String user_gid);
}

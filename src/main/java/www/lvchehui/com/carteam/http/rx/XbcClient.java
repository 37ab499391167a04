/*
 * Wraps the app's backend calls in one static facade: each method turns its arguments into a
 * request, sends it through a service interface from ServiceManager, and reports the result only
 * to the observer it is given. Most methods read the session's token, user gid or identity users
 * gid through three private helpers at call time, so the caller's current login decides whose data
 * is read or changed. Simple calls pass values straight through, while others build a string map
 * by hand, from ReflectionUtil or from a params object's toMap, and then put session keys on top.
 * Almost every chain subscribes on Schedulers.io() and observes on the Android main thread;
 * serverTimeQuery, userMark and the two quote-lock calls stay on io, and downloadFile saves the
 * file on the computation scheduler before returning to the main thread. Several public methods
 * only fill a params object, or choose between two endpoints, and then delegate to a private or
 * overloaded worker further down.
 */
package www.lvchehui.com.carteam.http.rx;

import android.text.TextUtils;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import www.lvchehui.com.carteam.bean.TmpVehicleDriverParams;
import www.lvchehui.com.carteam.entity.ActivityItemEntity;
import www.lvchehui.com.carteam.entity.ApplyCaseIsEnough;
import www.lvchehui.com.carteam.entity.AssessDetailEntity;
import www.lvchehui.com.carteam.entity.AssessmentItemEntity;
import www.lvchehui.com.carteam.entity.BeginAddressItem;
import www.lvchehui.com.carteam.entity.CarDetailEntity;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.entity.CarPhotosUrlEntity;
import www.lvchehui.com.carteam.entity.ContactRelatedOrderEntity;
import www.lvchehui.com.carteam.entity.CustomerLogEntity;
import www.lvchehui.com.carteam.entity.FundFlowEntity;
import www.lvchehui.com.carteam.entity.InvoiceTaxHistoryEntity;
import www.lvchehui.com.carteam.entity.VideoItemEntity;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPApplyCashResponse;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppAddCustomResultEntity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppTrendHomeDataEntity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppTrendUseInfoEntity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppUserItemEntity;
import www.lvchehui.com.carteam.entity.vm.AnnouncementItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.UnReadActivityEntity;
import www.lvchehui.com.carteam.entity.vm.VoiceUploadResultEntity;
import www.lvchehui.com.carteam.entity.wallet.AccountItemEntity;
import www.lvchehui.com.carteam.entity.wallet.AddAccuntRequestEntity;
import www.lvchehui.com.carteam.entity.wallet.ApplyCashInfoResponse;
import www.lvchehui.com.carteam.request.AddEditCustomerParams;
import www.lvchehui.com.carteam.request.AddEditCustomerUnitParams;
import www.lvchehui.com.carteam.request.AssessmentParams;
import www.lvchehui.com.carteam.request.CarSubmitParams;
import www.lvchehui.com.carteam.request.SmallAppAddCutsomerParams;
import www.lvchehui.com.carteam.request.SmallAppVisitParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.ReflectionUtil;
import www.lvchehui.com.carteam.entity.ConsultServerEntity;
import www.lvchehui.com.carteam.entity.ContractImageEntity;
import www.lvchehui.com.carteam.entity.CustomerSetTopEntity;
import www.lvchehui.com.carteam.entity.CustomerUnitEntity;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.entity.DemandDetailOthersEntity;
import www.lvchehui.com.carteam.entity.DemandsCountBeforeBookedEntity;
import www.lvchehui.com.carteam.entity.DemandsCountEntity;
import www.lvchehui.com.carteam.entity.DriverDetailEntity;
import www.lvchehui.com.carteam.entity.DriverItemEntity;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.RideLeaderOrdererCarEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalItemEntity;
import www.lvchehui.com.carteam.entity.VisitLogEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleDetailEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleInfoListEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverSchedulePerDayItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleSearchItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleSearchListEntity;
import www.lvchehui.com.carteam.entity.item.CustomerReviewStatusType;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeUnQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerDetailEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerLogItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewDetailEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewNoticeItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewRecordItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewsCountEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundParams;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.entity.wallet.EditAccuntRequestEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.request.DriverScheduleStatusModifyParams;
import www.lvchehui.com.carteam.request.DriverSubmitParams;
import www.lvchehui.com.carteam.request.vm.CustomerReviewHandleParams;
import java.util.Arrays;
import www.lvchehui.com.carteam.entity.AssignCarItemEntity;
import www.lvchehui.com.carteam.entity.AssignDriverItemEntity;
import www.lvchehui.com.carteam.entity.CarOpenEntity;
import www.lvchehui.com.carteam.entity.CluesMsgListEntity;
import www.lvchehui.com.carteam.entity.CustomerInfoEntity;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.IdentityDetailEntity;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.ImplantationSmsEntity;
import www.lvchehui.com.carteam.entity.InvoiceTaxHomeEntity;
import www.lvchehui.com.carteam.entity.LeaderQualityEntity;
import www.lvchehui.com.carteam.entity.OrdererCarEntity;
import www.lvchehui.com.carteam.entity.QuoteTotalSumEntity;
import www.lvchehui.com.carteam.entity.SearchCustomEntity;
import www.lvchehui.com.carteam.entity.UnitItemEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerOuterDriverAddResultEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerVehicleItemEntity;
import www.lvchehui.com.carteam.entity.caraddcheck.CarAddCheckItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceCountItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceDetailEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoicesCountListEntity;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPDiscountRecordResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPIncomeDetailListResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPMyPartnerListResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPQueryBalanceResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPShareImgResponse;
import www.lvchehui.com.carteam.entity.supercheap.QuotationCarStockModelEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapOpenEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundDetailEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundsCountItemEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundsListEntity;
import www.lvchehui.com.carteam.entity.vm.HomeStatisticsEntity;
import www.lvchehui.com.carteam.entity.vm.LeaderRemainMsgCountEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemAddResultEntity;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundsDetailItemEntity;
import www.lvchehui.com.carteam.request.FeedbackParams;
import www.lvchehui.com.carteam.request.InvoiceParams;
import www.lvchehui.com.carteam.request.vm.ExtraFundFilterParams;
import www.lvchehui.com.carteam.request.vm.ExtraFundStatusModifyParams;
import www.lvchehui.com.carteam.request.vm.InnerDriverParams;
import www.lvchehui.com.carteam.request.vm.InvoicesSearchParams;
import www.lvchehui.com.carteam.entity.IdentityItemEntity;
import www.lvchehui.com.carteam.entity.IdentityResultEntity;
import www.lvchehui.com.carteam.entity.MarketingSmsRecordEntity;
import www.lvchehui.com.carteam.entity.MotorcadeDetailEntity;
import www.lvchehui.com.carteam.entity.MotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.MsgItemEntity;
import www.lvchehui.com.carteam.entity.NoticeUserItemEntity;
import www.lvchehui.com.carteam.entity.OrderDemandVehicleDetailEntity;
import www.lvchehui.com.carteam.entity.OrderDetailEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.NoticeRangeType;
import www.lvchehui.com.carteam.entity.item.NoticeStatusType;
import www.lvchehui.com.carteam.entity.sharehoderPlan.OpenShareholderPlanResponse;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapOnlineEntity;
import www.lvchehui.com.carteam.entity.vm.MessageTemplateItemEntity;
import www.lvchehui.com.carteam.entity.vm.MoneyStatisticEntity;
import www.lvchehui.com.carteam.entity.vm.MsgsIncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.UnReadMsg;
import www.lvchehui.com.carteam.entity.vm.VmNoticeItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmNoticesCountEntity;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundDetailDealNewResponse;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundDetailOutstandNewResponse;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundDetailStatisticsResponse;
import www.lvchehui.com.carteam.request.LeaderParams;
import www.lvchehui.com.carteam.request.MotorcadeSubmitParams;
import www.lvchehui.com.carteam.request.QuoteGrabParams;
import www.lvchehui.com.carteam.request.TrusteeShipCalendarParams;
import www.lvchehui.com.carteam.request.vm.OuterDriverParams;
import www.lvchehui.com.carteam.request.vm.OuterMotorcadeParams;
import io.reactivex.Observer;
import java.util.ArrayList;
import www.lvchehui.com.carteam.bean.ProvincesCitiesCountiesBean;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.CluesMsgTotal;
import www.lvchehui.com.carteam.entity.CustomerCountEntity;
import www.lvchehui.com.carteam.entity.OpenIdInfoEntity;
import www.lvchehui.com.carteam.entity.PaySmsMealSignatureResponse;
import www.lvchehui.com.carteam.entity.PosterLabelItemEntity;
import www.lvchehui.com.carteam.entity.PosterPicsItemEntity;
import www.lvchehui.com.carteam.entity.PosterVideoEntity;
import www.lvchehui.com.carteam.entity.PosterWordsItemEntity;
import www.lvchehui.com.carteam.entity.QuotationLockGetInfo;
import www.lvchehui.com.carteam.entity.QuoteCarDriverItemEntity;
import www.lvchehui.com.carteam.entity.QuoteCarDriverTempItemEntity;
import www.lvchehui.com.carteam.entity.QuoteCarsCountEntity;
import www.lvchehui.com.carteam.entity.SMSMealListEntity;
import www.lvchehui.com.carteam.entity.SmsNumberEntity;
import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCalendarEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarItemEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.entity.WithdrawItemEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.OvChooseCarResponse;
import www.lvchehui.com.carteam.entity.carManage.ov.OvGetOutFleetCarListResponse;
import www.lvchehui.com.carteam.entity.carManage.ov.OvGetOutFleetListResponse;
import www.lvchehui.com.carteam.entity.driverschedule.DriverTotalEntity;
import www.lvchehui.com.carteam.entity.servicecharge.ServiceChargeDetailEntity;
import www.lvchehui.com.carteam.entity.servicecharge.ServiceChargeHomeEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapCarModelItemEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapCountEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelEntity;
import www.lvchehui.com.carteam.entity.vm.FeeOutputItemEntity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.wallet.PaymentSignatureResponse;
import www.lvchehui.com.carteam.request.CarOnlineParam;
import www.lvchehui.com.carteam.request.TempCarDriverModifyParams;
import www.lvchehui.com.carteam.request.vm.OuterMotorcadesFilterParams;
import www.lvchehui.com.carteam.request.vm.OuterVehicleParams;
import www.lvchehui.com.carteam.request.vm.OuterVehiclesFilterParams;
import www.lvchehui.com.carteam.entity.ActivityReadResultEntity;
import www.lvchehui.com.carteam.entity.CaptchaEntity;
import www.lvchehui.com.carteam.entity.FeeChangePreviewEntity;
import www.lvchehui.com.carteam.entity.ImpressionEntity;
import www.lvchehui.com.carteam.entity.OrderItemEntity;
import www.lvchehui.com.carteam.entity.QuoteOthersDetailEntity;
import www.lvchehui.com.carteam.entity.QuotesCountEntity;
import www.lvchehui.com.carteam.entity.RelatedVehicleItemEntity;
import www.lvchehui.com.carteam.entity.RemindSetEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalQuoteItemEntity;
import www.lvchehui.com.carteam.entity.TimeStampEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipQuotionResultEntity;
import www.lvchehui.com.carteam.entity.VerifyResultEntity;
import www.lvchehui.com.carteam.entity.carManage.common.RelatedDriverItemEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeDemandMergeEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeUnBookItemEntity;
import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.ScheduleStatisticEntity;
import www.lvchehui.com.carteam.modules.trusteeship.TrusteeShipQuoteParams;
import www.lvchehui.com.carteam.request.FeeChangeParams;
import www.lvchehui.com.carteam.request.QuoteSubmitOthersParams;
import www.lvchehui.com.carteam.request.QuoteSubmitParams;
import www.lvchehui.com.carteam.tools.Md5Utils;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.ContactAccountEntity;
import www.lvchehui.com.carteam.entity.GetuiEntity;
import www.lvchehui.com.carteam.entity.LoginEntity;
import www.lvchehui.com.carteam.entity.QuoteDetailRealTimeEntity;
import www.lvchehui.com.carteam.entity.SmsTemplateCountEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.UpdateEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.item.MotorcadeFlowType;
import www.lvchehui.com.carteam.entity.item.OrderSourceType;
import www.lvchehui.com.carteam.entity.item.UserItem;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapStockParams;
import www.lvchehui.com.carteam.entity.vm.DriverGatherDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleSchedulePerDayItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleSearchItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleSearchListEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmFlowMotorcadeVehicleDriverEntity;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDepositDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.request.TmpDriverParams;
import www.lvchehui.com.carteam.request.TmpVehicleParams;
import www.lvchehui.com.carteam.request.VmCustomerParams;
import www.lvchehui.com.carteam.request.VmFeeParams;
import www.lvchehui.com.carteam.request.VmTripsParams;
import www.lvchehui.com.carteam.request.vm.ConfirmDriverGatherParams;
import www.lvchehui.com.carteam.request.vm.CustomerFlowParams;
import www.lvchehui.com.carteam.request.vm.MotorcadeFlowParams;
import www.lvchehui.com.carteam.request.vm.VehicleScheduleStatusModifyParams;
import www.lvchehui.com.carteam.request.vm.VmOrderFeeParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.entity.OrderUserEntity;
import www.lvchehui.com.carteam.entity.ToseeFeeChangeDetail;
import www.lvchehui.com.carteam.entity.VmTripFeeChangeParams;
import www.lvchehui.com.carteam.entity.WarrantyFlowEntity;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.entity.vm.VehiclesScheduleInfoListEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderFlowsDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderLogItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrdersCountEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemsCountEntity;
import www.lvchehui.com.carteam.request.vm.InnerQuoteParams;
import www.lvchehui.com.carteam.request.vm.InsteadDriverGatherParams;
import www.lvchehui.com.carteam.request.vm.OuterQuoteParams;
import www.lvchehui.com.carteam.request.vm.QuotedVehicleFeeParams;
import www.lvchehui.com.carteam.request.vm.VmOrderTripFeeChangeParams;
import www.lvchehui.com.carteam.request.vm.VmOrdersFilterParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.entity.IntegralItemEntity;
import www.lvchehui.com.carteam.entity.ManageCarItemEntity;
import www.lvchehui.com.carteam.entity.OrderGenerateEntity;
import www.lvchehui.com.carteam.entity.OrderTracerDetailEntity;
import www.lvchehui.com.carteam.entity.VehicleDriverItemEntity;
import www.lvchehui.com.carteam.entity.XLevelEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.item.TripFeeChangeHandleType;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderUnQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrdersCountEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelPreviewEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderQuoteDetailEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrdersCountEntity;
import www.lvchehui.com.carteam.modules.trusteeship.MiniProgramQuoteParams;
import www.lvchehui.com.carteam.request.vm.TripFeeChangeHandleParams;
import www.lvchehui.com.carteam.request.vm.XbcFOrderCancelParams;
import www.lvchehui.com.carteam.request.vm.XbcPOrderCancelParams;
import www.lvchehui.com.carteam.request.vm.XbcPOrderFilterParams;

/**
 * Every member is static and the class keeps no instance state, so two calls share only what
 * UserSession returns at the moment each one runs.
 */
public class XbcClient {

    /**
     * Tag for the debug lines written through LogUtils by the upload, temp-driver and quote-car
     * helpers, so their output can be filtered together.
     */
    private static final String TAG = "XbcClient";

    /**
     * Sends the entered password together with the session's user gid to the money service.
     * Nothing is returned; the server's answer and any request error reach the caller only through
     * the observer, on the main thread.
     */
    public static void VerificationPassword(String password, EntityObserver<Object> observer) {
        ServiceManager.getMoneyService()
                .VerificationPassword(getUserGid(), password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only the user gid is sent, so the withdrawal info always belongs to whoever is logged in
     * when the call runs.
     */
    public static void ApplyCashInfo(final EntityObserver<ApplyCashInfoResponse> observer) {
        ServiceManager.getMoneyService()
                .ApplyCashInfo(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The tile and content values are passed unchanged after the user gid; the service call takes
     * them in that order.
     */
    public static void addSmsTemplate(String tile, String content, EntityObserver<Object> observer) {
        ServiceManager.getCustomerService()
                .addSmsTemplate(getUserGid(), tile, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the identity users gid, not the plain user gid. The two helpers read different
     * UserSession getters, so swapping them would target a different id.
     */
    public static void addXBCThree(EntityObserver<Object> observer) {
        ServiceManager.getVmXbcService().addXBCThree(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Null area, bank name or bound phone are replaced with empty strings before sending, so the
     * service always gets a value in those three positions. Number type, card number and holder
     * pass as given, and the fixed "SC" sits between bank name and phone in the argument order.
     */
    public static void addAccount(AddAccuntRequestEntity entity, EntityObserver<Object> observer) {
        ServiceManager.getMoneyService()
                .addAccount(getUserGid(), entity.getNumber_type(), entity.getCard_number(),
                        entity.getCardholder(), entity.getBelong_area() == null ? "" : entity.getBelong_area(),
                        entity.getBank_name() == null ? "" : entity.getBank_name(), "SC",
                        entity.getBind_phone() == null ? "" : entity.getBind_phone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Page number and size go straight through without checks, so a zero or negative value reaches
     * the service unchanged.
     */
    public static void QueryAccountList(int pageNumber, int pageSize, EntitiesObserver<AccountItemEntity> observer) {
        ServiceManager.getMoneyService()
                .QueryAccountList(getUserGid(), pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Goes to the user service rather than the money service; the type string comes before the two
     * paging values.
     */
    public static void QuoteFundFlowList(String type, int pageNumber, int pageSize, EntitiesObserver<FundFlowEntity> observer) {
        ServiceManager.getUserService()
                .QuoteFundFlowList(getUserGid(),type, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * The int type is turned into text with String.valueOf, for example 2 becomes "2", because the
     * service takes it as a string between holder and phone.
     */
    public static void applyCashAddApplyCashOrigin(String bank, String cardNum, String holder,
                                                   int type, String phone, EntityObserver<Object> observer) {
        ServiceManager.getMoneyService().applyCashAddApplyCashOrigin(getUserGid(), bank, cardNum, holder, String.valueOf(type), phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Asks the activity service for one activity entity for the session's user gid; no other
     * argument is sent.
     */
    public static void ActivityNewDetail(EntityObserver<ActivityItemEntity> observer) {
        ServiceManager.getActivityService()
                .activityNewDetail(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns one page of activities plus a count, which is why the observer pairs the item type
     * with IncludeCountListEntity.
     */
    public static void ActivityNoticeList(int pageNumber, int pageSize, ListEntityObserver<ActivityItemEntity, IncludeCountListEntity<ActivityItemEntity>> observer) {
        ServiceManager.getActivityService()
                .activityList(getUserGid(), pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The fixed 2 after the user gid is sent on every call; only the user changes from call to
     * call.
     */
    public static void activityUnreadCount(EntityObserver<UnReadActivityEntity> observer) {
        ServiceManager.getActivityService()
                .activitiesUnreadCount(getUserGid(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The company gid goes out without any session id, followed by a fixed 1 and then the paging
     * values; the observer receives the items together with a count.
     */
    public static void companyLogList(String companyGid, int pageNumber, int pageSize,
                                      EntitiesCountObserver<CustomerLogEntity> observer) {
        ServiceManager.getCustomerService().companyLogList(companyGid, 1, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only the company gid is sent here; no token or user gid is attached.
     */
    public static void companyRelatedOrders(String companyGid, EntityObserver<ContactRelatedOrderEntity> observer) {
        ServiceManager.getCustomerService().companyRelatedOrders(companyGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void checkCustomer(String phone, int type, String companyGid, EntityObserver<Object> observer) {
        // Builds the form fields by hand: token, type as text and phone are always present,
        // whatever the type.
        Map<String, String> requestData = new HashMap<>();
        requestData.put("token", getToken());

        requestData.put("type", "" + type);
        requestData.put("phone", phone);
        // company_gid is added only when type is non-zero and a gid is given. With type 0 a passed
        // gid is dropped, and with type 1 and an empty gid the key is left out too.
        if (type != 0 && !TextUtils.isEmpty(companyGid)) {
            requestData.put("company_gid", companyGid);
        }


        ServiceManager.getSmallAppService().CheckCustomer(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void SmallAppUserInfo(String customerLogGid, EntityObserver<SmallAppTrendUseInfoEntity> observer) {

        // Sends the token, not a user gid, together with the customer log gid.
        ServiceManager.getSmallAppService().SmallAppUserInfo(getToken(), customerLogGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void announcementsList(int pageNumber, int pageSize, EntitiesObserver<AnnouncementItemEntity> observer) {

        // Only page and list_rows are sent, for example page 2 and size 20 become "2" and "20";
        // unlike most map-built calls here, no token or user gid is added.
        Map<String, String> requestData = new HashMap<>();
        requestData.put("page", "" + pageNumber);
        requestData.put("list_rows", "" + pageSize);
        ServiceManager.getVmService().announcementsList(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void beginAddressList(String keyword, EntitiesObserver<BeginAddressItem> observer) {
        // The keyword is forwarded untouched after the identity users gid, so null or empty reach
        // the demand service as given.
        ServiceManager.getDemandService()
                .beginAddressesList(getIdentityUsersGid(), keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void InvoiceTaxHistoryList(int pageNumber, int pageSize, EntitiesObserver<InvoiceTaxHistoryEntity> observer) {
        // Token first, then page number and size, sent to the service-charge service.
        ServiceManager.getServiceChargeService().invoiceTaxHistoryList(getToken(), pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cancelCostChange(String orderGid, EntityObserver<Object> observer) {
        // Sends the user gid and the order gid to the travel agency service to cancel that order's
        // cost change.
        ServiceManager.getTravelAgencyService()
                .cancelCostChange(getUserGid(), orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void QueryPwdIsSet(EntityObserver<Object> observer) {
        // Only the user gid is sent; the reply is left untyped, so the observer must read it as a
        // plain Object.
        ServiceManager.getTravelAgencyService()
                .QueryPwdIsSet(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void applyCashInfoVehicle(EntityObserver<ApplyCaseIsEnough> observer) {
        // The second argument is always the fixed "3"; only the user gid varies.
        ServiceManager.getXbcFOrderService()
                .applyCashInfoVehicle(getUserGid(), "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void checkOrderDel(String orderGid, EntityObserver<Object> observer) {
        // Takes the same three values as OrderDel, token, user gid and order gid, but hits a
        // separate check endpoint. Nothing here makes OrderDel wait for this call; any ordering is
        // up to the caller.
        ServiceManager.getVmOrderService()
                .checkOrderDel(getToken(), getUserGid(), orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void OrderDel(String orderGid, EntityObserver<Object> observer) {
        // Same three arguments as checkOrderDel, sent to the delete endpoint.
        ServiceManager.getVmOrderService()
                .OrderDel(getToken(), getUserGid(), orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void ContactCheck(String phone, EntityObserver<Object> observer) {
        // Sends the token and the phone to the order service's contact check.
        ServiceManager.getVmOrderService()
                .checkContact(getToken(), phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void CarAddCheck(String carNumber, String carType, String carColor, EntityObserver<Object> observer) {
        // Plate number, car type and car color follow the token in that order, and the service
        // call takes them positionally.
        ServiceManager.getVmCarAddService()
                .CarAddCheck(getToken(), carNumber, carType, carColor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void VideoUpload(String path, EntityObserver<VideoItemEntity> observer) {
        // The file is not opened here; OkHttp reads it when the request body is written on the io
        // thread after subscription.
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("file/*"), file);

        // The form part is named "file" and carries the file's own name, so for a path ending in
        // clip.mp4 the server sees clip.mp4.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);



        ServiceManager.getVmCarAddService()
                .VideoUpload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public static void OrderFlowCheck(String orderGid, EntityObserver<Object> observer) {
        // Token and order gid go to the order-flow check endpoint.
        ServiceManager.getVmOrderService()
                .OrderFlowCheck(getToken(), orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void StaticsPoster(int type, String order_no, EntityObserver<Object> observer) {
        // The type int and order number are sent with the token to the poster statistics endpoint
        // without conversion.
        ServiceManager.getPosterService()
                .posterStatistics(getToken(), type, order_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cancelOrderFinish(String orderGid, EntityObserver<Object> observer) {
        // Token and order gid are sent to the order service's cancel-finish endpoint.
        ServiceManager.getVmOrderService()
                .cancelOrderFinish(getToken(), orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void SmallAppSubmitContact(SmallAppAddCutsomerParams params, EntityObserver<SmallAppAddCustomResultEntity> observer) {
        // Starts from the map ReflectionUtil builds from params; token and vehicle_users_gid are
        // put afterwards, so they replace any same-named entries the map already had.
        Map<String, String> requestData = ReflectionUtil.getStringMap(params);
        requestData.put("token", getToken());
        requestData.put("vehicle_users_gid", getUserGid());
        ServiceManager.getSmallAppService().submitContact(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void SmallAppReturnVisit(SmallAppVisitParams params, EntityObserver<Object> observer) {
        // Same pattern as SmallAppSubmitContact: the params map first, then token and
        // vehicle_users_gid, which win over any same keys from params.
        Map<String, String> requestData = ReflectionUtil.getStringMap(params);
        requestData.put("token", getToken());
        requestData.put("vehicle_users_gid", getUserGid());
        ServiceManager.getSmallAppService().SmallAppReturnVisit(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void SmallAppUserList(int searchType, int assignStatus, int pageNumber, int pageSize, ListEntityObserver<SmallAppUserItemEntity, IncludeCountListEntity<SmallAppUserItemEntity>> observer) {
        // The token and the paging keys are always sent; the two filters below are optional.
        Map<String, String> requestData = new HashMap<>();
        requestData.put("token", getToken());
        // -1 means no filter: the source key is left out instead of being sent as "-1", while for
        // example searchType 1 sends source "1".
        if (searchType != -1) {
            requestData.put("source", "" + searchType);
        }
        // Same rule for the return-visit flag: -1 leaves is_return_visit out, any other value is
        // sent as text.
        if (assignStatus != -1) {
            requestData.put("is_return_visit", "" + assignStatus);
        }
        requestData.put("page", "" + pageNumber);
        requestData.put("list_rows", "" + pageSize);

        ServiceManager.getSmallAppService().smallAppuserList(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void SmallAppHome(EntityObserver<SmallAppTrendHomeDataEntity> observer) {
        // Sends the token with a fixed 0 on every call.
        ServiceManager.getSmallAppService().SmallAppHomeUserData(getToken(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void carDriversTempUpdate(String motorcadeGid, List<TmpVehicleDriverParams> driverParams, EntityObserver<Object> observer) {
        String groupsJsonStr;
        // A null or empty list is sent as the literal "[]", so the server always receives a JSON
        // array; otherwise Gson writes each TmpVehicleDriverParams, and two entries give a
        // two-element array.
        if (driverParams == null || driverParams.size() == 0) {
            groupsJsonStr = "[]";
        } else {
            groupsJsonStr = new Gson().toJson(driverParams);
        }
        // Logs the exact JSON before sending, so what was posted can be compared with the server's
        // reply.
        LogUtils.logDebug(TAG, "carDriversTempUpdate: groups = " + groupsJsonStr);
        // Uses the identity users gid and the motorcade gid ahead of the groups JSON.
        ServiceManager.getTravelAgencyService().quoteCarsDriversTempUpdate(getIdentityUsersGid(), motorcadeGid, groupsJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void carsList(EntitiesObserver<CarItemEntity> observer) {
        // One of three carsList overloads; this one takes no paging and asks the fleet service for
        // the full list under the identity users gid.
        ServiceManager.getFleetService()
                .carsListAll(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void carQuery(String motorcadeGid, String carGid, EntityObserver<CarDetailEntity> observer) {
        // Identity users gid, motorcade gid and car gid are sent in that order.
        ServiceManager.getFleetService()
                .carQuery(getIdentityUsersGid(), motorcadeGid, carGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void carSubmit(CarSubmitParams params, EntityObserver<Object> observer) {
        // Keys shared by add and modify come first; xbc_status is always "0" on this path.
        Map<String, String> requestData = new HashMap<>();
        requestData.put("users_gid", getIdentityUsersGid());
        requestData.put("xbc_status", "0");
        requestData.put("motorcade_gid", params.motorcade_gid);
        // No car gid yet means a new car is added, otherwise the existing one is modified
        final boolean bAdd = TextUtils.isEmpty(params.cars_gid);
        // cars_gid is only put when modifying, so an add request carries no car id at all.
        if (!bAdd) {
            requestData.put("cars_gid", params.cars_gid);
        }
        // Plate, model, color, the two seat counts and first registration are put even when empty
        // or null, unlike the optional groups below.
        requestData.put("plate_number", params.plate_number);

        requestData.put("vehicle_model", params.vehicle_model);

        requestData.put("vehicle_color", params.vehicle_color);

        requestData.put("seat_number_just", params.seat_number_just);

        requestData.put("seat_number_sum_as", params.seat_number_sum_as);

        requestData.put("registration_first", params.registration_first);

        // Each optional group is sent only when its params object exists and reports itself
        // non-empty, so missing photos or documents leave their keys out instead of sending
        // blanks.
        if (params.getCarCoverParams() != null && params.getCarCoverParams().isNoEmpty()) {
            requestData.put("car_xingxiang_img", params.getCarCoverParams().getCar_xingxiang_img());
        }

        // Description and photos need both the inner and outer groups; if either is missing or
        // empty, car_describe and car_photos_url are both left out.
        if (params.getCarInnerParams() != null && params.getCarInnerParams().isNoEmpty()
                && params.getCarOuterParams() != null && params.getCarOuterParams().isNoEmpty()
        ) {
            requestData.put("car_describe", params.getCarInnerParams().getCar_describe());
            // The inner and outer photo lists are joined into one CarPhotosUrlEntity and sent as a
            // single Gson JSON string under car_photos_url.
            CarPhotosUrlEntity carPhotosUrlEntity = new CarPhotosUrlEntity();
            carPhotosUrlEntity.in = params.getCarInnerParams().getIn();
            carPhotosUrlEntity.out = params.getCarOuterParams().getOut();
            requestData.put("car_photos_url", new Gson().toJson(carPhotosUrlEntity));
        }

        if (params.getPsgerInsuranceParams() != null && params.getPsgerInsuranceParams().isNoEmpty()) {
            requestData.put("passanger_premium", params.getPsgerInsuranceParams().getPassanger_premium());
            requestData.put("passanger_premium_url", params.getPsgerInsuranceParams().getPassanger_premium_url());
        }

        if (params.getDrivingLicenseParams() != null && params.getDrivingLicenseParams().isNoEmpty()) {
            requestData.put("drive_licence_number", params.getDrivingLicenseParams().getDrive_licence_number());
            // The licence URL list goes out as one JSON array string rather than as separate form
            // values.
            List<String> temp = params.getDrivingLicenseParams().getDrive_licence_url();
            requestData.put("drive_licence_url", new Gson().toJson(temp));
        }

        if (params.getRoadTransportParams() != null && params.getRoadTransportParams().isNoEmpty()) {
            requestData.put("road_transport_number", params.getRoadTransportParams().getRoad_transport_number());
            // manage_scope is joined with an empty string, so whatever type the scope has is sent
            // as its text form.
            requestData.put("manage_scope", "" + params.getRoadTransportParams().getManage_scope());
            requestData.put("road_transport_url", params.getRoadTransportParams().getRoad_transport_url());
        }


        // The same map goes to carAdd or carModify, chosen by whether a car gid was present when
        // the method started.
        if (bAdd) {
            ServiceManager.getFleetService().carAdd(requestData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            ServiceManager.getFleetService().carModify(requestData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

    }

    public static void carDel(String motorcadeGid, String carGid, EntityObserver<Object> observer) {
        // Identity users gid, motorcade gid and car gid, in the same order carQuery uses.
        ServiceManager.getFleetService()
                .carDel(getIdentityUsersGid(), motorcadeGid, carGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void applySpCashWithdrawal(String spideMoney, EntityObserver<SPApplyCashResponse> observer) {
        // The amount is sent as the string given; no parsing or range check happens here.
        ServiceManager.getShareholderPlanService()
                .applySpCashWithdrawal(getUserGid(), spideMoney)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void applyTax(EntityObserver<Object> observer) {
        // Only the token is sent to apply for the tax.
        ServiceManager.getServiceChargeService().ApplyTax(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void SMSMealPayNotifyBack(String orderNo, EntityObserver<Object> observer) {
        // Token and order number go to the money service's notify-back endpoint for the SMS
        // package.
        ServiceManager.getMoneyService()
                .SMSMealPayNotifyBack(getToken(), orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cluesSubmitAppeal(String clueGid, String reason, int appealType, String remark, EntityObserver<Object> observer) {
        // No session id is attached; clue gid, reason, appeal type and remark are passed in that
        // order.
        ServiceManager.getClueService().cluesSubmitAppeal(clueGid, reason, appealType, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void addCustomer(AddEditCustomerParams params, EntityObserver<Object> observer) {
        // The map built from params gets vehicle_users_gid put last, so the session user gid
        // replaces any value of that key from params.
        Map<String, String> requestData = ReflectionUtil.getStringMap(params);
        requestData.put("vehicle_users_gid", getUserGid());
        ServiceManager.getCustomerService().addCustomer(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void addCustomerUnit(AddEditCustomerUnitParams params, EntityObserver<Object> observer) {
        // Same shape as addCustomer: the params map plus the session user gid under
        // vehicle_users_gid, sent to the unit endpoint.
        Map<String, String> requestData = ReflectionUtil.getStringMap(params);
        requestData.put("vehicle_users_gid", getUserGid());
        ServiceManager.getCustomerService().addCustomerUnit(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void accessQuery(String orderGid, EntityObserver<AssessDetailEntity> observer) {
        // Only the order gid is sent; the assessment detail is read without a session id.
        ServiceManager.getOrderService().assessQuery(orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void assessmentSubmit(String orderGid, AssessmentParams params, EntityObserver<Object> observer) {
        // The four passenger ratings are read straight from the params fields in a fixed order;
        // the service takes them by position, so swapping them would send each score in the wrong
        // place.
        ServiceManager.getOrderService()
                .assessSubmit(orderGid, params.passenger_ontime, params.passenger_politeness,
                        params.passenger_likeup, params.passenger_travel_happy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void assessmentsList(String orderGid, EntitiesObserver<AssessmentItemEntity> observer) {
        // Order gid only; the observer receives the list of assessments for that order.
        ServiceManager.getOrderService().assessmentsList(orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cancelAppeal(String clueGid, EntityObserver<Object> observer) {
        // Cancels the appeal on the clue using only its gid.
        ServiceManager.getClueService().cancelAppeal(clueGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cluesUnlock(String clueGid, String passcode, EntityObserver<Object> observer) {
        // Clue gid and passcode are sent as given; no session id is added.
        ServiceManager.getClueService().cluesUnlock(clueGid, passcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void audioUpload(String path, EntityObserver<VoiceUploadResultEntity> observer) {
        // An empty or null path returns at once after a debug log, so the observer is never
        // subscribed and gets no callback at all.
        if (TextUtils.isEmpty(path)) {
            LogUtils.logDebug(TAG, "audioUpload: audioFilePath 为空");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            LogUtils.logDebug(TAG, "audioUpload: " + path + "，该目录所在文件不存在");
        }

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file))
                .build();

        ServiceManager.getVmTodoService().uploadVoice(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 单位置顶
     *
     * @param companyGid
     * @param isTop
     * @param observer
     */
    public static void companySetIsTop(String companyGid, int isTop, EntityObserver<CustomerSetTopEntity> observer) {
        // The isTop value is forwarded unchanged with the company gid; no user gid is added.
        ServiceManager.getCustomerService().companySetIsTop(companyGid, isTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 联系人列表
     *
     * @param keyword
     * @param page
     * @param listRows
     * @param observer
     */
    public static void contactList(String keyword, int page, int listRows,
                                   EntitiesCountObserver<RideLeaderOrdererCarEntity> observer) {
        // User gid leads, then keyword and paging; the observer receives the contacts together
        // with a total count.
        ServiceManager.getCustomerService().contactList(
                getUserGid(),
                keyword,
                page,
                listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 联系人相关订单
     *
     * @param contactGid
     * @param page
     * @param observer
     */
    public static void contactRelatedOrders(String contactGid, int page,
                                            EntityObserver<ContactRelatedOrderEntity> observer) {
        // Only contact gid and page are sent from here; no page size is passed.
        ServiceManager.getCustomerService().contactRelatedOrders(contactGid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 联系人拜访记录列表
     *
     * @param contactGid
     * @param page
     * @param listRows
     * @param observer
     */
    public static void contactVisitLogList(String contactGid, int page, int listRows,
                                           EntitiesCountObserver<VisitLogEntity> observer) {
        // User gid, contact gid, page and list size in that order; the reply carries a total
        // count.
        ServiceManager.getCustomerService().contactVisitLogList(
                getUserGid(),
                contactGid,
                page,
                listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户日志列表
     *
     * @param customerGid
     * @param page
     * @param listRows
     * @param logType
     * @param observer
     */
    public static void customerLogList(String customerGid, int page, int listRows, int logType,
                                       EntitiesCountObserver<CustomerLogEntity> observer) {
        // Paging comes before logType in the service call even though both are plain ints, so the
        // order must be kept.
        ServiceManager.getCustomerService().customerLogList(
                customerGid,
                page,
                listRows,
                logType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户置顶
     *
     * @param customerGid
     * @param isTop
     * @param observer
     */
    public static void customerSetIsTop(String customerGid, int isTop, EntityObserver<CustomerSetTopEntity> observer) {
        // Customer gid and the top flag are sent as given, mirroring companySetIsTop.
        ServiceManager.getCustomerService().customerSetIsTop(customerGid, isTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 线下成交需求列表
     *
     * @param page
     * @param listRows
     * @param observer
     */
    public static void demandDealsOfflineList(int page, int listRows, EntitiesObserver<RealTimeUnQuoteItemEntity> observer) {
        // Uses the identity users gid with page and list size for the offline deals list.
        ServiceManager.getTravelAgencyService().demandDealsOfflineList(
                getIdentityUsersGid(),
                page,
                listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 其他成交需求列表
     *
     * @param dealType
     * @param page
     * @param listRows
     * @param observer
     */
    public static void demandDealsOthersList(int dealType, int page, int listRows,
                                             EntitiesObserver<RouteUniversalItemEntity> observer) {
        // A fixed 0 is put between dealType and the page on every call.
        ServiceManager.getDemandService().demandDealsOthersList(
                getIdentityUsersGid(),
                dealType,
                0,
                page,
                listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 其他需求详情
     *
     * @param demandGid
     * @param observer
     */
    public static void demandOthersQuery(String demandGid, EntityObserver<DemandDetailOthersEntity> observer) {
        // Identity users gid first, then the demand gid.
        ServiceManager.getDemandService().demandOthersQuery(getIdentityUsersGid(), demandGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void demandQuery(String orderGid, EntityObserver<DemandDetailEntity> observer) {
        // Passes the identity users gid and the order gid to the private overload, whose
        // parameters are named demandGid and secondaryECSelectedGid; the values are taken by
        // position.
        demandQuery(getIdentityUsersGid(), orderGid, observer);
    }

    /**
     * 修改结束预定时间
     *
     * @param demandGid demand gid
     * @param endTime   end time
     * @param observer  observer
     */
    public static void endBookingTimeModify(String demandGid, long endTime, EntityObserver<Object> observer) {
        // The long endTime is forwarded as is after the user gid and demand gid; no conversion
        // happens here.
        ServiceManager.getQuoteService().endBookingTimeModify(
                getUserGid(),
                demandGid,
                endTime
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 需求单未报价统计
     *
     * @param demandsType
     * @param observer
     */
    public static void demandsUnBookCount(int demandsType, EntityObserver<DemandsCountBeforeBookedEntity> observer) {
        // Identity users gid and the demand type go to the quote service's unbooked count.
        ServiceManager.getQuoteService().demandsUnBookCount(
                getIdentityUsersGid(),
                demandsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 需求单各类型统计
     *
     * @param demandsType
     * @param observer
     */
    public static void demandsCount(int demandsType, EntityObserver<DemandsCountEntity> observer) {
        // Same two arguments as demandsUnBookCount, sent to the per-type count endpoint.
        ServiceManager.getQuoteService().demandsCount(
                getIdentityUsersGid(),
                demandsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void customerReviewsList(int typeCode, int page, int listRows,
                                           ListEntityObserver<CustomerReviewItemEntity, IncludeCountListEntity<CustomerReviewItemEntity>> observer) {
        // typeCode is turned into text with String.valueOf, for example 3 becomes "3", before the
        // paging values.
        ServiceManager.getVmCustomerReviewService().reviewsList(
                getUserGid(),
                String.valueOf(typeCode),
                page, listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取司机详情
     *
     * @param driver_gid
     * @param observer
     */
    public static void driverQuery(String driver_gid, EntityObserver<DriverDetailEntity> observer) {
        // Sends the user gid and the driver gid to the fleet service.
        ServiceManager.getFleetService().driverQuery(
                getUserGid(),
                driver_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户相关订单列表
     *
     * @param related_uses_gid
     * @param related_uses_type
     * @param own_uses_gid
     * @param own_uses_type
     * @param page
     * @param limit
     * @param observer
     */
    public static void customerRelatedOrdersList(String related_uses_gid, int related_uses_type, String own_uses_gid, int own_uses_type, int page, int limit,
                                                 ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> observer) {

        // Token, user gid and paging are always sent; which gid keys follow depends on the owner's
        // customer type and the related customer's type.
        Map<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + page);
        map.put("list_rows", "" + limit);

        // Owner is a car orderer: its gid goes under contact_gid, and a related ride leader or
        // customer unit adds car_users_gid or company_gid.
        if (own_uses_type == CustomerUserType.CAR_ORDERER.getType()) {
            if (!TextUtils.isEmpty(own_uses_gid)) {
                map.put("contact_gid", own_uses_gid);
            }
            if (!TextUtils.isEmpty(related_uses_gid)) {
                // Any related type other than the two checked is ignored, so a related gid of the
                // owner's own type is not sent.
                if (related_uses_type == CustomerUserType.RIDE_LEADER.getType()) {
                    map.put("car_users_gid", related_uses_gid);
                } else if (related_uses_type == CustomerUserType.CUSTOMER_UNIT.getType()) {
                    map.put("company_gid", related_uses_gid);
                }
            }
        }
        // Owner is a ride leader: its gid goes under car_users_gid; for example a related
        // CUSTOMER_UNIT with gid X adds company_gid X.
        if (own_uses_type == CustomerUserType.RIDE_LEADER.getType()) {
            if (!TextUtils.isEmpty(own_uses_gid)) {
                map.put("car_users_gid", own_uses_gid);
            }
            if (!TextUtils.isEmpty(related_uses_gid)) {
                if (related_uses_type == CustomerUserType.CAR_ORDERER.getType()) {
                    map.put("contact_gid", related_uses_gid);
                } else if (related_uses_type == CustomerUserType.CUSTOMER_UNIT.getType()) {
                    map.put("company_gid", related_uses_gid);
                }
            }
        }

        // Owner is a customer unit: its gid goes under company_gid. An owner type matching none of
        // the three checks sends no gid filter at all, only token, user and paging.
        if (own_uses_type == CustomerUserType.CUSTOMER_UNIT.getType()) {
            if (!TextUtils.isEmpty(own_uses_gid)) {
                map.put("company_gid", own_uses_gid);
            }
            if (!TextUtils.isEmpty(related_uses_gid)) {
                if (related_uses_type == CustomerUserType.CAR_ORDERER.getType()) {
                    map.put("contact_gid", related_uses_gid);
                } else if (related_uses_type == CustomerUserType.RIDE_LEADER.getType()) {
                    map.put("car_users_gid", related_uses_gid);
                }
            }
        }

        ServiceManager.getVmOrderService().ordersList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户详情
     *
     * @param customer_gid
     * @param observer
     */
    public static void customerDetail(String customer_gid, EntityObserver<CustomerDetailEntity> observer) {
        // User gid and customer gid go to the customer-review service's detail endpoint.
        ServiceManager.getVmCustomerReviewService().customerDetail(
                getUserGid(),
                customer_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 用户日志列表
     *
     * @param customer_gid
     * @param observer
     */
    public static void customerLogsList(String customer_gid, int page, int listRows, int log_type,
                                        ListEntityObserver<CustomerLogItemEntity, IncludeCountListEntity<CustomerLogItemEntity>> observer) {
        // Uses the identity users gid here, unlike the nearby review calls that send the plain
        // user gid; log_type comes after paging.
        ServiceManager.getVmCustomerReviewService().customerLogsList(
                getIdentityUsersGid(),
                customer_gid,
                page,
                listRows,
                log_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 忽略客户审核
     *
     * @param customer_gid
     * @param observer
     */
    public static void customerReviewIgnore(String customer_gid, EntityObserver<Object> observer) {
        // The status sent is always STATUS_IGNORED's code, so this call can only mark a review as
        // ignored.
        ServiceManager.getVmCustomerReviewService().ignoreReview(
                getUserGid(),
                customer_gid,
                CustomerReviewStatusType.STATUS_IGNORED.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 客户审核详情
     *
     * @param customer_gid
     * @param observer
     */
    public static void customerReviewDetail(String customer_gid, EntityObserver<CustomerReviewDetailEntity> observer) {
        // User gid and customer gid are sent to read one review's detail.
        ServiceManager.getVmCustomerReviewService().customerReviewDetail(
                getUserGid(),
                customer_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 处理客户审核
     *
     * @param params
     * @param observer
     */
    public static void customerReviewHandle(CustomerReviewHandleParams params, EntityObserver<Object> observer) {

        // The params map gets vehicle_users_gid put on top, so the session user replaces any value
        // of that key from params.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("vehicle_users_gid", getUserGid());

        ServiceManager.getVmCustomerReviewService().customerReviewHandle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 该客户/单位的审核记录列表
     *
     * @param customer_gid
     * @param page
     * @param listRows
     * @param observer
     */
    public static void customerReviewRecordsList(String customer_gid, int page, int listRows,
                                                 ListEntityObserver<CustomerReviewRecordItemEntity, IncludeCountListEntity<CustomerReviewRecordItemEntity>> observer) {
        // User gid, customer gid, page and list size, in that order.
        ServiceManager.getVmCustomerReviewService().customerReviewRecordsList(
                getUserGid(),
                customer_gid,
                page,
                listRows
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 该客户/单位的审核记录列表  小程序使用
     *
     * @param customer_gid
     * @param page
     * @param listRows
     * @param observer
     */
    public static void customerReviewRecordsSmallAppList(String customer_gid, int page, int listRows,
                                                         ListEntityObserver<CustomerReviewRecordItemEntity, IncludeCountListEntity<CustomerReviewRecordItemEntity>> observer) {
        // Same four arguments as customerReviewRecordsList but a separate small-app endpoint.
        ServiceManager.getVmCustomerReviewService().customerReviewRecordsSmallAppList(
                getUserGid(),
                customer_gid,
                page,
                listRows
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 各类型审核数量
     *
     * @param observer
     */
    public static void customerReviewsCount(EntityObserver<CustomerReviewsCountEntity> observer) {
        // Only the user gid is sent; the reply holds the counts per review type.
        ServiceManager.getVmCustomerReviewService().customerReviewsCount(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改用户通知状态
     *
     * @param customer_gid
     * @param observer
     */
    public static void customerReviewNoticeStatusModify(String customer_gid, EntityObserver<Object> observer) {
        // The status value is always the fixed 2; only the customer gid varies.
        ServiceManager.getVmCustomerReviewService().noticeStatusModify(
                getUserGid(),
                customer_gid,
                2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 用户通知/系统消息列表
     *
     * @param page
     * @param listRows
     * @param observer
     */
    public static void customerReviewNoticesList(int page, int listRows,
                                                 ListEntityObserver<CustomerReviewNoticeItemEntity, IncludeCountListEntity<CustomerReviewNoticeItemEntity>> observer) {
        // User gid and paging; the observer receives notices with a count.
        ServiceManager.getVmCustomerReviewService().noticesList(
                getUserGid(),
                page,
                listRows).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 添加编辑客户
     *
     * @param params
     * @param observer
     */
    public static void editCustomer(AddEditCustomerParams params, EntityObserver<Object> observer) {

        // Same map shape as addCustomer: params fields plus vehicle_users_gid, sent to the edit
        // endpoint.
        Map<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("vehicle_users_gid", getUserGid());

        ServiceManager.getCustomerService()
                .editCustomer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 添加编辑客户单位
     *
     * @param params
     * @param observer
     */
    public static void editCustomerUnit(AddEditCustomerUnitParams params, EntityObserver<Object> observer) {

        // Same map shape as addCustomerUnit, sent to the unit edit endpoint.
        Map<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("vehicle_users_gid", getUserGid());

        ServiceManager.getCustomerService()
                .editCustomerUnit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户单位列表
     *
     * @param page
     * @param listRows
     * @param observer
     */
    public static void customerUnitList(int page, int listRows, String keyword, EntitiesCountObserver<CustomerUnitEntity> observer) {
        // User gid and paging are always present, with page and size turned into text.
        Map<String, String> map = new HashMap<>();
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", String.valueOf(page));
        map.put("list_rows", String.valueOf(listRows));

        // An empty keyword leaves company_name out, so no name filter is sent.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("company_name", keyword);
        }

        ServiceManager.getCustomerService()
                .customerUnitList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 提交额外费用
     *
     * @param params
     * @param observer
     */
    public static void extraFundAdd(ExtraFundParams params, EntityObserver<Object> observer) {

        // Only the fields taken from params are sent; no token or user gid is added in this
        // method.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);

        ServiceManager.getVmExtraFundService()
                .extraFundAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 下载合同
     *
     * @param order_gid
     * @param contract_type
     * @param observer
     */
    public static void downloadContract(String order_gid, int contract_type, EntitiesObserver<ContractImageEntity> observer) {

        // User gid, order gid and contract type; the observer receives the contract images as a
        // list.
        ServiceManager.getVmOrderService()
                .downloadContract(getUserGid(), order_gid, contract_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 司机日程安排状态修改
     *
     * @param paramsObject
     * @param observer
     */
    public static void driverScheduleStatusModify(DriverScheduleStatusModifyParams paramsObject, EntityObserver<Object> observer) {
        // The params map gets users_gid set to the plain user gid, overriding any such key from
        // params.
        HashMap<String, String> map = ReflectionUtil.getStringMap(paramsObject);
        map.put("users_gid", getUserGid());

        ServiceManager.getDiverScheduleService().driverScheduleStatusModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 司机日程安排详情
     *
     * @param driver_id
     * @param schedule_date
     * @param observer
     */
    public static void driverScheduleDetail(String driver_id, String schedule_date, EntityObserver<DriverScheduleDetailEntity> observer) {
        // User gid, driver id and schedule date are passed in that order.
        ServiceManager.getDiverScheduleService().driverScheduleDetail(
                getUserGid(),
                driver_id,
                schedule_date
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 司机日程安排(司机列表数据)
     *
     * @param observer
     */
    public static void driverScheduleInfoList(long date, int csid_page, int csid_list_rows, int status,
                                              EntityObserver<DriverScheduleInfoListEntity> observer) {
        // status outside 0..4 falls back to 4
        status = status < 0 || status > 4 ? 4 : status;
        // Fixed 15 and 4 are interleaved with the caller's values: user gid, date, page, 15, rows,
        // 4 and status; the service takes them by position, so that order must be kept.
        ServiceManager.getDiverScheduleService().driverScheduleInfoList(
                getUserGid(),
                date,
                csid_page,
                15,
                csid_list_rows,
                4,
                status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 司机日程安排(搜索列表)
     * csid_page=司机日程安排当前页, csid_list_rows=司机日程安排每页最大显示数量, date=日程日期,
     * keyword=关键词(司机姓名，联系方式)
     *
     * @param observer
     */
    public static void driverScheduleSearchList(long date, String keyword, int csid_page, int csid_list_rows,
                                                ListEntityObserver<DriverScheduleSearchItemEntity, DriverScheduleSearchListEntity<DriverScheduleSearchItemEntity>> observer) {
        // Fixed 1 and 15 sit between the date and the keyword; page and rows come before the date
        // here.
        ServiceManager.getDiverScheduleService().driverScheduleSearchList(
                getUserGid(),
                csid_page,
                csid_list_rows,
                date,
                1,
                15,
                keyword
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 司机日程安排(同一天内搜索)
     *
     * @param date
     * @param status
     * @param page
     * @param listRows
     * @param observer
     */
    public static void driverSchedulesPerDayList(long date, String status, int page, int listRows,
                                                 EntitiesObserver<DriverSchedulePerDayItemEntity> observer) {
        // status is a String in this call, not an int, and goes between date and page.
        ServiceManager.getDiverScheduleService().driverSchedulesPerDayList(
                getUserGid(),
                date,
                status,
                page,
                listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 添加/修改司机
     *
     * @param paramsObject
     * @param observer
     */
    public static void driverSubmit(DriverSubmitParams paramsObject, EntityObserver<Object> observer) {

        // Builds the form by hand instead of reflecting over params, so only the keys listed below
        // are ever sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("users_gid", getUserGid());

        // An empty drivers_gid means a new driver; the same flag picks driverAdd or driverModify
        // at the end.
        boolean isAdd = TextUtils.isEmpty(paramsObject.drivers_gid);

        if (!isAdd) {
            params.put("drivers_gid", paramsObject.drivers_gid);
        }

        // Name, sex as text and phone are always put, even when empty or null.
        params.put("true_name", paramsObject.true_name);
        params.put("sex", "" + paramsObject.sex);
        params.put("phone", paramsObject.phone);

        // The backup phone is optional and left out when empty.
        if (!TextUtils.isEmpty(paramsObject.phone_backup)) {
            params.put("phone_backup", paramsObject.phone_backup);
        }

        // Each document group is added only when present and non-empty, and then its number and
        // URL are sent together.
        if (paramsObject.getIdCardParams() != null && paramsObject.getIdCardParams().isNoEmpty()) {
            params.put("idcard_number", paramsObject.getIdCardParams().getIdcard_number());
            params.put("idcard_url", paramsObject.getIdCardParams().getIdcard_url());
        }
        if (paramsObject.getDriverLicenseParams() != null && paramsObject.getDriverLicenseParams().isNoEmpty()) {
            params.put("driving_licence_number", paramsObject.getDriverLicenseParams().getDriving_licence_number());
            params.put("driving_licence_url", paramsObject.getDriverLicenseParams().getDriving_licence_url());
        }

        if (paramsObject.getJobLicenseParams() != null && paramsObject.getJobLicenseParams().isNoEmpty()) {
            params.put("credential_number", paramsObject.getJobLicenseParams().getCredential_number());
            params.put("credential_url", paramsObject.getJobLicenseParams().getCredential_url());
        }

        // out_type 2 adds out_phone, and weixin when given; any other out_type sends neither.
        if (paramsObject.out_type == 2) {
            params.put("out_phone", paramsObject.out_phone);

            if (!TextUtils.isEmpty(paramsObject.weixin)) {
                params.put("weixin", paramsObject.weixin);
            }
        }

        // out_type itself is always sent, whatever its value.
        params.put("out_type", String.valueOf(paramsObject.out_type));

        // The finished map goes to driverAdd or driverModify depending on the flag set above.
        if (isAdd) {
            ServiceManager.getFleetService().driverAdd(
                    params
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        } else {
            ServiceManager.getFleetService().driverModify(
                    params
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 司机列表(全部)
     *
     * @param observer
     */
    public static void driversList(EntitiesObserver<DriverItemEntity> observer) {
        // One of two driversList overloads; this one asks for all drivers under the identity users
        // gid, without paging.
        ServiceManager.getFleetService().driversListAll(
                getIdentityUsersGid()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除司机
     *
     * @param driverGid
     * @param observer
     */
    public static void driverDel(String driverGid, EntityObserver<Object> observer) {
        // User gid and driver gid go to the fleet service's delete endpoint.
        ServiceManager.getFleetService().driverDel(
                getUserGid(),
                driverGid
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除银行卡
     *
     * @param cardGid
     * @param observer
     */
    public static void deleteAccount(String cardGid, EntityObserver<Object> observer) {
        // User gid and card gid go to the money service's delete endpoint.
        ServiceManager.getMoneyService().deleteAccount(
                getUserGid(),
                cardGid
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置默认银行卡
     *
     * @param cardGid
     * @param observer
     */
    public static void defaultAccount(String cardGid, EntityObserver<Object> observer) {
        // The card gid goes first here, before the user gid, and the fixed "1" follows.
        ServiceManager.getMoneyService().defaultAccount(
                cardGid,
                getUserGid(),
                "1"
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 编辑银行卡
     *
     * @param requestEntity
     * @param observer
     */
    public static void editAccount(EditAccuntRequestEntity requestEntity, EntityObserver<Object> observer) {
        // The fields are passed exactly as the request entity holds them, with no null-to-empty
        // replacement as in addAccount; the fixed "SC" again sits before the bound phone.
        ServiceManager.getMoneyService().editAccount(
                requestEntity.getCard_gid(),
                getUserGid(),
                requestEntity.getNumber_type(),
                requestEntity.getCard_number(),
                requestEntity.getCardholder(),
                requestEntity.getBelong_area(),
                requestEntity.getOpen_bank_add(),
                "SC",
                requestEntity.getBind_phone()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 司机权限列表
     *
     * @param observer
     */
    public static void driverPermissionsQuery(EntitiesObserver<DriverPermissionItemEntity> observer) {
        // Sends both the identity users gid and the plain user gid, in that order.
        ServiceManager.getFleetService().permissionsQuery(
                getIdentityUsersGid(),
                getUserGid()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 文件下载
     *
     * @param url
     * @param dir
     * @param fileName    不包含后缀名
     * @param observer
     */
    public static void downloadFile(String url, final String dir, final String fileName, FileDownLoadObserver<File> observer) {
        // The second observeOn applies to the map step, so observer.saveFile runs on the
        // computation scheduler with dir and fileName as given, and the File it returns reaches
        // the observer on the main thread.
        ServiceManager.getVmOrderService().download(
                url
        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(responseBody -> observer.saveFile(responseBody, dir, fileName))
                .observeOn(AndroidSchedulers.mainThread())// the file is saved off the main thread; callbacks go back to it
                .subscribe(observer);
    }

    /**
     * 获取服务方联系人信息
     *
     * @param type
     * @param page
     * @param observer
     */
    public static void consultServersList(int type, int page, EntitiesObserver<ConsultServerEntity> observer) {

        // The session's tracer gid is sent in the contact gid position, followed by the identity
        // users gid, type and page.
        String contactGid = UserSession.getTracerGid();

        ServiceManager.getUserService().consultServersList(
                contactGid, getIdentityUsersGid(), type, page
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    public static void extraFundCounts(EntitiesObserver<ExtraFundsCountItemEntity> observer) {
        // Only the token is sent; the reply is a list of counts per extra-fund state.
        ServiceManager.getVmExtraFundService()
                .extraFundsCount(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void extraFundDetail(String gid, EntityObserver<ExtraFundDetailEntity> observer) {
        // Token and the extra-fund gid go to the detail endpoint.
        ServiceManager.getVmExtraFundService()
                .extraFundDetail(getToken(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void extraFundStatusModify(ExtraFundStatusModifyParams params, EntityObserver<Object> observer) {
        // The params map is sent as built, with no session keys added here.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        ServiceManager.getVmExtraFundService()
                .extraFundStatusModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void extraFundsList(ExtraFundFilterType filterType, int pageNum, int pageSize, ListEntityObserver<ExtraFundItemEntity, ExtraFundsListEntity<ExtraFundItemEntity>> observer) {
        // Only confirm_type is set from the filter type; the private overload adds the token and
        // paging.
        ExtraFundFilterParams params = new ExtraFundFilterParams();
        params.setConfirm_type(filterType.getType());
        extraFundsList(params, pageNum, pageSize, observer);

    }

    public static void extraFundsSearchList(String drivers_gid, String cars_gid, String keyword, int pageNum, int pageSize, ListEntityObserver<ExtraFundItemEntity, ExtraFundsListEntity<ExtraFundItemEntity>> observer) {
        ExtraFundFilterParams params = new ExtraFundFilterParams();
        // A search always uses the ALL filter type and stores the keyword under orderno.
        params.setConfirm_type(ExtraFundFilterType.EXTRA_FUND_FILTER_ALL.getType());
        params.setOrderno(keyword);
        // The driver and car filters are set only when given, so empty values leave those fields
        // unset.
        if (!TextUtils.isEmpty(drivers_gid)) {
            params.setDriver_id(drivers_gid);
        }
        if (!TextUtils.isEmpty(cars_gid)) {
            params.setCars_gid(cars_gid);
        }
        extraFundsList(params, pageNum, pageSize, observer);
    }


    public static void feedbackSubmit(FeedbackParams params, EntityObserver<Object> observer) {
        // The params map gets users_gid set to the plain user gid before it is sent to the
        // feedback endpoint.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("users_gid", getUserGid());
        ServiceManager.getXbcService()
                .feedbackSubmit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void fleetStatus(EntityObserver<Object> observer) {
        // Only the identity users gid is sent.
        ServiceManager.getFleetService()
                .fleetStatus(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void fundsDetailList(String starttime, String endtime, int page, int pageSize, EntitiesObserver<FundsDetailItemEntity> observer) {
        // Start and end are passed as strings after the identity users gid, then page and size.
        ServiceManager.getTravelAgencyService()
                .fundsDetailList(getIdentityUsersGid(), starttime, endtime, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getApplyTaxInfo(EntityObserver<Object> observer) {
        // Only the token is sent.
        ServiceManager.getServiceChargeService()
                .getApplyInfo(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCarAddCheckList(int page, int pageSize, ListEntityObserver<CarAddCheckItemEntity, IncludeCountListEntity<CarAddCheckItemEntity>> observer) {
        // Token and paging; the reply includes a count.
        ServiceManager.getVmCarAddService()
                .CarAddCheckList(getToken(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCarOpenInfo(EntityObserver<CarOpenEntity> observer) {
        // Only the token is sent to read the car-add open state.
        ServiceManager.getVmCarAddService()
                .CarAddOpen(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void getCarsList(EntitiesObserver<AssignCarItemEntity> observer) {
        // The assign-car list uses the plain user gid, unlike carsList which uses the identity
        // users gid.
        ServiceManager.getTravelAgencyService()
                .getCarsList(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getClueList(int clue_type, int page, int list_rows, int keywords, int create_at, long start_time, long cles_time, EntityObserver<CluesMsgListEntity> observer) {
        // All seven values are forwarded in order without any session id; keywords is an int here,
        // and start_time and cles_time are longs.
        ServiceManager.getClueService()
                .getClueList(clue_type, page, list_rows, keywords, create_at, start_time, cles_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void getCluesMsgVideo(EntityObserver<String> observer) {
        // No argument is sent; the observer is typed to receive a String.
        ServiceManager.getClueService()
                .getCluesMsgVideo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCompanyDetail(String companyGid, EntityObserver<OrdererCarEntity> observer) {
        // User gid and company gid go to the customer service.
        ServiceManager.getCustomerService()
                .getCompanyDetail(getUserGid(), companyGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCustodyStatus(EntityObserver<Object> observer) {
        // Only the token is sent.
        ServiceManager.getQuoteService()
                .custodyStatus(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCustodyStock(String carsGid, EntityObserver<QuotationCarStockModelEntity> observer) {
        // User gid and car gid go to the super-cheap service.
        ServiceManager.getSuperCheapService()
                .getCustodyStock(getUserGid(), carsGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCustomList(String keywords, EntitiesObserver<SearchCustomEntity> observer) {
        // The keywords string follows the user gid unchanged.
        ServiceManager.getVmService()
                .getCustomList(getUserGid(), keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getCustomerDetail(String contactGid, EntityObserver<CustomerInfoEntity> observer) {
        // User gid and contact gid go to the customer service.
        ServiceManager.getCustomerService()
                .getCustomerDetail(getUserGid(), contactGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getDemandListSum(int unitType, String customGid, EntityObserver<QuoteTotalSumEntity> observer) {
        // vehicle_users_gid is always sent; one more key is chosen by unit type below.
        Map<String, String> map = new HashMap<>();
        map.put("vehicle_users_gid", getUserGid());
        // Ride leader puts customGid under car_users_gid, car orderer under contact_gid and
        // customer unit under company_gid; any other type sends only vehicle_users_gid.
        if (unitType == CustomerUserType.RIDE_LEADER.getType()) {
            map.put("car_users_gid", customGid);
        } else if (unitType == CustomerUserType.CAR_ORDERER.getType()) {
            map.put("contact_gid", customGid);
        } else if (unitType == CustomerUserType.CUSTOMER_UNIT.getType()) {
            map.put("company_gid", customGid);
        }
        ServiceManager.getCustomerService()
                .getDemandListSum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void getDriversList(EntitiesObserver<AssignDriverItemEntity> observer) {
        // The assign-driver list uses the plain user gid.
        ServiceManager.getTravelAgencyService()
                .getDriversList(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Users gid of the current identity, taken from the session.
     */
    private static String getIdentityUsersGid() {
        // Read on every call, so a session change between two requests takes effect at once.
        return UserSession.getIdentityUsersGid();
    }

    public static void getIncomeDetailList(int page, int list_rows, EntityObserver<SPIncomeDetailListResponse> observer) {

        // User gid and paging go to the shareholder-plan service.
        ServiceManager.getShareholderPlanService()
                .getIncomeDetailList(getUserGid(), page, list_rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getKefu(EntitiesObserver<ConsultServerEntity> observer) {
        // Reads UserSession.getUsersGid directly, the same source getUserGid uses.
        ServiceManager.getUserService()
                .getKefu(UserSession.getUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getMyPartnerList(int page, int list_rows, EntityObserver<SPMyPartnerListResponse> observer) {
        // User gid, page and list size for the partner list.
        ServiceManager.getShareholderPlanService()
                .getMyPartnerList(getUserGid(), page, list_rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getQueryBalance(EntityObserver<SPQueryBalanceResponse> observer) {
        // Sends the user gid with a fixed "3", the same pair openSharehodePlan sends.
        ServiceManager.getShareholderPlanService()
                .getQueryBalance(getUserGid(),"3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getShareImgList(EntitiesObserver<SPShareImgResponse> observer) {
        // Only the user gid is sent; the reply is a list of share images.
        ServiceManager.getShareholderPlanService()
                .getShareImgList(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getSimpleList(String keyword, int page, ListEntityObserver<UnitItemEntity, IncludeCountListEntity<UnitItemEntity>> observer) {
        // User gid, keyword and page, with no page size.
        ServiceManager.getVmService()
                .getSimpleList(getUserGid(), keyword, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getSpDiscountRecordList(int page, int list_rows, EntityObserver<SPDiscountRecordResponse> observer) {
        // User gid and paging for the discount record list.
        ServiceManager.getShareholderPlanService()
                .getSpDiscountRecordList(getUserGid(), page, list_rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getSuperCheapOpen(EntityObserver<SuperCheapOpenEntity> observer) {
        // Only the token is sent.
        ServiceManager.getSuperCheapService()
                .getSuperCheapOpen(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getTaxHomeInfo(EntityObserver<InvoiceTaxHomeEntity> observer) {
        // Only the token is sent to the service-charge service.
        ServiceManager.getServiceChargeService()
                .getTaxInfo(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static String getToken() {
        // Read fresh from UserSession each time; nothing is cached in this class.
        return UserSession.getToken();
    }

    private static String getUserGid() {
        // Also read fresh on every call, like the other two session helpers.
        return UserSession.getUsersGid();
    }

    public static void getVehicleManage(String keywords, EntitiesObserver<ConsultServerEntity> observer) {
        // Reads the token and the user id straight from UserSession, not the user gid, followed by
        // the keywords.
        ServiceManager.getUserService()
                .getVehicleManage(UserSession.getToken(), UserSession.getUserId(), keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void getVmTodoItemAdd(int messageNum, String messageType, String content, EntityObserver<VmTodoItemAddResultEntity> observer) {
        // User gid, message count, message type and content in that order.
        ServiceManager.getVmTodoService()
                .todoItemAdd(getUserGid(), messageNum, messageType, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void homeStatistics(EntityObserver<HomeStatisticsEntity> observer) {
        // Only the token is sent.
        ServiceManager.getVmService()
                .homeStatistics(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public static void imagesUpload(List<String> imagesPath, EntitiesObserver<ImageItemEntity> observer) {
        // A null or empty list returns without subscribing, so the observer is never called.
        if (imagesPath == null || imagesPath.size() == 0) {
            return;
        }
        MultipartBody.Part[] parts = new MultipartBody.Part[imagesPath.size()];
        for (int i = 0; i < imagesPath.size(); i++) {
            LogUtils.logDebug(TAG, "imagesUpload: " + i + "  " + imagesPath.get(i));
            File file = new File(imagesPath.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            parts[i] = MultipartBody.Part.createFormData("file" + "[" + i + "]", file.getName(), requestBody);
        }
        // Logs the built parts before the upload starts.
        LogUtils.logDebug(TAG, "imagesUpload: " + Arrays.toString(parts));
        ServiceManager.getSystemService()
                .imagesUpload(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void implantationSms(EntityObserver<ImplantationSmsEntity> observer) {
        // Only the user gid is sent.
        ServiceManager.getCustomerService()
                .implantationSms(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void innerDriverAdd(InnerDriverParams params, EntityObserver<InnerOuterDriverAddResultEntity> observer) {
        // The params map gets vehicle_users_gid set to the plain user gid before sending.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("vehicle_users_gid", getUserGid());
        ServiceManager.getVmService()
                .vehicleDriverInnerAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void innerVehiclesList(int cars_type, long begin_time, long end_time,
                                         int car_number, String gid, String keyword, int page, int list_rows,
                                         ListEntityObserver<InnerVehicleItemEntity, IncludeCountListEntity<InnerVehicleItemEntity>> observer) {
        HashMap<String, String> map = new HashMap<>();

        // Token, user gid, car type and both times are always sent, even when the times are 0.
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("cars_type", cars_type + "");
        map.put("begin_time", begin_time + "");
        map.put("end_time", end_time + "");
        // The demand gid and keyword are sent only when non-empty, and car_num only when positive;
        // car_number 0 leaves the count filter out.
        if (!TextUtils.isEmpty(gid))
            map.put("vehicle_demand_gid", gid);
        if (!TextUtils.isEmpty(keyword))
            map.put("keywords", keyword);
        if (car_number > 0) {
            map.put("car_num", car_number + "");
        }

        // Paging keys are put last as text.
        map.put("page", page + "");
        map.put("list_rows", list_rows + "");
        ServiceManager.getVmService()
                .innerVehiclesList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public static void invoiceAdd(InvoiceParams params, EntityObserver<Object> observer) {
        // The map comes from params.toMap(), and the token is added last, so it wins over any
        // token key from params.
        HashMap<String, String> map = params.toMap();
        map.put("token", getToken());
        ServiceManager.getInvoiceService()
                .invoiceAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void invoiceDetail(String orderGid, EntityObserver<InvoiceDetailEntity> observer) {
        // Only the order gid is sent; no token is added.
        ServiceManager.getInvoiceService()
                .invoiceDetail(orderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void invoiceNoticeFinance(String gid, EntityObserver<Object> observer) {
        // Only the given gid is sent to the finance notice endpoint.
        ServiceManager.getInvoiceService()
                .invoiceNoticeFinance(gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void invoiceSet(InvoiceParams params, EntityObserver<Object> observer) {
        // Same build as invoiceAdd: toMap plus the token, sent to the set endpoint.
        HashMap<String, String> map = params.toMap();
        map.put("token", getToken());
        ServiceManager.getInvoiceService()
                .invoiceSet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void invoiceUpdate(InvoiceParams params, EntityObserver<Object> observer) {
        // Same build as invoiceAdd, sent to the update endpoint.
        HashMap<String, String> map = params.toMap();
        map.put("token", getToken());
        ServiceManager.getInvoiceService()
                .invoiceUpdate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void invoicesCount(EntitiesObserver<InvoiceCountItemEntity> observer) {
        // A map holding only the token is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        ServiceManager.getInvoiceService()
                .invoicesCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public static void invoicesList(String keyword, int pageNum, int pageSize, ListEntityObserver<InvoiceItemEntity, InvoicesCountListEntity<InvoiceItemEntity>> observer) {
        // Sets confirm_type to the fixed 4 and the keyword, then delegates to the private overload
        // that adds token, user and paging.
        InvoicesSearchParams params = new InvoicesSearchParams();
        params.setConfirm_type(4);
        params.setKeywords(keyword);
        invoicesList(params, pageNum, pageSize, observer);
    }

    public static void leaderHome(EntityObserver<DriverGroupDataEntity> observer) {
        // Only the user gid is sent.
        ServiceManager.getFleetService()
                .leaderHome(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void leaderPublish(String remind_type, EntityObserver<Object> observer) {
        // User gid and remind type go to the fleet service.
        ServiceManager.getFleetService()
                .leaderPublish(getUserGid(), remind_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void leaderQuality(EntityObserver<LeaderQualityEntity> observer) {
        // Only the identity users gid is sent.
        ServiceManager.getFleetService()
                .leaderQuality(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void leaderQuery(String starttime, EntityObserver<IdentityDetailEntity> observer) {
        // Identity users gid and the start time string.
        ServiceManager.getFleetService()
                .leaderQuery(getIdentityUsersGid(), starttime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void leaderRemainMsgCount(EntityObserver<LeaderRemainMsgCountEntity> observer) {
        // Only the user gid is sent to the notice service.
        ServiceManager.getVmNoticeService()
                .leaderRemainMsgCount(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    public static void leaderSubmit(LeaderParams p, EntityObserver<IdentityResultEntity> o) {
        HashMap<String, String> m = new HashMap<>();
        // A non-empty identity_gid means modify and an empty one means add; the same flag picks
        // the endpoint at the end.
        boolean isModify = !TextUtils.isEmpty(p.identity_gid);
        if (isModify) {
            m.put("identity_gid", p.identity_gid);//身份id
        }

        m.put("users_gid", getUserGid());
        m.put("true_name", p.true_name);
        {
            // A sex of 2 is turned into 0 before sending, and the change is written back into the
            // caller's params, so p.sex stays 0 after the call.
            if (p.sex == 2) {
                p.sex = 0;
            }
            m.put("sex", "" + p.sex);
        }
        m.put("idcard_url", p.idcard_url);
        m.put("idcard_number", p.idcard_number);

        // Phone is always sent and the backup phone only when given.
        m.put("phone", p.phone);
        if (!TextUtils.isEmpty(p.phone_backup)) {
            m.put("phone_backup", p.phone_backup);
        }

        // out_type 2 adds both out_phone and weixin, even when weixin is empty; other types add
        // neither.
        if (p.out_type == 2) {
            m.put("out_phone", p.out_phone);
            m.put("weixin", p.weixin);
        }
        m.put("out_type", "" + p.out_type);

        if (isModify) {//identity_gid不为空，表示是修改人员信息,否则是新增人员
            ServiceManager.getFleetService().leaderModify(m)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o);
        } else {
            ServiceManager.getFleetService().leaderAdd(m)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o);
        }
    }

    public static void leadersList(int isOnline, EntitiesObserver<IdentityItemEntity> o) {
        if (-1 == isOnline) {
            //不按在线状态过滤
            ServiceManager.getFleetService().leadersList(getIdentityUsersGid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o);
        } else {
            // Any other value filters by online state and fetches page 1 with up to 1000 rows in a
            // single request.
            ServiceManager.getFleetService().leadersListFilter(getIdentityUsersGid(), isOnline, 1, 1000)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o);
        }
    }

    public static void marketingSmsRecordList(String demandGid, int pageindex, int pageSize, int demandType,
                                              EntitiesCountObserver<MarketingSmsRecordEntity> o) {
        // Demand gid, page, size and demand type, with no session id.
        ServiceManager.getCustomerService().marketingSmsRecordList(demandGid, pageindex, pageSize, demandType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void messageTemplatesList(ListEntityObserver<MessageTemplateItemEntity,
            IncludeCountListEntity<MessageTemplateItemEntity>> m) {
        // Only the user gid is sent; the observer gets the templates with a count.
        ServiceManager.getVmCustomerReviewService().messageTemplatesList(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m);
    }

    public static void modifyBrokerager(int isVipVehicle, String vehicleGid, String println,
                                        EntityObserver<Object> o) {
        // The service order differs from this method's: token, println, isVipVehicle, then
        // vehicleGid.
        ServiceManager.getVmTrusteeShipService().modifyBrokerager(getToken(), println,
                isVipVehicle, vehicleGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void modifyCalendar(TrusteeShipCalendarParams p, EntityObserver<Object> o) {
        // The params map gets the token put on top before it is sent to the calendar endpoint.
        HashMap<String, String> map = ReflectionUtil.getStringMap(p);
        map.put("token", getToken());
        ServiceManager.getVmTrusteeShipService().modifyCalendar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void modifyCustodayType(int isSpecial, String pcGid, EntityObserver<Object> o) {
        // Token, pcGid and isSpecial go to modifyCityType in that order.
        ServiceManager.getVmTrusteeShipService().modifyCityType(getToken(), pcGid,
                isSpecial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void modifyKeywords(String s, String vehicleGid, EntityObserver<Object> o) {
        // The vehicle gid goes before the keyword text in the service call.
        ServiceManager.getVmTrusteeShipService().modifyKeyWords(getToken(), vehicleGid, s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }


    public static void modifyKiloMeter(int kiloMeter, String vehicleGid, EntityObserver<Object> o) {
        // Token, vehicle gid and kilometre value in that order.
        ServiceManager.getVmTrusteeShipService().modifyKiloMeter(getToken(), vehicleGid,
                kiloMeter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);

    }

    public static void modifyUrgentSet(int urgent, float set, String vehicleGid,
                                       EntityObserver<Object> o) {
        // The urgent flag and the float setting follow the vehicle gid.
        ServiceManager.getVmTrusteeShipService().modifyUrgent(getToken(), vehicleGid,
                urgent, set)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void moneyStatistics(EntityObserver<MoneyStatisticEntity> o) {
        // Always sends an empty string as the second argument after the token.
        ServiceManager.getVmService().moneyStatistics(getToken(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void motorcadeQuery(String motorcade_gid, EntityObserver<MotorcadeDetailEntity> o) {
        // Identity users gid and motorcade gid.
        ServiceManager.getFleetService().motorcadeQuery(getIdentityUsersGid(), motorcade_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void motorcadeSubmit(MotorcadeSubmitParams p, EntityObserver<Object> o) {
        HashMap<String, String> m = new HashMap<>();
        // users_gid always carries the plain user gid.
        m.put("users_gid", getUserGid());//用户id
        // A non-empty motorcade_gid means modify; otherwise a new motorcade is added.
        boolean isModify = !TextUtils.isEmpty(p.motorcade_gid);
        if (isModify) {
            m.put("motorcade_gid", p.motorcade_gid);//车队gid
        }

        m.put("type", "" + p.type);//车队类型
        m.put("name", p.name);

        m.put("legal_person_name", p.legal_person_name);//法人姓名

        // Area keys are sent only when an area item is set; then province and city are skipped
        // when empty, but area is always present, as an empty string when there is no county.
        if (null != p.getAreaItem()) {
            if (!TextUtils.isEmpty(p.getAreaItem().getProvince())) {
                m.put("province", p.getAreaItem().getProvince());//地址省
            }
            if (!TextUtils.isEmpty(p.getAreaItem().getCity())) {
                m.put("city", p.getAreaItem().getCity());//地址市
            }
            if (!TextUtils.isEmpty(p.getAreaItem().getCounty())) {
                m.put("area", p.getAreaItem().getCounty());//地址区
            } else {
                m.put("area", "");//地址区
            }
        }

        // out_type 1 adds the address and, for each non-empty group, licence, road permit, bank
        // and brand fields; other types send none of these.
        if (1 == p.out_type) {
            m.put("address", p.address);
            if (p.getBusinessLicenseParams() != null &&
                    p.getBusinessLicenseParams().isNoEmpty()) {
                m.put("business_licence_number", p.getBusinessLicenseParams().getBusiness_licence_number());//营业执照号
                m.put("business_licence_url", p.getBusinessLicenseParams().getBusiness_licence_url());//营业执照url
            }

            if (p.getRoadManageLicenseParams() != null &&
                    p.getRoadManageLicenseParams().isNoEmpty()) {
                m.put("road_manage_license_number", p.getRoadManageLicenseParams().getRoad_manage_license_number());//道路经营许可证号
                m.put("road_manage_licence_url", p.getRoadManageLicenseParams().getRoad_manage_licence_url());//道路经营许可证url
            }

            if (p.getBankParams() != null && p.getBankParams().isNoEmpty()) {
                m.put("holder", p.getBankParams().getHolder());//持卡人姓名
                m.put("bank_area", p.getBankParams().getBank_area());//开户地址
                m.put("bank", p.getBankParams().getBank());//银行账户
                m.put("bank_card", p.getBankParams().getBank_card());//银行卡号
                // bank_type is the fixed "2" whenever bank details are sent.
                m.put("bank_type", "2");//账户类型
            }

            if (p.getBrandParams() != null && p.getBrandParams().isNoEmpty()) {
                m.put("brand_pic", p.getBrandParams().getBrand_pic());//标志照片路径
            }
        }

        // out_type is always sent at the end, whatever its value.
        m.put("out_type", "" + p.out_type);

        if (isModify) {//motorcade_gid不为空，表示是修改车队信息,否则是新增车队
            ServiceManager.getFleetService().motorcadeModify(m)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o);
        } else {
            ServiceManager.getFleetService().motorcadeAdd(m)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o);
        }
    }

    public static void motorcadesList(EntitiesObserver<MotorcadeItemEntity> o) {
        // One of two motorcadesList overloads; this one asks for the full list without a type.
        ServiceManager.getFleetService().motorcadesListAll(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Token and user gid lead, and the page index and size come after the push status.
     */
    public static void msgsList(int pushStatus, int pageindex, int pageSize,
                                ListEntityObserver<MsgItemEntity, MsgsIncludeCountListEntity<MsgItemEntity>> o) {
        // The fixed 2 precedes the push status and must stay in that position for the service call.
        ServiceManager.getVmService().msgsList(getToken(), getUserGid(), 2, pushStatus, pageindex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void msgsUnreadCount(EntityObserver<UnReadMsg> o) {
        // The fixed 2 follows the user gid, as in msgsList.
        ServiceManager.getMsgService().msgsUnreadCount(getUserGid(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void myWalletFdDealNew(int pageindex, int pageSize, EntitiesObserver<FundDetailDealNewResponse> o) {//交易明细
        // Fixed "2" and "1" sit between the user gid and the paging values.
        ServiceManager.getTravelAgencyService().myWalletFdDealNew(getUserGid(),
                "2", "1", pageindex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void myWalletFdOutstandNew(int pageindex, int pageSize, EntitiesObserver<FundDetailOutstandNewResponse> o) {//未结明细
        // User gid and paging for the outstanding details.
        ServiceManager.getTravelAgencyService().myWalletFdOutstandNew(getUserGid(), pageindex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void myWalletFdStatisticsNew(String start, String end,
                                               EntityObserver<FundDetailStatisticsResponse> o) {//筛选数据
        // Start and end are strings passed unchanged after the user gid.
        ServiceManager.getTravelAgencyService().myWalletFdStatisticsNew(getUserGid(), start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeContactPay(String gid, EntityObserver<Object> o) {
        // Token and gid go to the notice service's pay notice.
        ServiceManager.getVmNoticeService().noticeContactPay(getToken(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeCustomer(String gid, EntityObserver<Object> o) {
        // Token and gid for the customer notice.
        ServiceManager.getVmNoticeService().noticeCustomer(getToken(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeDriver(String gid, EntityObserver<Object> o) {
        // Token and gid for the driver notice.
        ServiceManager.getVmNoticeService().noticeDriver(getToken(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeDriverUserList(String demand_gid, String keyword, int pageindex,
                                            EntitiesObserver<NoticeUserItemEntity> o) {
        // The page index goes before the keyword in the service call, though this method takes
        // them the other way round.
        ServiceManager.getVmNoticeService().noticeDriverUserList(getToken(), demand_gid, pageindex, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeDriverUserType(
            String demandDealGid, String demand_gid, int isOneKeyNotice,
            String vehicle_users_gid, int isForceNotice,
            EntityObserver<Object> o) {
        // A fixed 1 sits between vehicle_users_gid and isForceNotice on every call.
        ServiceManager.getVmNoticeService().noticeDriverUserType(getToken(), demandDealGid, demand_gid, isOneKeyNotice,
                vehicle_users_gid, 1, isForceNotice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeMotoracade(String gid, EntityObserver<Object> o) {
        // Goes to the demand service's noticeMotocrade with the token and gid.
        ServiceManager.getDemandService().noticeMotocrade(getToken(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeOneKey(String demand_gid, NoticeRangeType ruleType,
                                    EntityObserver<Object> o) {
        // ruleType must not be null, since its getType() is read before the request is built.
        ServiceManager.getVmNoticeService().noticeOneKey(getToken(), demand_gid,
                ruleType.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeUserList(String demand_gid, int pageindex, EntitiesObserver<NoticeUserItemEntity> o) {
        // Token, demand gid and page index, with no page size.
        ServiceManager.getVmNoticeService().noticeUserList(getToken(), demand_gid, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeUserType(
            String demand_gid, int isOneKeyNotice,
            String vehicle_users_gid, int isForceNotice,
            EntityObserver<Object> o) {
        // A fixed 1 sits between vehicle_users_gid and isForceNotice, as in noticeDriverUserType.
        ServiceManager.getVmNoticeService().noticeUserType(getToken(), demand_gid, isOneKeyNotice, vehicle_users_gid, 1,
                isForceNotice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticesCount(EntityObserver<VmNoticesCountEntity> o) {
        // Only the token is sent.
        ServiceManager.getVmNoticeService().noticesCount(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticesList(NoticeStatusType noticeStatus,
                                   int pageindex, int pageSize,
                                   ListEntityObserver<VmNoticeItemEntity, IncludeCountListEntity<VmNoticeItemEntity>> o) {
        // Sends the notice status's code, so noticeStatus must not be null, followed by paging.
        ServiceManager.getVmNoticeService().noticesResult(getToken(), noticeStatus.getType(), pageindex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void notifyPay(String demand_gid, EntityObserver<Object> o) {
        // Only the demand gid is sent, with no session id.
        ServiceManager.getDemandService().notifyPay(demand_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    private static void offlineBookInstantGrab(String demand_deal_gid, String demand_gid, EntityObserver<Object> o) {
        // Wraps just the two gids in a fresh QuoteGrabParams, so the grab reuses the quote-grab
        // path with every other field left at its default.
        QuoteGrabParams p = new QuoteGrabParams();
        p.setDemand_deal_gid(demand_deal_gid);
        p.setDemand_gid(demand_gid);
        offlineBookInstantQuoteGrab(p, o);
    }

    public static void offlineBookInstantQuoteGrab(QuoteGrabParams p, EntityObserver<Object> o) {
        // users_gid is set to the identity users gid after reflection, overriding any value of
        // that key from params.
        HashMap<String, String> map = ReflectionUtil.getStringMap(p);
        map.put("users_gid", getIdentityUsersGid());
        ServiceManager.getOfflineBookingService().instantQuoteGrab(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void offlineBookPeerInstantGrab(CharteredType charteredType,
                                                  String demand_deal_gid, String demand_gid, EntityObserver<Object> o) {
        // Routes by chartered type: OFFLINE goes to the offline booking service and PEER to the
        // XbcFOrder service; any other type only logs its description, and the observer never
        // hears back.
        if (charteredType == CharteredType.OFFLINE) {
            offlineBookInstantGrab(demand_deal_gid, demand_gid, o);
        } else if (charteredType == CharteredType.PEER) {
            peerInstantGrab(demand_deal_gid, demand_gid, o);
        } else {
            LogUtils.logDebug(TAG, "offlineBookPeerInstantGrab: " + charteredType.getDes());
        }
    }

    public static void offlineBookPeerInstantQuote(CharteredType charteredType, QuoteGrabParams p,
                                                   EntityObserver<Object> o) {
        // Same routing as offlineBookPeerInstantGrab, but with full quote params instead of two
        // gids.
        if (charteredType == CharteredType.OFFLINE) {
            offlineBookInstantQuoteGrab(p, o);
        } else if (charteredType == CharteredType.PEER) {
            peerInstantQuoteGrab(p, o);
        } else {
            LogUtils.logDebug(TAG, "offlineBookPeerInstantQuote: " + charteredType.getDes());
        }
    }

    public static void offlineBookPeerQuoteModify(CharteredType charteredType, QuoteGrabParams p,
                                                  EntityObserver<Object> o) {
        // Same routing again, to the two quote-modify helpers.
        if (charteredType == CharteredType.OFFLINE) {
            offlineBookQuoteModify(p, o);
        } else if (charteredType == CharteredType.PEER) {
            peerQuoteModify(p, o);
        } else {
            LogUtils.logDebug(TAG, "offlineBookPeerQuoteModify: " + charteredType.getDes());
        }
    }

    private static void offlineBookQuoteModify(QuoteGrabParams p, EntityObserver<Object> o) {
        // Same map build as offlineBookInstantQuoteGrab, sent to the offline booking quote-modify
        // endpoint.
        HashMap<String, String> map = ReflectionUtil.getStringMap(p);
        map.put("users_gid", getIdentityUsersGid());
        ServiceManager.getOfflineBookingService().quoteModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void onAlllineVehicle(int vehicle_status, EntityObserver<Object> o) {
        // Token and the status for all vehicles at once.
        ServiceManager.getVmTrusteeShipService().onlineAllVehicle(getToken(), vehicle_status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void onlineSuperCheap(int status, String promotionCarGid, EntityObserver<SuperCheapOnlineEntity> o) {
        // The promotion car gid goes before the status in the service call.
        ServiceManager.getSuperCheapService().setCarModelOnline(getToken(), promotionCarGid, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void onlineVehicle(String vehicle_gid, int vehicle_status, EntityObserver<Object> o) {
        // Token, vehicle gid and status for one vehicle.
        ServiceManager.getVmTrusteeShipService().onlineVehicle(getToken(), vehicle_gid, vehicle_status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Sends the user gid with the fixed "3", the same pair getQueryBalance sends.
     */
    public static void openSharehodePlan(EntityObserver<OpenShareholderPlanResponse> o) {
        //开启股东计划
        ServiceManager.getShareholderPlanService().openSharehodePlan(getUserGid(), "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void orderCancel(String demand_deal_gid, EntityObserver<Object> o) {
        // Uses the identity users gid with the demand deal gid.
        ServiceManager.getOrderService().orderCancel(getIdentityUsersGid(), demand_deal_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void orderCancelLXS(String demandDealGid, EntityObserver<Object> o) {
        // Same two ids as orderCancel, sent to the travel agency endpoint.
        ServiceManager.getTravelAgencyService().orderCancelLXS(getIdentityUsersGid(), demandDealGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void orderCancelNew(String demandDealGid, String cancelType, String cancelReason,
                                      String cancelRemark, EntityObserver<Object> o) {//取消订单
        // This cancel uses the plain user gid and adds the cancel type, reason and remark as
        // strings.
        ServiceManager.getTravelAgencyService().orderCancelNew(getUserGid(), demandDealGid, cancelType,
                cancelReason, cancelRemark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void orderDemandVehicleQuery(String demand_deal_gid,
                                               EntityObserver<OrderDemandVehicleDetailEntity> o) {

        // User gid and demand deal gid go to the travel agency service.
        ServiceManager.getTravelAgencyService().demandVehicleQuery(getUserGid(), demand_deal_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void orderQuery(String demandDealGid, EntityObserver<OrderDetailEntity> o) {
        // Delegates to the public two-argument overload with the identity users gid in the first
        // position.
        orderQuery(getIdentityUsersGid(), demandDealGid, o);
    }

    public static void outerDriverAdd(OuterDriverParams p, EntityObserver<InnerOuterDriverAddResultEntity> o) {
        // The params map gets vehicle_users_gid set to the plain user gid.
        HashMap<String, String> m = ReflectionUtil.getStringMap(p);
        m.put("vehicle_users_gid", getUserGid());
        ServiceManager.getOuterMotorcadeService().outerDriverAdd(m)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);

    }

    public static void outerMotorcadeAdd(OuterMotorcadeParams p, EntityObserver<Object> o) {
        // Token and user gid are put over the params map before the add request.
        HashMap<String, String> m = ReflectionUtil.getStringMap(p);
        m.put("token", getToken());
        m.put("vehicle_users_gid", getUserGid());
        ServiceManager.getOuterMotorcadeService().outerMotorcadeAdd(m)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void outerMotorcadeRelatedVehiclesList(
            String motorcade_gid, int pageindex, int pageSize,
            ListEntityObserver<OuterVehicleItemEntity, IncludeCountListEntity<OuterVehicleItemEntity>> o) {
        // Token, user gid and paging are always sent; the starting capacity of 10 only sizes the
        // map.
        HashMap<String, String> map = new HashMap<>(10);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + pageindex);
        map.put("list_rows", "" + pageSize);

        // The motorcade gid is added only when given.
        if (!TextUtils.isEmpty(motorcade_gid)) {
            map.put("motorcade_gid", motorcade_gid);//车队id
        }
        // demand_sort is always "2" from this method.
        map.put("demand_sort", "2");

        ServiceManager.getOuterMotorcadeService().outerMotorcadeRelatedVehiclesList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }


    public static void outerMotorcadesList(String keywords, int page, int pageSize, ListEntityObserver<OuterMotorcadeItemEntity, IncludeCountListEntity<OuterMotorcadeItemEntity>> observer) {
        // Fills only the keywords and uses the params overload, which adds token, user, paging and
        // demand_sort.
        OuterMotorcadesFilterParams params = new OuterMotorcadesFilterParams();
        params.setKeywords(keywords);
        outerMotorcadesList(params, page, pageSize, observer);
    }

    public static void outerVehicleAdd(OuterVehicleParams params, EntityObserver<Object> observer) {
        // Token and user gid are put over the params map before sending.
        HashMap<String, String> requestParams = ReflectionUtil.getStringMap(params);
        requestParams.put("token", getToken());
        requestParams.put("vehicle_users_gid", getUserGid());
        ServiceManager.getOuterMotorcadeService().outerVehicleAdd(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void outerVehiclesList(String keywords, int page, int pageSize, ListEntityObserver<OuterVehicleItemEntity, IncludeCountListEntity<OuterVehicleItemEntity>> observer) {
        // Fills only the keywords and delegates to the params overload.
        OuterVehiclesFilterParams params = new OuterVehiclesFilterParams();
        params.setKeywords(keywords);
        outerVehiclesList(params, page, pageSize, observer);
    }

    public static void outputTypesList(String keyword, EntitiesObserver<FeeOutputItemEntity> observer) {
        // A null or empty keyword is sent as "", so the service argument is never null.
        String keywordEncode = TextUtils.isEmpty(keyword) ? "" : keyword;
        ServiceManager.getVmExtraFundService().outputTypesList(getToken(), keywordEncode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void outputsList(int page, int page_size, int status, EntitiesObserver<WithdrawItemEntity> observer) {
        // User gid, page, size and status in that order.
        ServiceManager.getUserService().outputsList(getUserGid(), page, page_size, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void ovChooseCarList(int page, int pagesize, EntityObserver<OvChooseCarResponse> entityObserver) {
        // User gid and paging for the car choice list.
        ServiceManager.getVmService().ovChooseCarList(getUserGid(), page, pagesize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void ovGetOutFleetCarList(String quotationGid, EntitiesObserver<OvGetOutFleetCarListResponse> entitiesObserver) {
        // A fixed "0" follows the quotation gid.
        ServiceManager.getVmService().ovGetOutFleetCarList(getIdentityUsersGid(), quotationGid, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entitiesObserver);
    }

    public static void ovGetOutFleetList(String quotationGid, EntitiesObserver<OvGetOutFleetListResponse> entitiesObserver) {
        // Identity users gid and quotation gid.
        ServiceManager.getVmService().ovGetOutFleetList(getIdentityUsersGid(), quotationGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entitiesObserver);
    }

    public static void ovOutFleetAdd(String outMotorcadeGid, String vehicleGid, String outVehicleGid, String goDate, String backDate, EntityObserver<Object> entityObserver) {
        // User gid, then both motorcade and vehicle gids, then the two dates as strings.
        ServiceManager.getVmService().ovOutFleetAdd(getUserGid(), outMotorcadeGid, vehicleGid, outVehicleGid, goDate, backDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void paySMSMealSignature(int orderId, String payType, String otherDetailid, EntityObserver<PaySmsMealSignatureResponse> observer) {
        // The int order id is turned into text by string joining, for example 42 becomes "42".
        ServiceManager.getMoneyService().payMealSignture(getIdentityUsersGid(), "" + orderId, payType, otherDetailid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void paymentSignature(String usersGid, String amount, String business_type, String detailId, EntityObserver<PaymentSignatureResponse> observer) {
        // The identity users gid comes first and the usersGid argument second.
        ServiceManager.getMoneyService().paymentSignature(getIdentityUsersGid(), usersGid, amount, business_type, detailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private static void peerInstantGrab(String demand_deal_gid, String demand_gid, EntityObserver<Object> observer) {
        // Like offlineBookInstantGrab, wraps the two gids in fresh params before reusing the peer
        // quote-grab path.
        QuoteGrabParams params = new QuoteGrabParams();
        params.setDemand_deal_gid(demand_deal_gid);
        params.setDemand_gid(demand_gid);
        peerInstantQuoteGrab(params, observer);
    }

    private static void peerInstantQuoteGrab(QuoteGrabParams params, EntityObserver<Object> observer) {
        // users_gid is set to the identity users gid after reflection.
        HashMap<String, String> requestParams = ReflectionUtil.getStringMap(params);
        requestParams.put("users_gid", getIdentityUsersGid());
        ServiceManager.getXbcFOrderService().instantQuoteGrab(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private static void peerQuoteModify(QuoteGrabParams params, EntityObserver<Object> observer) {
        // Same map build as peerInstantQuoteGrab, sent to the XbcFOrder quote-modify endpoint.
        HashMap<String, String> requestParams = ReflectionUtil.getStringMap(params);
        requestParams.put("users_gid", getIdentityUsersGid());
        ServiceManager.getXbcFOrderService().quoteModify(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void peerQuoteOtherVehiclesList(String quotationGid, int page, int pageSize, EntitiesObserver<CarQuoteEntity> observer) {
        // Identity users gid, quotation gid and paging.
        ServiceManager.getXbcFOrderService()
                .quotationVehiclesList(getIdentityUsersGid(), quotationGid, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void peerQuoteVehiclesList(int page, int pageSize, ListEntityObserver<CarQuoteEntity, IncludeCountListEntity<CarQuoteEntity>> observer) {
        // This list uses the plain user gid, not the identity users gid.
        ServiceManager.getXbcFOrderService()
                .vehiclesList(getUserGid(), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void provincesCitiesCountiesAllList(boolean abroad, Observer<ProvincesCitiesCountiesBean> observer) {
        // abroad true sends 1 and false sends 0; the observer is a plain RxJava Observer of the
        // bean.
        ServiceManager.getSystemService().provincesCitiesCountiesAllList(abroad ? 1 : 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void querCarBaseConfig(String carId, EntityObserver<TeusteeShipCarBaseConfigEntity> entityObserver) {
        // Token and car id.
        ServiceManager.getVmTrusteeShipService().queryCarBaseConfig(getToken(), carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void querMiniCarBaseConfig(int motorcade_id, EntityObserver<TeusteeShipCarBaseConfigEntity> entityObserver) {
        // Token and the int motorcade id.
        ServiceManager.getVmTrusteeShipService().queryMiniCarBaseConfig(getToken(), motorcade_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryBindStatus(String orderId, EntityObserver<Object> entityObserver) {
        // Token and order id.
        ServiceManager.getVmOrderService().queryBindStatus(getToken(), orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryCalendar(EntityObserver<TrusteeShipCalendarEntity> entityObserver) {
        // Only the token is sent.
        ServiceManager.getVmTrusteeShipService().queryCalendar(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryCluesMsgTotal(EntityObserver<CluesMsgTotal> observer) {
        // No argument is sent.
        ServiceManager.getClueService().queryCluesMsgTotal().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryCustomerCount(EntityObserver<CustomerCountEntity> entityObserver) {
        // Only the user gid is sent.
        ServiceManager.getCustomerService().queryCount(getUserGid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryDriverCounts(long monthTime, EntityObserver<DriverTotalEntity> observer) {
        // The long month time is turned into text with String.valueOf.
        ServiceManager.getDiverScheduleService().queryDriverCounts(getUserGid(), String.valueOf(monthTime)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryLabel(ListEntityObserver<PosterLabelItemEntity, IncludeCountListEntity<PosterLabelItemEntity>> observer) {
        // Only the token is sent.
        ServiceManager.getPosterService().queryPosterLabels(getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryOpenIdInfo(EntityObserver<OpenIdInfoEntity> observer) {
        // Only the user gid is sent.
        ServiceManager.getFleetService().queryOpenIdInfo(getUserGid()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryPayStatus(String order_id, EntityObserver<Object> entityObserver) {
        // Identity users gid and order id.
        ServiceManager.getMoneyService().queryPayStatus(getIdentityUsersGid(), order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryPosterPics(String label_id, int page, int pagesize, ListEntityObserver<PosterPicsItemEntity, IncludeCountListEntity<PosterPicsItemEntity>> observer) {
        // A null label id is sent as "", so the argument is never null.
        String labelidEncode = TextUtils.isEmpty(label_id) ? "" : label_id;
        ServiceManager.getPosterService().queryPosterPics(getToken(), page, pagesize, labelidEncode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void querySMSMealList(int page, EntityObserver<SMSMealListEntity> observer) {
        // Token, user gid and page.
        ServiceManager.getMoneyService().mealList(getToken(), getUserGid(), page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryServiceChargeDetail(String order_id, String startDate, EntityObserver<ServiceChargeDetailEntity> observer) {
        // A fixed 1 follows the user gid.
        ServiceManager.getServiceChargeService().queryServiceChargeDetail(getUserGid(), 1, order_id, startDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryServiceChargeDetailList(String order_id, String startDate, int page, int pageSize, ListEntityObserver<FundsDetailItemEntity, IncludeCountListEntity<FundsDetailItemEntity>> observer) {
        // A fixed 1 again follows the user gid, before order id, start date and paging.
        ServiceManager.getServiceChargeService().ServiceChargeList(getUserGid(), 1, order_id, startDate, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryServiceChargeHome(EntityObserver<ServiceChargeHomeEntity> observer) {
        // Only the token is sent.
        ServiceManager.getServiceChargeService().queryServiceRechargeHome(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void querySmsNumber(EntityObserver<SmsNumberEntity> entityObserver) {
        // No argument is sent.
        ServiceManager.getCustomerService().querySmsNumber().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void querySuperCheapCarModelList(int brandId, int page, int pageSize, EntitiesObserver<SuperCheapCarModelItemEntity> observer) {
        // Token, brand id and paging.
        ServiceManager.getSuperCheapService().queryCarModelList(getToken(), brandId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void querySuperCheapCount(EntityObserver<SuperCheapCountEntity> entityObserver) {
        // Only the token is sent.
        ServiceManager.getSuperCheapService().querySuperCheapCount(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void querySuperCheapModelInfo(String carId, EntityObserver<SuperCheapModelEntity> entityObserver) {
        // Token and car id.
        ServiceManager.getSuperCheapService().querySuperCheapModelInfo(getToken(), carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryTrusteeShipCarList(int manageStatus, int page, int pageSize, ListEntityObserver<TrusteeShipCarItemEntity, IncludeCountListEntity<TrusteeShipCarItemEntity>> observer) {
        // Token, manage status and paging.
        ServiceManager.getVmTrusteeShipService().getTrusteeShipCarList(getToken(), manageStatus, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryTrusteeShipMiniProfile(EntityObserver<TrusteeShipProfileEntity> entityObserver) {
        // A fixed 1 follows the token.
        ServiceManager.getVmTrusteeShipService().queryTrusteeMiniShipProfile(getToken(), 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryTrusteeShipProfile(EntityObserver<TrusteeShipProfileEntity> entityObserver) {
        // Only the token is sent.
        ServiceManager.getVmTrusteeShipService().queryTrusteeShipProfile(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entityObserver);
    }

    public static void queryVideo(EntityObserver<PosterVideoEntity> observer) {
        // Only the token is sent.
        ServiceManager.getPosterService().queryposterVideo(getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryWeChatOpen(EntityObserver<Object> observer) {
        // Only the token is sent.
        ServiceManager.getPosterService().getWechatOpen(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void queryWords(ListEntityObserver<PosterWordsItemEntity, IncludeCountListEntity<PosterWordsItemEntity>> observer) {
        // Only the token is sent.
        ServiceManager.getPosterService().queryPosterWords(getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quotationLock(String quotation_gid, EntityObserver<Object> observer) {
        // Identity users gid and quotation gid.
        ServiceManager.getXbcFOrderService().quotationLock(getIdentityUsersGid(), quotation_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quotationLockGetInfo(String quotation_gid, EntityObserver<QuotationLockGetInfo> observer) {
        // Same two ids as quotationLock, to read the lock info.
        ServiceManager.getXbcFOrderService().quotationLockGetInfo(getIdentityUsersGid(), quotation_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quotationUnLock(String quotation_gid, EntityObserver<Object> observer) {
        // Same two ids, to remove the lock.
        ServiceManager.getXbcFOrderService().quotationUnLock(getIdentityUsersGid(), quotation_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quotationpushDetail(String quotation_gid, EntityObserver<Object> observer) {
        // Only the quotation gid is sent.
        ServiceManager.getXbcFOrderService().quotationpushDetail(quotation_gid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCancel(String quoate_gid, EntityObserver<Object> observer) {
        // Identity users gid and the quote gid.
        ServiceManager.getQuoteService().quoteCancel(getIdentityUsersGid(), quoate_gid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarDriverSubmit(String quotation_gid, String drivers_tmp_gid, String motorcade_id, String vehicle_id, EntityObserver<Object> observer) {
        // Identity users gid first, then the four gids as given.
        ServiceManager.getOfflineBookingService().quoteCarDriverSubmit(getIdentityUsersGid(), quotation_gid, drivers_tmp_gid, motorcade_id, vehicle_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarDriverTempDel(String quotation_gid_, EntityObserver<Object> observer) {
        // Only the quotation gid is sent.
        ServiceManager.getQuoteService().quoteCarDriverTempDel(quotation_gid_).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarDriverTempSubmit(TempCarDriverModifyParams params, EntityObserver<Object> observer) {
        // Seven fields are read from params in a fixed order and passed by position.
        ServiceManager.getOfflineBookingService().quoteCarDriverTempSubmit(params.quotation_gid, params.drivers_tmp_gid, params.plate_number, params.seat_number_just, params.true_name, params.sex, params.phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarsCount(String area, String car_model_id, EntityObserver<QuoteCarsCountEntity> observer) {
        // A null or empty car model id is sent as "".
        String carModelIdEncode = TextUtils.isEmpty(car_model_id) ? "" : car_model_id;
        ServiceManager.getQuoteService().quoteCarsCount(getUserGid(), area, carModelIdEncode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarsDriversList(String quotation_gid, EntitiesObserver<QuoteCarDriverItemEntity> observer) {
        // Identity users gid and quotation gid.
        ServiceManager.getQuoteService().quoteCarsDriversList(getIdentityUsersGid(), quotation_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarsDriversTempList(String quotation_gid, EntitiesObserver<QuoteCarDriverTempItemEntity> observer) {
        // Identity users gid and quotation gid to the travel agency service.
        ServiceManager.getTravelAgencyService().quoteCarsDriversTempList(getIdentityUsersGid(), quotation_gid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarsListOthers(String quotation_gid, String motorcade_id, EntitiesObserver<CarQuoteEntity> observer) {
        // Delegates with the fixed value 3 in the page position of the overload.
        quoteCarsListOthers(quotation_gid, motorcade_id, 3, observer);
    }

    public static void quoteCarsOfflineAll(String quotation_gid, EntityObserver<Object> observer) {
        // A fixed "1" follows the quotation gid.
        ServiceManager.getQuoteService().quoteCarsOfflineAll(getUserGid(), quotation_gid, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void quoteCarsOthersOffLine(String quotation_gid, String quote_others_deal_gid, String vehicle_id, EntityObserver<Object> observer) {
        // Builds a one-element list from the vehicle id, 2 and true, then uses the list overload,
        // which posts it as JSON.
        ArrayList<CarOnlineParam> params = new ArrayList<>();
        CarOnlineParam param = new CarOnlineParam(vehicle_id, 2, true);
        params.add(param);
        quoteCarsOthersOffLine(quotation_gid, quote_others_deal_gid, params, observer);
    }

    private static void quoteCarsOthersUpdate(String quotation_gid, String quotation_others_alias, ArrayList<CarOnlineParam> paramses, EntityObserver<Object> observer) {
        // A null or empty list is only logged and returns, so the observer is never subscribed.
        if (paramses == null || paramses.size() == 0) {
            LogUtils.logDebug(TAG, "quoteCarsOthersUpdate: params 为空");
            return;
        }
        // The whole list becomes one Gson JSON string sent as the last argument.
        String carIds = new Gson().toJson(paramses);
        LogUtils.logDebug(TAG, "quoteCarsOthersUpdate: carIds = " + carIds);
        ServiceManager.getQuoteService().quoteCarsOthersUpdate(getIdentityUsersGid(), quotation_gid, quotation_others_alias, carIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }



    public static void quoteFeeChangeAdd(boolean isUniversal, FeeChangeParams params, EntityObserver<Object> observer) {
        // users_gid, quotation_gid and type are always sent.
        HashMap<String, String> values = new HashMap<>();
        values.put("users_gid", getIdentityUsersGid());
        values.put("quotation_gid", params.quotation_gid);
        values.put("type", params.type + "");
        // Type 1 universal sends over time, over kilometres, road and parking changes; type 1
        // non-universal sends the quote money change plus a reason if given; type 2 sends the
        // money change and reason whatever isUniversal is; other types send only the three base
        // keys.
        if (params.type == 1) {
            if (isUniversal) {
                values.put("over_time", params.over_time + "");
                values.put("over_kilo", params.over_kilo + "");
                values.put("changes_road_money", params.changes_road_money + "");
                values.put("changes_parking_money", params.changes_parking_money + "");
            } else {
                values.put("changes_motorcade_quotation_money", params.changes_motorcade_quotation_money + "");
                if (!TextUtils.isEmpty(params.adjuestment_reason)) {
                    values.put("adjuestment_reason", params.adjuestment_reason);
                }
            }
        } else if (params.type == 2) {
            values.put("changes_motorcade_quotation_money", params.changes_motorcade_quotation_money + "");
            if (!TextUtils.isEmpty(params.adjuestment_reason)) {
                values.put("adjuestment_reason", params.adjuestment_reason);
            }
        }
        // isUniversal also picks the endpoint, separately from the field choice above.
        if (isUniversal) {
            ServiceManager.getQuoteService().quoteFeeChangeUniversalAdd(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            ServiceManager.getQuoteService().quoteFeeChangeAdd(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    public static void quoteFeeChangePreview(boolean isUniversal, FeeChangeParams params, EntityObserver<FeeChangePreviewEntity> observer) {
        // Same base keys as quoteFeeChangeAdd.
        HashMap<String, String> values = new HashMap<>();
        values.put("users_gid", getIdentityUsersGid());
        values.put("quotation_gid", params.quotation_gid);
        values.put("type", params.type + "");
        // Same field choice as quoteFeeChangeAdd except that no adjustment reason is ever sent.
        if (params.type == 1) {
            if (isUniversal) {
                values.put("over_time", params.over_time + "");
                values.put("over_kilo", params.over_kilo + "");
                values.put("changes_road_money", params.changes_road_money + "");
                values.put("changes_parking_money", params.changes_parking_money + "");
            } else {
                values.put("changes_motorcade_quotation_money", params.changes_motorcade_quotation_money + "");
            }
        } else if (params.type == 2) {
            values.put("changes_motorcade_quotation_money", params.changes_motorcade_quotation_money + "");
        }
        // isUniversal picks the preview endpoint the same way.
        if (isUniversal) {
            ServiceManager.getQuoteService().quoteFeeChangeUniversalPreview(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            ServiceManager.getQuoteService().quoteFeeChangePreview(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 调度修改报价Service
     *
     * @param params
     * @param observer
     */
    public static void quoteModify(QuoteSubmitParams params, EntityObserver<Object> observer) {
        // Values are Objects here, so numbers and strings go into the map as their own types
        // rather than as text.
        HashMap<String, Object> values = new HashMap<>();
        values.put("users_gid", getIdentityUsersGid());
        values.put("demand_deal_gid", params.demand_deal_gid);
        values.put("demand_gid", params.demand_gid);
        // quotation_gid is what sets this map apart from quoteSubmit's.
        values.put("quotation_gid", params.quotation_gid);
        values.put("cars_gids", params.cars_gids);
        values.put("is_change_car", params.is_change_car);
        values.put("is_daily", params.is_daily);
        // Each optional text field is sent only when non-empty; the remaining keys are always put.
        if (!TextUtils.isEmpty(params.day_detail)) {
            values.put("day_detail", params.day_detail);
        }
        if (!TextUtils.isEmpty(params.quotation_remark)) {
            values.put("quotation_remark", params.quotation_remark);
        }
        values.put("motorcade_quotation_money", params.motorcade_quotation_money);
        values.put("end_booking_time", params.end_booking_time);
        if (!TextUtils.isEmpty(params.loss_percent)) {
            values.put("loss_percent", params.loss_percent);
        }
        values.put("start_booking_time", params.start_booking_time);
        values.put("use_type", params.use_type);
        values.put("begin_time", params.begin_time);
        if (!TextUtils.isEmpty(params.midway_address)) {
            values.put("midway_address", params.midway_address);
        }
        if (!TextUtils.isEmpty(params.begin_address)) {
            values.put("begin_address", params.begin_address);
        }
        if (!TextUtils.isEmpty(params.end_address)) {
            values.put("end_address", params.end_address);
        }
        if (!TextUtils.isEmpty(params.end_time)) {
            values.put("end_time", params.end_time);
        }
        ServiceManager.getTravelAgencyService()
                .quoteModify(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 根据报价ID查询其他类报价信息
     *
     * @param quoteGid
     * @param observer
     */
    public static void quoteOthersQuery(String quoteGid, EntityObserver<QuoteOthersDetailEntity> observer) {
        // Only the quote gid is sent.
        ServiceManager.getQuoteService().quoteOthersQuery(quoteGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 机构、联队、个人车辆试算接口
     *
     * @param params
     * @param observer
     */
    public static void quotePrice(TrusteeShipQuoteParams params, EntityObserver<TrusteeShipQuotionResultEntity> observer) {
        // The params map gets the token put on top.
        HashMap<String, String> values = ReflectionUtil.getStringMap(params);
        values.put("token", getToken());
        ServiceManager.getVmTrusteeShipService().quotationPrice(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 调度提交报价Service
     *
     * @param params
     * @param observer
     */
    public static void quoteSubmit(QuoteSubmitParams params, EntityObserver<Object> observer) {
        // Same key set as quoteModify but without quotation_gid, sent to the submit endpoint.
        HashMap<String, Object> values = new HashMap<>();
        values.put("users_gid", getIdentityUsersGid());
        values.put("demand_deal_gid", params.demand_deal_gid);
        values.put("demand_gid", params.demand_gid);
        values.put("cars_gids", params.cars_gids);
        values.put("is_change_car", params.is_change_car);
        values.put("is_daily", params.is_daily);
        // Optional text fields follow the same non-empty rule as in quoteModify.
        if (!TextUtils.isEmpty(params.day_detail)) {
            values.put("day_detail", params.day_detail);
        }
        if (!TextUtils.isEmpty(params.quotation_remark)) {
            values.put("quotation_remark", params.quotation_remark);
        }
        values.put("motorcade_quotation_money", params.motorcade_quotation_money);
        values.put("end_booking_time", params.end_booking_time);
        if (!TextUtils.isEmpty(params.loss_percent)) {
            values.put("loss_percent", params.loss_percent);
        }
        values.put("start_booking_time", params.start_booking_time);
        values.put("use_type", params.use_type);
        values.put("begin_time", params.begin_time);
        if (!TextUtils.isEmpty(params.midway_address)) {
            values.put("midway_address", params.midway_address);
        }
        if (!TextUtils.isEmpty(params.begin_address)) {
            values.put("begin_address", params.begin_address);
        }
        if (!TextUtils.isEmpty(params.end_address)) {
            values.put("end_address", params.end_address);
        }
        if (!TextUtils.isEmpty(params.end_time)) {
            values.put("end_time", params.end_time);
        }
        ServiceManager.getTravelAgencyService()
                .quoteSubmit(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 其它类报价(评估价)提交和编辑
     *  @param params         数据对象
     * @param isNew          true：提交报价  false：编辑评估价
     * @param observer
     */
    public static void quoteSubmitOthers(QuoteSubmitOthersParams params, boolean isNew, EntityObserver<Object> observer) {
        HashMap<String, String> values = new HashMap<String, String>();
        values.put("users_gid", getIdentityUsersGid());
        // A null params only logs and returns, so the observer receives nothing.
        if (params == null) {
            LogUtils.logDebug(TAG, "quoteModifyProOthers: params == null");
            return;
        }

        // is_change_car and update_status are always "1"; the int and boolean fields become text
        // with String.valueOf.
        values.put("is_daily", String.valueOf(params.is_daily));
        values.put("is_change_car", "1");
        values.put("start_booking_time", String.valueOf(params.start_booking_time));
        values.put("end_booking_time", String.valueOf(params.end_booking_time));
        values.put("demand_other_gid", params.demand_other_gid);
        values.put("cars_gids", params.cars_gids);
        values.put("is_table", String.valueOf(params.is_table));
        values.put("is_lodging", String.valueOf(params.is_lodging));
        values.put("is_gasoline", String.valueOf(params.is_gasoline));
        values.put("is_road_and_bridge", String.valueOf(params.is_road_and_bridge));
        values.put("is_parking", String.valueOf(params.is_parking));
        values.put("update_status", "1");
        // demand_address_gid is sent only when given.
        if (!TextUtils.isEmpty(params.demand_address_gid)) {
            values.put("demand_address_gid", params.demand_address_gid);
        }
        //调度提交评估价
        if (isNew) {
            // demand_other_deal_gid is added only for a new quote.
            values.put("demand_other_deal_gid", params.demand_other_deal_gid);
            ServiceManager.getQuoteService().quoteAddOthers(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            //转方案修改评估价
            ServiceManager.getQuoteService().quoteModifyProOthers(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 设置上下线
     * @param order_gid
     * @param demand_gid
     * @param cars
     * @param isOffLine
     * @param observer
     */
    public static void quotedCarsStatusModify(String order_gid, String demand_gid, ArrayList<CarOnlineParam> cars, boolean isOffLine, EntityObserver<Object> observer) {
        // isOffLine picks the list-based offline overload; otherwise the update helper gets
        // order_gid as the quotation gid and demand_gid in the alias position.
        if (isOffLine) {
            quoteCarsOthersOffLine(order_gid, demand_gid, cars, observer);
        } else {
            quoteCarsOthersUpdate(order_gid, demand_gid, cars, observer);
        }
    }

    public static void quotesCount(EntityObserver<QuotesCountEntity> observer) {
        // Only the identity users gid is sent.
        ServiceManager.getQuoteService().quotesCount(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void quotesList(int page,int rows, int status, EntitiesObserver<OrderItemEntity> observer) {
        // Identity users gid, page, rows and status.
        ServiceManager.getQuoteService().quotesList(getIdentityUsersGid(),page,rows,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void quotesOfflineBookingList(int type,int page, int rows, EntitiesObserver<RealTimeUnBookItemEntity> observer) {
        // The type int is turned into text and sent last.
        ServiceManager.getTravelAgencyService().demandDealsUncheduledOfflineList(getIdentityUsersGid(),page,rows,type+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void quotesOthersListUnBook(int page,int rows,int demand_class, EntitiesObserver<RouteUniversalQuoteItemEntity> observer) {
        // Identity users gid, paging and demand class.
        ServiceManager.getQuoteService().quotesOthersListUnBook(getIdentityUsersGid(),page,rows,demand_class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void realTimeDemandMergeList(String start_date, String end_date, EntityObserver<RealTimeDemandMergeEntity> observer) {
        getIdentityUsersGid();
        // Identity users gid with the start and end date strings.
        ServiceManager.getOfflineBookingService().realTimeDemandMergeList(getIdentityUsersGid(), start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取关联甲方单位列表
     *
     * @param keywords
     * @param page
     * @param rows
     * @param hide_count 是否隐藏数量;0：返回列表和数量；1：返回列表不返回数量
     * @param observer
     */
    public static void relatedCompanyList(String keywords, int page, int rows, int hide_count, EntitiesCountObserver<CustomerUnitEntity> observer) {
        // No session id is sent; hide_count is forwarded as given.
        ServiceManager.getCustomerService().relatedCompanyList(keywords, page, rows, hide_count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取关联通讯录（联系人or客户）列表
     *
     * @param keywords
     * @param page
     * @param rows
     * @param hide_count 是否隐藏数量;0：返回列表和数量；1：返回列表不返回数量
     * @param observer
     */
    public static void relatedContactList(String keywords, int page, int rows, int hide_count, EntitiesCountObserver<RideLeaderOrdererCarEntity> observer) {
        // The user gid leads, then keywords, paging and hide_count.
        ServiceManager.getCustomerService().relatedContactList(getUserGid(), keywords, page, rows, hide_count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 车管、司管查询自己关联的司机列表
     *
     * @param demandGid
     * @param keywords
     * @param page
     * @param rows
     * @param observer
     */
    public static void relatedDriversList(String demandGid, String keywords, int page, int rows, EntitiesObserver<RelatedDriverItemEntity> observer) {
        // Token, user gid and paging are always sent.
        HashMap<String, String> values = new HashMap<>();
        values.put("token", getToken());
        values.put("vehicle_users_gid", getUserGid());
        values.put("page", page + "");
        values.put("list_rows", rows + "");
        // The demand gid and keywords are added only when non-empty.
        if (!TextUtils.isEmpty(demandGid)) {
            values.put("vehicle_demand_gid", demandGid);
        }
        if (!TextUtils.isEmpty(keywords)) {
            values.put("keywords", keywords);
        }
        ServiceManager.getVmExtraFundService().relatedDriversList(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void relatedOrdersList(String demand_gid, int start, int rows, ListEntityObserver<RelatedOrderItemEntity, IncludeCountListEntity<RelatedOrderItemEntity>> observer) {
        // Token and user gid are always sent.
        HashMap<String,String> values = new HashMap<>();
        values.put("token", getToken());
        values.put("vehicle_users_gid", getUserGid());
        // The demand gid, when given, is sent under the keywords key.
        if (!TextUtils.isEmpty(demand_gid)) {
            values.put("keywords", demand_gid);
        }
        values.put("page", start+"");
        values.put("list_rows", rows+"");
        ServiceManager.getVmService().relatedOrdersList(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public static void relatedOuterMotorcadesList(String order_gid, int start, int rows, ListEntityObserver<OuterMotorcadeItemEntity, IncludeCountListEntity<OuterMotorcadeItemEntity>> observer) {
        // Sets only the demand gid and uses the params overload.
        OuterMotorcadesFilterParams params = new OuterMotorcadesFilterParams();
        params.setVehicle_demand_gid(order_gid);
        outerMotorcadesList(params, start, rows, observer);
    }

    /**
     * 车倌选择关联车辆
     *
     * @param demandGid
     * @param keywords
     * @param currentPage
     * @param pageSize
     * @param observer
     */
    public static void relatedVehiclesList(String demandGid, String keywords, int currentPage, int pageSize, EntitiesObserver<RelatedVehicleItemEntity> observer) {
        // Same build as relatedDriversList, sent to the vehicles endpoint.
        HashMap<String, String> values = new HashMap<>();
        values.put("token", getToken());
        values.put("vehicle_users_gid", getUserGid());
        values.put("page", currentPage + "");
        values.put("list_rows", pageSize + "");
        if (!TextUtils.isEmpty(demandGid)) {
            values.put("vehicle_demand_gid", demandGid);
        }
        if (!TextUtils.isEmpty(keywords)) {
            values.put("keywords", keywords);
        }
        ServiceManager.getVmExtraFundService().relatedVehiclesList(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 客户提醒
     *
     * @param gid
     * @param stage_type
     * @param content
     * @param observer
     */
    public static void remindSwitch(String gid, int stage_type, String content, EntityObserver<RemindSetEntity> observer) {
        // User gid, target gid, stage type and content.
        ServiceManager.getCustomerService().remindSwitch(getUserGid(), gid, stage_type, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 带队车倌查看联系单位/私人
     *
     * @param type        0：全部  1：联系单位  2：联系私人
     * @param demand_sort 是否点击了按需求数排序0：没点击     1：倒序     2：正序
     * @param visit_sort  是否点击了按拜访数排序0：没点击     1：倒序     2：正序
     * @param keywords    排序不需要关键字，只传一个参数就行
     * @param page
     * @param rows
     * @param observer
     */
    public static void rideLeaderOrdererCarList(int page, int rows, int type, String keywords, String demand_sort, String visit_sort, EntitiesCountObserver<RideLeaderOrdererCarEntity> observer) {
        // User gid, user type and paging are always sent.
        Map<String, String> values = new HashMap<>();
        values.put("vehicle_users_gid", getUserGid());
        values.put("user_type", String.valueOf(type));
        values.put("page", String.valueOf(page));
        values.put("list_rows", String.valueOf(rows));
        // Keywords and both sort values are sent only when non-empty.
        if (!TextUtils.isEmpty(keywords)) {
            values.put("keywords", keywords);
        }
        if (!TextUtils.isEmpty(demand_sort)) {
            values.put("demand_sort", demand_sort);
        }
        if (!TextUtils.isEmpty(visit_sort)) {
            values.put("visit_sort", visit_sort);
        }
        ServiceManager.getCustomerService().rideLeaderOrdererCarList(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取调度统计
     *
     * @param userGid
     * @param observer
     */
    public static void scheduleStatistics(long userGid, EntityObserver<ScheduleStatisticEntity> observer) {
        // The long userGid is turned into text and sent after the session user gid.
        ServiceManager.getVmService().scheduleStatistics(getUserGid(), String.valueOf(userGid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 发送验证码
     *
     * @param entity
     * @param phone
     * @param observer
     */
    public static void sendCaptcha(VerifyResultEntity entity, String phone, EntityObserver<CaptchaEntity> observer) {
        // Starts from the map built from the verify result entity.
        HashMap<String, String> values = ReflectionUtil.getStringMap(entity);
        // to is added only when a phone is given.
        if (!TextUtils.isEmpty(phone)) {
            values.put("to", phone);
        }
        // torz is the lowercased result of Md5Utils.md5 on a fixed string, so it is the same on
        // every call.
        values.put("torz", Md5Utils.md5("YOUR_CAPTCHA_SECRET").toLowerCase());
        ServiceManager.getVmService().sendCaptchaAfterVerify(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 联系人或联系单位---短信群发
     *
     * @param type                1：客户联系人群发SMS 2：客户单位群发SMS
     * @param group_type          客户单位甲方类型
     * @param sms_template_gid
     * @param request_params_value 参数值，多个用逗号分隔，英文或中文括号不分开
     * @param observer
     */
    public static void sendGroupSms(int type, int group_type, String sms_template_gid, String request_params_value, EntityObserver<Object> observer) {
        // type, users_gid and the template gid are always sent.
        Map<String, String> values = new HashMap<>();
        values.put("type", String.valueOf(type));
        values.put("users_gid", getUserGid());
        values.put("sms_template_gid", sms_template_gid);
        // A customer unit sends the gids under company_gids; any other group type uses gids.
        if (group_type == CustomerUserType.CUSTOMER_UNIT.getType()) {
            values.put("company_gids", request_params_value);
        } else {
            values.put("gids", request_params_value);
        }
        ServiceManager.getCustomerService().sendGroupSms(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取当前服务器时间（时间戳）
     *
     * @param observer
     */
    public static void serverTimeQuery(EntityObserver<TimeStampEntity> observer) {
        // Callbacks are delivered on an io thread here, not the main thread, so the observer must
        // not touch views directly.
        ServiceManager.getSystemService().serverTimeQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 调度设置活动已读
     *
     * @param gid      活动 gid
     * @param observer
     */
    public static void setActivityRead(String gid, EntityObserver<ActivityReadResultEntity> observer) {
        // User gid and activity gid.
        ServiceManager.getActivityService().activityRead(getUserGid(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 全部消息已读
     *
     * @param observer
     */
    public static void setAllMsgRead(EntityObserver<Object> observer) {
        // Token and user gid.
        ServiceManager.getMsgService().setAllMsgRead(getToken(), getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置报价
     *
     * @param users_car_gid
     * @param price1        1：日包 2：超包 3：路包 4：区包 5：道包 6：返空包
     * @param price2
     * @param price3
     * @param price4
     * @param price5
     * @param price6
     * @param remark1       日包备注
     * @param remark2       超包备注
     * @param remark3       路包备注
     * @param remark4       区包备注
     * @param remark5       道包备注
     * @param remark6       返空包备注
     * @param is_foreign
     * @param over_time_key
     * @param observer
     */
    public static void setCarPrice(String users_car_gid, float price1, float price2,
                                   float price3, float price4, float price5, float price6,
                                   String remark1, String remark2, String remark3, String remark4,
                                   String remark5, String remark6, int is_foreign, float over_time_key,
                                   EntityObserver<Object> observer) {
        // Fifteen values follow the token in a fixed order; the service takes them by position.
        ServiceManager.getVmTrusteeShipService().setCarPrice(getToken(), users_car_gid, price1, price2, price3, price4, price5, price6,
                remark1, remark2, remark3, remark4, remark5, remark6, is_foreign, over_time_key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 添加车辆投保信息（设置库存单价）
     *
     * @param isSeparate    true 时传递固定库存数量
     * @param cars_gids     单个时为车辆gid
     * @param stock_json    每日库存json数组
     * @param everyday_stock 固定库存数量
     * @param observer
     */
    public static void setCustodyStock(boolean isSeparate, String cars_gids, String stock_json,String everyday_stock, EntityObserver<Object> observer) {
        // everyday_stock is sent only when isSeparate is true; the car gids and stock_json are
        // always sent.
        Map<String, String> values = new HashMap<>();
        if (isSeparate){
            values.put("everyday_stock", everyday_stock);
        }
        values.put("vehicle_users_gid", getUserGid());
        values.put("vehicle_cars_gid", cars_gids);
        values.put("stock_json", stock_json);
        ServiceManager.getSuperCheapService().setCustodyStock(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 联系单位/联系私人---设置印象
     *
     * @param gid      客户单位gid和客户私人gid
     * @param impression 印象名称
     * @param observer
     */
    public static void setImpression(String gid, String impression, EntityObserver<ImpressionEntity> observer) {
        // User gid, target gid and impression name.
        ServiceManager.getCustomerService().setImpression(getUserGid(), gid, impression)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置小型车报价
     *
     * @param carType
     * @param price1        1：日包 2：超包 3：路包 4：区包 5：道包 6：返空包
     * @param price2
     * @param price3
     * @param price4
     * @param price5
     * @param price6
     * @param remark1       日包备注
     * @param remark2       超包备注
     * @param remark3       路包备注
     * @param remark4       区包备注
     * @param remark5       道包备注
     * @param remark6       返空包备注
     * @param is_foreign
     * @param over_time_key
     * @param observer
     */
    public static void setMiniCarPrice(int carType, float price1, float price2,
                                       float price3, float price4, float price5, float price6,
                                       String remark1, String remark2, String remark3, String remark4,
                                       String remark5, String remark6, int is_foreign, float over_time_key,
                                       EntityObserver<Object> observer) {
        // Same fifteen-value order as setCarPrice, with the car type in place of the car gid.
        ServiceManager.getVmTrusteeShipService().setMiniCarPrice(getToken(), carType, price1, price2, price3, price4, price5, price6,
                remark1, remark2, remark3, remark4, remark5, remark6, is_foreign, over_time_key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置消息已读
     *
     * @param gid
     * @param observer
     */
    public static void setMsgRead(String gid, EntityObserver<Object> observer) {
        // Token, user gid and message gid.
        ServiceManager.getVmService().setMsgRead(getToken(), getUserGid(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


	public static void setSuperCheapCalendar(
        SuperCheapStockParams request,
        EntityObserver<Object> observer
    ) {
		// The request map gets the token put on top.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("token", getToken());

        ServiceManager.getSuperCheapService()
            .setCarModelStock(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void smallAppCarPriceDetail(
        int id,
        EntityObserver<TrusteeShipCarPriceEntity> callback
	) {
        // Token and the int id.
        ServiceManager.getVmTrusteeShipService()
            .smallAppCarPriceDetail(getToken(), id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback);
	}

	public static void smsTemplateCount(
        EntityObserver<SmsTemplateCountEntity> observer
    ) {
        // A fixed 1 follows the user gid.
        ServiceManager.getCustomerService()
            .smsTemplateCount(getUserGid(), 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void smsTemplateList(
        EntitiesCountObserver<MessageTemplateItemEntity> observer
    ) {
        // A fixed 1 follows the user gid.
        ServiceManager.getCustomerService()
            .smsTemplateList(getUserGid(), 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	// 确认收回金额
	public static void sureConfessRealTimemoney(
        String confessId,
        EntityObserver<BaseBean> observer
	) {
        // The confess id goes before the user gid in this call.
        ServiceManager.getOfflineBookingService()
            .sureConfessRealTimeMoney(confessId, getUserGid())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 确认对公款到账
	 *
	 * @param flowGid 支付流水id
	 */
	public static void sureConfessmoney(
        String flowGid,
        EntityObserver<BaseBean> observer
	) {
        // The flow gid goes before the user gid.
        ServiceManager.getOfflineBookingService()
            .sureConfessmoney(flowGid, getUserGid())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void syncUser(
        String cUserGid,
        String cEncryptedData,
        String cErrMsg,
        EntityObserver<Object> observer
	) {
        // Token, user gid and the two strings as given.
        ServiceManager.getSmallAppService()
            .syncUser(getToken(), cUserGid, cEncryptedData, cErrMsg)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 车队通知回调。
	 */
	public static void sysNotifyBack(
        String params,
        EntityObserver<Object> observer
    ) {
		// Token and the params string.
		ServiceManager.getMoneyService()
            .sysNotifyBack(getToken(), params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void sysSmsTemplateList(
        EntitiesCountObserver<MessageTemplateItemEntity> observer
	) {
        // A fixed 1 follows the user gid, as in smsTemplateList.
        ServiceManager.getCustomerService()
            .sysSmsTemplateList(getUserGid(), 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void tmpDriverAdd(
        String token,
        TmpDriverParams request,
        EntityObserver<Object> observer
    ) {
        // The token argument is stored under quotation_gid, replacing any such key from toMap.
        Map<String, String> map = request.toMap();
        map.put("quotation_gid", token);
        ServiceManager.getTravelAgencyService()
            .tmpDriverAdd(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void tmpVehicleAdd(
        String token,
        TmpVehicleParams request,
        EntityObserver<Object> observer
    ) {
		// Same as tmpDriverAdd: the token argument becomes quotation_gid.
		Map<String, String> map = request.toMap();
		map.put("quotation_gid", token);
		ServiceManager.getTravelAgencyService()
            .tmpVehicleAdd(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void transmitMessage(
        String message,
        EntityObserver<GetuiEntity> observer
    ) {
		// Only the message text is sent.
		ServiceManager.getOrderService()
            .transmitMessage(message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 开始出车
	 *
	 * @param quoteId 报价id
	 */
	public static void tripStart(
        String quoteId,
        EntityObserver<Object> observer
	) {
		// User gid and quote id.
		ServiceManager.getQuoteService()
            .tripStart(getUserGid(), quoteId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 检查app新版本
	 */
	public static void updateQuery(EntityObserver<UpdateEntity> observer) {
		// users_gid is added only when a user gid exists, so the check also runs before login.
		Map<String, String> params = new HashMap<>();
		String gid = getUserGid();
		if (!TextUtils.isEmpty(gid)) {
			params.put("users_gid", gid);
		}
		// ver_type and ver_app are fixed strings on every call.
		params.put("ver_type", "androi");
		params.put("ver_app", "drivers");
        ServiceManager.getSystemService()
            .updateQuery(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void userCheck(
        String __phone,
        EntityObserver<Object> observer
    ) {
		// __phone must not be null, since it is trimmed first; " abc " becomes "abc".
		ServiceManager.getUserService()
            .userCheck(__phone.trim())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void userLogin(
        String username,
        String pwd,
        EntityObserver<LoginEntity> observer
    ) {
        // Both values are trimmed, so neither may be null, and a fixed 1 follows them.
        ServiceManager.getUserService()
            .userLogin(username.trim(), pwd.trim(), 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void userMark(
        int userType,
        EntityObserver<Object> observer
    ) {
        // Callbacks stay on the io thread here instead of the main thread.
        ServiceManager.getUserService()
            .userMark(getUserGid(), userType)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(observer);
	}

	public static void userQuery(EntityObserver<UserDetailEntity> observer) {
		// Delegates to the public overload with the identity users gid.
		userQuery(getIdentityUsersGid(), observer);
	}

	public static void userRegister(
        String __phone,
        String pwd,
        EntityObserver<LoginEntity> observer
    ) {
        // Both values are trimmed, and a fixed 5 follows them.
        ServiceManager.getUserService()
            .userRegister(__phone.trim(), pwd.trim(), 5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void userTypeQuery(EntityObserver<Integer> observer) {
		// A fixed 2 follows the user gid; the observer receives an Integer.
		ServiceManager.getUserService()
            .userTypeQuery(getUserGid(), 2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void usersAll(EntitiesObserver<UserItem> observer) {
        // No argument is sent.
        ServiceManager.getFleetService()
            .leadersListAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	// 查询车队用户是否有支付密码
	public static void usersHasPayPassword(EntityObserver<Object> observer) {
		// Only the user gid is sent.
		ServiceManager.getTravelAgencyService()
            .usersHasPayPassword(getUserGid())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void usersResetPayPassword(
        String vOldPayPassword,
        String vNewPayPassword,
        EntityObserver<Object> observer
    ) {
        // The session's user name is sent first, then the old and new passwords.
        ServiceManager.getTravelAgencyService()
            .usersResetPayPassword(UserSession.getUserName(), vOldPayPassword, vNewPayPassword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	// 车队资金支出类型
	public static void vehicleOutputTypesList(EntitiesObserver<FeeOutputItemEntity> observer) {
        // Only the token is sent.
        ServiceManager.getVmExtraFundService()
            .vehicleOutputTypesList(getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void vehicleScheduleDetail(
        String startDay,
        String endDay,
        EntityObserver<VehicleScheduleDetailEntity> observer
    ) {
        // User gid and the start and end day strings.
        ServiceManager.getVmScheduleService()
            .vehicleScheduleDetail(getUserGid(), startDay, endDay)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void vehicleScheduleSearchList(
        long beginTime,
        String endTime,
        int carsId,
        int driversId,
        ListEntityObserver<VehicleScheduleSearchItemEntity, VehicleScheduleSearchListEntity<VehicleScheduleSearchItemEntity>> callback
    ) {
        // The car and driver ids come before the times, and fixed 1 and 15 sit between the long
        // begin time and the string end time.
        ServiceManager.getVmScheduleService()
            .vehicleScheduleSearchList(getUserGid(), carsId, driversId, beginTime, 1, 15, endTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback);
	}

	public static void vehicleScheduleStatusModify(
        VehicleScheduleStatusModifyParams request,
        EntityObserver<Object> observer
    ) {
		// users_gid is set over the request map.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("users_gid", getUserGid());

        ServiceManager.getVmScheduleService()
            .vehicleScheduleStatusModify(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void vehicleSchedulesPerDayList(
        long beginTime,
        String endTime,
        int carId,
        int driverId,
        EntitiesObserver<VehicleSchedulePerDayItemEntity> observer
    ) {
        // The long begin time and the string end time come before the car and driver ids.
        ServiceManager.getVmScheduleService()
            .vehicleSchedulesPerDayList(getUserGid(), beginTime, endTime, carId, driverId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void verifyInfo(Consumer<ResponseBody> onNext) {
        // Sends the current server time in seconds as text; only an onNext Consumer receives the
        // raw ResponseBody, on the main thread.
        ServiceManager.getVmService()
            .verifyInfo("" + TimeUtils.getServerTimeSeconds())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext);
	}

	/**
	 * 选择司机列表
	 */
	public static void vmAllDriversList(
        String cKeywords,
        int nPage,
        int nPageSize,
        ListEntityObserver<VmDriverItemEntity, IncludeCountListEntity<VmDriverItemEntity>> callback
    ) {
		// Token, user gid and paging are always sent, with demand_sort fixed at "2".
		Map<String, String> params = new HashMap<>(10);
		params.put("token", getToken());
		params.put("vehicle_users_gid", getUserGid());
		params.put("page", "" + nPage);
		params.put("list_rows", "" + nPageSize);
		params.put("demand_sort", "2");
		// Keywords are added only when non-empty.
		if (!TextUtils.isEmpty(cKeywords)) {
			params.put("keywords", cKeywords);
		}

        ServiceManager.getVmOrderService()
            .allDriversList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback);
	}

	/**
	 * 根据车辆查询时间点空闲的订单列表
	 */
	public static void vmCarOrdersScheduleList(
        String cBeginTime,
        String nCarsGid,
        ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> callback
    ) {
		// current_status is fixed "1"; no paging keys are sent.
		Map<String, String> params = new HashMap<>();
		params.put("vehicle_users_gid", getUserGid());
		params.put("current_status", "1");
		params.put("begin_time", cBeginTime);
		params.put("cars_gid", nCarsGid);
        ServiceManager.getVmOrderService()
            .ordersList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback);
	}

	/**
	 * 确认待办
	 *
	 * @param todoGid 待办id
	 */
	public static void vmConfirmTodo(
		String todoGid,
        EntityObserver<Object> observer
    ) {
        ServiceManager.getVmTodoService()
            .confirmTodo(getUserGid(), todoGid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 根据订单编号或车牌号获取联系人列表
	 */
	public static void vmContactAccount(
        String carNum,
        String orderNum,
        EntityObserver<ContactAccountEntity> observer
	) {
        // No session id is sent.
        ServiceManager.getVmOrderService()
            .contactAccount(carNum, orderNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 根据司机查询时间点空闲的订单列表
	 */
	public static void vmDriverOrdersScheduleList(
        String cBeginTime,
        String nDriversGid,
        ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> callback
    ) {
		// Same as vmCarOrdersScheduleList but filtered by drivers_gid.
		Map<String, String> params = new HashMap<>();
		params.put("vehicle_users_gid", getUserGid());
		params.put("current_status", "1");
		params.put("begin_time", cBeginTime);
		params.put("drivers_gid", nDriversGid);
        ServiceManager.getVmOrderService()
            .ordersList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback);
	}

	/**
	 * 变更报价
	 *
	 * @param quoteId 报价id
	 */
	public static void vmFeeChangeDetail(
		String quoteId,
        EntityObserver<QuoteDetailRealTimeEntity> observer
    ) {
        // Identity users gid and quote id go to the quote detail endpoint.
        ServiceManager.getQuoteService()
            .quoteDetail(getIdentityUsersGid(), quoteId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 查询车队收支中车辆订单报价分账给司机的账单详情
	 *
	 * @param vehicleCargoQuoteGid 报价id
	 */
	public static void vmFlowMotorcadeVehicleDriverDetail(
		String vehicleCargoQuoteGid,
        EntityObserver<VmFlowMotorcadeVehicleDriverEntity> observer
    ) {
        // Token and quote gid.
        ServiceManager.getVmOrderFlowService()
            .flowMotorcadeVehicleDriverDetail(getToken(), vehicleCargoQuoteGid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 车辆订单-出车部分-收退定金-待收账户列表
	 */
	public static void vmGatherAccountsList(
        String carNum,
        String orderNum,
        int page,
        int pageSize,
        EntitiesObserver<VmGatherAccountItemEntity> observer
    ) {
		// Delegates to the seven-argument overload with null car and driver gids, which that
		// overload leaves out of the request.
		vmGatherAccountsList(carNum, orderNum, null, null, page, pageSize, observer);
	}

	/**
	 * 客户手机号码是否存在
	 *
	 * @param customerPhone 手机号
	 * @param companyId     订单所属公司id
	 */
	public static void vmIsCustomerExist(
		String customerPhone,
		String companyId,
        EntityObserver<CustomerDetailEntity> observer
    ) {
		// Token and phone are always sent.
		Map<String, String> params = new HashMap<>();
		params.put("token", getToken());
		params.put("phone", customerPhone);
		// company_gid is added only when given.
		if (!TextUtils.isEmpty(companyId)) {
			params.put("company_gid", companyId);
		}
        ServiceManager.getVmService()
            .isCustomerExist(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 资金渠道列表
	 */
	public static void vmMoneyChannelsList(EntitiesObserver<VmMoneyChannelItemEntity> observer) {
        // Only the token is sent.
        ServiceManager.getVmOrderFlowService()
            .moneyChannelsList(getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 创建订单
	 * <p>
	 * 入参分为四部分，客户信息，费用信息，行程信息，其他，以键值对形式传递
	 * </p>
	 */
	public static void vmOrderAdd(
        VmCustomerParams customerParams,
        VmFeeParams feeParams,
        VmTripsParams tripsParams,
        String todoGid,
        EntityObserver<VmOrderAddResultEntity> observer
    ) {

		// Token, user gid and the VM_ANDROID source code are put first.
		Map<String, String> params = new HashMap<>(20);
		params.put("token", getToken());
		params.put("vehicle_users_gid", getUserGid());
		params.put("source", "" + OrderSourceType.VM_ANDROID.getType());

		// Customer, fee and trip maps are merged in that order; a key found in more than one part
		// keeps the later part's value, and any part may overwrite token, vehicle_users_gid or
		// source.
		if (customerParams != null) {
			params.putAll(ReflectionUtil.getStringMap(customerParams));
		}

		if (feeParams != null) {
			params.putAll(feeParams.toMap());
		}

		if (tripsParams != null) {
			params.putAll(tripsParams.toMap());
		}

		if (!TextUtils.isEmpty(todoGid)) {
			params.put("todo_gid", todoGid);
		}

        ServiceManager.getVmOrderService()
            .orderAdd(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 取消订单
	 *
	 * @param demandGid 订单id
	 */
	public static void vmOrderCancel(
		String demandGid,
        EntityObserver<Object> observer
    ) {
        // Token, user gid and demand gid.
        ServiceManager.getVmOrderService()
            .orderCancel(getToken(), getUserGid(), demandGid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 订单完单
	 *
	 * @param demandGid 订单id
	 */
	public static void vmOrderComplete(
		String demandGid,
        EntityObserver<Object> observer
    ) {
        // Token and demand gid.
        ServiceManager.getVmOrderService()
            .orderComplete(getToken(), demandGid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 车辆订单-出车部分-确认给司机收款
	 */
	public static void vmOrderConfirmDriverGather(
        ConfirmDriverGatherParams request,
        EntityObserver<Object> observer
    ) {
		// The request map gets the token put on top.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("token", getToken());
		ServiceManager.getVmOrderFlowService()
            .confirmDriverGather(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 修改客户信息
	 */
	public static void vmOrderCustomerModify(
		String modifyCustomerPassword,
		VmCustomerParams customerParams,
        EntityObserver<Object> observer
    ) {
		Map<String, String> params = new HashMap<>(20);
		// The token is put first, so a token key from the customer fields would replace it.
		params.put("token", getToken());
		if (!TextUtils.isEmpty(modifyCustomerPassword)) {
			params.put("vehicle_demand_gid", modifyCustomerPassword);
		}
		// Customer fields are merged last and win over earlier keys of the same name.
		if (customerParams != null) {
			params.putAll(ReflectionUtil.getStringMap(customerParams));
		}
		ServiceManager.getVmOrderService()
            .orderCustomerModify(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 删除订单
	 *
	 * @param demandGid 订单id
	 */
	public static void vmOrderDel(
		String demandGid,
        EntityObserver<Object> observer
    ) {
		// Token, user gid and demand gid.
		ServiceManager.getVmOrderService()
            .orderDel(getToken(), getUserGid(), demandGid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 确认收定金人到账以车队到账
	 */
	public static void vmOrderDepositConfirm(
        CustomerFlowParams request,
        EntityObserver<Object> observer
    ) {
		// The request map gets the token put on top.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("token", getToken());
        ServiceManager.getVmOrderFlowService()
            .orderDepositConfirm(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void vmOrderDepositDetail(
		String nOrderNo,
        EntityObserver<VmOrderDepositDetailEntity> observer
    ) {
        // Only the order number is sent.
        ServiceManager.getVmOrderFlowService()
            .orderDepositDetail(nOrderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 订单详情
	 */
	public static void vmOrderDetail(
		String nOrderNo,
        EntityObserver<VmOrderDetailEntity> observer
    ) {
        // Token, user gid and order number.
        ServiceManager.getVmOrderService()
            .orderDetail(getToken(), getUserGid(), nOrderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 获取司机给车队收款详情
	 */
	public static void vmOrderDriverGatherDetail(
		String vehicleCargoQuoteGid,
        EntityObserver<DriverGatherDetailEntity> observer
    ) {
        // Token and quote gid.
        ServiceManager.getVmOrderFlowService()
            .driverGatherDetail(getToken(), vehicleCargoQuoteGid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 修改订单费用
	 */
	public static void vmOrderFeeModify(
        VmOrderFeeParams request,
        EntityObserver<Object> observer
    ) {
		// The request map gets the token put on top.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("token", getToken());
        ServiceManager.getVmOrderService()
            .orderFeeModify(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void vmOrderFlowDel(
		String vCarsFlowGid,
        EntityObserver<Object> observer
    ) {
		// Token and flow gid.
		ServiceManager.getVmOrderFlowService()
            .orderFlowDel(getToken(), vCarsFlowGid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	/**
	 * 司机向客户收款时
	 */
	public static void vmOrderFlowFromCustomerAdd(
        CustomerFlowParams request,
        EntityObserver<Object> observer
    ) {
		// vehicle_users_gid is set over the request map.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("vehicle_users_gid", getUserGid());
        ServiceManager.getVmOrderFlowService()
            .orderFlowFromCustomerAdd(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
	}

	public static void vmOrderFlowFromMotorcadeAdd(
        MotorcadeFlowParams request,
        MotorcadeFlowType type,
        EntityObserver<Object> observer
    ) {
		// Both the user gid and the identity users gid are put over the request map.
		Map<String, String> params = ReflectionUtil.getStringMap(request);
		params.put("vehicle_users_gid", getUserGid());
		params.put("identity_users_gid", getIdentityUsersGid());

		// Only PAY_TO_MOTORCADE and GATHER_FROM_MOTORCADE send a request; any other type, or null,
		// ends silently and the observer gets nothing.
		if (type == MotorcadeFlowType.PAY_TO_MOTORCADE) {
            ServiceManager.getVmOrderFlowService()
                .flowToMotorcadeAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
		} else if (type == MotorcadeFlowType.GATHER_FROM_MOTORCADE) {
            ServiceManager.getVmOrderFlowService()
                .flowFromMotorcadeAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
		}
	}

    public static void vmOrderFlowsDetail(String vmOrderGid, EntityObserver<VmOrderFlowsDetailEntity> observer) {
        // Token and order gid.
        ServiceManager.getVmOrderFlowService()
                .orderFlowsDetail(getToken(), vmOrderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 应急车出报价
     *
     * @param params
     * @param observer
     */
    private static void vmOrderInnerQuoteAdd(InnerQuoteParams params, EntityObserver<Object> observer) {
        // Token and user gid are put over the params map.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        ServiceManager.getInnerMotorcadeService()
                .orderInnerQuoteAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除应急车报价
     *
     * @param carGid
     * @param observer
     */
    public static void vmOrderInnerQuoteDel(String carGid, EntityObserver<Object> observer) {
        // User gid and car gid.
        ServiceManager.getInnerMotorcadeService()
                .orderInnerQuoteDel(getUserGid(), carGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改应急车型出报价
     *
     * @param params
     * @param observer
     */
    private static void vmOrderInnerQuoteModify(InnerQuoteParams params, EntityObserver<Object> observer) {
        // Same map build as vmOrderInnerQuoteAdd, sent to the modify endpoint.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        ServiceManager.getInnerMotorcadeService()
                .orderInnerQuoteModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 应急车型提交价格
     *
     * @param params
     * @param observer
     */
    public static void vmOrderInnerQuoteSubmit(InnerQuoteParams params, EntityObserver<Object> observer) {
        // An empty quotation car gid means a new inner quote; otherwise the existing one is
        // modified.
        if (TextUtils.isEmpty(params.getVehicle_quotation_car_gid())) {
            vmOrderInnerQuoteAdd(params, observer);
        } else {
            vmOrderInnerQuoteModify(params, observer);
        }
    }

    /**
     * 司导代收
     *
     * @param params
     * @param observer
     */
    public static void vmOrderInsteadDriverGather(InsteadDriverGatherParams params, EntityObserver<Object> observer) {
        // The params map gets the token put on top.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("token", getToken());
        ServiceManager.getVmOrderFlowService()
                .insteadDriverGather(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置开票状态
     *
     * @param vmOrderGid
     * @param isInvoiceIssued
     * @param observer
     */
    public static void vmOrderInvoiceIssueModify(String vmOrderGid, boolean isInvoiceIssued, EntityObserver<Object> observer) {
        // The boolean is turned into an int by OrderDisplayHelper.intFromFlag before sending.
        ServiceManager.getVmOrderService()
                .orderInvoiceIssueModify(getToken(), vmOrderGid, OrderDisplayHelper.intFromFlag(isInvoiceIssued))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 订单日志
     *
     * @param vmOrderGid
     * @param page
     * @param rows
     * @param observer
     */
    public static void vmOrderLogsList(String vmOrderGid, int page, int rows, ListEntityObserver<VmOrderLogItemEntity, IncludeCountListEntity<VmOrderLogItemEntity>> observer) {
        // Token, order gid and paging.
        ServiceManager.getVmOrderService()
                .orderLogsList(getToken(), vmOrderGid, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改已接单订单信息, 3个参数都是可选的
     *
     * @param vmOrderGid
     * @param customer
     * @param fees
     * @param demand
     * @param observer
     */
    public static void vmOrderModify(String vmOrderGid, VmCustomerParams customer, VmFeeParams fees, VmTripsParams demand,
                                     EntityObserver<VmOrderAddResultEntity> observer) {
        // Token and user gid are put first; the order gid is added only when given.
        HashMap<String, String> map = new HashMap<>(20);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());

        if (!TextUtils.isEmpty(vmOrderGid)) {
            map.put("vehicle_demand_gid", vmOrderGid);
        }

        // Customer, fee and trip maps are merged in that order, each only when not null, so later
        // parts win over earlier keys.
        if (customer != null) {
            map.putAll(ReflectionUtil.getStringMap(customer));
        }
        if (fees != null) {
            map.putAll(fees.toMap());
        }
        if (demand != null) {
            map.putAll(demand.toMap());
        }

        ServiceManager.getVmOrderService()
                .orderModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 外部车队出报价
     *
     * @param params
     * @param observer
     */
    private static void vmOrderOuterQuoteAdd(OuterQuoteParams params, EntityObserver<Object> observer) {
        // Built by hand, so only these keys are sent; the four base keys are always present.
        HashMap<String, String> map = new HashMap<>();
        map.put("vehicle_demand_gid", params.getVehicle_demand_gid());
        map.put("vehicle_demand_detail_gid", params.getVehicle_demand_detail_gid());
        map.put("motorcade_money", params.getMotorcade_money());
        map.put("motorcade_gid", params.getMotorcade_gid());
        // Each optional key is added only when non-empty.
        if (!TextUtils.isEmpty(params.getCars_gid())) {
            map.put("cars_gid", params.getCars_gid());
        }
        if (!TextUtils.isEmpty(params.getChild_drivers_gid())) {
            map.put("child_drivers_gid", params.getChild_drivers_gid());
        }
        if (!TextUtils.isEmpty(params.getDrivers_gid())) {
            map.put("drivers_gid", params.getDrivers_gid());
        }
        if (!TextUtils.isEmpty(params.getDrivers_pay_money())) {
            map.put("drivers_pay_money", params.getDrivers_pay_money());
        }
        if (!TextUtils.isEmpty(params.getDrivers_salary())) {
            map.put("drivers_salary", params.getDrivers_salary());
        }
        if (!TextUtils.isEmpty(params.getSales_remark())) {
            map.put("sales_remark", params.getSales_remark());
        }
        if (!TextUtils.isEmpty(params.getChild_drivers_gid())) {
            map.put("child_drivers_gid", params.getChild_drivers_gid());
        }
        if (!TextUtils.isEmpty(params.getVehicle_quotation_car_gid())) {
            map.put("vehicle_quotation_car_gid", params.getVehicle_quotation_car_gid());
        }

        // Token and user gid are put last, after all params keys.
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());

        ServiceManager.getOuterMotorcadeService()
                .orderOuterQuoteAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改外部车队出报价
     *
     * @param params
     * @param observer
     */
    private static void vmOrderOuterQuoteModify(OuterQuoteParams params, EntityObserver<Object> observer) {
        // Unlike the add path, this one reflects every params field into the map.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        ServiceManager.getOuterMotorcadeService()
                .orderOuterQuoteModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 外部车队提交价格
     *
     * @param params
     * @param observer
     */
    public static void vmOrderOuterQuoteSubmit(OuterQuoteParams params, EntityObserver<Object> observer) {
        // An empty quotation car gid means a new outer quote; otherwise the existing one is
        // modified.
        if (TextUtils.isEmpty(params.getVehicle_quotation_car_gid())) {
            vmOrderOuterQuoteAdd(params, observer);
        } else {
            vmOrderOuterQuoteModify(params, observer);
        }
    }

    public static void vmOrderTripAdd(String vmOrderGid, VmSingleTripParams tripParams, EntityObserver<Object> observer) {
        // Starts from the trip's reflected fields.
        HashMap<String, String> map = ReflectionUtil.getStringMap(tripParams);
        // When the midway list has entries, its reflected value is replaced with a JSON string
        // from JsonUtils2.
        if (!CollectionUtils.isEmpty(tripParams.getMidway_address())) {
            map.put("midway_address", JsonUtils2.toJson(tripParams.getMidway_address()));
        }
        // Token, user gid and order gid are put last and override trip keys of the same name.
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("vehicle_demand_gid", vmOrderGid);
        ServiceManager.getVmOrderService()
                .orderTripAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmOrderTripDel(String vmOrderGid, String tripGid, EntityObserver<Object> observer) {
        // Token, user gid, order gid and trip gid.
        ServiceManager.getVmOrderService()
                .orderTripDel(getToken(), getUserGid(), vmOrderGid, tripGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmOrderTripModify(String vmOrderGid, String tripGid, VmOrderTripFeeChangeParams feeChangeParams, EntityObserver<Object> observer) {
        HashMap<String, String> map = new HashMap<>();
        // A null feeChangeParams sends only the four ids put below.
        if (feeChangeParams != null) {
            VmSingleTripParams tripParams = feeChangeParams.getTripParams();
            // Trip fields are merged first, with midway addresses as a JSON string when present.
            if (tripParams != null) {
                map.putAll(ReflectionUtil.getStringMap(tripParams));
                if (!CollectionUtils.isEmpty(tripParams.getMidway_address())) {
                    map.put("midway_address", JsonUtils2.toJson(tripParams.getMidway_address()));
                }
            }

            List<QuotedVehicleFeeParams> quotedVehicleFeeParamsList = feeChangeParams.getFeeParamsList();
            // The fee list is sent as one Gson JSON string under vehicle_quotation_cars.
            if (!CollectionUtils.isEmpty(feeChangeParams.getFeeParamsList())) {
                map.put("vehicle_quotation_cars", new Gson().toJson(quotedVehicleFeeParamsList));
            }
            if (!TextUtils.isEmpty(feeChangeParams.getQuote_money())) {
                map.put("quote_money", feeChangeParams.getQuote_money());
            }

            // use_type is sent only when non-null.
            if (feeChangeParams.getUse_type() != null) {
                map.put("use_type", String.valueOf(feeChangeParams.getUse_type()));
            }

        }

        // The four ids are put last, so they win over any same keys from the params.
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("vehicle_demand_gid", vmOrderGid);
        map.put("vehicle_demand_detail_gid", tripGid);

        ServiceManager.getVmOrderService()
                .orderTripModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取各状态订单数
     *
     * @param observer
     */
    public static void vmOrdersCount(EntityObserver<VmOrdersCountEntity> observer) {
        // Only the user gid is sent.
        ServiceManager.getVmOrderService()
                .ordersCount(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 调车页-使用中的订单列表
     *
     * @param driverGid 司机gid，可选
     * @param start     开始时间，可选，不选为0
     * @param page      页码
     * @param rows
     * @param observer
     */
    public static void vmOrdersDriverScheduleList(String driverGid, /* option */long start,
                                                  int page, int rows,
                                                  ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> observer) {
        // Token, user gid, paging and current_status "1" are always sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + page);
        map.put("list_rows", "" + rows);
        map.put("current_status", "1");

        // The driver filter is added only when given.
        if (!TextUtils.isEmpty(driverGid)) {
            map.put("drivers_gid", driverGid);
        }
        // A start of 0 means unset, so begin_time is left out.
        if (start != 0) {
            map.put("begin_time", String.valueOf(start));
        }

        ServiceManager.getVmOrderService()
                .ordersList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取订单列表
     *
     * @param statusType
     * @param filterParams
     * @param doUsersGid
     * @param dayTime
     * @param page
     * @param rows
     * @param observer
     */
    public static void vmOrdersList(VmOrderStatusType statusType,
                                    VmOrdersFilterParams filterParams,
                                    String doUsersGid,
                                    int dayTime,
                                    int page,
                                    int rows,
                                    ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> observer) {
        // Token and user gid are always sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());

        // ALL leaves request_status out; any other status sends its code.
        if (statusType != VmOrderStatusType.ALL) {
            map.put("request_status", "" + statusType.getType());
        }

        map.put("page", "" + page);
        map.put("list_rows", "" + rows);

        // do_users_gid is added only when given.
        if (!TextUtils.isEmpty(doUsersGid)) {
            map.put("do_users_gid", doUsersGid);
        }

        // day_source is always sent, even when 0.
        map.put("day_source", "" + dayTime);

        // Filter keys are merged last and win over earlier keys.
        if (filterParams != null) {
            map.putAll(filterParams.toMap());
        }


        ServiceManager.getVmOrderService()
                .ordersList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取来自车行用户的订单列表
     *
     * @param page
     * @param rows
     * @param observer
     */
    public static void vmOrdersListFromVmUser(int page, int rows, EntitiesObserver<VmOrderItemEntity> observer) {
        // Token, user gid and paging only.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + page);
        map.put("list_rows", "" + rows);

        ServiceManager.getVmOrderService()
                .ordersListFromVmUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 调车页-使用中的订单列表
     *
     * @param carGid   车辆gid，可选
     * @param start    开始时间，可选，不选为0
     * @param page     页码
     * @param rows
     * @param observer
     */
    public static void vmOrdersScheduleList(String carGid, /* option */long start,
                                            int page, int rows,
                                            ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> observer) {
        // Same as vmOrdersDriverScheduleList but filtered by cars_gid.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + page);
        map.put("list_rows", "" + rows);
        map.put("current_status", "1");

        // The car filter is added only when given.
        if (!TextUtils.isEmpty(carGid)) {
            map.put("cars_gid", carGid);
        }
        // A start of 0 leaves begin_time out.
        if (start != 0) {
            map.put("begin_time", String.valueOf(start));
        }

        ServiceManager.getVmOrderService()
                .ordersList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmOrdersSearchList(String keywords,
                                          int page,
                                          int rows,
                                          ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>> observer) {
        // Token, user gid and paging, plus keywords when given.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + page);
        map.put("list_rows", "" + rows);
        if (!TextUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }

        ServiceManager.getVmOrderService()
                .ordersList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取已收单可协助的人员列表
     *
     * @param observer
     */
    public static void vmOrdersUserList(ListEntityObserver<OrderUserEntity, IncludeCountListEntity<OrderUserEntity>> observer) {
        // type is always "2".
        HashMap<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("vehicle_users_gid", getUserGid());
        params.put("type", "2");
        ServiceManager.getVmOrderService()
                .ordersUserList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmSetDowndloadStatusModify(String isDownloadAccount, String vmOrderGid, EntityObserver<Object> observer) {
        // Token, the download flag string and order gid.
        ServiceManager.getVmOrderService()
                .setDownloadStatus(getToken(), isDownloadAccount, vmOrderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmSetDyplsStatus(String isDyplsAccount, String vmOrderGid, EntityObserver<Object> observer) {
        // Token, the flag string and order gid.
        ServiceManager.getVmOrderService()
                .setDyplsStatus(getToken(), isDyplsAccount, vmOrderGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemDel(String itemGid, EntityObserver<Object> observer) {
        // User gid and item gid.
        ServiceManager.getVmTodoService()
                .todoItemDel(getUserGid(), itemGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemDetail(String itemGid, EntityObserver<VmTodoItemDetailEntity> observer) {
        // User gid and item gid.
        ServiceManager.getVmTodoService()
                .todoItemDetail(getUserGid(), itemGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemEdit(String workGid,
                                      String content,
                                      String customerUserGid,
                                      EntityObserver<Object> observer) {
        // User gid, work gid, content and customer gid.
        ServiceManager.getVmTodoService()
                .todoItemEdit(getUserGid(),
                        workGid,
                        content,
                        customerUserGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemHandle(String itemGid, VmTodoItemFilterType todoType, EntityObserver<Object> observer) {
        ServiceManager.getVmTodoService()
                .todoItemHandle(getUserGid(), itemGid, todoType.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemRecovery(String itemGid, EntityObserver<Object> observer) {
        // User gid and item gid.
        ServiceManager.getVmTodoService()
                .todoItemRecovery(getUserGid(), itemGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemRefuseReceiveOrder(String vmOder, EntityObserver<Object> observer) {
        // User gid and order gid.
        ServiceManager.getVmTodoService()
                .refuseReceiveOrder(getUserGid(), vmOder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTodoItemsCount(EntityObserver<VmTodoItemsCountEntity> observer) {
        // Only the user gid is sent.
        ServiceManager.getVmTodoService()
                .todoItemsCount(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * filterType must not be null; its code is sent as is_read.
     */
    public static void vmTodoItemsList(VmTodoItemFilterType filterType, int status, int page, int listRows,
                                       ListEntityObserver<VmTodoItemEntity, IncludeCountListEntity<VmTodoItemEntity>> observer) {
        // User gid, the filter code, status and paging.
        ServiceManager.getVmTodoService()
                .todoItemsList(getUserGid(), filterType.getType(), status, page, listRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmTripChangeDetail(String quotationGid, EntityObserver<DemandDetailEntity> observer) {
        // Identity users gid and quotation gid.
        ServiceManager.getDemandService()
                .tripChangeDetail(getIdentityUsersGid(),
                        quotationGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmVehicleRelatedDriversList(String carGid, int page, int rows,
                                                   ListEntityObserver<VmDriverItemEntity, IncludeCountListEntity<VmDriverItemEntity>> observer) {
        // demand_sort is fixed "2"; the starting capacity only sizes the map.
        HashMap<String, String> map = new HashMap<>(10);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + page);
        map.put("list_rows", "" + rows);
        map.put("demand_sort", "2");

        // The car filter is sent under car_gid, not cars_gid.
        if (!TextUtils.isEmpty(carGid)) {
            map.put("car_gid", carGid);
        }

        ServiceManager.getVmOrderService()
                .vehicleRelatedDriversList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取车辆调度数据
     *
     * @param selectedDate
     * @param categoryOrderSeries
     * @param demandSort
     * @param requestStatus       超出0-6时按6处理
     * @param observer
     */
    public static void vmVehicleScheduleInfoList(long selectedDate,
                                                 int categoryOrderSeries,
                                                 int demandSort,
                                                 int requestStatus,
                                                 EntityObserver<VehiclesScheduleInfoListEntity> observer) {
        int finalRequestStatus = requestStatus;
        if (requestStatus < 0 || requestStatus > 6) {
            finalRequestStatus = 6;
        }

        // Fixed 15 and 4 sit between the caller's values, in the same layout as
        // driverScheduleInfoList.
        ServiceManager.getVmScheduleService()
                .vehiclesScheduleInfoList(getUserGid(),
                        selectedDate,
                        categoryOrderSeries,
                        15,
                        demandSort,
                        4,
                        finalRequestStatus
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 新发布订单
     *
     * @param params
     * @param observer
     */
    public static void vmXbcDemandAdd(VmXbcDemandParams params, EntityObserver<Object> observer) {
        // Token and user gid are put over the params map.
        HashMap<String, String> map = ReflectionUtil.getStringMap(params);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        ServiceManager.getVmXbcService()
                .xbcDemandAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void vmXbcOrderTripModify(VmTripFeeChangeParams feeChangeParams, EntityObserver<Object> observer) {
        HashMap<String, String> map = new HashMap<>();
        if (feeChangeParams != null) {
            // The identity users gid is written into the caller's params object itself before
            // reflection, so the caller sees users_gid changed after the call.
            feeChangeParams.setUsers_gid(getIdentityUsersGid());
            map.putAll(ReflectionUtil.getStringMap(feeChangeParams));
            VmSingleTripParams tripParams = feeChangeParams.getTripParams();
            if (tripParams != null) {
                // Trip fields are merged after the params fields and win over them.
                map.putAll(ReflectionUtil.getStringMap(tripParams));
                if (!CollectionUtils.isEmpty(tripParams.getMidway_address())) {
                    map.put("midway_address", JsonUtils2.toJson(tripParams.getMidway_address()));
                }
                // request_start_city is filled from the trip's start city id.
                map.put("request_start_city", tripParams.getStart_city_id());
            }

        }

        ServiceManager.getXbcFOrderService()
                .tripFeeChangeAdd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 行程报价调整详情
     *
     * @param goodsGid
     * @param observer
     */
    public static void vmXbcTripQuotationDetail(String goodsGid, EntityObserver<ToseeFeeChangeDetail> observer) {
        // users_gid and the adjustment gid only.
        HashMap<String, String> map = new HashMap<>();
        map.put("users_gid", getIdentityUsersGid());
        map.put("quotation_adjuestment_gid", goodsGid);

        ServiceManager.getXbcFOrderService()
                .tripFeeChangeDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 调度端质保帐
     *
     * @param page
     * @param rows
     * @param observer
     */
    public static void warrantyFlowsList(int page, int rows, EntitiesObserver<WarrantyFlowEntity> observer) {
        // User gid and paging.
        ServiceManager.getMoneyService()
                .warrantyFlowsList(getUserGid(), page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


  /**
   * 积分明细
   */
  public static void xLevelIntegralsList(int page, int pagesPerPage,
      EntitiesObserver<IntegralItemEntity> observer) {
    // Identity users gid and paging.
    ServiceManager.getUserService()
        .xLevelIntegralsList(getIdentityUsersGid(), page, pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * X等级查询
   */
  public static void xLevelQuery(
      EntityObserver<XLevelEntity> observer) {
    // Only the identity users gid is sent.
    ServiceManager.getUserService()
        .xLevelQuery(getIdentityUsersGid())
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 汽车报价详情
   */
  public static void xbcCarPriceDetail(String carsGid,
      EntityObserver<TrusteeShipCarPriceEntity> observer) {
    // Token and car gid.
    ServiceManager.getVmTrusteeShipService()
        .xbcCarPriceDetail(getToken(), carsGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }


  /**
   * 取消订单
   */
  public static void xbcFOrderCancel(XbcFOrderCancelParams params, EntityObserver<Object> observer) {
    // users_gid is set over the params map.
    HashMap<String, String> map = ReflectionUtil.getStringMap(params);
    map.put("users_gid", getIdentityUsersGid());

    ServiceManager.getXbcFOrderService()
        .orderCancel(map)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 未报价需求列表
   */
  public static void xbcFOrderDemandsUnQuoteList(int page, int pagesPerPage,
      EntitiesObserver<XbcFOrderUnQuoteItemEntity> observer) {
    // Identity users gid and paging.
    ServiceManager.getXbcFOrderService()
        .demandsUnQuoteList(getIdentityUsersGid(), page, pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 报价单列表
   */
  public static void xbcFOrderQuotesList(QuoteStatusType quoteStatusType, int page,
      int pagesPerPage,
      EntitiesObserver<XbcFOrderQuoteItemEntity> observer) {
    // The quote status's code is sent, so quoteStatusType must not be null.
    ServiceManager.getXbcFOrderService()
        .quotesList(getIdentityUsersGid(),
            quoteStatusType.getType(),
            page,
            pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 订单 - 数量
   */
  public static void xbcFOrdersCount(
      EntityObserver<XbcFOrdersCountEntity> observer) {
    // Only the identity users gid is sent.
    ServiceManager.getXbcFOrderService()
        .xbcFOrdersCount(getIdentityUsersGid())
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 车主取消预览
   */
  public static void xbcPOrderCancelPreview(String quotationGid,
      EntityObserver<XbcPOrderCancelPreviewEntity> observer) {
    // Identity users gid and quotation gid.
    ServiceManager.getXbcPOrderService()
        .orderCancelPreview(getIdentityUsersGid(), quotationGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 删除订单需求
   */
  public static void xbcPOrderDel(String demandGid, EntityObserver<Object> observer) {
    // Identity users gid and demand gid.
    ServiceManager.getXbcPOrderService()
        .demandDel(getIdentityUsersGid(), demandGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 车主取消申请
   */
  public static void xbcPOrderDemandCancel(XbcPOrderCancelParams params,
      EntityObserver<Object> observer) {
    // users_gid is set over the params map.
    HashMap<String, String> map = ReflectionUtil.getStringMap(params);
    map.put("users_gid", getIdentityUsersGid());
    map.toString();
    ServiceManager.getXbcPOrderService()
        .demandCancel(map)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 订单详情 - 我是货主
   */
  public static void xbcPOrderDetail(String orderGid, EntityObserver<OrderDetailEntity> observer) {
    // Identity users gid and order gid.
    ServiceManager.getXbcPOrderService()
        .orderDetail(getIdentityUsersGid(), orderGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 确定订单(生成订单)
   */
  public static void xbcPOrderGenerate(String demandGid, String driversGid,
      EntityObserver<OrderGenerateEntity> observer) {
    // Identity users gid, demand gid and driver gid.
    ServiceManager.getXbcPOrderService()
        .orderGenerate(getIdentityUsersGid(),
            demandGid,
            driversGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 取消订单
   */
  public static void xbcPOrderOrderCancel(XbcPOrderCancelParams params,
      EntityObserver<Object> observer) {
    // Same map build as xbcPOrderDemandCancel, sent to the order cancel endpoint.
    HashMap<String, String> map = ReflectionUtil.getStringMap(params);
    map.put("users_gid", getIdentityUsersGid());

    ServiceManager.getXbcPOrderService()
        .orderCancel(map)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 报价单详情
   */
  public static void xbcPOrderQuoteDetail(String quotationGid, int page, int pagesPerPage,
      EntityObserver<XbcPOrderQuoteDetailEntity> observer) {
    // Identity users gid, quotation gid and paging.
    ServiceManager.getXbcPOrderService()
        .quoteDetail(getIdentityUsersGid(),
            quotationGid,
            page,
            pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 锁定报价单
   */
  public static void xbcPOrderQuoteLockAdd(String quotationGid,
      EntityObserver<Object> observer) {
    // Callbacks stay on the io thread; the quotation gid goes first here.
    ServiceManager.getXbcPOrderService()
        .quoteLockAdd(quotationGid, getIdentityUsersGid())
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(Schedulers.io()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 取消锁定报价单
   */
  public static void xbcPOrderQuoteLockRemove(String quotationGid,
      EntityObserver<Object> observer) {
    // Callbacks stay on the io thread; the identity users gid goes first here.
    ServiceManager.getXbcPOrderService()
        .quoteLockRemove(getIdentityUsersGid(), quotationGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(Schedulers.io()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 车辆司机列表
   */
  public static void xbcPOrderQuotedVehicleDriversList(String quotationGid,
      EntitiesObserver<VehicleDriverItemEntity> observer) {
    // Always asks for page 1 with 10 rows.
    HashMap<String, String> map = new HashMap<>();

    map.put("users_gid", getIdentityUsersGid());
    map.put("page", "1");
    map.put("list_rows", "10");
    map.put("quotation_gid", quotationGid);

    ServiceManager.getXbcPOrderService()
        .quotedVehicleDriversList(map)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 报价单列表
   */
  public static void xbcPOrderQuotesList(String demandGid, int page,
      int pagesPerPage,
      ListEntityObserver<XbcPOrderQuoteItemEntity, IncludeCountListEntity<XbcPOrderQuoteItemEntity>> observer) {
    // A fixed 0 sits between the demand gid and the paging.
    ServiceManager.getXbcPOrderService()
        .quotesList(getIdentityUsersGid(), demandGid, 0, page, pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 订单跟踪 - 我是货主
   */
  public static void xbcPOrderTracerDetail(String orderGid, String orderTracterGid,
      EntityObserver<OrderTracerDetailEntity> observer) {
    ServiceManager.getXbcPOrderService()
        .orderTracerDetail(getIdentityUsersGid(), orderGid, orderTracterGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 以我为货主 调价处理
   */
  public static void xbcPOrderTripFeeChangeHandle(String quotation_adjuestment_gid,
      TripFeeChangeHandleType tripFeeChangeHandleType,
      EntityObserver<Object> observer) {
    // A fixed remark text is always set, whatever the handle type.
    TripFeeChangeHandleParams params = new TripFeeChangeHandleParams();
    params.setQuotation_adjuestment_gid(quotation_adjuestment_gid);
    params.setAdjuestment_status(tripFeeChangeHandleType.getType());
    params.setAdjuestment_remark("驳回理由");

    xbcPOrderTripFeeChangeHandle(params, observer);
  }

  /**
   * 货主点击撤销调价
   */
  public static void xbcPOrderTripFeeChangeRollback(String quotation_adjuestment_gid,
      EntityObserver<Object> observer) {
    ServiceManager.getXbcPOrderService()
        .tripFeeChangeRollback(getIdentityUsersGid(), quotation_adjuestment_gid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 我的订单 - 数量
   */
  public static void xbcPOrdersCount(
      EntityObserver<XbcPOrdersCountEntity> observer) {
    ServiceManager.getXbcPOrderService()
        .ordersCount(getUserGid())
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 我的订单列表
   */
  public static void xbcPOrdersList(RequestCategoryType requestStatusType, int page,
      int pagesPerPage,
      EntitiesObserver<XbcPOrderItemEntity> observer) {
    // Only request_status is set from the type before delegating.
    XbcPOrderFilterParams params = new XbcPOrderFilterParams();
    params.setRequest_status(requestStatusType.getType());
    xbcPOrdersList(params, page, pagesPerPage, observer);
  }

  /**
   * 查询需求
   */
  private static void demandQuery(String demandGid, String secondaryECSelectedGid,
      EntityObserver<DemandDetailEntity> observer) {
    // Both gids are forwarded unchanged in the order received.
    ServiceManager.getDemandService()
        .demandQuery(demandGid, secondaryECSelectedGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 订单详情
   */
  public static void orderQuery(String quotesGid, String ordersGid,
      EntityObserver<OrderDetailEntity> observer) {
    // Both gids are forwarded unchanged.
    ServiceManager.getOrderService()
        .orderQuery(quotesGid, ordersGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 其他报价
   */
  public static void quoteCarsListOthers(String demand_gid, String users_gid, int page,
      EntitiesObserver<CarQuoteEntity> observer) {
    // The users_gid argument goes last, after the page.
    ServiceManager.getQuoteService()
        .quoteCarsListOthers(getIdentityUsersGid(), demand_gid, page, users_gid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 用户查询
   */
  public static void userQuery(String users_gid, EntityObserver<UserDetailEntity> observer) {
    // Only the given gid is sent.
    ServiceManager.getUserService()
        .userQuery(users_gid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 流水、账单 查询 列表
   */
  public static void vmGatherAccountsList(String type, String vehicle_demand_gid, String cars_gid,
      String drivers_gid, int page, int pagesPerPage,
      EntitiesObserver<VmGatherAccountItemEntity> observer) {
    // Each filter key is added only when non-empty; paging is always sent.
    HashMap<String, String> hashMap = new HashMap<>();
    if (!TextUtils.isEmpty(type)) {
      hashMap.put("type", type);
    }

    if (!TextUtils.isEmpty(vehicle_demand_gid)) {
      hashMap.put("vehicle_demand_gid", vehicle_demand_gid);
    }

    if (!TextUtils.isEmpty(cars_gid)) {
      hashMap.put("cars_gid", cars_gid);
    }

    if (!TextUtils.isEmpty(drivers_gid)) {
      hashMap.put("drivers_gid", drivers_gid);
    }
    hashMap.put("page", page + "");
    hashMap.put("list_rows", pagesPerPage + "");
    ServiceManager.getVmOrderFlowService()
        .gatherAccountsList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 额外费用列表
   */
  private static void extraFundsList(ExtraFundFilterParams params, int page,
      int pagesPerPage,
      ListEntityObserver<ExtraFundItemEntity, ExtraFundsListEntity<ExtraFundItemEntity>> observer) {
    // Token and paging are put over the params map.
    HashMap<String, String> hashMap = ReflectionUtil.getStringMap(params);
    hashMap.put("token", getToken());
    hashMap.put("page", page + "");
    hashMap.put("list_rows", pagesPerPage + "");

    ServiceManager.getVmExtraFundService()
        .extraFundsList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 查询外调
   */
  public static void outerMotorcadesList(OuterMotorcadesFilterParams params, int page,
      int pagesPerPage,
      ListEntityObserver<OuterMotorcadeItemEntity, IncludeCountListEntity<OuterMotorcadeItemEntity>> observer) {
    // Token, user gid, paging and demand_sort "2" are put over the params map.
    HashMap<String, String> hashMap = ReflectionUtil.getStringMap(params);
    hashMap.put("token", getToken());
    hashMap.put("vehicle_users_gid", getUserGid());
    hashMap.put("page", String.valueOf(page));
    hashMap.put("list_rows", String.valueOf(pagesPerPage));
    hashMap.put("demand_sort", "2");

    ServiceManager.getOuterMotorcadeService()
        .outerMotorcadesList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 站内线下
   */
  public static void outerVehiclesList(OuterVehiclesFilterParams params, int page, int pagesPerPage,
      ListEntityObserver<OuterVehicleItemEntity, IncludeCountListEntity<OuterVehicleItemEntity>> observer) {
    // Base keys are put first and the filter keys are merged after them, so filter keys win.
    HashMap<String, String> hashMap = new HashMap<>(15);
    hashMap.put("token", getToken());
    hashMap.put("vehicle_users_gid", getUserGid());
    hashMap.put("page", String.valueOf(page));
    hashMap.put("list_rows", String.valueOf(pagesPerPage));
    hashMap.put("demand_sort", "2");

    if (params != null) {
      hashMap.putAll(params.toMap());
    }

    ServiceManager.getOuterMotorcadeService()
        .outerVehiclesList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 其他报价：线下报价
   */
  public static void quoteCarsOthersOffLine(
      String demand_gid, String vehicle_users_gid,
      ArrayList<CarOnlineParam> params,
      EntityObserver<Object> observer) {
    // A null or empty list is only logged and returns without subscribing.
    if (params == null || params.size() == 0) {
      LogUtils.logDebug(TAG, "quoteCarsOthersOffLine: params 为空");
      return;
    }
    Gson gson = new Gson();
    String jsonParams = gson.toJson(params);
    LogUtils.logDebug(TAG, "quoteCarsOthersOffLine: carIds = " + jsonParams);
    // The JSON list goes with a fixed "1" as the last argument.
    ServiceManager.getQuoteService()
        .quoteCarsOthersOffline(getIdentityUsersGid(),
            demand_gid,
            vehicle_users_gid,
            jsonParams,
            "1")
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 我的订单列表（按筛选参数）
   */
  private static void xbcPOrdersList(XbcPOrderFilterParams params, int page, int pagesPerPage,
      EntitiesObserver<XbcPOrderItemEntity> observer) {
    // users_gid and paging are put over the params map.
    HashMap<String, String> hashMap = ReflectionUtil.getStringMap(params);
    hashMap.put("users_gid", getIdentityUsersGid());
    hashMap.put("page", page + "");
    hashMap.put("list_rows", pagesPerPage + "");

    ServiceManager.getXbcPOrderService()
        .ordersList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 开票列表
   */
  public static void invoicesList(InvoiceStatusType invoiceStatusType, int page, int pagesPerPage,
      ListEntityObserver<InvoiceItemEntity, InvoicesCountListEntity<InvoiceItemEntity>> observer) {
    // Only confirm_type is set from the status before delegating.
    InvoicesSearchParams params = new InvoicesSearchParams();
    params.setConfirm_type(invoiceStatusType.getType());
    invoicesList(params, page, pagesPerPage, observer);
  }

  /**
   * 车辆列表查询
   */
  public static void carsList(int page, int pagesPerPage, int usersGid,
      EntitiesObserver<CarItemEntity> observer) {
    // Identity users gid, paging and the int usersGid.
    ServiceManager.getFleetService()
        .carsListCurrent(getIdentityUsersGid(), page, pagesPerPage, usersGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 司机列表查询
   */
  public static void driversList(int page, int pagesPerPage, int usersGid,
      EntitiesObserver<DriverItemEntity> observer) {
    // Same argument layout as the paged carsList.
    ServiceManager.getFleetService()
        .driversListCurrent(getIdentityUsersGid(), page, pagesPerPage, usersGid)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 车队列表（第 1 页，每页 1000 条）
   */
  public static void motorcadesList(int type,
      EntitiesObserver<MotorcadeItemEntity> observer) {
    // Identity users gid and type, then page 1 and 1000 rows.
    ServiceManager.getFleetService()
        .motorcadesListCurrent(getIdentityUsersGid(), type, 1, 1000)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 车主调价处理
   */
  private static void xbcPOrderTripFeeChangeHandle(TripFeeChangeHandleParams tripFeeChangeHandleParams,
      EntityObserver<Object> observer) {
    // users_gid is set over the params map.
    HashMap<String, String> hashMap = ReflectionUtil.getStringMap(tripFeeChangeHandleParams);
    hashMap.put("users_gid", getIdentityUsersGid());
    ServiceManager.getXbcPOrderService()
        .tripFeeChangePeerHandle(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 开票列表
   */
  private static void invoicesList(InvoicesSearchParams params, int page, int pagesPerPage,
      ListEntityObserver<InvoiceItemEntity, InvoicesCountListEntity<InvoiceItemEntity>> observer) {
    // Token, user gid and paging are put over toMap's result.
    HashMap<String, String> hashMap = params.toMap();
    hashMap.put("token", getToken());
    hashMap.put("vehicle_users_gid", getUserGid());
    hashMap.put("page", page + "");
    hashMap.put("list_rows", pagesPerPage + "");

    ServiceManager.getInvoiceService()
        .invoicesList(hashMap)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  public static void logH5(String text) {
  }

  public static void modifyCalendar(String trusteeshipGid,
      final float totalMoney, final float prepaidAmount, String remark,
      EntityObserver<Object> observer) {
    // Token, gid, both floats and the remark, in that order.
    ServiceManager.getVmTrusteeShipService()
        .modifyCalendar(getToken(), trusteeshipGid, totalMoney, prepaidAmount, remark)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 报价
   */
  public static void quotePrice(MiniProgramQuoteParams miniProgramQuoteParams,
      EntityObserver<TrusteeShipQuotionResultEntity> observer) {
    // The token is put over the params map.
    HashMap<String, String> map = ReflectionUtil.getStringMap(miniProgramQuoteParams);
    map.put("token", getToken());
    ServiceManager.getVmTrusteeShipService()
        .quotationPrice(map)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }

  /**
   * 查询车辆
   */
  public static void carsList(int page, int pagesPerPage,
      EntitiesObserver<ManageCarItemEntity> observer) {
    // Identity users gid and paging.
    ServiceManager.getFleetService()
        .carsListCurrentAll(getIdentityUsersGid(), page, pagesPerPage)
        .subscribeOn(Schedulers.io()) // 制定Observable自身在哪个调度器运行
        .observeOn(AndroidSchedulers.mainThread()) // 制定Subscriber将在哪个调度器上观察这个Observable
        .subscribe(observer);
  }
}

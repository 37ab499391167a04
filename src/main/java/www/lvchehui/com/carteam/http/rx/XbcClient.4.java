package www.lvchehui.com.carteam.http.rx;

import android.text.TextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import www.lvchehui.com.carteam.entity.IdentityItemEntity;
import www.lvchehui.com.carteam.entity.IdentityResultEntity;
import www.lvchehui.com.carteam.entity.MarketingSmsRecordEntity;
import www.lvchehui.com.carteam.entity.MotorcadeDetailEntity;
import www.lvchehui.com.carteam.entity.MotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.MsgItemEntity;
import www.lvchehui.com.carteam.entity.NoticeUserItemEntity;
import www.lvchehui.com.carteam.entity.OrderDemandVehicleDetailEntity;
import www.lvchehui.com.carteam.entity.OrderDetailEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerOuterDriverAddResultEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.NoticeRangeType;
import www.lvchehui.com.carteam.entity.item.NoticeStatusType;
import www.lvchehui.com.carteam.entity.sharehoderPlan.OpenShareholderPlanResponse;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapOnlineEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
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
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.ReflectionUtil;

/**
 * Static entry point for the fleet, notice and wallet calls. Every request is subscribed on
 * Schedulers.io() and observed on the Android main thread, so the passed observer always gets its
 * callbacks on the main thread and may touch views directly.
 */
public class XbcClient {

    private static final String TAG;

    /**
     * Builds the leader form by hand. Optional keys are only added when their value or out_type
     * calls for them.
     */
    public static void leaderSubmit(LeaderParams p, EntityObserver<IdentityResultEntity> o) {
        HashMap<String, String> m = new HashMap<>();
        // A null or empty identity_gid means a new leader. The map then has no identity_gid key
        // and leaderAdd is called; otherwise the same map goes to leaderModify.
        boolean isModify = !TextUtils.isEmpty(p.identity_gid);
        if (isModify) {
            m.put("identity_gid", p.identity_gid);//身份id
        }

        m.put("users_gid", getUserGid());
        m.put("true_name", p.true_name);
        {
            // p.sex is rewritten in place, so a value of 2 leaves the caller's params holding 0
            // after this call. Only 2 is remapped; every other value is sent unchanged.
            if (p.sex == 2) {
                p.sex = 0;
            }
            m.put("sex", "" + p.sex);
        }
        m.put("idcard_url", p.idcard_url);
        m.put("idcard_number", p.idcard_number);

        m.put("phone", p.phone);
        // The phone_backup key is left out entirely when the value is empty.
        if (!TextUtils.isEmpty(p.phone_backup)) {
            m.put("phone_backup", p.phone_backup);
        }

        // out_phone and weixin are only sent for out_type 2, and their values are put even if
        // null.
        if (p.out_type == 2) {
            m.put("out_phone", p.out_phone);
            m.put("weixin", p.weixin);
        }
        // out_type is always sent, even when it is neither 2 nor any other handled value.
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
        // -1 means no online filter. Any other value is sent as the filter with page 1 and 1000
        // rows, and no further pages are requested here.
        if (-1 == isOnline) {
            //不按在线状态过滤
            ServiceManager.getFleetService().leadersList(getIdentityUsersGid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o);
        } else {
            ServiceManager.getFleetService().leadersListFilter(getIdentityUsersGid(), isOnline, 1, 1000)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o);
        }
    }

    public static void marketingSmsRecordList(String demandGid, int pageindex, int pageSize, int demandType,
                                              EntitiesCountObserver<MarketingSmsRecordEntity> o) {
        ServiceManager.getCustomerService().marketingSmsRecordList(demandGid, pageindex, pageSize, demandType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void messageTemplatesList(ListEntityObserver<MessageTemplateItemEntity,
            IncludeCountListEntity<MessageTemplateItemEntity>> m) {
        ServiceManager.getVmCustomerReviewService().messageTemplatesList(getUserGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m);
    }

    public static void modifyBrokerager(int isVipVehicle, String vehicleGid, String println,
                                        EntityObserver<Object> o) {
        // The service takes println before isVipVehicle and vehicleGid, which differs from this
        // method's own parameter order.
        ServiceManager.getVmTrusteeShipService().modifyBrokerager(getToken(), println,
                isVipVehicle, vehicleGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void modifyCalendar(TrusteeShipCalendarParams p, EntityObserver<Object> o) {
        // token is put after the reflected fields, so it replaces any field of the same name taken
        // from p.
        HashMap<String, String> map = ReflectionUtil.getStringMap(p);
        map.put("token", getToken());
        ServiceManager.getVmTrusteeShipService().modifyCalendar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void modifyCustodayType(int isSpecial, String pcGid, EntityObserver<Object> o) {
        // pcGid goes before isSpecial, the reverse of this method's signature.
        ServiceManager.getVmTrusteeShipService().modifyCityType(getToken(), pcGid,
                isSpecial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void modifyKeywords(String s, String vehicleGid, EntityObserver<Object> o) {
        // vehicleGid is passed before the keywords string, the reverse of this method's signature.
        ServiceManager.getVmTrusteeShipService().modifyKeyWords(getToken(), vehicleGid, s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }


    public static void modifyKiloMeter(int kiloMeter, String vehicleGid, EntityObserver<Object> o) {
        // vehicleGid comes first at the service, although it is the second parameter here.
        ServiceManager.getVmTrusteeShipService().modifyKiloMeter(getToken(), vehicleGid,
                kiloMeter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);

    }

    public static void modifyUrgentSet(int urgent, float set, String vehicleGid,
                                       EntityObserver<Object> o) {
        // The service order is vehicleGid, urgent, set, while this method takes urgent, set,
        // vehicleGid.
        ServiceManager.getVmTrusteeShipService().modifyUrgent(getToken(), vehicleGid,
                urgent, set)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void moneyStatistics(EntityObserver<MoneyStatisticEntity> o) {
        ServiceManager.getVmService().moneyStatistics(getToken(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void motorcadeQuery(String motorcade_gid, EntityObserver<MotorcadeDetailEntity> o) {
        ServiceManager.getFleetService().motorcadeQuery(getIdentityUsersGid(), motorcade_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Builds the motorcade form by hand rather than by reflection, so only the keys chosen below
     * reach the server.
     */
    public static void motorcadeSubmit(MotorcadeSubmitParams p, EntityObserver<Object> o) {
        HashMap<String, String> m = new HashMap<>();
        m.put("users_gid", getUserGid());//用户id
        // A null or empty motorcade_gid means a new motorcade. The motorcade_gid key is then
        // absent and motorcadeAdd is used instead of motorcadeModify.
        boolean isModify = !TextUtils.isEmpty(p.motorcade_gid);
        if (isModify) {
            m.put("motorcade_gid", p.motorcade_gid);//车队gid
        }

        m.put("type", "" + p.type);//车队类型
        m.put("name", p.name);

        m.put("legal_person_name", p.legal_person_name);//法人姓名

        // Address fields are only sent when an area item exists. Province and city are left out
        // when empty, but area is always present then, as an empty string if the county is empty.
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

        // Only out_type 1 sends the address and the licence, bank and brand groups. Each group is
        // added only when its params object is non-null and isNoEmpty() holds, so a partly filled
        // group is skipped whole.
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
                // bank_type is always 2 whenever the bank group is sent. It is not taken from the
                // params.
                m.put("bank_type", "2");//账户类型
            }

            if (p.getBrandParams() != null && p.getBrandParams().isNoEmpty()) {
                m.put("brand_pic", p.getBrandParams().getBrand_pic());//标志照片路径
            }
        }

        // out_type is always sent, whatever its value.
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
        ServiceManager.getFleetService().motorcadesListAll(getIdentityUsersGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void msgsList(int VmCusNoticesFragment_isGroupType, int pageindex, int pageSize,
                                ListEntityObserver<MsgItemEntity, MsgsIncludeCountListEntity<MsgItemEntity>> o) {
        // The fixed 2 precedes the group type and must stay in that position for the service call.
        ServiceManager.getVmService().msgsList(getToken(), getUserGid(), 2, VmCusNoticesFragment_isGroupType, pageindex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void msgsUnreadCount(EntityObserver<UnReadMsg> o) {
        ServiceManager.getMsgService().msgsUnreadCount(getUserGid(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void myWalletFdDealNew(int pageindex, int pageSize, EntitiesObserver<FundDetailDealNewResponse> o) {//交易明细
        ServiceManager.getTravelAgencyService().myWalletFdDealNew(getUserGid(),
                "2", "1", pageindex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void myWalletFdOutstandNew(int pageindex, int pageSize, EntitiesObserver<FundDetailOutstandNewResponse> o) {//未结明细
        ServiceManager.getTravelAgencyService().myWalletFdOutstandNew(getUserGid(), pageindex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void myWalletFdStatisticsNew(String start, String end,
                                               EntityObserver<FundDetailStatisticsResponse> o) {//筛选数据
        ServiceManager.getTravelAgencyService().myWalletFdStatisticsNew(getUserGid(), start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeContactPay(String gid, EntityObserver<Object> o) {
        ServiceManager.getVmNoticeService().noticeContactPay(getToken(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeCustomer(String gid, EntityObserver<Object> o) {
        ServiceManager.getVmNoticeService().noticeCustomer(getToken(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeDriver(String gid, EntityObserver<Object> o) {
        ServiceManager.getVmNoticeService().noticeDriver(getToken(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeDriverUserList(String demand_gid, String keyword, int pageindex,
                                            EntitiesObserver<NoticeUserItemEntity> o) {
        // pageindex is passed before keyword at the service, the reverse of this method's
        // parameter order.
        ServiceManager.getVmNoticeService().noticeDriverUserList(getToken(), demand_gid, pageindex, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeDriverUserType(
            String demandDealGid, String demand_gid, int isOneKeyNotice,
            String vehicle_users_gid, int isForceNotice,
            EntityObserver<Object> o) {
        // The fixed 1 sits between vehicle_users_gid and isForceNotice, so any new argument must
        // keep that position.
        ServiceManager.getVmNoticeService().noticeDriverUserType(getToken(), demandDealGid, demand_gid, isOneKeyNotice,
                vehicle_users_gid, 1, isForceNotice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeMotoracade(String gid, EntityObserver<Object> o) {
        ServiceManager.getDemandService().noticeMotocrade(getToken(), gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeOneKey(String demand_gid, NoticeRangeType ruleType,
                                    EntityObserver<Object> o) {
        // ruleType must not be null; its getType() value is what the service receives.
        ServiceManager.getVmNoticeService().noticeOneKey(getToken(), demand_gid,
                ruleType.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeUserList(String demand_gid, int pageindex, EntitiesObserver<NoticeUserItemEntity> o) {
        ServiceManager.getVmNoticeService().noticeUserList(getToken(), demand_gid, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticeUserType(
            String demand_gid, int isOneKeyNotice,
            String vehicle_users_gid, int isForceNotice,
            EntityObserver<Object> o) {
        // Same layout as noticeDriverUserType, without the deal gid. The fixed 1 precedes
        // isForceNotice.
        ServiceManager.getVmNoticeService().noticeUserType(getToken(), demand_gid, isOneKeyNotice, vehicle_users_gid, 1,
                isForceNotice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticesCount(EntityObserver<VmNoticesCountEntity> o) {
        ServiceManager.getVmNoticeService().noticesCount(getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void noticesList(NoticeStatusType vmNoticesFragment_vehicleUserStatus,
                                   int pageindex, int pageSize,
                                   ListEntityObserver<VmNoticeItemEntity, IncludeCountListEntity<VmNoticeItemEntity>> o) {
        // The status type must not be null; only its getType() value is sent.
        ServiceManager.getVmNoticeService().noticesResult(getToken(), vmNoticesFragment_vehicleUserStatus.getType(), pageindex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void notifyPay(String demand_gid, EntityObserver<Object> o) {
        ServiceManager.getDemandService().notifyPay(demand_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Only the two ids are set; every other QuoteGrabParams field stays at its default before
     * reflection.
     */
    private static void offlineBookInstantGrab(String demand_deal_gid, String demand_gid, EntityObserver<Object> o) {
        QuoteGrabParams p = new QuoteGrabParams();
        p.setDemand_deal_gid(demand_deal_gid);
        p.setDemand_gid(demand_gid);
        offlineBookInstantQuoteGrab(p, o);
    }

    public static void offlineBookInstantQuoteGrab(QuoteGrabParams p, EntityObserver<Object> o) {
        HashMap<String, String> map = ReflectionUtil.getStringMap(p);
        // users_gid is set after reflection, so it overrides any users_gid field in p. Offline
        // booking sends getIdentityUsersGid() here, not getUserGid().
        map.put("users_gid", getIdentityUsersGid());
        ServiceManager.getOfflineBookingService().instantQuoteGrab(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void offlineBookPeerInstantGrab(CharteredType charteredType_currentType,
                                                  String demand_deal_gid, String demand_gid, EntityObserver<Object> o) {
        // Only OFFLINE and PEER lead to a request. Any other type is only logged: the observer is
        // never subscribed and receives no callback at all. The type must not be null, since the
        // fallback branch calls getDes() on it.
        if (charteredType_currentType == CharteredType.OFFLINE) {
            offlineBookInstantGrab(demand_deal_gid, demand_gid, o);
        } else if (charteredType_currentType == CharteredType.PEER) {
            peerInstantGrab(demand_deal_gid, demand_gid, o);
        } else {
            LogUtils.logDebug(TAG, "offlineBookPeerInstantGrab: " + charteredType_currentType.getDes());
        }
    }

    public static void offlineBookPeerInstantQuote(CharteredType charteredType_currentType, QuoteGrabParams p,
                                                   EntityObserver<Object> o) {
        // Same dispatch rule as offlineBookPeerInstantGrab. Types other than OFFLINE and PEER only
        // log, and the observer gets no callback.
        if (charteredType_currentType == CharteredType.OFFLINE) {
            offlineBookInstantQuoteGrab(p, o);
        } else if (charteredType_currentType == CharteredType.PEER) {
            peerInstantQuoteGrab(p, o);
        } else {
            LogUtils.logDebug(TAG, "offlineBookPeerInstantQuote: " + charteredType_currentType.getDes());
        }
    }

    public static void offlineBookPeerQuoteModify(CharteredType charteredType_currentType, QuoteGrabParams p,
                                                  EntityObserver<Object> o) {
        // Same dispatch rule as above. Any other type leaves the observer without a callback.
        if (charteredType_currentType == CharteredType.OFFLINE) {
            offlineBookQuoteModify(p, o);
        } else if (charteredType_currentType == CharteredType.PEER) {
            peerQuoteModify(p, o);
        } else {
            LogUtils.logDebug(TAG, "offlineBookPeerQuoteModify: " + charteredType_currentType.getDes());
        }
    }

    private static void offlineBookQuoteModify(QuoteGrabParams p, EntityObserver<Object> o) {
        HashMap<String, String> map = ReflectionUtil.getStringMap(p);
        // Same override as in offlineBookInstantQuoteGrab: the identity users gid replaces any
        // users_gid field in p.
        map.put("users_gid", getIdentityUsersGid());
        ServiceManager.getOfflineBookingService().quoteModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void onAlllineVehicle(int vehicle_status, EntityObserver<Object> o) {
        ServiceManager.getVmTrusteeShipService().onlineAllVehicle(getToken(), vehicle_status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void onlineSuperCheap(int status, String crMils_gid, EntityObserver<SuperCheapOnlineEntity> o) {
        ServiceManager.getSuperCheapService().setCarModelOnline(getToken(), crMils_gid, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void onlineVehicle(String vehicle_gid, int vehicle_status, EntityObserver<Object> o) {
        ServiceManager.getVmTrusteeShipService().onlineVehicle(getToken(), vehicle_gid, vehicle_status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void openSharehodePlan(EntityObserver<OpenShareholderPlanResponse> o) {
        //开启股东计划
        ServiceManager.getShareholderPlanService().openSharehodePlan(getUserGid(), "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void orderCancel(String demand_deal_gid, EntityObserver<Object> o) {
        ServiceManager.getOrderService().orderCancel(getIdentityUsersGid(), demand_deal_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void orderCancelLXS(String demandDealGid, EntityObserver<Object> o) {
        ServiceManager.getTravelAgencyService().orderCancelLXS(getIdentityUsersGid(), demandDealGid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void orderCancelNew(String demandDealGid, String cancelType, String cancelReason,
                                      String cancelRemark, EntityObserver<Object> o) {//取消订单
        ServiceManager.getTravelAgencyService().orderCancelNew(getUserGid(), demandDealGid, cancelType,
                cancelReason, cancelRemark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void orderDemandVehicleQuery(String demand_deal_gid,
                                               EntityObserver<OrderDemandVehicleDetailEntity> o) {

        ServiceManager.getTravelAgencyService().demandVehicleQuery(getUserGid(), demand_deal_gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Fills in the identity users gid and delegates to the three-argument overload.
     */
    public static void orderQuery(String demandDealGid, EntityObserver<OrderDetailEntity> o) {
        orderQuery(getIdentityUsersGid(), demandDealGid, o);
    }

    public static void outerDriverAdd(OuterDriverParams p, EntityObserver<InnerOuterDriverAddResultEntity> o) {
        // vehicle_users_gid is put after reflection and overrides a field of that name in p. This
        // endpoint gets getUserGid(), not the identity gid.
        HashMap<String, String> m = ReflectionUtil.getStringMap(p);
        m.put("vehicle_users_gid", getUserGid());
        ServiceManager.getOuterMotorcadeService().outerDriverAdd(m)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);

    }

    public static void outerMotorcadeAdd(OuterMotorcadeParams p, EntityObserver<Object> o) {
        // token and vehicle_users_gid are put after reflection, so they win over fields with the
        // same names in p.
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
        // There are at most six keys here, so the initial capacity of 10 (rounded up to 16,
        // threshold 12) never resizes.
        HashMap<String, String> map = new HashMap<>(10);
        map.put("token", getToken());
        map.put("vehicle_users_gid", getUserGid());
        map.put("page", "" + pageindex);
        map.put("list_rows", "" + pageSize);

        // With no motorcade gid the key is omitted rather than sent empty.
        if (!TextUtils.isEmpty(motorcade_gid)) {
            map.put("motorcade_gid", motorcade_gid);//车队id
        }
        map.put("demand_sort", "2");

        ServiceManager.getOuterMotorcadeService().outerMotorcadeRelatedVehiclesList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }


}

/*
 * Shows one contact's detail screen: a header with name, phone, creator, pin state and customer
 * flags, then several short lists (associated units, orderer cars, visit logs, customer logs,
 * marketing SMS records) and an order count and quote total. onViewCreated sets up the
 * pull-to-refresh and the list adapters, then refreshAll issues one asynchronous XbcClient request
 * per section. Each callback writes only into its own views, so the sections fill in independently
 * and in any order. The contact gid and user type come from the fragment arguments and feed every
 * request. Clicks either open another screen for that contact or edit values in place through
 * dialogs and the pin toggle.
 */
package www.lvchehui.com.carteam.modules.customer.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.ContactRelatedOrderEntity;
import www.lvchehui.com.carteam.entity.CustomerInfoEntity;
import www.lvchehui.com.carteam.entity.CustomerLogEntity;
import www.lvchehui.com.carteam.entity.CustomerSetTopEntity;
import www.lvchehui.com.carteam.entity.CustomerUnitEntity;
import www.lvchehui.com.carteam.entity.MarketingSmsRecordEntity;
import www.lvchehui.com.carteam.entity.QuoteTotalSumEntity;
import www.lvchehui.com.carteam.entity.RideLeaderOrdererCarEntity;
import www.lvchehui.com.carteam.entity.VisitLogEntity;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.http.rx.EntitiesCountObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.adapter.AssociatedUnitAdapter;
import www.lvchehui.com.carteam.modules.customer.adapter.CustomerLogAdapter;
import www.lvchehui.com.carteam.modules.customer.adapter.MarketingSmsRecordAdapter;
import www.lvchehui.com.carteam.modules.customer.adapter.RelatedContactAdapter;
import www.lvchehui.com.carteam.modules.customer.adapter.VisitLogAdapter;
import www.lvchehui.com.carteam.modules.customer.associate.AssociateCustomerLogActivity;
import www.lvchehui.com.carteam.modules.customer.associate.AssociateCustomerUnitActivity;
import www.lvchehui.com.carteam.modules.customer.associate.AssociateOrdererCarActivity;
import www.lvchehui.com.carteam.modules.customer.associate.AssociateReturnVisitRecordActivity;
import www.lvchehui.com.carteam.modules.customer.associate.MarketingSMSRecordActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerRelatedOrdersActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerReviewHandleActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.IKnowDialogFragment;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.itemdecoration.SpacesItemDecoration;

/**
 * 团队领导人详情
 */
public class RideLeaderDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys written by newInstance and read back in initData; both sides must use the same
     * constants or the values come back null and default.
     */
    private static final String ARG_CONTACT_GID = "ARG_CONTACT_GID";
    private static final String ARG_USER_TYPE = "ARG_USER_TYPE";

    @BindView(R.id.iv_call_phone)
    ImageView mIvCallPhone;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_phone_status)
    TextView mTvPhoneStatus;
    @BindView(R.id.tv_add_order)
    TextView mTvAddOrder;

    @BindView(R.id.ctv_top)
    CheckedTextView mCtvTop;
    @BindView(R.id.tv_creator)
    TextView mTvCreator;
    @BindView(R.id.tv_account_receivable)
    TextView mTvAccountsReceivable;
    @BindView(R.id.tv_invoice_info)
    TextView mTvInvoiceInfo;
    @BindView(R.id.tv_customer_remind)
    TextView mTvRemind;
    @BindView(R.id.tv_customer_impression)
    TextView mTvCustomerImpression;

    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.tv_customer_log)
    TextView mTvCustomerLog;
    @BindView(R.id.tv_outer_quote)
    TextView mTvOuterQuote;
    @BindView(R.id.tv_associated_unit)
    TextView mTvAssociatedUnit;
    @BindView(R.id.tv_ordererCar)
    TextView mTvOrdererCar;
    @BindView(R.id.tv_review_record)
    TextView mTvReviewRecord;

    @BindView(R.id.rv_vm)
    RecyclerView mRvAssociatedUnit;
    @BindView(R.id.rv_ordercar)
    RecyclerView mRvOrderCar;
    @BindView(R.id.rv_customer_log)
    RecyclerView mRvCustomerLog;
    @BindView(R.id.rv_visit)
    RecyclerView mRvVisitLog;

    @BindView(R.id.tv_checkAllReviewRecord)
    TextView mTvCheckReviewRecordMore;
    @BindView(R.id.tv_checkAllCustomerLog)
    TextView mTvCheckCustomerLogMore;

    @BindView(R.id.tv_visit)
    TextView mTvVisit;
    @BindView(R.id.tv_visit_desc)
    TextView mTvVisitDesc;
    @BindView(R.id.tv_visit_time)
    TextView mTvVisitTime;
    @BindView(R.id.tv_visit_hint)
    TextView mTvVisitHint;
    @BindView(R.id.v_line_visit_desc)
    View mVLineVisitDesc;

    @BindView(R.id.ll_visit_log)
    LinearLayout mLlVisitLog;
    @BindView(R.id.ll_customer_log)
    LinearLayout mLlCustomerLog;
    @BindView(R.id.ll_associated_unit)
    LinearLayout mLlAssociatedUnit;
    @BindView(R.id.ll_ordererCar)
    LinearLayout mLlOrdererCar;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_marketing_sms_record)
    RecyclerView mRvMarketingSmsRecord;
    @BindView(R.id.tv_MarketingSmsRecord)
    TextView mTvMarketingSmsRecord;
    @BindView(R.id.tv_checkAllMarketingSmsRecord)
    TextView mTvCheckMarketingSmsRecordMore;
    @BindView(R.id.ll_marketingSmsRecord)
    LinearLayout mLlMarketingSmsRecord;

    /**
     * Gid of the contact shown; it is passed unchanged to every request and every screen opened
     * from here. It stays null if the fragment was created without arguments.
     */
    private String contactGid;
    /**
     * Contact user type from the arguments, sent with most list and order requests so the server
     * scopes results to this kind of contact.
     */
    private int userType;
    /**
     * Adapters are created in initAdapters before the first load, because each load callback
     * pushes its list into one of them with setNewData.
     */
    private AssociatedUnitAdapter associatedUnitAdapter;
    private RelatedContactAdapter relatedContactAdapter;
    private CustomerLogAdapter customerLogAdapter;
    private VisitLogAdapter visitLogAdapter;
    private MarketingSmsRecordAdapter marketingSmsRecordAdapter;

    /**
     * Stores the gid and user type in the arguments bundle rather than in fields, so the values
     * survive the fragment being recreated by the system and are picked up again in initData.
     */
    public static RideLeaderDetailFragment newInstance(String gid, int userType) {
        RideLeaderDetailFragment fragment = new RideLeaderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT_GID, gid);
        args.putInt(ARG_USER_TYPE, userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_leader_detail;
    }

    /**
     * Reads the contact gid and user type from the arguments. A missing user type falls back to
     * CustomerUserType.UNKNOW; a missing bundle leaves both fields at their defaults (null and 0).
     */
    @Override
    protected void initData(Bundle savedBundle) {
        super.initData(savedBundle);

        Bundle bundle = getArguments();
        if (bundle != null) {
            contactGid = bundle.getString(ARG_CONTACT_GID);
            userType = bundle.getInt(ARG_USER_TYPE, CustomerUserType.UNKNOW.getType());
        }
    }

    /**
     * Order matters here: initAdapters must run before refreshAll, since the list callbacks call
     * setNewData on the adapters and would hit null fields otherwise.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSwipeRefresh();
        initAdapters();
        refreshAll();
    }

    /**
     * Fires all section requests at once without waiting for one another; each callback updates
     * only its own part of the screen, so results may arrive in any order.
     */
    private void refreshAll() {
        loadCustomerDetail();
        loadRelatedOrders();

        loadQuoteSum();
        loadAssociatedUnits();
        loadOrdererCars();
        loadVisitLogs();
        loadCustomerLogs();
        loadMarketingSmsRecords();
    }

    /**
     * Wires this fragment as the pull-to-refresh listener, so a swipe lands in onRefresh.
     */
    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 加载客户信息
     */
    private void loadCustomerDetail() {
        // Only the customer detail request shows the loading indicator; onFinished dismisses it,
        // whether the request succeeded or failed.
        showLoading();
        XbcClient.getCustomerDetail(contactGid, new EntityObserver<CustomerInfoEntity>() {
            @Override
            protected void onGot(CustomerInfoEntity entity, String message, int code) {
                // Only a code of 1 binds data. Any other code leaves the views untouched without a
                // message; only onFailed shows a toast.
                if (code == 1) {
                    bindCustomerInfo(entity);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * 加载所有联系人关联的订单
     */
    private void loadRelatedOrders() {
        // Fills the order count label, e.g. a related_demand_nums of 7 shows "7单". Non-success
        // codes and failures leave the label unchanged.
        XbcClient.contactRelatedOrders(contactGid, userType, new EntityObserver<ContactRelatedOrderEntity>() {
            @Override
            protected void onGot(ContactRelatedOrderEntity entity, String message, int code) {
                if (code == 1) {
                    // The response can arrive after the fragment has detached; without a context
                    // the views and resources are no longer usable, so the result is dropped.
                    if (getContext() == null) {
                        return;
                    }
                    // 填充到订单数量
                    mTvOrderAmount.setText(String.format(Locale.getDefault(), "%d单", entity.related_demand_nums));
                }
            }

        });
    }

    /**
     * 加载报价总金额
     */
    private void loadQuoteSum() {
        // Loads the quote total for this contact and shows it with two decimals, e.g. an all_money
        // of 1234.5 is shown as "1234.50元".
        XbcClient.getDemandListSum(userType, contactGid, new EntityObserver<QuoteTotalSumEntity>() {
            @Override
            protected void onGot(QuoteTotalSumEntity entity, String message, int code) {
                if (code == 1) {
                    if (getContext() == null) {
                        return;
                    }

                    // Any missing level of the response (entity or totalSum) leaves the label at
                    // its previous text instead of throwing.
                    if (entity == null) {
                        return;
                    }

                    if (entity.totalSum == null) {
                        return;
                    }

                    mTvOuterQuote.setText(String.format(Locale.getDefault(), "%.2f元", NumberUtils.roundToTwo(Double.valueOf(entity.totalSum.all_money))));
                }
            }

            // Both overrides only call through to the base observer; failures here show no toast,
            // unlike the customer detail request.
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * 加载关联单位
     */
    private void loadAssociatedUnits() {
        // Only the first page of three items is requested; the full list lives behind the "check
        // all" screens. The same page and limit pattern repeats in the other list loads.
        int page = 1;
        int limit = 3;
        XbcClient.relatedCompanyList(contactGid, userType, page, limit, new EntitiesCountObserver<CustomerUnitEntity>() {
            @Override
            protected void onGot(List<CustomerUnitEntity> list, int count, String message, int code) {
                if (code == 1) {
                    if (getContext() == null) {
                        return;
                    }

                    // An empty or null list hides the whole section, so an empty card with a zero
                    // count is never shown.
                    if (list == null || list.isEmpty()) {
                        mLlAssociatedUnit.setVisibility(View.GONE);
                        return;
                    }

                    mLlAssociatedUnit.setVisibility(View.VISIBLE);

                    // The header count comes from the total count reported by the server, not from
                    // the list size, so it can exceed the three items shown.
                    mTvAssociatedUnit.setText(String.format(Locale.getDefault(), getString(R.string.label_ride_leader_associated_unit_count), count));

                    associatedUnitAdapter.setNewData(list);
                }
            }
        });
    }

    /**
     * 加载关联下单车主
     */
    private void loadOrdererCars() {
        // Same flow as loadAssociatedUnits but for orderer cars; neither section toggles a "more"
        // link here, the header count is all that shows the total.
        int page = 1;
        int limit = 3;
        XbcClient.relatedContactList(contactGid, userType, page, limit, new EntitiesCountObserver<RideLeaderOrdererCarEntity>() {
            @Override
            protected void onGot(List<RideLeaderOrdererCarEntity> list, int count, String message, int code) {
                if (code == 1) {
                    if (getContext() == null) {
                        return;
                    }

                    if (list == null || list.isEmpty()) {
                        mLlOrdererCar.setVisibility(View.GONE);
                        return;
                    }

                    mLlOrdererCar.setVisibility(View.VISIBLE);

                    mTvOrdererCar.setText(String.format(Locale.getDefault(), getString(R.string.label_ride_leader_orderer_car_count), count));

                    relatedContactAdapter.setNewData(list);
                }
            }
        });
    }

    /**
     * 加载回访记录
     */
    private void loadVisitLogs() {
        int page = 1;
        int limit = 3;
        // Unlike the unit and orderer lists, this request is not scoped by userType, only by the
        // contact gid.
        XbcClient.contactVisitLogList(contactGid, page, limit, new EntitiesCountObserver<VisitLogEntity>() {
            @Override
            protected void onGot(List<VisitLogEntity> list, int count, String message, int code) {
                if (code == 1) {
                    if (getContext() == null) {
                        return;
                    }

                    if (list == null || list.isEmpty()) {
                        mLlVisitLog.setVisibility(View.GONE);
                        return;
                    }

                    mLlVisitLog.setVisibility(View.VISIBLE);

                    // The "more" link appears only when the server has more entries than were
                    // fetched: a count of 5 with a limit of 3 shows it, a count of 3 hides it.
                    if (count > limit) {
                        mTvCheckReviewRecordMore.setVisibility(View.VISIBLE);
                    } else {
                        mTvCheckReviewRecordMore.setVisibility(View.GONE);
                    }

                    mTvReviewRecord.setText(String.format(Locale.getDefault(), getString(R.string.label_ride_leader_review_count), count));

                    visitLogAdapter.setNewData(list);
                }
            }
        });
    }

    /**
     * 加载客户动态
     */
    private void loadCustomerLogs() {
        // Loads the first three customer log entries with the same empty-hides and
        // count-versus-limit rules as the visit logs.
        int page = 1;
        int limit = 3;
        XbcClient.customerLogList(contactGid, userType, page, limit, new EntitiesCountObserver<CustomerLogEntity>() {
            @Override
            protected void onGot(List<CustomerLogEntity> list, int count, String message, int code) {
                if (code == 1) {
                    if (getContext() == null) {
                        return;
                    }

                    if (list == null || list.isEmpty()) {
                        mLlCustomerLog.setVisibility(View.GONE);
                        return;
                    }

                    mLlCustomerLog.setVisibility(View.VISIBLE);

                    // A count of 4 against a limit of 3 shows the "check customer log" link; 3 or
                    // fewer hides it.
                    if (count > limit) {
                        mTvCheckCustomerLogMore.setVisibility(View.VISIBLE);
                    } else {
                        mTvCheckCustomerLogMore.setVisibility(View.GONE);
                    }

                    mTvCustomerLog.setText(String.format(Locale.getDefault(), getString(R.string.label_ride_leader_customer_log_count), count));

                    customerLogAdapter.setNewData(list);
                }
            }
        });
    }

    /**
     * Loads the first three marketing SMS records for the contact, hiding the section when none
     * come back and showing the "more" link only when the total exceeds three.
     */
    private void loadMarketingSmsRecords() {
        int page = 1;
        int limit = 3;
        // The second argument is the fixed value 2 rather than the userType field used by the
        // other list requests.
        XbcClient.marketingSmsRecordList(contactGid, 2, page, limit, new EntitiesCountObserver<MarketingSmsRecordEntity>() {
            @Override
            protected void onGot(List<MarketingSmsRecordEntity> list, int count, String message, int code) {
                if (code == 1) {
                    if (getContext() == null) {
                        return;
                    }

                    if (list == null || list.isEmpty()) {
                        mLlMarketingSmsRecord.setVisibility(View.GONE);
                        return;
                    }

                    mLlMarketingSmsRecord.setVisibility(View.VISIBLE);

                    if (count > limit) {
                        mTvCheckMarketingSmsRecordMore.setVisibility(View.VISIBLE);
                    } else {
                        mTvCheckMarketingSmsRecordMore.setVisibility(View.GONE);
                    }

                    mTvMarketingSmsRecord.setText(String.format(Locale.getDefault(), getString(R.string.label_ride_leader_marketing_sms_count), count));

                    marketingSmsRecordAdapter.setNewData(list);
                }
            }
        });
    }

    /**
     * Writes the customer detail into the header views. It returns early on a null entity or a
     * detached fragment, leaving the previous values on screen.
     */
    private void bindCustomerInfo(CustomerInfoEntity entity) {
        if (entity == null) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        // 客户名称
        mTvName.setText(entity.name);
        // 电话状态
        if (entity.phone_status == 1) {
            // A phone_status of 1 marks the number usable: default text colour, blue "valid" badge
            // and a visible call icon.
            mTvPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorDefault));
            mTvPhoneStatus.setText(R.string.label_phone_valid);
            mTvPhoneStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorBlue));
            mTvPhoneStatus.setBackgroundResource(R.drawable.shape_phone_status_valid);
            mIvCallPhone.setVisibility(View.VISIBLE);
        } else {
            // Any other phone_status greys the number, shows a red "invalid" badge and hides the
            // call icon, so the call click cannot be reached from this view.
            mTvPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorGrey));
            mTvPhoneStatus.setText(R.string.label_phone_invalid);
            mTvPhoneStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorRed));
            mTvPhoneStatus.setBackgroundResource(R.drawable.shape_phone_status_invalid);
            mIvCallPhone.setVisibility(View.GONE);
        }
        // The number is shown whatever its status; the call click later reads it back from this
        // view.
        mTvPhone.setText(entity.phone);
        mTvPhone.invalidate();
        mTvPhone.requestLayout();

        // The whole entity is kept as the tag so the add-order click can build its intent later;
        // until the first successful load the tag is absent and that click does nothing.
        mTvAddOrder.setTag(entity);

        // 创建人信息
        String createTimeText = "";
        // Zero or negative add_time means no creation time, leaving the date part empty.
        if (entity.add_time > 0) {
            createTimeText = TimeUtils.formatDateFromSeconds(entity.add_time);
        }
        // 创建人
        mTvCreator.setText(String.format(Locale.getDefault(), "%s   %s", TextUtils.isEmpty(entity.create_nickname) ? "" : entity.create_nickname, createTimeText).trim());
        // 置顶
        mCtvTop.setChecked(entity.is_top == 1);

        // 应收款
        mTvAccountsReceivable.setText(entity.account_status == 1 ? R.string.label_has : R.string.label_none);
        // 发票信息
        mTvInvoiceInfo.setText(entity.invoice_status == 1 ? R.string.label_has : R.string.label_none);

        // 客户印象
        if (TextUtils.isEmpty(entity.impression)) {
            // An empty impression is shown as the "none" label in red; a present one in grey.
            // editImpression applies the same rule after an edit.
            mTvCustomerImpression.setText(R.string.label_none);
            mTvCustomerImpression.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorRed));
        } else {
            mTvCustomerImpression.setText(entity.impression);
            mTvCustomerImpression.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorGrey));
        }

        // 客户提醒
        mTvRemind.setText(TextUtils.isEmpty(entity.remind_remark) ? "" : entity.remind_remark);

        // 回访记录
        if (entity.visit_info == null) {
            // With no visit_info at all, the description, hint and time views are all hidden.
            mTvVisitDesc.setVisibility(View.GONE);
            mTvVisitHint.setVisibility(View.GONE);
            mTvVisitTime.setVisibility(View.GONE);
        } else {
            // The time colour is set before either visit bean is examined: red when next_status is
            // 1, grey otherwise.
            mTvVisitTime.setTextColor(ContextCompat.getColor(getContext(), entity.visit_info.next_status == 1 ? R.color.textColorRed : R.color.textColorGrey));
            // The next-visit bean fills the description, time and tag first; if the yearly bean is
            // also present it runs afterwards and overwrites all three, so the yearly visit wins
            // when both exist.
            if (entity.visit_info.next_all_visit != null) {
                CustomerInfoEntity.VisitInfoBean.NextAllVisitBean nextBean = entity.visit_info.next_all_visit;

                mTvVisitDesc.setVisibility(View.VISIBLE);
                mTvVisitDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.visit_next, 0, 0, 0);
                mTvVisitDesc.setText(nextBean.remarks);
                // A visit_time of zero or less hides the hint and time, e.g. a next visit with
                // visit_time 0 shows only its remarks.
                if (nextBean.visit_time <= 0) {
                    mTvVisitHint.setVisibility(View.GONE);
                    mTvVisitTime.setVisibility(View.GONE);
                } else {
                    mTvVisitHint.setVisibility(View.VISIBLE);
                    mTvVisitTime.setVisibility(View.VISIBLE);
                    mTvVisitHint.setText(entity.visit_info.next_status == 1 ? R.string.label_next_visit : R.string.label_last_visit);
                    mTvVisitTime.setText(TimeUtils.formatDateFromSeconds(nextBean.visit_time));
                }
                mTvVisit.setTag(nextBean.visit_gid);
            }
            // Same steps as the next-visit block with the yearly icon; running second, its
            // remarks, time and tag replace the next-visit values.
            if (entity.visit_info.year_all_visit != null) {
                CustomerInfoEntity.VisitInfoBean.YearAllVisitBean yearBean = entity.visit_info.year_all_visit;

                mTvVisitDesc.setVisibility(View.VISIBLE);
                mTvVisitDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.visit_yearly, 0, 0, 0);
                mTvVisitDesc.setText(yearBean.remarks);

                if (yearBean.visit_time <= 0) {
                    mTvVisitHint.setVisibility(View.GONE);
                    mTvVisitTime.setVisibility(View.GONE);
                } else {
                    mTvVisitHint.setVisibility(View.VISIBLE);
                    mTvVisitTime.setVisibility(View.VISIBLE);
                    mTvVisitHint.setText(entity.visit_info.next_status == 1 ? R.string.label_next_visit : R.string.label_last_visit);
                    mTvVisitTime.setText(TimeUtils.formatDateFromSeconds(yearBean.visit_time));
                }

                // The visit gid kept in this tag is what the tv_visit click sends to the review
                // screen.
                mTvVisit.setTag(yearBean.visit_gid);
            }
            // When visit_info exists but both beans are null, only the description is hidden here;
            // the hint and time keep whatever visibility they had.
            if (entity.visit_info.next_all_visit == null && entity.visit_info.year_all_visit == null) {
                mTvVisitDesc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the five adapters and gives each RecyclerView the same vertical layout manager and
     * divider decoration setup. requireNonNull makes this throw at once if the fragment has no
     * context.
     */
    private void initAdapters() {
        associatedUnitAdapter = new AssociatedUnitAdapter(new AssociatedUnitAdapter.AssociatedUnitListener() {
            @Override
            public void onUnitClick(CustomerUnitEntity unitEntity) {
                // Units whose source is the outer-motorcade type open an explanatory dialog
                // instead of the unit detail screen.
                if (unitEntity.source == CustomerType.OUTER_MOTORCADE.getType()) {
                    IKnowDialogFragment
                            .newInstance(getString(R.string.title_ride_leader_remind), getString(R.string.hint_ride_leader_remind))
                            .show(Objects.requireNonNull(getFragmentManager()), IKnowDialogFragment.TAG);
                    return;
                }

                startActivity(CustomerUnitDetailActivity.newIntent(Objects.requireNonNull(getContext()), unitEntity.gid));
            }

            @Override
            public void onUnitAction(CustomerUnitEntity unitEntity) {
                // Opens the related-orders screen filtered to this contact and the tapped unit,
                // marking the second party as a customer unit.
                startActivity(CustomerRelatedOrdersActivity.newIntent(Objects.requireNonNull(getContext()), contactGid, userType, unitEntity.gid, CustomerUserType.CUSTOMER_UNIT.getType()));
            }

            @Override
            public void onContactClick(CustomerUnitEntity.ContactInfoBean contact) {
                if (TextUtils.isEmpty(contact.contact_phone)) {
                    return;
                }

                // The phone is trimmed so stray whitespace from the server is not shown in the
                // confirm dialog or passed on to the call.
                confirmAndCall(contact.contact_phone.trim());
            }

            // Selection events are ignored; the adapters are built with false and null as their
            // last two arguments.
            @Override
            public void onSelectionChanged(boolean isSelected, int position) {

            }
        }, false, null);
        // Each list scrolls vertically with one divider decoration; the same calls are repeated
        // for every RecyclerView below.
        mRvAssociatedUnit.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL, false));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL);
        itemDecoration.setNoShowDivider(0, 1);
        itemDecoration.setParam(R.color.dividerColorDefault, 1, 12.0F, 12.0F);
        mRvAssociatedUnit.addItemDecoration(itemDecoration);
        mRvAssociatedUnit.setAdapter(associatedUnitAdapter);

        // The adapter is told its rows are car orderers, and its callbacks route calls, related
        // orders, orderer detail and order creation for one orderer.
        relatedContactAdapter = new RelatedContactAdapter(CustomerUserType.CAR_ORDERER.getType(), new RelatedContactAdapter.RelatedContactListener() {
            @Override
            public void onCallClick(RideLeaderOrdererCarEntity orderer) {
                if (TextUtils.isEmpty(orderer.phone)) {
                    return;
                }
                // Calls always go through confirmAndCall, so a dialog is shown before any call is
                // requested.
                confirmAndCall(orderer.phone.trim());
            }

            @Override
            public void onEditClick(RideLeaderOrdererCarEntity orderer) {
                startActivity(CustomerRelatedOrdersActivity.newIntent(Objects.requireNonNull(getContext()), contactGid, userType, orderer.gid, CustomerUserType.CAR_ORDERER.getType()));
            }

            @Override
            public void onDeleteClick(RideLeaderOrdererCarEntity orderer) {
                startActivity(OrdererCarDetailActivity.newIntent(Objects.requireNonNull(getContext()), orderer.gid, orderer.company_gid));
            }

            @Override
            public void onDetailClick(RideLeaderOrdererCarEntity orderer) {
                startActivity(OrderAddActivity.createIntent(Objects.requireNonNull(getContext()), orderer.phone, orderer.name, orderer.company_gid, false));
            }

            @Override
            public void onSelectionChanged(boolean isSelected, int position) {

            }
        }, false, null);
        mRvOrderCar.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL, false));
        SpacesItemDecoration orderCarDecoration = new SpacesItemDecoration(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL);
        orderCarDecoration.setNoShowDivider(0, 1);
        orderCarDecoration.setParam(R.color.dividerColorDefault, 1, 12.0F, 12.0F);
        mRvOrderCar.addItemDecoration(orderCarDecoration);
        mRvOrderCar.setAdapter(relatedContactAdapter);

        // The visit log, customer log and SMS record adapters take no listener, so their rows have
        // no click handling from this fragment.
        visitLogAdapter = new VisitLogAdapter();
        mRvVisitLog.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL, false));
        SpacesItemDecoration visitLogDecoration = new SpacesItemDecoration(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL);
        visitLogDecoration.setNoShowDivider(0, 1);
        visitLogDecoration.setParam(R.color.dividerColorDefault, 1, 12.0F, 12.0F);
        mRvVisitLog.addItemDecoration(visitLogDecoration);
        mRvVisitLog.setAdapter(visitLogAdapter);

        customerLogAdapter = new CustomerLogAdapter();
        mRvCustomerLog.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL, false));
        SpacesItemDecoration customerLogDecoration = new SpacesItemDecoration(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL);
        customerLogDecoration.setNoShowDivider(0, 1);
        customerLogDecoration.setParam(R.color.dividerColorDefault, 1, 12.0F, 12.0F);
        mRvCustomerLog.addItemDecoration(customerLogDecoration);
        mRvCustomerLog.setAdapter(customerLogAdapter);

        marketingSmsRecordAdapter = new MarketingSmsRecordAdapter();
        mRvMarketingSmsRecord.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL, false));
        SpacesItemDecoration smsRecordDecoration = new SpacesItemDecoration(Objects.requireNonNull(getContext()), LinearLayoutManager.VERTICAL);
        smsRecordDecoration.setNoShowDivider(0, 1);
        smsRecordDecoration.setParam(R.color.dividerColorDefault, 1, 12.0F, 12.0F);
        mRvMarketingSmsRecord.addItemDecoration(smsRecordDecoration);
        mRvMarketingSmsRecord.setAdapter(marketingSmsRecordAdapter);
    }

    /**
     * One Butter Knife handler for every clickable view in the header and section footers; it
     * switches on the view id.
     */
    @OnClick({R.id.tv_add_order,
            R.id.iv_call_phone,
            R.id.iv_customer_impression,
            R.id.iv_customer_remind,
            R.id.tv_check_all_associated_unit,
            R.id.tv_check_all_orderer_car,
            R.id.tv_check_review_record_more,
            R.id.tv_check_customer_log_more,
            R.id.tv_check_marketing_sms_record_more,
            R.id.tv_visit,
            R.id.ctv_top,
            R.id.ll_related_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_order:
                // Add-order uses the entity stored by bindCustomerInfo; the instanceof check also
                // filters out the null tag present before the detail has loaded.
                Object tag = mTvAddOrder.getTag();
                if (tag instanceof CustomerInfoEntity) {
                    CustomerInfoEntity customer = (CustomerInfoEntity) tag;
                    startActivity(OrderAddActivity.createIntent(Objects.requireNonNull(getContext()), customer.phone, customer.name, customer.company_gid, false));
                }
                break;
            case R.id.iv_call_phone:
                // Reads the number from the displayed view rather than the entity, so the call
                // uses exactly what the user sees.
                if (TextUtils.isEmpty(EditTextUtils.getText(mTvPhone))) {
                    return;
                }
                confirmAndCall(EditTextUtils.getText(mTvPhone));
                break;
            case R.id.iv_customer_impression:
                // 客户印象
                if (TextUtils.isEmpty(contactGid)) {
                    return;
                }
                editImpression();
                break;
            case R.id.iv_customer_remind:
                // 客户提醒
                if (TextUtils.isEmpty(contactGid)) {
                    return;
                }
                editRemind();
                break;
            case R.id.ll_related_order:
                // 关联订单
                startActivity(CustomerRelatedOrdersActivity.newIntent(Objects.requireNonNull(getContext()), contactGid, CustomerUserType.RIDE_LEADER.getType()));
                break;
            case R.id.tv_check_review_record_more:
                // 查看全部回访记录
                startActivity(AssociateReturnVisitRecordActivity.createIntent(Objects.requireNonNull(getContext()), contactGid));
                break;
            case R.id.tv_check_all_associated_unit:
                // 查看全部关联单位
                startActivity(AssociateCustomerUnitActivity.createIntent(Objects.requireNonNull(getContext()), contactGid, userType));
                break;
            case R.id.tv_check_customer_log_more:
                // 查看全部客户动态
                startActivity(AssociateCustomerLogActivity.createIntent(Objects.requireNonNull(getContext()), contactGid, userType));
                break;
            case R.id.tv_check_marketing_sms_record_more:
                // 查看全部短信记录
                startActivity(MarketingSMSRecordActivity.createIntent(Objects.requireNonNull(getContext()), contactGid));
                break;
            case R.id.tv_visit:
                // The visit gid is null when no visit bean has been bound yet; the review screen
                // is still opened with only the contact gid.
                String visitGid = mTvVisit.getTag() instanceof String ? (String) mTvVisit.getTag() : null;
                openReviewHandle(contactGid, visitGid);
                break;
            case R.id.ctv_top:
                // 置顶与取消置顶
                toggleTop();
                break;
            case R.id.tv_check_all_orderer_car:
                // 查看全部关联下单车主
                startActivity(AssociateOrdererCarActivity.createIntent(Objects.requireNonNull(getContext()), contactGid, userType));
                break;
            default:
                break;
        }
    }

    /**
     * 打开客户回访处理界面
     */
    private void openReviewHandle(String contactGid, String visitGid) {
        // Request code 100 must match the check in onActivityResult, which triggers a full refresh
        // when the review screen returns RESULT_OK.
        startActivityForResult(CustomerReviewHandleActivity.createIntent(getActivity(), contactGid, visitGid), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the review screen reloads the page; a cancelled review leaves the
        // current data.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            onRefresh();
        }
    }

    /**
     * 置顶与取消置顶
     */
    private void toggleTop() {
        // The requested value is the opposite of the current check state: a checked box sends 0
        // (unpin), an unchecked one sends 1.
        final int topValue = mCtvTop.isChecked() ? 0 : 1;
        XbcClient.customerSetIsTop(contactGid, topValue, new EntityObserver<CustomerSetTopEntity>() {
            @Override
            protected void onGot(CustomerSetTopEntity entity, String message, int code) {
                if (code == 1) {
                    if (getActivity() != null) {
                        // Marks the host activity's result as OK so the screen that opened it can
                        // tell the pin state changed.
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                    // The checkbox is set from the server's returned is_top string, not from
                    // topValue, so the shown state follows what the server stored.
                    mCtvTop.setChecked("1".equals(entity.is_top));
                } else {
                    // A non-success code keeps the old check state and shows the server message.
                    showToast(message);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }
        });
    }

    /**
     * 编辑客户印象
     */
    private void editImpression() {
        // Opens the impression dialog prefilled with the current text; the callback re-applies the
        // red "none" or grey text rule from bindCustomerInfo to the returned entity.
        DialogHelper.showModifyImpressionDialog(getFragmentManager(), contactGid, EditTextUtils.getText(mTvCustomerImpression), entity -> {
            if (TextUtils.isEmpty(entity.impression)) {
                mTvCustomerImpression.setText(R.string.label_none);
                mTvCustomerImpression.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.textColorRed));
            } else {
                mTvCustomerImpression.setText(entity.impression);
                mTvCustomerImpression.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.textColorGrey));
            }
        });
    }

    private void editRemind() {
        // Opens the reminder dialog with the current text; when hasRemind is false the view shows
        // the "none" label in red, otherwise the returned remark in grey.
        DialogHelper.showCustomerRemindDialog(getFragmentManager(), contactGid, EditTextUtils.getText(mTvRemind), (hasRemind, remind) -> {
            if (hasRemind) {
                mTvRemind.setText(remind.remind_remark);
                mTvRemind.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.textColorGrey));
            } else {
                mTvRemind.setText(R.string.label_none);
                mTvRemind.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.textColorRed));
            }
        });
    }

    @Override
    public void onRefresh() {
        // refreshAll only issues the requests; they finish later on their own callbacks.
        refreshAll();
        // The spinner is cleared straight after the requests are issued, since none of the load
        // callbacks clears it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds a titled confirmation dialog around the given number before any call is placed.
     */
    private void confirmAndCall(final String phone) {
        // requireNonNull throws if the fragment has been detached from its activity when the
        // dialog is requested.
        InputDialog exitDialog = new InputDialog(Objects.requireNonNull(getActivity()));
        exitDialog.create();
        exitDialog.setTitle(getString(R.string.title_call_customer));
        exitDialog.setHasTitle(true);
        // The message text is the fixed prefix "确定拨打：" followed by the number, e.g. "确定拨打：12345".
        exitDialog.setMessage("确定拨打：" + phone);
        exitDialog.setCancelTextColor(R.color.selector_blue_to_white);
        exitDialog.setCancelTypeface(Typeface.DEFAULT_BOLD);
        exitDialog.setCancelButton(getString(R.string.btn_dialog_confirm), v -> requestCall(phone));
        exitDialog.setConfirmTextColor(R.color.selector_dusty_gray_to_white);
        exitDialog.setConfirmTypeface(Typeface.DEFAULT);
        exitDialog.setConfirmButton(getString(R.string.btn_dialog_cancel), v -> {
        });
        // Nothing is called until the user presses the dialog button wired to requestCall.
        exitDialog.show();
    }
}

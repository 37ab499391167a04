/*
 * Shows one customer unit's detail page: company info, the related-order count, the outside quote
 * total, up to three orderer cars and up to three log entries. It also lets the user toggle
 * pinning and place a call after confirming. refreshAll fires five independent XbcClient requests,
 * and each observer updates only its own views. It runs when the view is created, on swipe
 * refresh, and when a CUSTOMER_ADD_EDIT event arrives through EventBus on the main thread.
 * contactGid and userType come from the arguments read in initData and are passed to the requests
 * and to the screens opened from clicks. onViewCreated builds the adapters before calling
 * refreshAll, so the list callbacks find them set.
 */
package www.lvchehui.com.carteam.modules.customer.detail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.ContactRelatedOrderEntity;
import www.lvchehui.com.carteam.entity.CustomerLogEntity;
import www.lvchehui.com.carteam.entity.CustomerSetTopEntity;
import www.lvchehui.com.carteam.entity.OrdererCarEntity;
import www.lvchehui.com.carteam.entity.QuoteTotalSumEntity;
import www.lvchehui.com.carteam.entity.RideLeaderOrdererCarEntity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesCountObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.adapter.CustomerLogAdapter;
import www.lvchehui.com.carteam.modules.customer.adapter.RelatedContactAdapter;
import www.lvchehui.com.carteam.modules.customer.associate.AssociateUnitLogActivity;
import www.lvchehui.com.carteam.modules.customer.associate.AssociateUnitOrdererCarActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerRelatedOrdersActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.itemdecoration.SpacesItemDecoration;

public class CustomerUnitDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private String contactGid;
    /**
     * Falls back to CustomerUserType.UNKNOW's type when the argument is missing. It is sent with
     * the quote-sum request and to the related-orders screen opened from a row.
     */
    private int userType;

    @BindView(R.id.iv_call_phone)
    ImageView mIvCallPhone;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.tv_outer_quote)
    TextView mTvOuterQuote;
    @BindView(R.id.tv_invoice_info)
    TextView mTvInvoiceInfo;
    @BindView(R.id.tv_reserve_fund)
    TextView mTvReserveFund;
    @BindView(R.id.tv_accounts_receivable)
    TextView mTvAccountsReceivable;
    @BindView(R.id.tv_unit_remark)
    TextView mTvUnitRemark;
    @BindView(R.id.tv_creator)
    TextView mTvCreator;
    @BindView(R.id.ctv_top)
    CheckedTextView mCtvTop;
    @BindView(R.id.tv_check_customer_log_more)
    TextView mTvCheckCustomerLogMore;
    @BindView(R.id.tv_ordererCar)
    TextView mTvOrdererCar;
    @BindView(R.id.rv_order_car)
    RecyclerView mRvOrderCar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_customerLog)
    TextView mTvCustomerLog;
    @BindView(R.id.rv_customerLog)
    RecyclerView mRvCustomerLog;
    @BindView(R.id.ll_ordererCar)
    LinearLayout mLlOrdererCar;
    @BindView(R.id.ll_customerLog)
    LinearLayout mLlCustomerLog;

    /**
     * Both adapters are built in initRecyclerViews; the list loads call setNewData on them, so
     * they must exist before refreshAll runs.
     */
    private RelatedContactAdapter relatedContactAdapter;
    private CustomerLogAdapter customerLogAdapter;

    private void loadCompanyDetail() {
        // Only this request shows the loading indicator, and onFinished dismisses it. The other
        // four loads run without it.
        showLoading();
        XbcClient.getCompanyDetail(contactGid, new EntityObserver<OrdererCarEntity>() {
            @Override
            protected void onGot(OrdererCarEntity entity, String msg, int code) {
                // Only code 1 binds data; any other code leaves the previous values on screen with
                // no message.
                if (code == 1) {
                    bindCompanyInfo(entity);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, matching the unregister call below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        refreshAll();
        // The requests are asynchronous, so the spinner is cleared right away rather than when the
        // data arrives.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick({R.id.ivCallPhone, R.id.tv_check_all_orderer_car, R.id.tvCheckCustomerLogMore
                    , R.id.ctvTop, R.id.ll_related_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCallPhone:
                // bindCompanyInfo hides the phone when it is empty; an empty phone opens no
                // dialog.
                if (TextUtils.isEmpty(EditTextUtils.getText(mTvPhone))) {
                    return;
                }
                showCallDialog(EditTextUtils.getText(mTvPhone));
                break;
            case R.id.tvCheckCustomerLogMore:
                startActivity(AssociateUnitLogActivity.createIntent(Objects.requireNonNull(getContext()), contactGid));
                break;
            case R.id.ctvTop:
                toggleTop();
                break;
            case R.id.tv_check_all_orderer_car:
                startActivity(AssociateUnitOrdererCarActivity.createIntent(Objects.requireNonNull(getContext()), contactGid));
                break;
            case R.id.ll_related_order:
                // Passes the unit type constant, not the userType field taken from the arguments.
                startActivity(CustomerRelatedOrdersActivity.newIntent(Objects.requireNonNull(getContext()), contactGid, CustomerUserType.CUSTOMER_UNIT.getType()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSwipeRefresh();
        initRecyclerViews();
        // Must follow initRecyclerViews, because the log and orderer-car callbacks call setNewData
        // on the adapters.
        refreshAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
        // Any other event type is ignored.
        if (event.getType() == EventType.CUSTOMER_ADD_EDIT) {
            refreshAll();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            contactGid = arguments.getString("ARG_CONTACT_GID");
            userType = arguments.getInt("ARG_USER_TYPE", CustomerUserType.UNKNOW.getType());
        }
    }

    /**
     * 创建该Fragment实例
     *
     * @param contactGid 联系人gid
     * @return CustomerUnitDetailFragment
     */
    public static CustomerUnitDetailFragment newInstance(String contactGid, int userType) {
        CustomerUnitDetailFragment fragment = new CustomerUnitDetailFragment();
        Bundle args = new Bundle();
        args.putString("ARG_CONTACT_GID", contactGid);
        args.putInt("ARG_USER_TYPE", userType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新数据..
     */
    private void bindCompanyInfo(OrdererCarEntity data) {
        // A null context means the fragment is no longer attached, and the response is dropped.
        if (null == data || getContext() == null) {
            return;
        }
        mTvCompanyName.setText(data.company_name);
        mTvName.setText(data.identity_name);
        // 如果为null,则隐藏拨打按钮..
        if (TextUtils.isEmpty(data.identity_phone)) {
            mTvPhone.setVisibility(View.GONE);
            mIvCallPhone.setVisibility(View.GONE);
        } else {
            mTvPhone.setText(data.identity_phone);
            mTvPhone.setVisibility(View.VISIBLE);
            mIvCallPhone.setVisibility(View.VISIBLE);
        }
        String createTime = "";
        // add_time is in seconds; 0 or a negative value leaves the time blank.
        if (data.add_time > 0) {
            createTime = TimeUtils.formatDateFromSeconds(data.add_time);
        }
        // 创建人，创建时间
        mTvCreator.setText(String.format(Locale.getDefault(), "%s   %s", TextUtils.isEmpty(data.create_nickname) ? "" : data.create_nickname, createTime).trim());
        // Only an is_top of 1 shows as pinned.
        mCtvTop.setChecked(data.is_top == 1);
        mTvAccountsReceivable.setText(data.account_status == 1 ? R.string.yes : R.string.no);
        mTvInvoiceInfo.setText(data.invoice_status == 1 ? R.string.yes : R.string.no);
        // An empty or null remark shows the "no" string instead of a blank.
        mTvUnitRemark.setText(TextUtils.isEmpty(data.remark) ? getString(R.string.no) : data.remark);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_unit_detail;
    }

    /**
     * 加载关联订单数量
     */
    private void loadOrderAmount() {
        XbcClient.companyRelatedOrders(contactGid, new EntityObserver<ContactRelatedOrderEntity>() {
            @Override
            protected void onGot(ContactRelatedOrderEntity entity, String msg, int code) {
                if (code == 1) {
                    if (getContext() == null) {
                        return;
                    }
                    // e.g. related_demand_nums 5 shows "5单".
                    mTvOrderAmount.setText(String.format(Locale.getDefault(), "%d单", entity.related_demand_nums));
                }
            }
        });
    }

    /**
     * 加载外部报价总额
     */
    private void loadOuterQuote() {
        XbcClient.getDemandListSum(userType, contactGid, new EntityObserver<QuoteTotalSumEntity>() {
            @Override
            protected void onGot(QuoteTotalSumEntity entity, String msg, int code) {
                if (code == 1) {
                    if (getContext() == null) {
                        return;
                    }
                    // A missing entity or sum leaves the previous text in place.
                    if (entity == null || entity.totalSum == null) {
                        return;
                    }
                    // all_money goes through Double.valueOf and is rounded, then formatted with
                    // two decimals, e.g. 1234.5 shows "1234.50元".
                    mTvOuterQuote.setText(String.format(Locale.getDefault(), "%.2f元", NumberUtils.roundToTwo(Double.valueOf(entity.totalSum.all_money))));
                }
            }
        });
    }

    /**
     * 加载客户日志
     */
    private void loadCustomerLog() {
        // Asks for page 1 with a page size of 3, so at most three entries are shown, while count
        // carries the total.
        XbcClient.companyLogList(contactGid, 1, 3, new EntitiesCountObserver<CustomerLogEntity>() {
            @Override
            protected void onGot(List<CustomerLogEntity> data, int count, String msg, int code) {
                if (code == 1) {
                    if (getContext() == null) {
                        return;
                    }
                    if (data != null && !data.isEmpty()) {
                        mLlCustomerLog.setVisibility(View.VISIBLE);
                        // The "more" link appears only when the total exceeds the three shown,
                        // e.g. count 3 hides it and count 4 shows it.
                        if (count > 3) {
                            mTvCheckCustomerLogMore.setVisibility(View.VISIBLE);
                        } else {
                            mTvCheckCustomerLogMore.setVisibility(View.GONE);
                        }
                        // The title_journal format string receives the total count, not the number
                        // of rows shown.
                        mTvCustomerLog.setText(String.format(Locale.getDefault(), getString(R.string.title_journal), count));
                        customerLogAdapter.setNewData(data);
                    } else {
                        // A null or empty list hides the whole log section.
                        mLlCustomerLog.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 加载订车人信息
     */
    private void loadOrdererCars() {
        // Also page 1 with a page size of 3; the title shows the total count, and there is no
        // "more" toggle here.
        XbcClient.contactList(contactGid, 1, 3, new EntitiesCountObserver<RideLeaderOrdererCarEntity>() {
            @Override
            protected void onGot(List<RideLeaderOrdererCarEntity> data, int count, String msg, int code) {
                if (code == 1) {
                    if (getContext() == null) {
                        return;
                    }
                    if (data != null && !data.isEmpty()) {
                        mLlOrdererCar.setVisibility(View.VISIBLE);
                        mTvOrdererCar.setText(String.format(Locale.getDefault(), getString(R.string.title_orderer_car), count));
                        relatedContactAdapter.setNewData(data);
                    } else {
                        mLlOrdererCar.setVisibility(View.GONE);
                    }

                }
            }

        });
    }

    private void refreshAll() {
        loadCompanyDetail();
        loadOrderAmount();
        loadOuterQuote();
        loadOrdererCars();
        loadCustomerLog();
    }

    private void initRecyclerViews() {
        // The row callbacks act as follows: call starts a confirmed dial, edit opens related
        // orders for that orderer, delete opens the orderer car detail screen, and detail opens
        // order creation prefilled with the row's phone, name and company gid.
        relatedContactAdapter = new RelatedContactAdapter(CustomerUserType.CAR_ORDERER.getType(), new RelatedContactAdapter.RelatedContactListener() {
            @Override
            public void onCallClick(RideLeaderOrdererCarEntity data) {
                // A row without a phone does nothing; otherwise the phone is trimmed before it is
                // shown and dialed.
                if (TextUtils.isEmpty(data.phone)) {
                    return;
                }
                showCallDialog(data.phone.trim());
            }

            @Override
            public void onEditClick(RideLeaderOrdererCarEntity data) {
                //关联订单
                startActivity(CustomerRelatedOrdersActivity.newIntent(Objects.requireNonNull(getContext()), contactGid, userType, data.gid, CustomerUserType.CAR_ORDERER.getType()));
            }

            @Override
            public void onDeleteClick(RideLeaderOrdererCarEntity data) {
                startActivity(OrdererCarDetailActivity.newIntent(Objects.requireNonNull(getContext()), data.gid, data.company_gid));
            }

            @Override
            public void onSelectionChanged(boolean isSelected, int position) {
            }

            @Override
            public void onDetailClick(RideLeaderOrdererCarEntity item) {
                startActivity(OrderAddActivity.createIntent(Objects.requireNonNull(getContext()), item.phone, item.name, item.company_gid, false));
            }
        }, false, null);
        // The orderer-car and log lists get the same vertical layout and the same decoration
        // settings.
        mRvOrderCar.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL, false));
        mRvOrderCar.addItemDecoration(new SpacesItemDecoration(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL) {{
            setNoShowDivider(0, 1);
            setParam(R.color.divideColor, 1, 12, 12);
        }});
        mRvOrderCar.setAdapter(relatedContactAdapter);

        customerLogAdapter = new CustomerLogAdapter();
        mRvCustomerLog.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL, false));
        mRvCustomerLog.addItemDecoration(new SpacesItemDecoration(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL) {{
            setNoShowDivider(0, 1);
            setParam(R.color.divideColor, 1, 12, 12);
        }});
        mRvCustomerLog.setAdapter(customerLogAdapter);
    }

    /**
     * Sends the opposite of the current checked state. The checkbox isn't flipped locally; it is
     * set from the is_top value the server returns.
     */
    private void toggleTop() {
        int top;
        if (mCtvTop.isChecked()) {
            top = 0;
        } else {
            top = 1;
        }
        XbcClient.companySetIsTop(contactGid, top, new EntityObserver<CustomerSetTopEntity>() {
            @Override
            protected void onGot(CustomerSetTopEntity entity, String msg, int code) {
                if (code == 1) {
                    if (getActivity() != null) {
                        // Sets the host activity's result to OK after a successful change, so
                        // whoever started that activity can see it.
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                    // Here is_top is compared as the string "1", unlike bindCompanyInfo, which
                    // compares the company entity's is_top to the int 1.
                    mCtvTop.setChecked(TextUtils.equals("1", entity.is_top));
                } else {
                    // A non-1 code shows the server message and leaves the checkbox unchanged.
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }
        });
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    /**
     * Nothing is dialed until the user confirms: cancel just closes the dialog, and confirm passes
     * the number to requestCall.
     */
    private void showCallDialog(String phone) {
        // 拨号
        InputDialog inputDialog = new InputDialog(Objects.requireNonNull(getActivity()));
        inputDialog.create();
        inputDialog.setTitle(getString(R.string.title_make_phone));
        inputDialog.setHasTitle(true);
        // The message shows the exact number that will be dialed.
        inputDialog.setMessage("确定拨打：" + phone);

        inputDialog.setCancelTextColor(R.color.colorAccent);
        inputDialog.setCancelTypeface(Typeface.DEFAULT_BOLD);
        inputDialog.setCancelButton(getString(R.string.cancel), view -> {
        });
        inputDialog.setConfirmTextColor(R.color.text_second_level_color);
        inputDialog.setConfirmTypeface(Typeface.DEFAULT);
        inputDialog.setConfirmButton(getString(R.string.confirm),
                view -> requestCall(phone));
        inputDialog.show();
    }

}

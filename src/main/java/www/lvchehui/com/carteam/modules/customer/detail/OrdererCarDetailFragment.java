/*
 * Shows one car-orderer customer's detail screen: a header block (type badge, name, phone
 * validity, company, creator, pin state, impression, reminder, latest visit, quote and order
 * totals) followed by short preview lists of related contacts, return visits, customer activity
 * and marketing SMS. loadData fires seven independent XbcClient requests, and each callback fills
 * only its own views, so sections appear in whatever order responses arrive. A failed or non-1
 * response leaves its section as it was. loadData runs when the view is first created, on
 * pull-to-refresh, when the review screen returns RESULT_OK, and on a CUSTOMER_ADD_EDIT bus event.
 * Header taps open dialogs or other screens keyed by contactGid and userType, and the pin toggle
 * waits for the server before the checkbox changes.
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
import android.text.Html;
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
import www.lvchehui.com.carteam.entity.CustomerInfoEntity;
import www.lvchehui.com.carteam.entity.CustomerLogEntity;
import www.lvchehui.com.carteam.entity.CustomerSetTopEntity;
import www.lvchehui.com.carteam.entity.MarketingSmsRecordEntity;
import www.lvchehui.com.carteam.entity.QuoteTotalSumEntity;
import www.lvchehui.com.carteam.entity.RideLeaderOrdererCarEntity;
import www.lvchehui.com.carteam.entity.VisitLogEntity;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesCountObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.adapter.CustomerLogAdapter;
import www.lvchehui.com.carteam.modules.customer.adapter.MarketingSmsRecordAdapter;
import www.lvchehui.com.carteam.modules.customer.adapter.RelatedContactAdapter;
import www.lvchehui.com.carteam.modules.customer.adapter.VisitLogAdapter;
import www.lvchehui.com.carteam.modules.customer.associate.AssociateCustomerLogActivity;
import www.lvchehui.com.carteam.modules.customer.associate.AssociateOrdererCarActivity;
import www.lvchehui.com.carteam.modules.customer.associate.AssociateReturnVisitRecordActivity;
import www.lvchehui.com.carteam.modules.customer.associate.MarketingSMSRecordActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerRelatedOrdersActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerReviewHandleActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.dialog.ModifyImpressionDialog;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.itemdecoration.SpacesItemDecoration;

/**
 * 包车客详情
 */
public class OrdererCarDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Bundle keys shared by newInstance, which writes them, and initData, which reads them; both
	 * sides must use the same constant or the values silently fall back to defaults.
	 */
	private static final String ARG_CONTACT_GID = "ARG_CONTACT_GID";
	private static final String ARG_USER_TYPE = "ARG_USER_TYPE";

	/**
	 * Customer id sent with every request and passed to every screen launched from here. The
	 * impression and remind dialogs refuse to open when it is empty; every other path sends it as
	 * is.
	 */
	private String contactGid;
	/**
	 * Customer user type forwarded to most list and sum requests; holds UNKNOW's type when the
	 * argument was never supplied.
	 */
	private int userType;

	/**
	 * Build the fragment through this factory so the id and type travel in the arguments Bundle,
	 * which the framework restores when it re-creates the fragment.
	 */
	public static OrdererCarDetailFragment newInstance(String contactGid, int userType) {
		OrdererCarDetailFragment fragment = new OrdererCarDetailFragment();
		Bundle args = new Bundle();
		args.putString(ARG_CONTACT_GID, contactGid);
		args.putInt(ARG_USER_TYPE, userType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initData(Bundle arg) {
		super.initData(arg);
		Bundle args = getArguments();
		if (args != null) {
			contactGid = args.getString(ARG_CONTACT_GID);
			// A missing key falls back to UNKNOW's type rather than 0; if the whole Bundle is null
			// both fields keep their Java defaults (null and 0).
			userType = args.getInt(ARG_USER_TYPE, CustomerUserType.UNKNOW.getType());
		}
	}

	@BindView(R.id.cb_top)
	CheckedTextView mCtvTop;
	@BindView(R.id.tv_customer_type)
	TextView mTvCustomerType;
	@BindView(R.id.tv_name)
	TextView mTvName;
	@BindView(R.id.iv_call_phone)
	ImageView mIvCallPhone;
	@BindView(R.id.ll_company)
	LinearLayout mLlCompany;
	@BindView(R.id.tv_company)
	TextView mTvCompany;
	@BindView(R.id.tv_back_money)
	TextView mTvBackMoney;
	@BindView(R.id.tv_phone_status)
	TextView mTvPhoneStatus;
	@BindView(R.id.tv_phone)
	TextView mTvPhone;
	@BindView(R.id.tv_accounts_receivable)
	TextView mTvAccountsReceivable;
	@BindView(R.id.tv_invoice_info)
	TextView mTvInvoiceInfo;
	@BindView(R.id.tv_creator)
	TextView mTvCreator;
	@BindView(R.id.tv_company_hint)
	TextView mTvCompanyHint;
	@BindView(R.id.tv_customer_impression)
	TextView mTvCustomerImpression;
	@BindView(R.id.tv_remind)
	TextView mTvRemind;
	@BindView(R.id.tv_visit_desc)
	TextView mTvVisitDesc;
	@BindView(R.id.tv_visit_hint)
	TextView mTvVisitHint;
	@BindView(R.id.tv_return_visit_soon_time)
	TextView mTvVisitTime;
	@BindView(R.id.tv_add_order) TextView mTvAddOrder;
	@BindView(R.id.v_line_visit_desc) View mVLineVisitDesc;
	@BindView(R.id.tv_outer_quote)
	TextView mTvOuterQuote;
	@BindView(R.id.tv_order_amount)
	TextView mTvOrderAmount;
	@BindView(R.id.tv_visit)
	TextView mTvVisit;

	@BindView(R.id.ll_order_car)
	LinearLayout mLlOrdererCar;
	@BindView(R.id.tv_order_car)
	TextView mTvOrdererCar;
	@BindView(R.id.rv_order_car)
	RecyclerView mRvOrderCar;

	@BindView(R.id.ll_visit_log)
	LinearLayout mLlVisitLog;
	@BindView(R.id.rv_visit_log)
	RecyclerView mRvVisitLog;
	@BindView(R.id.tv_review_record)
	TextView mTvReviewRecord;
	@BindView(R.id.tv_check_review_record_more)
	TextView mTvCheckReviewRecordMore;

	@BindView(R.id.ll_customer_log)
	LinearLayout mLlCustomerLog;
	@BindView(R.id.tv_customer_log)
	TextView mTvCustomerLog;
	@BindView(R.id.rv_customer_log)
	RecyclerView mRvCustomerLog;
	@BindView(R.id.tv_check_customer_log_more)
	TextView mTvCheckCustomerLogMore;

	@BindView(R.id.ll_marketing_sms_record)
	LinearLayout mLlMarketingSmsRecord;
	@BindView(R.id.tv_marketing_sms_record)
	TextView mTvMarketingSmsRecord;
	@BindView(R.id.rv_marketing_sms_record)
	RecyclerView mRvMarketingSmsRecord;
	@BindView(R.id.tv_check_marketing_sms_record_more)
	TextView mTvCheckMarketingSmsRecordMore;

	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Created once in initRecyclerViews and refilled through setNewData by the load callbacks, so
	 * they must exist before any response arrives.
	 */
	private RelatedContactAdapter relatedContactAdapter;
	private VisitLogAdapter visitLogAdapter;
	private CustomerLogAdapter customerLogAdapter;
	private MarketingSmsRecordAdapter marketingSmsRecordAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.rm_fragment_customer_detail_orderer_car;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Order matters: the adapters are built before loadData, because every list callback calls
		// setNewData on them.
		initSwipeRefresh();

		initRecyclerViews();

		loadData();
	}

	/**
	 * Sets up the four preview lists, each with a vertical LinearLayoutManager, a
	 * SpacesItemDecoration and its adapter; the contact list also gets a listener that turns row
	 * actions into calls or screen launches.
	 */
	private void initRecyclerViews() {
		// 关联联系人
		relatedContactAdapter = new RelatedContactAdapter(CustomerUserType.RIDE_LEADER.getType(), new RelatedContactAdapter.RelatedContactListener() {
			@Override
			public void onCallClick(RideLeaderOrdererCarEntity ordererCarEntity) {
				// A null or empty phone is ignored; otherwise it is trimmed before reaching the
				// confirm dialog so stray spaces are not shown or dialed.
				if (TextUtils.isEmpty(ordererCarEntity.phone)) return;
				callPhone(ordererCarEntity.phone.trim());
			}

			@Override
			public void onEditClick(RideLeaderOrdererCarEntity ordererCarEntity) {
				// Passes both this customer and the tapped contact's gid, tagged with RIDE_LEADER
				// as the contact's type.
				startActivity(CustomerRelatedOrdersActivity.newIntent(
						Objects.requireNonNull(getContext()),
						contactGid, userType, ordererCarEntity.gid,
						CustomerUserType.RIDE_LEADER.getType()));
			}

			@Override
			public void onDeleteClick(RideLeaderOrdererCarEntity ordererCarEntity) {
				startActivity(RideLeaderDetailActivity.newIntent(Objects.requireNonNull(getContext()), ordererCarEntity.gid));
			}

			@Override
			public void onDetailClick(RideLeaderOrdererCarEntity ordererCarEntity) {
				// Prefills a new order with the contact's phone, name and company gid, with the
				// same final false that the header's add-order button uses.
				startActivity(OrderAddActivity.createIntent(Objects.requireNonNull(getContext()),
						ordererCarEntity.phone, ordererCarEntity.name, ordererCarEntity.company_gid, false));
			}

			@Override
			public void onSelectionChanged(boolean isEditMode, int cnt) {
			}
		}, false, null);
		mRvOrderCar.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL, false));
		SpacesItemDecoration itemDecoration = new SpacesItemDecoration(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL);
		itemDecoration.setNoShowDivider(0, 1);
		// All four lists use identical decoration settings; change them together to keep the
		// sections looking alike.
		itemDecoration.setParam(R.color.rm_list_part_divider, 1, 12, 12);
		mRvOrderCar.addItemDecoration(itemDecoration);
		mRvOrderCar.setAdapter(relatedContactAdapter);

		// 回访记录
		visitLogAdapter = new VisitLogAdapter();
		mRvVisitLog.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL, false));
		SpacesItemDecoration visitLogDecoration = new SpacesItemDecoration(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL);
		visitLogDecoration.setNoShowDivider(0, 1);
		visitLogDecoration.setParam(R.color.rm_list_part_divider, 1, 12, 12);
		mRvVisitLog.addItemDecoration(visitLogDecoration);
		mRvVisitLog.setAdapter(visitLogAdapter);

		// 客户动态
		customerLogAdapter = new CustomerLogAdapter();
		mRvCustomerLog.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL, false));
		SpacesItemDecoration customerLogDecoration = new SpacesItemDecoration(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL);
		customerLogDecoration.setNoShowDivider(0, 1);
		customerLogDecoration.setParam(R.color.rm_list_part_divider, 1, 12, 12);
		mRvCustomerLog.addItemDecoration(customerLogDecoration);
		mRvCustomerLog.setAdapter(customerLogAdapter);

		// 营销短信
		marketingSmsRecordAdapter = new MarketingSmsRecordAdapter();
		mRvMarketingSmsRecord.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL, false));
		SpacesItemDecoration smsRecordDecoration = new SpacesItemDecoration(Objects.requireNonNull(getContext()), RecyclerView.VERTICAL);
		smsRecordDecoration.setNoShowDivider(0, 1);
		smsRecordDecoration.setParam(R.color.rm_list_part_divider, 1, 12, 12);
		mRvMarketingSmsRecord.addItemDecoration(smsRecordDecoration);
		mRvMarketingSmsRecord.setAdapter(marketingSmsRecordAdapter);
	}

	private void initSwipeRefresh() {
		mSwipeRefreshLayout.setColorSchemeColors(
				Color.RED, Color.GREEN, Color.BLUE);
		// This fragment is the refresh listener, so a swipe lands in onRefresh, which reruns
		// loadData.
		mSwipeRefreshLayout.setOnRefreshListener(this);
	}

	/**
	 * The seven requests run in parallel with no ordering between them; only the customer-detail
	 * request drives the loading indicator.
	 */
	private void loadData() {
		loadCustomerDetail();

		loadRelatedOrders();

		loadQuoteSum();

		loadRelatedContacts();

		loadVisitLogs();

		loadCustomerLogs();

		loadMarketingSmsRecords();
	}

	private void loadMarketingSmsRecords() {
		// The final 3 matches the count > 3 check below: with a server total of 5 the title shows
		// 5 and the "more" link appears; with a total of 3 the link stays hidden.
		XbcClient.marketingSmsRecordList(contactGid, 2, 1, 3, new EntitiesCountObserver<MarketingSmsRecordEntity>() {
			@Override
			protected void onGot(List<MarketingSmsRecordEntity> data, int count, String msg, int code) {
				if (code == 1) {
					// A response can arrive after the fragment has detached; getString and
					// ContextCompat need an attached context, so the callback stops here.
					if (getContext() == null) {
						return;
					}
					if (data != null && !data.isEmpty()) {
						mLlMarketingSmsRecord.setVisibility(View.VISIBLE);
						if (count > 3) {
							mTvCheckMarketingSmsRecordMore.setVisibility(View.VISIBLE);
						} else {
							mTvCheckMarketingSmsRecordMore.setVisibility(View.GONE);
						}
						mTvMarketingSmsRecord.setText(String.format(Locale.getDefault(),
								getString(R.string.rm_customer_detail_marketing_sms_count), count));
						marketingSmsRecordAdapter.setNewData(data);
					} else {
						mLlMarketingSmsRecord.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	private void loadCustomerLogs() {
		// Same preview pattern as the SMS list, but the request also carries userType.
		XbcClient.customerLogList(contactGid, userType, 1, 3, new EntitiesCountObserver<CustomerLogEntity>() {
			@Override
			protected void onGot(List<CustomerLogEntity> data, int count, String msg, int code) {
				if (code == 1) {
					if (getContext() == null) {
						return;
					}
					if (data != null && !data.isEmpty()) {
						mLlCustomerLog.setVisibility(View.VISIBLE);
						if (count > 3) {
							mTvCheckCustomerLogMore.setVisibility(View.VISIBLE);
						} else {
							mTvCheckCustomerLogMore.setVisibility(View.GONE);
						}
						mTvCustomerLog.setText(String.format(Locale.getDefault(), getString(R.string.rm_customer_detail_customer_log_count), count));
						customerLogAdapter.setNewData(data);
					} else {
						mLlCustomerLog.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	private void loadVisitLogs() {
		// Return-visit preview; unlike the other lists, this request is keyed only by contactGid.
		XbcClient.contactVisitLogList(contactGid, 1, 3, new EntitiesCountObserver<VisitLogEntity>() {
			@Override
			protected void onGot(List<VisitLogEntity> data, int count, String msg, int code) {
				if (code == 1) {
					if (getContext() == null) {
						return;
					}
					if (data != null && !data.isEmpty()) {
						mLlVisitLog.setVisibility(View.VISIBLE);
						if (count > 3) {
							mTvCheckReviewRecordMore.setVisibility(View.VISIBLE);
						} else {
							mTvCheckReviewRecordMore.setVisibility(View.GONE);
						}
						mTvReviewRecord.setText(String.format(Locale.getDefault(), getString(R.string.rm_customer_review_record), count));
						visitLogAdapter.setNewData(data);
					} else {
						mLlVisitLog.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	private void loadRelatedContacts() {
		// Related-contact preview. There is no "more" toggle here: the header shows the total, and
		// the full list opens through tv_check_all_orderer_car.
		XbcClient.relatedContactList(contactGid, userType, 1, 3, new EntitiesCountObserver<RideLeaderOrdererCarEntity>() {
			@Override
			protected void onGot(List<RideLeaderOrdererCarEntity> data, int count, String msg, int code) {
				if (code == 1) {
					if (getContext() == null) {
						return;
					}
					if (data != null && !data.isEmpty()) {
						mLlOrdererCar.setVisibility(View.VISIBLE);
						mTvOrdererCar.setText(String.format(Locale.getDefault(), getString(R.string.rm_customer_related_order_car_count), count));
						relatedContactAdapter.setNewData(data);
					} else {
						mLlOrdererCar.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	private void loadQuoteSum() {
		// Outer-quote total. Each of the three guards below returns early and leaves the previous
		// text on screen.
		XbcClient.getDemandListSum(userType, contactGid, new EntityObserver<QuoteTotalSumEntity>() {
			@Override
			protected void onGot(QuoteTotalSumEntity entity, String msg, int code) {
				if (code == 1) {
					if (getContext() == null) {
						return;
					}
					if (entity == null) {
						return;
					}
					if (entity.totalSum == null) {
						return;
					}
					// The value is rounded by NumberUtils.roundToTwo and then printed with two
					// decimals, so 1234.5 shows as "1234.50元".
					mTvOuterQuote.setText(String.format(Locale.getDefault(), "%.2f元", NumberUtils.roundToTwo(Double.valueOf(entity.totalSum.all_money))));
				}
			}

			// These overrides only defer to the base observer; unlike the detail request, a
			// failure here shows no toast.
			@Override
			protected void onFailed(String msg) {
				super.onFailed(msg);
			}

			@Override
			protected void onFinished() {
				super.onFinished();
			}
		});
	}

	private void loadRelatedOrders() {
		// Fills the related-order count, for example 7 becomes "7单".
		XbcClient.contactRelatedOrders(contactGid, userType, new EntityObserver<ContactRelatedOrderEntity>() {
			@Override
			protected void onGot(ContactRelatedOrderEntity contactRelatedOrderEntity, String msg, int code) {
				if (code == 1) {
					if (getContext() == null) {
						return;
					}
					mTvOrderAmount.setText(String.format(Locale.getDefault(), "%d单", contactRelatedOrderEntity.related_demand_nums));
				}
			}
		});
	}

	private void loadCustomerDetail() {
		// showLoading here and dismissLoading in onFinished bracket only this request; the other
		// six run without an indicator.
		showLoading();
		XbcClient.getCustomerDetail(contactGid, new EntityObserver<CustomerInfoEntity>() {
			@Override
			protected void onGot(CustomerInfoEntity entity, String msg, int code) {
				if (code == 1) {
					// A non-1 code drops the entity with no message; only onFailed shows a toast.
					showCustomerInfo(entity);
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

	/**
	 * Copies one CustomerInfoEntity into the header views. It returns early on a null entity or a
	 * detached fragment, and it only ever overwrites views, so anything a branch skips keeps its
	 * prior state.
	 */
	private void showCustomerInfo(CustomerInfoEntity entity) {
		if (entity == null) return;
		if (getContext() == null) return;
		// Customer type
		if (entity.type == CustomerType.TEMPORARY_CUSTOMER.getType()) {
			mTvCustomerType.setVisibility(View.VISIBLE);
			mTvCustomerType.setText(getString(R.string.rm_temporary_customer));
			mTvCustomerType.setTextColor(ContextCompat.getColor(getContext(), R.color.rm_temporary_customer_text));
			mTvCustomerType.setBackgroundResource(R.drawable.bg_customer_type_temporary);
		} else if (entity.type == CustomerType.COLLECTIVE_UNIT.getType()) {
			mTvCustomerType.setVisibility(View.VISIBLE);
			mTvCustomerType.setText(getString(R.string.rm_collective_unit));
			mTvCustomerType.setTextColor(ContextCompat.getColor(getContext(), R.color.rm_collective_unit_text));
			mTvCustomerType.setBackgroundResource(R.drawable.bg_customer_type_collective);
			// The company hint label is rewritten only for collective and outer types; other types
			// keep whatever text it already had.
			mTvCompanyHint.setText(R.string.rm_work_unit);
		} else if (entity.type == CustomerType.OUTER_MOTORCADE.getType()) {
			mTvCustomerType.setVisibility(View.VISIBLE);
			mTvCustomerType.setText(getString(R.string.rm_outer_motorcade));
			mTvCustomerType.setTextColor(ContextCompat.getColor(getContext(), R.color.rm_outer_motorcade_text));
			mTvCustomerType.setBackgroundResource(R.drawable.bg_customer_type_outer);
			mTvCompanyHint.setText(R.string.rm_customer_all_related_motorcade);
		} else {
			mTvCustomerType.setVisibility(View.GONE);
		}

		// Name
		mTvName.setText(entity.name);

		// Phone
		if (entity.phone_status == 1) {
			mTvPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.rm_customer_detail_phone_valid));
			mTvPhoneStatus.setText(R.string.rm_customer_phone_valid);
			mTvPhoneStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.rm_customer_phone_valid));
			mTvPhoneStatus.setBackgroundResource(R.drawable.bg_customer_phone_valid);
			mIvCallPhone.setVisibility(View.VISIBLE);
		} else {
			mTvPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.rm_customer_impression_valid));
			mTvPhoneStatus.setText(R.string.rm_customer_phone_invalid);
			mTvPhoneStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.rm_customer_impression_none));
			mTvPhoneStatus.setBackgroundResource(R.drawable.bg_customer_phone_invalid);
			mIvCallPhone.setVisibility(View.GONE);
		}
		mTvPhone.setText(entity.phone);
		mTvPhone.invalidate();
		mTvPhone.requestLayout();

		// Add order tag
		mTvAddOrder.setTag(entity);

		// Company
		CustomerInfoEntity.CompanyInfoBean companyInfoBean = entity.company_info;
		if (companyInfoBean != null) {
			mLlCompany.setVisibility(View.VISIBLE);
			mTvCompany.setText(companyInfoBean.company_name);
			String backMoney = companyInfoBean.back_money;
			// An empty or null back_money is shown as 0.00. The amount is wrapped by
			// EditTextUtils.highlight and parsed as HTML by Html.fromHtml.
			if (TextUtils.isEmpty(backMoney)) {
				backMoney = "0.00";
			}
			mTvBackMoney.setText(Html.fromHtml("(备用金: " + EditTextUtils.highlight(backMoney + "元") + ")"));
		} else {
			mLlCompany.setVisibility(View.GONE);
		}

		// Creator
		String createName = "";
		if (!TextUtils.isEmpty(entity.create_nickname)) {
			createName = entity.create_nickname;
		}
		String createTimeStr = "";
		long create_time = entity.add_time;
		if (create_time > 0) {
			createTimeStr = TimeUtils.formatDateFromSeconds(create_time);
		}
		// Trim removes the separator when one side is missing: name A with no time gives "A   ",
		// which becomes "A"; no name with time T gives "   T", which becomes "T"; with both
		// missing the result is "".
		mTvCreator.setText(String.format(Locale.getDefault(), "%s   %s", createName, createTimeStr).trim());

		// Top checkbox
		mCtvTop.setChecked(entity.is_top == 1);

		// Accounts receivable
		mTvAccountsReceivable.setText(entity.account_status == 1 ? R.string.rm_have : R.string.rm_none);

		// Invoice
		mTvInvoiceInfo.setText(entity.invoice_status == 1 ? R.string.rm_have : R.string.rm_none);

		// Customer impression
		if (TextUtils.isEmpty(entity.impression)) {
			mTvCustomerImpression.setText(R.string.rm_none);
			mTvCustomerImpression.setTextColor(ContextCompat.getColor(getContext(), R.color.rm_customer_impression_none));
		} else {
			mTvCustomerImpression.setText(entity.impression);
			mTvCustomerImpression.setTextColor(ContextCompat.getColor(getContext(), R.color.rm_customer_impression_valid));
		}

		// Remind
		mTvRemind.setText(!TextUtils.isEmpty(entity.remind_remark) ? entity.remind_remark : "");

		// Visit info
		CustomerInfoEntity.VisitInfoBean visitInfoBean = entity.visit_info;
		if (visitInfoBean != null) {
			// The time color depends only on next_status, chosen before it is known which visit
			// block will be shown.
			mTvVisitTime.setTextColor(ContextCompat.getColor(getContext(), visitInfoBean.next_status == 1 ? R.color.rm_customer_impression_none : R.color.rm_customer_impression_valid));
			// Next visit
			CustomerInfoEntity.VisitInfoBean.NextAllVisitBean next = visitInfoBean.next_all_visit;
			if (next != null) {
				mTvVisitDesc.setVisibility(View.VISIBLE);
				mTvVisitDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_next_visit, 0, 0, 0);
				mTvVisitDesc.setText(next.remarks);
				if (next.visit_time > 0) {
					mTvVisitHint.setVisibility(View.VISIBLE);
					mTvVisitTime.setVisibility(View.VISIBLE);
					// The hint wording is also chosen from next_status, not from whether the next
					// or the yearly block is being shown.
					mTvVisitHint.setText(visitInfoBean.next_status == 1 ? R.string.rm_customer_detail_next_visit : R.string.rm_customer_detail_last_visit);
					mTvVisitTime.setText(TimeUtils.formatDateFromSeconds(next.visit_time));
				} else {
					mTvVisitHint.setVisibility(View.GONE);
					mTvVisitTime.setVisibility(View.GONE);
				}
				mTvVisit.setTag(next.visit_gid);
			}
			// Yearly visit
			CustomerInfoEntity.VisitInfoBean.YearAllVisitBean last = visitInfoBean.year_all_visit;
			if (last != null) {
				mTvVisitDesc.setVisibility(View.VISIBLE);
				mTvVisitDesc.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_last_visit, 0, 0, 0);
				mTvVisitDesc.setText(last.remarks);
				if (last.visit_time > 0) {
					mTvVisitHint.setVisibility(View.VISIBLE);
					mTvVisitTime.setVisibility(View.VISIBLE);
					mTvVisitHint.setText(visitInfoBean.next_status == 1 ? R.string.rm_customer_detail_next_visit : R.string.rm_customer_detail_last_visit);
					mTvVisitTime.setText(TimeUtils.formatDateFromSeconds(last.visit_time));
				} else {
					mTvVisitHint.setVisibility(View.GONE);
					mTvVisitTime.setVisibility(View.GONE);
				}
				mTvVisit.setTag(last.visit_gid);
			}
			// With visit_info present but both blocks null, only the description is hidden; the
			// hint and time keep their previous visibility.
			if (next == null && last == null) {
				mTvVisitDesc.setVisibility(View.GONE);
			}
		} else {
			// With no visit_info at all, all three visit views are hidden, but the mTvVisit tag
			// keeps any gid set by an earlier load.
			mTvVisitDesc.setVisibility(View.GONE);
			mTvVisitHint.setVisibility(View.GONE);
			mTvVisitTime.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.tvAddOrder, R.id.ivCallPhone, R.id.iv_customer_impression, R.id.iv_customer_remind,
			R.id.tvCheckMarketingSmsRecordMore, R.id.tvCheckReviewRecordMore,
			R.id.tvCheckCustomerLogMore, R.id.tvVisit, R.id.ctvTop, R.id.tv_check_all_orderer_car, R.id.ll_related_order})
	public void onViewClicked(View view) {
		// Dispatches header taps; every launched screen is keyed by contactGid, and some also take
		// userType.
		switch (view.getId()) {
			case R.id.ctvTop:
				toggleTop();
				break;
			case R.id.ivCallPhone:
				// Uses the phone text currently displayed, which showCustomerInfo set, rather than
				// re-reading the entity.
				if (TextUtils.isEmpty(EditTextUtils.getText(mTvPhone))) {
					return;
				}
				callPhone(EditTextUtils.getText(mTvPhone));
				break;
			case R.id.iv_customer_impression:
				// Both dialogs save against contactGid, so they are not opened without one.
				if (TextUtils.isEmpty(contactGid)) return;
				showImpressionDialog();
				break;
			case R.id.iv_customer_remind:
				if (TextUtils.isEmpty(contactGid)) return;
				showRemindDialog();
				break;
			case R.id.tvVisit:
				// showCustomerInfo stores the visit gid as a String tag; when none was set, null
				// is passed and the review screen opens without a specific visit.
				String visitGid = null;
				if (mTvVisit.getTag() instanceof String) {
					visitGid = (String) mTvVisit.getTag();
				}
				openReviewHandle(contactGid, visitGid);
				break;
			case R.id.tvCheckCustomerLogMore:
				startActivity(AssociateCustomerLogActivity.createIntent(Objects.requireNonNull(getContext()), contactGid, userType));
				break;
			case R.id.tvCheckMarketingSmsRecordMore:
				startActivity(MarketingSMSRecordActivity.createIntent(Objects.requireNonNull(getContext()), contactGid));
				break;
			case R.id.tvCheckReviewRecordMore:
				startActivity(AssociateReturnVisitRecordActivity.createIntent(Objects.requireNonNull(getContext()), contactGid));
				break;
			case R.id.tvAddOrder:
				Object tag = mTvAddOrder.getTag();
				// The tag is the entity cached by showCustomerInfo; the instanceof check covers
				// taps made before the detail has loaded.
				if (tag instanceof CustomerInfoEntity) {
					CustomerInfoEntity entity = (CustomerInfoEntity) tag;
					startActivity(OrderAddActivity.createIntent(Objects.requireNonNull(getContext()), entity.phone, entity.name, entity.company_gid, false));
				}
				break;
			case R.id.tv_check_all_orderer_car:
				startActivity(AssociateOrdererCarActivity.createIntent(Objects.requireNonNull(getContext()), contactGid, userType));
				break;
			case R.id.ll_related_order:
				// Opens the related-order list for this customer with CAR_ORDERER as the type and
				// no contact gid, unlike the per-contact edit action.
				startActivity(CustomerRelatedOrdersActivity.newIntent(Objects.requireNonNull(getContext()), contactGid, CustomerUserType.CAR_ORDERER.getType()));
				break;
		}
	}

	private void toggleTop() {
		// The requested state is the opposite of the current check. The box itself changes only in
		// onGot, from the server's reply, so a failed request leaves it untouched.
		boolean isTop = !mCtvTop.isChecked();
		XbcClient.customerSetIsTop(contactGid, isTop ? 1 : 0, new EntityObserver<CustomerSetTopEntity>() {
			@Override
			protected void onGot(CustomerSetTopEntity entity, String msg, int code) {
				if (code == 1) {
					if (getActivity() != null) {
						// Marks the host activity's result as OK so that whatever started it knows
						// the pin state changed.
						getActivity().setResult(Activity.RESULT_OK);
					}
					// is_top arrives here as a string; only "1" checks the box.
					mCtvTop.setChecked(TextUtils.equals("1", entity.is_top));
				} else {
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

	private void showRemindDialog() {
		// The current reminder text is passed as the dialog's starting value. The callback shows
		// the new remark when a reminder is needed, or the none string in the muted color when it
		// is not.
		DialogHelper.showCustomerRemindDialog(getFragmentManager(),
				contactGid,
				EditTextUtils.getText(mTvRemind),
				(isNeedMsg, rule) -> {
					if (isNeedMsg) {
						mTvRemind.setText(rule.remind_remark);
						mTvRemind.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.rm_customer_impression_valid));
					} else {
						mTvRemind.setText(R.string.rm_none);
						mTvRemind.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.rm_customer_impression_none));
					}
				}
		);
	}

	private void showImpressionDialog() {
		// The cast fixes the lambda's target interface as OnImpressionModifiedListener; an empty
		// impression from the dialog goes back to the none string and the muted color.
		DialogHelper.showModifyImpressionDialog(getFragmentManager(),
				contactGid,
				EditTextUtils.getText(mTvCustomerImpression),
				(ModifyImpressionDialog.OnImpressionModifiedListener) entity -> {
					if (TextUtils.isEmpty(entity.impression)) {
						mTvCustomerImpression.setText(R.string.rm_none);
						mTvCustomerImpression.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.rm_customer_impression_none));
					} else {
						mTvCustomerImpression.setText(entity.impression);
						mTvCustomerImpression.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.rm_customer_impression_valid));
					}
				}
		);
	}

	private void callPhone(String phone) {
		// requireNonNull throws if the fragment has no activity, so this must be reached only
		// while attached.
		InputDialog inputDialog = new InputDialog(Objects.requireNonNull(getActivity()));
		inputDialog.create();
		inputDialog.setTitle(getString(R.string.rm_notice));
		inputDialog.setHasTitle(true);
		inputDialog.setMessage("确定拨打：" + phone);
		inputDialog.setCancelTextColor(R.color.rm_dialog_cancel_text);
		inputDialog.setCancelTypeface(Typeface.DEFAULT_BOLD);
		inputDialog.setCancelButton(getString(R.string.rm_cancel), view -> {
		});
		inputDialog.setConfirmTextColor(R.color.rm_dialog_confirm_text);
		inputDialog.setConfirmTypeface(Typeface.DEFAULT);
		// Nothing is dialed until the user confirms; cancel just closes the dialog, and confirm
		// hands the number to requestCall.
		inputDialog.setConfirmButton(getString(R.string.rm_confirm), view -> requestCall(phone));
		inputDialog.show();
	}

	private void openReviewHandle(String contactGid, String visitGid) {
		// Request code 100 must match the check in onActivityResult, or a finished review will not
		// trigger a reload.
		startActivityForResult(CustomerReviewHandleActivity.createIntent(this.getActivity(), contactGid, visitGid), 100);
	}

	@Override
	public void onRefresh() {
		// The spinner is cleared right after the requests are dispatched, not when they complete,
		// so data may still be arriving after it disappears.
		loadData();
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from the review screen (code 100) reloads; cancelled returns and
		// other codes are ignored.
		if (resultCode == Activity.RESULT_OK && requestCode == 100) {
			onRefresh();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering in onCreate and unregistering in onDestroy keeps the pairing one-to-one;
		// EventBus throws if the same subscriber is registered twice.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEvent(Event event) {
		// Delivered on the main thread because loadData calls showLoading and the callbacks update
		// views; events of any other type are ignored.
		if (event.getType() == EventType.CUSTOMER_ADD_EDIT) {
			loadData();
		}
	}
}

/*
 * Collects one transaction flow entry for an outer motorcade tied to the vehicle demand gid passed
 * to newInstance, then hands the built request to a host MotorcadeFlowListener. When the view is
 * created it sets up three single-choice type lists (flow, settle and account), and each selection
 * callback shows or hides input rows. It also fetches the related motorcades and fills one in
 * automatically when the result holds exactly one entry. Selected state lives on the widgets: the
 * chosen motorcade and the settle date are kept on their text views, and base-class helpers read
 * the channel and account back from theirs. Submitting runs validateInput, then the base
 * uploadImages, and only its onImagesUploaded callback builds MotorcadeFlowParams and sends them
 * on.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.entity.MotorcadeAccountInfo;
import www.lvchehui.com.carteam.entity.item.MotorcadeFlowType;
import www.lvchehui.com.carteam.entity.item.MotorcadeFlowTypeItem;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.VmAccountType;
import www.lvchehui.com.carteam.entity.item.VmAccountTypeItem;
import www.lvchehui.com.carteam.entity.item.VmSettleType;
import www.lvchehui.com.carteam.entity.item.VmSettleTypeItem;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.ListEntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.vm.MotorcadeFlowParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;
import www.lvchehui.com.carteam.view.et.EditTextWatcher;

/**
 * @description: 外调车队新增交易流水
 */
public class OuterMotorcadeFlowAddFragment extends BaseFlowAddFragment {
	/**
	 * Log tag, used when the motorcade picker returns no entity.
	 */
	private static final String TAG = OuterMotorcadeFlowAddFragment.class.getSimpleName();
	/**
	 * Its view tag holds the chosen OuterMotorcadeItemEntity; fillMotorcade sets or clears it, and
	 * getSelectedMotorcade reads it.
	 */
	@BindView(R.id.tv_outer_motorcade)
	TextView mTvOuterMotorcade;
	@BindView(R.id.tv_payment_channel)
	TextView mTvPaymentChannel;
	@BindView(R.id.tv_payment_account)
	TextView mTvPaymentAccount;
	/**
	 * The picked settle date is stored on this view through VmOrderHelper and read back with
	 * getTagLong, which yields NumberUtils.DEFAULT_LONG before any date is picked.
	 */
	@BindView(R.id.tv_settle_date)
	TextView mTvSettleDate;
	@BindView(R.id.rcv_settle_types)
	RecyclerView mRcvSettleTypes;
	@BindView(R.id.rcv_account_types)
	RecyclerView mRcvAccountTypes;
	@BindView(R.id.rcv_flow_types)
	RecyclerView mRcvFlowTypes;
	@BindView(R.id.rcv_screenshots)
	RecyclerView mRcvScreenshots;
	/**
	 * Shows or hides the account-type row through setupAccountSwitch; cash settlement forces it on
	 * and disables it, while credit turns it off and leaves it editable.
	 */
	@BindView(R.id.sc_account)
	SwitchCompat mScAccount;
	@BindView(R.id.btn_mark)
	Button mBtnMark;
	@BindView(R.id.v_settle)
	View mVSettle;
	@BindView(R.id.ll_settle_date)
	LinearLayout mLlSettleDate;
	@BindView(R.id.rl_submit)
	RelativeLayout mRlSubmit;
	@BindView(R.id.ll_bank_name)
	LinearLayout mLlBankName;
	@BindView(R.id.ll_account_type)
	LinearLayout mLlAccountType;
	@BindView(R.id.tv_switch_account)
	TextView mTvSwitchAccount;
	@BindView(R.id.ll_payment_channel_account)
	LinearLayout mLlPaymentChannelAccount;
	@BindView(R.id.et_account)
	ClearEditText mEtAccount;
	@BindView(R.id.et_account_name)
	ClearEditText mEtAccountName;
	@BindView(R.id.et_account_bank_name)
	ClearEditText mEtAccountBankName;
	@BindView(R.id.ll_LL_payment_account)
	LinearLayout mLLPaymentAccount;
	@BindView(R.id.ll_motorcade_gather_account)
	LinearLayout mLlMotorcadeGatherAccount;
	@BindView(R.id.et_payment_money)
	ClearEditText mEtPaymentMoney;
	@BindView(R.id.et_remark_des)
	EditText mEtRemarkDes;
	/**
	 * 委托单id
	 */
	private String demandGid;
	/**
	 * 选择项列表
	 */
	private TypeItemsListAdapter<VmSettleTypeItem> settleTypeAdapter;
	/**
	 * Its first selected item drives getAccountType; fillMotorcade replaces its items using the
	 * number_type of the motorcade's saved account.
	 */
	private TypeItemsListAdapter<VmAccountTypeItem> accountTypeAdapter;
	/**
	 * Created before the settle types in onViewCreated, so getFlowType can read it when
	 * updateSettleViews first runs.
	 */
	private TypeItemsListAdapter<MotorcadeFlowTypeItem> flowTypeAdapter;
	/**
	 * Bundle key under which newInstance stores the vehicle demand gid for initData to read.
	 */
	private static final String ARG_VEHICLE_DEMAND_GID = "arg_vehicle_demand_gid";

	/**
	 * The gid travels in fragment arguments rather than a constructor, so the framework restores
	 * it when it recreates the fragment.
	 */
	public static OuterMotorcadeFlowAddFragment newInstance(String vehicleDemandGid) {

		Bundle args = new Bundle();
		args.putString(ARG_VEHICLE_DEMAND_GID, vehicleDemandGid);
		OuterMotorcadeFlowAddFragment fragment = new OuterMotorcadeFlowAddFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_vm_motorcade_flow_add;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// Without arguments demandGid stays null and is passed as is to the motorcade request, the
		// picker and the built params.
		if (getArguments() != null) {
			demandGid = getArguments().getString(ARG_VEHICLE_DEMAND_GID);
		}

	}

	/**
	 * These base-class hooks read the channel and account back from their text views, so they
	 * reflect whatever bindChannel and bindAccount last stored there.
	 */
	@Override
	protected VmMoneyChannelItemEntity getSelectedChannel() {
		return getChannelFromView(mTvPaymentChannel);
	}

	@Override
	protected VmGatherAccountItemEntity getSelectedAccount() {
		return getAccountFromView(mTvPaymentAccount);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Flow types are built first because updateSettleViews, called from initSettleTypes, calls
		// getFlowType. The switch listener is attached only afterwards, so the initial
		// setChecked(true) does not run it, and mTvSwitchAccount and mLlAccountType keep their
		// layout state.
		initFlowTypes();
		mEtPaymentMoney.addTextChangedListener(new EditTextWatcher(mEtPaymentMoney));
		initSettleTypes();
		initAccountTypes();
		setupAccountSwitch();
		setupRecyclerView(mRcvScreenshots);
		mBtnMark.setText(R.string.settle_order_hint);
		// Runs last because a single result goes straight into fillMotorcade, which needs
		// accountTypeAdapter to exist.
		loadRelatedMotorcades(demandGid);
	}

	/**
	 * 根据委托单获取关联车队
	 */
	private void loadRelatedMotorcades(String vehicleDemandGid) {
		showLoading();
		XbcClient.relatedOuterMotorcadesList(vehicleDemandGid, 1, 10, new ListEntityObserver<OuterMotorcadeItemEntity,
				IncludeCountListEntity<OuterMotorcadeItemEntity>>() {
			@Override
			protected void onGot(IncludeCountListEntity<OuterMotorcadeItemEntity> data, String msg, int code) {
				// Only a list of exactly one entry is filled in; with none or several, the user
				// must pick through openMotorcadeList.
				if (data != null && data.list != null && data.list.size() == 1) {
					//if list is null, or the list is more than one, need select
					fillMotorcade(data.list.get(0));
				}
			}

			@Override
			protected void onFailed(String msg) {
				super.onFailed(msg);
			}

			@Override
			protected void onFinished() {
				// Hides the loading indicator shown at the start of loadRelatedMotorcades.
				super.onFinished();
				dismissLoading();
			}
		});
	}

	@OnClick({R.id.tv_outer_motorcade, R.id.tv_payment_channel, R.id.tv_payment_account, R.id.tv_settle_date, R.id.btn_mark})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_outer_motorcade:
				openMotorcadeList();
				break;
			case R.id.tv_payment_channel:
				showChannels();
				break;
			case R.id.tv_payment_account:
				selectChannel(mTvPaymentChannel);
				break;
			case R.id.tv_settle_date:
				// DEFAULT_LONG means no date has been picked yet, so the picker opens on the
				// server's current time in seconds.
				long tagLong = VmOrderHelper.getTagLong(mTvSettleDate);
				if (tagLong == NumberUtils.DEFAULT_LONG) {
					tagLong = TimeUtils.getServerTimeSeconds();
				} else {
					tagLong = VmOrderHelper.getTagLong(mTvSettleDate);
				}
				showDatePicker(tagLong);
				break;
			case R.id.btn_mark:
				submit();
				break;
			default:
				break;
		}
	}

	/**
	 * 打开车队列表选择
	 */
	private void openMotorcadeList() {
		// Request code 1 is the one onActivityResult matches when it reads the chosen motorcade
		// back.
		startActivityForResult(RelatedOuterMotorcadesListActivity.createIntent(getContext(), demandGid), 1);
	}

	/**
	 * 初始化流水类型列表
	 */
	private void initFlowTypes() {
		// Each tap reports the picked item's type, or null, to updateFlowTypeViews, which toggles
		// the gather-account and payment-account rows.
		flowTypeAdapter = new TypeItemsListAdapter<>(MotorcadeFlowTypeItem.items(MotorcadeFlowType
				.PAY_TO_MOTORCADE.getType()), R.layout.type_item_motorcade_flow,
				(holder, item) -> updateFlowTypeViews(item == null ? null : item.getType()));
		mRcvFlowTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
		mRcvFlowTypes.setAdapter(flowTypeAdapter);
		// Brings the rows in line with PAY_TO_MOTORCADE at once instead of waiting for a tap.
		updateFlowTypeViews(MotorcadeFlowType.PAY_TO_MOTORCADE);
	}

	/**
	 * 初始化账号类型列表
	 */
	private void initAccountTypes() {
		// Built around FLOW_UNKNOWN, which is also the value getAccountType returns when nothing
		// is selected; taps update the bank-name row.
		accountTypeAdapter = new TypeItemsListAdapter<>(VmAccountTypeItem.items(VmAccountType.FLOW_UNKNOWN),
				R.layout.simple_list_item_single_choice_horizontal, (holder, item) ->
				updateBankNameVisibility(item == null ? null : item.getType()));
		mRcvAccountTypes.setLayoutManager(new GridLayoutManager(getContext(), 4));
		mRcvAccountTypes.setAdapter(accountTypeAdapter);
	}

	/**
	 * 初始化结算方式列表
	 */
	private void initSettleTypes() {
		// Taps go to updateSettleViews, which swaps between the cash rows (channel and account)
		// and the credit rows (settle date).
		settleTypeAdapter = new TypeItemsListAdapter<>(VmSettleTypeItem.items
				(VmSettleType.SETTLE_CASH), R.layout.simple_list_item_single_choice_horizontal, (holder, item) ->
				updateSettleViews(item == null ? null : item.getType()));
		mRcvSettleTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
		mRcvSettleTypes.setAdapter(settleTypeAdapter);
		// Applies the cash layout immediately.
		updateSettleViews(VmSettleType.SETTLE_CASH);
	}

	/**
	 * 设置账号开关
	 */
	private void setupAccountSwitch() {
		// Only toggles the account-type row and the yes/no label; validateInput and
		// buildFlowParams read the checked state separately.
		mScAccount.setOnCheckedChangeListener((compoundButton, isChecked) -> {
			mTvSwitchAccount.setText(isChecked ? "是" : "否");
			if (isChecked) {
				mLlAccountType.setVisibility(View.VISIBLE);
			} else {
				mLlAccountType.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 根据流水类型更新控件可用性
	 */
	private void updateFlowTypeViews(@Nullable MotorcadeFlowType flowType) {
		// A null type hides the gather-account row but leaves the payment-account row as it was.
		if (flowType == null) {
			mLlMotorcadeGatherAccount.setVisibility(View.GONE);
		} else {
			switch (flowType) {
				case PAY_TO_MOTORCADE:
					mLlMotorcadeGatherAccount.setVisibility(View.VISIBLE);
					// Channel type "C" hides the payment-account row when paying a motorcade;
					// validateInput and buildFlowParams skip the account in that same case.
					if (getSelectedChannel() != null && getSelectedChannel().type.equals("C")) {
						mLLPaymentAccount.setVisibility(View.GONE);
					} else {
						mLLPaymentAccount.setVisibility(View.VISIBLE);
					}
					break;
				case GATHER_FROM_MOTORCADE:
					// Collecting always shows the payment-account row, whatever the channel.
					mLLPaymentAccount.setVisibility(View.VISIBLE);
					mLlMotorcadeGatherAccount.setVisibility(View.GONE);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 根据账户类型更新银行名称可用性
	 */
	private void updateBankNameVisibility(@Nullable VmAccountType accountType) {
		if (accountType == null) {
			mLlBankName.setVisibility(View.GONE);
		} else {
			// The switch below overrides this, so only BANK ends up with the row visible.
			mLlBankName.setVisibility(View.VISIBLE);
			switch (accountType) {
				case BANK:
					mLlBankName.setVisibility(View.VISIBLE);
					break;
				default:
					mLlBankName.setVisibility(View.GONE);
					break;
			}
		}
	}

	/**
	 * 根据结算类型更新界面
	 */
	private void updateSettleViews(@Nullable VmSettleType settleType) {
		if (settleType == null) {
			mLlPaymentChannelAccount.setVisibility(View.GONE);
		} else {
			// Any type other than cash or credit matches no case and leaves every row unchanged.
			switch (settleType) {
				case SETTLE_CASH: {
					mLlPaymentChannelAccount.setVisibility(View.VISIBLE);
					// Reapplies the channel "C" rule, because switching back to cash shows the
					// channel row again.
					if (getFlowType() == MotorcadeFlowType.PAY_TO_MOTORCADE && getSelectedChannel() != null && getSelectedChannel().type.equals("C")) {
						mLLPaymentAccount.setVisibility(View.GONE);
					} else {
						mLLPaymentAccount.setVisibility(View.VISIBLE);
					}
					// Cash locks the switch on, so the account-detail checks in validateInput
					// always apply to collections settled in cash.
					mScAccount.setChecked(true);
					mScAccount.setEnabled(false);
					mLlSettleDate.setVisibility(View.GONE);
					mVSettle.setVisibility(View.GONE);
				}
				break;
				case SETTLE_CREDIT: {
					mLlPaymentChannelAccount.setVisibility(View.GONE);
					// Credit clears the switch and lets the user opt in to account details; the
					// settle-date row replaces the channel and account inputs.
					mScAccount.setChecked(false);
					mScAccount.setEnabled(true);
					mLlSettleDate.setVisibility(View.VISIBLE);
					mVSettle.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	}

	/**
	 * 显示日期选择器
	 *
	 * @param initSeconds 初始日期
	 */
	protected void showDatePicker(long initSeconds) {
		// The picked date arrives at setSettleDate, which stores it on mTvSettleDate for
		// buildFlowParams.
		PickerDialogs.showYearRangeDatePicker(getActivity(), initSeconds, this::setSettleDate);
	}

	/**
	 * 设置结算日期
	 */
	private void setSettleDate(@NonNull TimeItem timeItem) {
		VmOrderHelper.setTimeItemText(mTvSettleDate, timeItem);
	}

	/**
	 * 显示付款渠道列表
	 */
	@Override
	protected void showChannelChooser(ArrayList<VmMoneyChannelItemEntity> list) {
		// A filtered copy without channels of type "S" goes to the base chooser, and the input
		// list is left untouched; TextUtils.equals tolerates a null type, and such entries are
		// kept.
		ArrayList<VmMoneyChannelItemEntity> channelItemEntities = new ArrayList<>();
		for (VmMoneyChannelItemEntity entity : list) {
			if (!TextUtils.equals(entity.type, "S")) {
				channelItemEntities.add(entity);
			}
		}
		super.showChannelChooser(channelItemEntities);
	}

	/**
	 * 付款渠道选中回调
	 */
	@Override
	protected void onChannelSelected(VmMoneyChannelItemEntity entity) {
		// Applies the channel "C" rule at the moment of choice, before bindChannel records the
		// channel on the text views.
		if (getFlowType() == MotorcadeFlowType.PAY_TO_MOTORCADE && entity.type.equals("C")) {
			mLLPaymentAccount.setVisibility(View.GONE);
		} else {
			mLLPaymentAccount.setVisibility(View.VISIBLE);
		}
		bindChannel(entity, mTvPaymentChannel, mTvPaymentAccount);
	}

	/**
	 * 付款账号选中回调
	 */
	@Override
	protected void onAccountSelected(VmGatherAccountItemEntity entity) {
		bindAccount(entity, mTvPaymentAccount);
	}

	/**
	 * 填充车队信息
	 */
	private void fillMotorcade(OuterMotorcadeItemEntity entity) {
		// An entity without a gid counts as no selection: the name and tag are cleared, so
		// getSelectedMotorcade returns null and validateInput rejects the form.
		if (entity != null && !TextUtils.isEmpty(entity.gid)) {
			mTvOuterMotorcade.setText(entity.motorcade_name);
			mTvOuterMotorcade.setTag(entity);
			// Saved account info prefills the number, holder name and bank name, and the
			// account-type list is rebuilt from its number_type; without account info, fields
			// entered earlier stay as they were.
			MotorcadeAccountInfo accountInfo = entity.account_info;
			if (accountInfo != null) {
				mEtAccount.setText(accountInfo.number);
				mEtAccountName.setText(entity.account_info.number_name);
				mEtAccountBankName.setText(entity.account_info.bank_name);
				accountTypeAdapter.setItems(VmAccountTypeItem.items(VmAccountType.getTypeByCode(entity.account_info.number_type)));
				updateBankNameVisibility(VmAccountType.getTypeByCode(entity.account_info.number_type));
			}
		} else {
			mTvOuterMotorcade.setText(null);
			mTvOuterMotorcade.setTag(null);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, and the current motorcade is kept.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1:
					OuterMotorcadeItemEntity entity = RelatedOuterMotorcadesListActivity.getResultEntity(data);
					if (entity == null) {
						LogUtils.logDebug(TAG, "onActivityResult: 选择外调车队回调失败");
					} else {
						fillMotorcade(entity);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 验证输入
	 *
	 * @return true表示验证通过，可以提交
	 */
	private boolean validateInput() {
		// Checks run in a fixed order and stop at the first failure with a toast: flow type,
		// motorcade, money, settle type, cash channel and account, remark, then account details.
		MotorcadeFlowType flowType = getFlowType();
		if (flowType == null) {
			showToast("请选择交代类型");
			return false;
		}
		if (getSelectedMotorcade() == null) {
			showToast(R.string.choose_flow_outer_motorcade);
			return false;
		}
		if (TextUtils.isEmpty(mEtPaymentMoney.getText())) {
			showToast(R.string.choose_input_money);
			return false;
		}
		VmSettleType settleType = getSettleType();
		// SETTLE_UNKNOWN is what getSettleType returns when nothing is selected.
		if (settleType == VmSettleType.SETTLE_UNKNOWN) {
			showToast(R.string.choose_settle_unknown);
			return false;
		}
		if (settleType == VmSettleType.SETTLE_CASH) {//如果是现结
			if (getSelectedChannel() == null) {
				showToast(R.string.choose_need_payment_channel);
				return false;
			}
			// When paying a motorcade, a collection account is required unless the channel is type
			// "C"; for collecting, no account is checked here.
			if (getFlowType() == MotorcadeFlowType.PAY_TO_MOTORCADE && !getSelectedChannel().type.equals("C") && getSelectedAccount() == null) {
				showToast(R.string.choose_need_gather_account);
				return false;
			}
		}


		if (TextUtils.isEmpty(mEtRemarkDes.getText())) {
			showToast(R.string.des_remark_error);
			return false;
		}
		// When paying, only cash through a non-"C" channel needs account details; for other flow
		// types they are needed whenever the switch is on. BANK needs number, holder name and bank
		// name, other types need number and holder name, and FLOW_UNKNOWN fails. For example, a
		// credit collection with the switch off passes with no account fields.
		if (flowType == MotorcadeFlowType.PAY_TO_MOTORCADE) {
			if (settleType == VmSettleType.SETTLE_CASH && getSelectedChannel() != null && !getSelectedChannel().type.equals("C")) {
				if (getAccountType() == VmAccountType.FLOW_UNKNOWN) {
					showToast("请先选择结算方式");
					return false;
				}else if (getAccountType() == VmAccountType.BANK) {
					if (TextUtils.isEmpty(mEtAccount.getText())) {
						showToast("请先输入账号");
						return false;
					}
					if (TextUtils.isEmpty(mEtAccountName.getText())) {
						showToast("请先输入账号姓名");
						return false;
					}
					if (TextUtils.isEmpty(mEtAccountBankName.getText())) {
						showToast("请先输入开户行名称");
						return false;
					}
				} else {
					if (TextUtils.isEmpty(mEtAccount.getText())) {
						showToast("请先输入账号");
						return false;
					}
					if (TextUtils.isEmpty(mEtAccountName.getText())) {
						showToast("请先输入账号姓名");
						return false;
					}
				}
			}
		} else {
			if (mScAccount.isChecked()) {
				if (getAccountType() == VmAccountType.FLOW_UNKNOWN) {
					showToast("请先选择结算方式");
					return false;
				}else if (getAccountType() == VmAccountType.BANK) {
					if (TextUtils.isEmpty(mEtAccount.getText())) {
						showToast("请先输入账号");
						return false;
					}
					if (TextUtils.isEmpty(mEtAccountName.getText())) {
						showToast("请先输入账号姓名");
						return false;
					}
					if (TextUtils.isEmpty(mEtAccountBankName.getText())) {
						showToast("请先输入开户行名称");
						return false;
					}
				} else {
					if (TextUtils.isEmpty(mEtAccount.getText())) {
						showToast("请先输入账号");
						return false;
					}
					if (TextUtils.isEmpty(mEtAccountName.getText())) {
						showToast("请先输入账号姓名");
						return false;
					}
				}
			}
		}
		return true;
	}

	@Override
	protected boolean isFilterEnabled() {
		return false;
	}

	/**
	 * 开始提交数据
	 */
	private void submit() {
		if (!validateInput()) {
			return;
		}
		uploadImages();
	}

	@Override
	protected void onImagesUploaded(List<String> imgAttachments) {
		// Reached after the base upload finishes; if no host implements MotorcadeFlowListener, or
		// no flow type is selected, nothing is sent.
		super.onImagesUploaded(imgAttachments);
		MotorcadeFlowListener flowListener = FragmentHostFinder.findHost(this, MotorcadeFlowListener.class);
		if (flowListener != null && getFlowType() != null) {
			flowListener.requestMotorcadeFlow(buildFlowParams(imgAttachments), getFlowType());
		}
	}

	private MotorcadeFlowParams buildFlowParams(List<String> imgAttachmentList) {
		MotorcadeFlowParams flowParams = new MotorcadeFlowParams();
		// Mirrors validateInput: each field is set only for the settle type and flow type it
		// belongs to, and fields for other branches stay unset.
		flowParams.setVehicle_demand_gid(demandGid);

		if (getSelectedMotorcade() != null) {
			flowParams.setVehicle_motorcade_gid(getSelectedMotorcade().gid);
		}
		flowParams.setMoney(EditTextUtils.getText(mEtPaymentMoney));
		if (getSettleType() != VmSettleType.SETTLE_UNKNOWN) {
			// back_type carries the settle type's own code.
			flowParams.setBack_type(getSettleType().getType());
		}
		if (getSettleType() == VmSettleType.SETTLE_CREDIT) {
			// Sends whatever getTagLong returns for the date view, which is
			// NumberUtils.DEFAULT_LONG before any date is picked.
			flowParams.setExpect_settle_time(VmOrderHelper.getTagLong(mTvSettleDate));
		}

		if (getSettleType() == VmSettleType.SETTLE_CASH) {
			if (getChannelFromView(mTvPaymentChannel) != null) {
				flowParams.setReceivables_type(getChannelType(mTvPaymentChannel).getType());
			}
			// Groups as (paying and channel not "C") or not paying, so the receiving account gid
			// goes out for every collection and for payments through any channel except "C".
			if (getFlowType() == MotorcadeFlowType.PAY_TO_MOTORCADE && !getChannelFromView(mTvPaymentChannel).type
					.equals("C") || getFlowType() != MotorcadeFlowType.PAY_TO_MOTORCADE) {
				if (getAccountFromView(mTvPaymentAccount) != null) {
					flowParams.setReceivables(getAccountFromView(mTvPaymentAccount).gid);
				}
			}
		}

		// Account details go out only for payments. On credit they need a non-"C" channel still
		// set on the view and the switch on; on cash, any chosen account type is enough. BANK also
		// adds the bank name.
		if (getFlowType() == MotorcadeFlowType.PAY_TO_MOTORCADE) {
			if (getSettleType() == VmSettleType.SETTLE_CREDIT) {
				if (getSelectedChannel() != null && !getSelectedChannel().type.equals("C")) {
					if (mScAccount.isChecked()) {
						if (getAccountType() != VmAccountType.FLOW_UNKNOWN) {
							flowParams.setNumber_type(getAccountType().getTypeCode());
							flowParams.setNumber_name(mEtAccountName.getText().toString());
							flowParams.setNumber(mEtAccount.getText().toString());
							if (getAccountType() == VmAccountType.BANK) {
								flowParams.setBank_name(mEtAccountBankName.getText().toString());
							}
						}

					}
				}
			} else if (getSettleType() == VmSettleType.SETTLE_CASH) {
				if (getAccountType() != VmAccountType.FLOW_UNKNOWN) {
					flowParams.setNumber_type(getAccountType().getTypeCode());
					flowParams.setNumber_name(mEtAccountName.getText().toString());
					flowParams.setNumber(mEtAccount.getText().toString());
					if (getAccountType() == VmAccountType.BANK) {
						flowParams.setBank_name(mEtAccountBankName.getText().toString());
					}
				}
			}

		}


		flowParams.setRemarks(EditTextUtils.getText(mEtRemarkDes));
		// Attachments are sent as one JSON array string, e.g. two paths become ["a.jpg","b.jpg"];
		// an empty or null list leaves the field unset.
		if (imgAttachmentList != null && imgAttachmentList.size() > 0) {
			flowParams.setImg_attachment(new Gson().toJson(imgAttachmentList));
		}
		return flowParams;
	}

	/**
	 * 获取已选择的账号类型
	 *
	 * @return {@link VmAccountType}
	 */
	private VmAccountType getAccountType() {
		// FLOW_UNKNOWN is the no-selection value that validateInput rejects and buildFlowParams
		// skips.
		if (accountTypeAdapter != null && accountTypeAdapter.getFirstSelectedItem() != null) {
			return accountTypeAdapter.getFirstSelectedItem().getType();
		}
		return VmAccountType.FLOW_UNKNOWN;
	}

	/**
	 * 获取已选择的流水类型
	 *
	 * @return {@link MotorcadeFlowType}
	 */
	private MotorcadeFlowType getFlowType() {
		// Null means no flow type is selected; validateInput rejects it and onImagesUploaded sends
		// nothing.
		if (flowTypeAdapter != null && flowTypeAdapter.getFirstSelectedItem() != null) {
			return flowTypeAdapter.getFirstSelectedItem().getType();
		}
		return null;
	}

	/**
	 * 获取已选择的外调车队信息
	 *
	 * @return {@link OuterMotorcadeItemEntity}
	 */
	private OuterMotorcadeItemEntity getSelectedMotorcade() {
		// instanceof is false for a null tag, so a cleared selection returns null.
		if (mTvOuterMotorcade.getTag() instanceof OuterMotorcadeItemEntity) {
			return (OuterMotorcadeItemEntity) mTvOuterMotorcade.getTag();
		}
		return null;
	}

	/**
	 * 获取已选择的结算方式
	 *
	 * @return {@link VmSettleType}
	 */
	private VmSettleType getSettleType() {
		// SETTLE_UNKNOWN stands for no selection; validateInput rejects it, and buildFlowParams
		// then omits back_type.
		if (settleTypeAdapter != null && settleTypeAdapter.getFirstSelectedItem() != null) {
			return settleTypeAdapter.getFirstSelectedItem().getType();
		}
		return VmSettleType.SETTLE_UNKNOWN;
	}
}

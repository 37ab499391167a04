/*
 * Dialog that approves or rejects an extra fund entry and hands the resulting
 * ExtraFundStatusModifyParams to a host listener. newInstance packs four ids and the fund detail
 * into arguments, and initEventAndData reads them back. onViewCreated then enters pass mode, sets
 * a default channel of type "S", prefills the amount and starts the account load. The chosen
 * channel and account are stored as tags on mTvChannel and mTvFundAccount, with selectedAccount
 * kept equal to the account tag. Account lists fetched through XbcClient are cached per channel,
 * and picked items arrive through onItemChecked.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.entity.item.ExtraFundStatusModifyType;
import www.lvchehui.com.carteam.entity.item.VmChannelType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.request.vm.ExtraFundStatusModifyParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.et.EditTextWatcher;

public class ExtraFundApproveInnerDialogFragment extends BaseDialogFragment
    implements SingleChoiceDialogFragment.OnItemCheckListener {

  public static final String TAG = ExtraFundApproveInnerDialogFragment.class.getSimpleName();

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.rb_pass)
  RadioButton mRbPass;
  @BindView(R.id.rb_reject)
  RadioButton mRbReject;
  @BindView(R.id.rg_operators)
  RadioGroup mRgOperators;
  @BindView(R.id.ll_inflate_remark_tags)
  LinearLayout mLlInflateRemarkTags;
  @BindView(R.id.et_remark)
  EditText mEtRemark;
  @BindView(R.id.btn_cancel)
  Button mBtnCancel;
  @BindView(R.id.btn_confirm)
  Button mBtnConfirm;
  @BindView(R.id.ll_root)
  LinearLayout mLlRoot;
  @BindView(R.id.tv_channel)
  TextView mTvChannel;
  @BindView(R.id.v_fund_account)
  View mVFundAccount;
  @BindView(R.id.tv_fund_account)
  TextView mTvFundAccount;
  @BindView(R.id.ll_fund)
  LinearLayout mLlFund;
  @BindView(R.id.tv_expenses_hint)
  TextView mTvExpensesHint;
  @BindView(R.id.et_expenses)
  EditText mEtExpenses;
  @BindView(R.id.iv_clear)
  ImageButton mIvClear;
  private String flowGid;
  private String demandGid;
  private String carsGid;
  private String driverGid;
  private ExtraFundDetailEntity fundDetail;
  // 驳回时为 true，不需要校验款项渠道和账号
  private boolean simpleMode = false;
  /**
   * Written only by setAccountView, so it always matches the tag on mTvFundAccount; submit treats
   * null as no account chosen.
   */
  private VmGatherAccountItemEntity selectedAccount;
  // 用于临时记录对应关系
  private HashMap<VmMoneyChannelItemEntity, List<VmGatherAccountItemEntity>> accountsByChannel = new HashMap<>();

  /**
   * Only a channel whose type is exactly "C" hides the account row and skips the account check in
   * submit. The argument must be non-null, since its field is read directly.
   */
  private boolean isCashChannel(VmMoneyChannelItemEntity channelItem) {
    return TextUtils.equals("C", channelItem.type);
  }

  /**
   * Adds a full-width comma "，" only between entries. Tapping two tags A then B on an empty field
   * gives "A，B".
   */
  private void appendRemark(String remark) {
    if (TextUtils.isEmpty(mEtRemark.getText())) {
      mEtRemark.append(remark);
    } else {
      mEtRemark.append("，" + remark);
    }
  }

  /**
   * The first call, from onViewCreated, runs before any channel tag is set, so the null branch
   * shows the account row. Switching modes also clears the remark, which discards anything the
   * user typed.
   */
  private void showPassMode() {
    VmMoneyChannelItemEntity curChannel = getChannelEntityFromView(mTvChannel);
    if (curChannel != null) {
      mTvFundAccount.setVisibility(isCashChannel(curChannel) ? View.GONE : View.VISIBLE);
      mVFundAccount.setVisibility(isCashChannel(curChannel) ? View.GONE : View.VISIBLE);
    } else {
      // 如果是初始
      mTvFundAccount.setVisibility(View.VISIBLE);
      mVFundAccount.setVisibility(View.VISIBLE);
    }
    // Turning simpleMode off makes submit validate and send the channel and account again.
    simpleMode = false;
    mLlFund.setVisibility(View.VISIBLE);
    List<String> remarkTips = Arrays.asList("我已确认款项无误", "我先审批通过但款项还有疑问");
    mEtRemark.setText(null);
    // The old tags are removed before rebuilding, so repeated mode switches never stack duplicate
    // tags.
    mLlInflateRemarkTags.removeAllViews();
    for (String remarkTip : remarkTips) {
      addRemarkTag(mLlInflateRemarkTags, remarkTip);
    }
  }

  private void showRejectMode() {
    // In reject mode submit skips the channel and account checks and fields. It still requires and
    // sends the amount, even though its section is hidden.
    simpleMode = true;
    mLlFund.setVisibility(View.GONE);
    List<String> remarkTips = Arrays.asList("款项交代不清楚", "这笔款有问题，你再复审下");
    mEtRemark.setText(null);
    mLlInflateRemarkTags.removeAllViews();
    for (String remarkTip : remarkTips) {
      addRemarkTag(mLlInflateRemarkTags, remarkTip);
    }
  }

  /**
   * Checks run in order: amount, then remark, then, in pass mode only, channel text and, for a
   * channel not of type "C", selectedAccount. The first failure shows a toast and returns without
   * building params.
   */
  private void submit() {
    if (TextUtils.isEmpty(mEtExpenses.getText())) {
      showToast("请输入" + fundDetail.getOut_type_str());
      return;
    }
    if (TextUtils.isEmpty(mEtRemark.getText())) {
      showToast(R.string.toast_input_remark);
      return;
    }
    if (!simpleMode) {
      if (TextUtils.isEmpty(mTvChannel.getText())) {
        showToast("请先选择款项渠道");
        return;
      } else {
        VmMoneyChannelItemEntity curChannel = getSelectedChannel();
        if (curChannel != null && !isCashChannel(curChannel) && selectedAccount == null) {
          showToast("请先选择款项渠道下的账号");
          return;
        }
      }
    }
    ExtraFundStatusModifyParams fundStatusModifyParams = new ExtraFundStatusModifyParams();
    fundStatusModifyParams.setFlow_id(flowGid);
    // If neither radio button is checked, no type is set on the params.
    if (mRbPass.isChecked()) {
      fundStatusModifyParams.setType(ExtraFundStatusModifyType.EXTRA_FUND_AGENT_APPROVE.getType());
    } else if (mRbReject.isChecked()) {
      fundStatusModifyParams.setType(ExtraFundStatusModifyType.EXTRA_FUND_AGENT_REJECT.getType());
    }
    // The amount is sent as the text typed, such as "12.50", with no parsing here.
    fundStatusModifyParams.setTotal_money(EditTextUtils.getText(mEtExpenses));
    fundStatusModifyParams.setRemark(EditTextUtils.getText(mEtRemark));
    if (!simpleMode) {
      // The type code comes from the channel tag through VmChannelType; the null check makes sure
      // a tag is present.
      if (getChannelEntityFromView(mTvChannel) != null) {
        fundStatusModifyParams.setReceivables_account_type(getChannelTypeFromView(mTvChannel).getTypeCode());
      }
      // 账户化记录
      VmMoneyChannelItemEntity curChannel = getSelectedChannel();
      // An account gid is attached only for a channel not of type "C", and only when that gid is
      // non-empty.
      if (curChannel != null && !isCashChannel(curChannel)) {
        if (!TextUtils.isEmpty(selectedAccount.gid)) {
          fundStatusModifyParams.setReceivables_account_gid(selectedAccount.gid);
        }
      }
    }
    // The dialog closes only when a host implementing ExtraFundStatusModifyListener is found. With
    // no host, confirm does nothing visible and the params are dropped.
    ExtraFundStatusModifyListener listener = FragmentHostFinder.findHost(this, ExtraFundStatusModifyListener.class);
    if (listener != null) {
      listener.onStatusModify(fundStatusModifyParams);
      dismissDialog();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_extra_fund_approve_inner_dialog;
  }

  @Override
  protected void initEventAndData() {
    super.initEventAndData();
    // The keys must match those written by newInstance. Without arguments all five fields stay
    // null, and onViewCreated skips the amount prefill.
    if (getArguments() != null) {
      this.flowGid = getArguments().getString("ARG_FLOW_GID");
      this.demandGid = getArguments().getString("ARG_DEMAND_GID");
      this.carsGid = getArguments().getString("ARG_CARS_GID");
      this.driverGid = getArguments().getString("ARG_DRIVER_GID");
      this.fundDetail = (ExtraFundDetailEntity) getArguments().getSerializable("ARG_FUND_DETAIL");
    }
  }

  protected VmGatherAccountItemEntity getSelectedAccount() {
    // Reads the tag rather than selectedAccount; setAccountView writes both at once.
    return getAccountFromView(mTvFundAccount);
  }

  protected VmMoneyChannelItemEntity getSelectedChannel() {
    return getChannelEntityFromView(mTvChannel);
  }

  @Override
  protected double getWidthRatio() {
    return 0.9;
  }

  /**
   * Cancel dismisses and confirm submits. Clear empties the amount, which hides the clear button
   * through the watcher. Clicks on the account row and account text reach this method but take no
   * action.
   */
  @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.ll_fund_account, R.id.tv_fund_account, R.id.iv_clear})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_cancel:
        dismissDialog();
        break;
      case R.id.btn_confirm:
        submit();
        break;
      case R.id.iv_clear:
        mEtExpenses.setText("");
        break;
      case R.id.ll_fund_account:
      case R.id.tv_fund_account:
      default:
        break;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Order matters here. The radio listener only fires on changes, so pass mode is entered by a
    // direct call. The default channel is set after that call, and the account load runs last,
    // once the amount is filled.
    super.onViewCreated(view, savedInstanceState);

    mEtExpenses.addTextChangedListener(new EditTextWatcher(mEtExpenses) {
      @Override
      public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // The clear button shows only while the amount has text, so the prefill below makes it
        // visible.
        mIvClear.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
      }
    });

    // Each switch rebuilds that mode's remark tags and visibility.
    mRgOperators.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_pass:
          showPassMode();
          break;
        case R.id.rb_reject:
          showRejectMode();
          break;
      }
    });
    // 初始化
    showPassMode();

    VmMoneyChannelItemEntity initChannel = new VmMoneyChannelItemEntity();
    initChannel.type = "S";
    initChannel.values = "司机账户";
    setChannel(initChannel);

    if (fundDetail != null) {
      mTvExpensesHint.setText(String.format(Locale.getDefault(), "%s：", fundDetail.getOut_type_str()));
      // Two decimals with a dot whatever the locale, so 12.5 becomes "12.50".
      mEtExpenses.setText(String.format(Locale.US, "%.2f", fundDetail.getTotal_money()));
      // 如果为车辆成本，默认不允许修改
      if ("车辆成本".equals(fundDetail.getOut_type_str())) {
        // This runs after the prefill made the clear button visible through the watcher, so it
        // hides the button again and locks editing. It applies only on an exact match of the
        // out-type string.
        mEtExpenses.setEnabled(false);
        mIvClear.setVisibility(View.GONE);
      }
    }

    // initChannel is both the request's channel type and the key its results are cached under.
    loadGatherAccounts(initChannel, demandGid, carsGid, driverGid);
  }

  protected VmMoneyChannelItemEntity getChannelEntityFromView(TextView tvChannel) {
    // Any tag that is not a channel entity, including null, yields null.
    if (tvChannel.getTag() instanceof VmMoneyChannelItemEntity) {
      return (VmMoneyChannelItemEntity) tvChannel.getTag();
    }
    return null;
  }

  protected VmChannelType getChannelTypeFromView(TextView tvChannel) {
    // Gives CHANNEL_UNKNOWN when no channel tag is set.
    return toChannelType(getChannelEntityFromView(tvChannel));
  }

  public static ExtraFundApproveInnerDialogFragment newInstance(
      String flowGid, String demandGid, String carsGid, String driverGid, ExtraFundDetailEntity detailEntity) {

    Bundle args = new Bundle();
    args.putString("ARG_FLOW_GID", flowGid);
    args.putString("ARG_DEMAND_GID", demandGid);
    args.putString("ARG_CARS_GID", carsGid);
    args.putString("ARG_DRIVER_GID", driverGid);
    // The detail entity travels as a Serializable and is read back with the same key.
    args.putSerializable("ARG_FUND_DETAIL", detailEntity);
    ExtraFundApproveInnerDialogFragment fragment = new ExtraFundApproveInnerDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private VmChannelType toChannelType(VmMoneyChannelItemEntity channelItemEntity) {
    return channelItemEntity == null ? VmChannelType.CHANNEL_UNKNOWN : VmChannelType
        .getTypeByCode(channelItemEntity.type);
  }

  private void addRemarkTag(LinearLayout parent, String label) {
    // The tag is inflated with attachToRoot false and added explicitly, so each call appends
    // exactly one tag.
    View tagInstance = LayoutInflater.from(getContext()).inflate(R.layout.inflate_extra_fund_tag, parent, false);
    TextView tvLabel = tagInstance.findViewById(R.id.btn_tag);
    // The label is shown with a "#" prefix, such as "#款项交代不清楚", but a tap appends the bare label
    // to the remark.
    tvLabel.setText(String.format("#%s", label));
    tvLabel.setOnClickListener(v -> appendRemark(label));
    parent.addView(tagInstance);
  }

  @Override
  public void onItemChecked(CheckableItem checkableItem) {
    if (checkableItem instanceof VmMoneyChannelItemEntity) {
      VmMoneyChannelItemEntity newChannel = (VmMoneyChannelItemEntity) checkableItem;
      // A type "C" channel hides the account row and sets the channel without loading accounts. If
      // its type differs from the previous channel, setChannelViews clears the account.
      if (isCashChannel(newChannel)) {
        mTvFundAccount.setVisibility(View.GONE);
        mVFundAccount.setVisibility(View.GONE);
        setChannelViews(newChannel, mTvChannel, mTvFundAccount);
      } else {
        mTvFundAccount.setVisibility(View.VISIBLE);
        mVFundAccount.setVisibility(View.VISIBLE);
        setChannel(newChannel);
        // 查询一次即可  上次
        List<VmGatherAccountItemEntity> lastAccounts = accountsByChannel.get(newChannel);
        // From a stored list a single account is restored. With several, the picker opens, as
        // after a fresh load.
        if (CollectionUtils.isEmpty(lastAccounts)) {
          loadGatherAccounts(newChannel, demandGid, carsGid, driverGid);
        } else {
          // 一次性恢复
          if (lastAccounts.size() == 1) {
            setFundAccount(lastAccounts.get(0));
          } else {
            showAccountChoices(lastAccounts);
          }
        }
      }
    } else if (checkableItem instanceof VmGatherAccountItemEntity) {
      // A picked account replaces the current one, updating both the tag and selectedAccount.
      setFundAccount((VmGatherAccountItemEntity) checkableItem);
    } else {
      // Items of any other type are only logged and change nothing.
      LogUtils.logDebug(ExtraFundApproveInnerDialogFragment.class.getSimpleName(), "onItemChecked: " + checkableItem);
    }
  }

  protected void setChannel(VmMoneyChannelItemEntity channelItem) {
    setChannelViews(channelItem, mTvChannel, mTvFundAccount);
  }

  protected void setChannelViews(VmMoneyChannelItemEntity channelItem, TextView tvChannel, TextView tvAccount) {
    if (channelItem == null) {
      tvChannel.setText(null);
      tvChannel.setTag(null);
      setAccountView(null, tvAccount);
    } else {
      // 渠道一旦发生变化， 则账户需要重置
      if (getChannelEntityFromView(tvChannel) != null && !TextUtils
          .equals(getChannelEntityFromView(tvChannel).type, channelItem.type)) {

        setAccountView(null, tvAccount);
      }

      tvChannel.setText(channelItem.getDes());
      tvChannel.setTag(channelItem);
    }
  }

  protected void setAccountView(VmGatherAccountItemEntity account, TextView tvAccount) {
    if (account == null) {
      tvAccount.setText(null);
      tvAccount.setTag(null);
    } else {
      tvAccount.setText(account.getDes());
      tvAccount.setTag(account);
    }

    // Assigned last and in both branches, so it can never disagree with the tag.
    selectedAccount = account;
  }

  protected VmGatherAccountItemEntity getAccountFromView(TextView tvAccount) {
    if (tvAccount.getTag() instanceof VmGatherAccountItemEntity) {
      return (VmGatherAccountItemEntity) tvAccount.getTag();
    }
    return null;
  }

  /**
   * Errors only show their message. An empty result shows a toast and is not cached, so choosing
   * the same channel again repeats the request.
   */
  private void loadGatherAccounts(final VmMoneyChannelItemEntity previousChannel, String demandGid, String carsGid,
      String driverGid) {
    XbcClient.vmGatherAccountsList(previousChannel.type, demandGid, carsGid, driverGid, 1, 20,
        new EntitiesObserver<VmGatherAccountItemEntity>() {
          @Override
          protected void onFailed(String errMsg) {
            super.onFailed(errMsg);
            showToast(errMsg);
          }

          @Override
          protected void onFinished() {
            super.onFinished();
          }

          @Override
          protected void onGot(List<VmGatherAccountItemEntity> body, String detail, int requestCode) {
            if (!CollectionUtils.isEmpty(body)) {
              // Only non-empty lists are stored, which keeps the isEmpty check in onItemChecked
              // meaning "not loaded yet".
              accountsByChannel.put(previousChannel, body);
              if (body.size() == 1) {
                // 无任何选择
                setFundAccount(body.get(0));
              } else {
                // 重新选择
                showAccountChoices(body);
              }
            } else {
              showToast("您未设置收款帐号");
            }
          }
        });
  }

  private void showAccountChoices(List<VmGatherAccountItemEntity> accounts) {
    // Every account's checked flag is rewritten, true only for a gid equal to the current
    // account's. This also changes the objects held in the cached lists.
    if (CollectionUtils.isEmpty(accounts)) {
      showToast("当前款项渠道无款项账号数据，请在后台添加");
    } else {

      ArrayList<VmGatherAccountItemEntity> dataSet = new ArrayList<>();
      VmGatherAccountItemEntity currentAccount = getSelectedAccount();
      for (VmGatherAccountItemEntity account : accounts) {
        account.setChecked(currentAccount != null && TextUtils.equals(account.gid, currentAccount.gid));
        dataSet.add(account);
      }
      showAccountPicker(dataSet);
    }
  }

  private void showAccountPicker(ArrayList<VmGatherAccountItemEntity> dataSet) {
    SingleChoiceDialogFragment albumDialog = SingleChoiceDialogFragment.newInstance("选择款项账号", dataSet);
    albumDialog.setTargetFragment(this, 101);
    // requireNonNull throws if the fragment has no fragment manager when the picker opens.
    albumDialog.showDialog(Objects.requireNonNull(getFragmentManager()), SingleChoiceDialogFragment.TAG);
  }

  protected void setFundAccount(VmGatherAccountItemEntity account) {
    setAccountView(account, mTvFundAccount);
  }
}

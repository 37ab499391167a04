/*
 * Shows a dialog that approves or rejects an extra-fund request and hands the result to a host
 * listener. The Bundle built by newInstance is read back into fields by initEventAndData.
 * onViewCreated fills in the amount, sets up pass mode and calls loadFundDetail, which seeds the
 * channel and account views from the server and refreshes the channel cache. The selected channel
 * and account live as tags on mTvChannel and mTvFundAccount, and gatherAccount mirrors the account
 * tag. Choices made in SingleChoiceDialogFragment come back through onItemChecked. submit
 * validates the inputs and builds ExtraFundStatusModifyParams.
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
import java.util.Set;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.entity.item.ExtraFundStatusModifyType;
import www.lvchehui.com.carteam.entity.item.VmChannelType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.request.vm.ExtraFundStatusModifyParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.view.et.EditTextWatcher;

public class ExtraFundApproveDialogFragment extends BaseDialogFragment
    implements SingleChoiceDialogFragment.OnItemCheckListener {

  public static final String TAG = ExtraFundApproveDialogFragment.class.getSimpleName();

  /**
   * Cache of channels offered by the channel chooser. Each value stays null until loadAccounts
   * stores that channel's accounts. Lookups rely on the entity's own equality, because freshly
   * built entities are used as keys.
   */
  private HashMap<VmMoneyChannelItemEntity, List<VmGatherAccountItemEntity>> channelAccounts =
          new HashMap<>();

  @BindView(R.id.btn_cancel) Button mBtnCancel;
  @BindView(R.id.btn_confirm) Button mBtnConfirm;
  @BindView(R.id.et_expenses) EditText mEtExpenses;
  @BindView(R.id.iv_clear) ImageButton mIvClear;
  @BindView(R.id.tv_expenses_hint) TextView mTvExpensesHint;
  @BindView(R.id.rb_pass) RadioButton mRbPass;
  @BindView(R.id.rb_reject) RadioButton mRbReject;
  @BindView(R.id.rg_operators) RadioGroup mRgOperators;
  @BindView(R.id.tv_channel) TextView mTvChannel;
  @BindView(R.id.tv_fund_account) TextView mTvFundAccount;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.ll_root) LinearLayout mLlRoot;
  @BindView(R.id.et_remark) EditText mEtRemark;
  @BindView(R.id.ll_fund) LinearLayout mLlFund;
  @BindView(R.id.ll_inflate_remark_tags) LinearLayout mLlInflateRemarkTags;
  @BindView(R.id.v_f) View mVFundAccount;
  private String flowGid;
  private String demandGid;
  private String carsGid;
  private String driverGid;
  private ExtraFundDetailEntity fundDetail;

  /**
   * Set only by showRejectMode and showPassMode. When true, submit skips the channel and account
   * checks and sends neither field.
   */
  private boolean rejectMode = false;
  /**
   * Mirrors the account tag through setAccountView, or is seeded by loadFundDetail. In pass mode,
   * submit refuses to continue while this is null and the channel is not "C".
   */
  private VmGatherAccountItemEntity gatherAccount;

  /**
   * The keys written here must match the ones initEventAndData reads. fundDetail travels as a
   * Serializable, so the detail reaching the fragment is the one that came out of the Bundle.
   */
  public static ExtraFundApproveDialogFragment newInstance(String flowGid, String demandGid, String carsGid, String driverGid, ExtraFundDetailEntity fundDetail) {
    Bundle bundle = new Bundle();
    bundle.putString("ARG_FLOW_GID", flowGid);
    bundle.putString("ARG_DEMAND_GID", demandGid);
    bundle.putString("ARG_CARS_GID", carsGid);
    bundle.putString("ARG_DRIVER_GID", driverGid);
    bundle.putSerializable("ARG_FUND_DETAIL", fundDetail);
    ExtraFundApproveDialogFragment fragment = new ExtraFundApproveDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_extra_fund_approve;
  }

  /**
   * Shows the loading indicator, which onFinished hides whether the call succeeds or fails. On
   * success, the server's channel and account replace whatever the views held.
   */
  private void loadFundDetail(final String flowGid) {
    showLoading();
    XbcClient.extraFundDetail(flowGid, new EntityObserver<ExtraFundDetailEntity>() {

      @Override
      protected void onGot(ExtraFundDetailEntity extraFundDetailEntity, String message, int code) {
        if (extraFundDetailEntity != null) {
          mTvChannel.setText(extraFundDetailEntity.receivables_account_type_str);
          VmMoneyChannelItemEntity vmMoneyChannelItemEntity = new VmMoneyChannelItemEntity();
          vmMoneyChannelItemEntity.type = extraFundDetailEntity.receivables_account_type;
          vmMoneyChannelItemEntity.values = extraFundDetailEntity.receivables_account_type_str;
          vmMoneyChannelItemEntity.setChecked(true);
          mTvChannel.setTag(vmMoneyChannelItemEntity);
          mTvFundAccount.setVisibility(isCarChannel(vmMoneyChannelItemEntity) ? View.GONE : View.VISIBLE);
          mVFundAccount.setVisibility(isCarChannel(vmMoneyChannelItemEntity) ? View.GONE : View.VISIBLE);
          VmGatherAccountItemEntity vmGatherAccountItemEntity = new VmGatherAccountItemEntity();
          vmGatherAccountItemEntity.gid = extraFundDetailEntity.receivables_account_gid;
          vmGatherAccountItemEntity.account_str = extraFundDetailEntity.account_str;
          mTvFundAccount.setText(extraFundDetailEntity.account_str);
          mTvFundAccount.setTag(vmGatherAccountItemEntity);
          // An account with an empty gid counts as no selection, so submit will still ask for one
          // on a channel other than "C".
          gatherAccount = TextUtils.isEmpty(vmGatherAccountItemEntity.gid) ? null : vmGatherAccountItemEntity;
          // The cache is emptied before the channel list is refetched, so entries from an earlier
          // load do not linger.
          channelAccounts.clear();
          loadChannels();
          // For types J, D and E, the channel built from the detail is also added as a key with no
          // accounts, so the chooser offers it alongside whatever loadChannels adds.
          if ("J".equals(extraFundDetailEntity.receivables_account_type)
              || "D".equals(extraFundDetailEntity.receivables_account_type)
              || "E".equals(extraFundDetailEntity.receivables_account_type)) {
            channelAccounts.put(vmMoneyChannelItemEntity, null);
          }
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
   * Hides the fund section, clears the remark and replaces the quick-remark tags with the two
   * reject phrases.
   */
  private void showRejectMode() {
    rejectMode = true;
    mLlFund.setVisibility(View.GONE);
    Iterable<String> tags = Arrays.asList("款项交代不清楚", "这笔款有问题，你再复审下");
    mEtRemark.setText(null);
    mLlInflateRemarkTags.removeAllViews();
    for (String inflateRemarkTag : tags) {
      addRemarkTag(mLlInflateRemarkTags, inflateRemarkTag);
    }
  }

  /**
   * Restores the fund section and the pass phrases. With no channel tag yet, as on the first call
   * from onViewCreated before loadFundDetail has set one, the account row is shown.
   */
  private void showPassMode() {
    VmMoneyChannelItemEntity selectedChannel = getChannelOf(this.mTvChannel);
    if (selectedChannel != null) {
      // Visible for channels other than "C", gone for "C". The row and its divider always change
      // together.
      this.mTvFundAccount.setVisibility(!isCarChannel(selectedChannel) ? View.VISIBLE : View.GONE);
      this.mVFundAccount.setVisibility(isCarChannel(selectedChannel) ? View.GONE : View.VISIBLE);
    } else {
      this.mTvFundAccount.setVisibility(View.VISIBLE);
      this.mVFundAccount.setVisibility(View.VISIBLE);
    }
    this.rejectMode = false;
    this.mLlFund.setVisibility(View.VISIBLE);
    Iterable<String> tags = Arrays.asList("我已确认款项无误", "我先审批通过但款项还有疑问");
    this.mEtRemark.setText(null);
    this.mLlInflateRemarkTags.removeAllViews();
    for (String inflateRemarkTag : tags) {
      addRemarkTag(this.mLlInflateRemarkTags, inflateRemarkTag);
    }
  }

  /**
   * An empty remark takes the tag as it is. Otherwise a full-width comma separates it, so remark
   * "A" plus tag "B" gives "A，B".
   */
  private void appendRemark(String tag) {
    if (TextUtils.isEmpty(this.mEtRemark.getText())) {
      this.mEtRemark.append(tag);
      return;
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("，");
    stringBuilder.append(tag);
    this.mEtRemark.append(stringBuilder.toString());
  }

  /**
   * Inflates without attaching (false) and then adds the view itself. The label shows "#tag", but
   * a click appends the bare tag.
   */
  private void addRemarkTag(LinearLayout tagsLayout, String tag) {
    View tagView = LayoutInflater.from(getContext()).inflate(R.layout.item_fetch_order_remark_tag, tagsLayout, false);
    TextView textView = (TextView) tagView.findViewById(R.id.tv_remark_tag);
    textView.setText(String.format("#%s", tag));
    textView.setOnClickListener(view -> appendRemark(tag));
    tagsLayout.addView(tagView);
  }

  // Channel "C" needs no receiving account
  private boolean isCarChannel(VmMoneyChannelItemEntity vmMoneyChannelItemEntity) {
    return TextUtils.equals("C", vmMoneyChannelItemEntity.type);
  }

  /**
   * Fills the cache without clearing it or opening a chooser. All channels are kept when
   * skipsChannelFilter is true or the user is a super admin. Otherwise the agent channel type is
   * left out. Each channel is added with no accounts.
   */
  private void loadChannels() {
    XbcClient.vmMoneyChannelsList(new EntitiesObserver<VmMoneyChannelItemEntity>() {

      @Override
      protected void onGot(List<VmMoneyChannelItemEntity> list, String message, int code) {
        if (!CollectionUtils.isEmpty(list)) {
          for (VmMoneyChannelItemEntity vmMoneyChannelItemEntity : list) {
            if (ExtraFundApproveDialogFragment.this.skipsChannelFilter()) {
              channelAccounts.put(vmMoneyChannelItemEntity, null);
            } else if (UserSession.isSuperAdmin()) {
              channelAccounts.put(vmMoneyChannelItemEntity, null);
            } else if (!TextUtils.equals(vmMoneyChannelItemEntity.type, VmChannelType.CHANNEL_AGENT.getTypeCode())) {
              channelAccounts.put(vmMoneyChannelItemEntity, null);
            }
          }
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
      }
    });
  }

  @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.ll_channel, R.id.tv_fund_account, R.id.iv_clear})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_cancel:
        dismissDialog();
        return;
      case R.id.btn_confirm:
        submit();
        return;
      case R.id.iv_clear:
        // Clearing the amount fires the watcher set in onViewCreated, which then hides this clear
        // button.
        mEtExpenses.setText("");
        return;
      case R.id.ll_channel:
        chooseChannel();
        return;
      case R.id.tv_fund_account:
        pickAccount(mTvChannel);
        return;
      default:
        return;
    }
  }

  /**
   * Checks run in order: amount, remark, and then, in pass mode only, the channel text and the
   * account. The first failure shows a toast and stops. The dialog closes only when a host
   * implementing ExtraFundStatusModifyListener is found; otherwise nothing is sent and the dialog
   * stays open.
   */
  private void submit() {
    if (TextUtils.isEmpty(mEtExpenses.getText())) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("请输入");
      stringBuilder.append(this.fundDetail.getOut_type_str());
      showToast(stringBuilder.toString());
    } else if (TextUtils.isEmpty(this.mEtRemark.getText())) {
      showToast(R.string.input_valid_remark);
    } else {
      ExtraFundStatusModifyParams extraFundStatusModifyParams;
      if (!this.rejectMode) {
        if (TextUtils.isEmpty(this.mTvChannel.getText())) {
          showToast("请先选择款项渠道");
          return;
        }
        VmMoneyChannelItemEntity selectedChannel = getSelectedChannel();
        // A channel text with no channel tag gives a null channel here, which passes this check.
        if (selectedChannel != null && !isCarChannel(selectedChannel) && this.gatherAccount == null) {
          showToast("请先选择款项渠道下的账号");
          return;
        }
      }
      extraFundStatusModifyParams = new ExtraFundStatusModifyParams();
      extraFundStatusModifyParams.setFlow_id(this.flowGid);
      // If neither radio button is checked, no type is set on the params.
      if (this.mRbPass.isChecked()) {
        extraFundStatusModifyParams.setType(ExtraFundStatusModifyType.EXTRA_FUND_AGENT_APPROVE.getType());
      } else if (this.mRbReject.isChecked()) {
        extraFundStatusModifyParams.setType(ExtraFundStatusModifyType.EXTRA_FUND_AGENT_REJECT.getType());
      }
      extraFundStatusModifyParams.setTotal_money(EditTextUtils.getText(this.mEtExpenses));
      extraFundStatusModifyParams.setRemark(EditTextUtils.getText(this.mEtRemark));
      if (!this.rejectMode) {
        if (getChannelOf(this.mTvChannel) != null) {
          extraFundStatusModifyParams.setReceivables_account_type(getChannelTypeOf(this.mTvChannel).getTypeCode());
        }
        VmMoneyChannelItemEntity selectedChannel = getSelectedChannel();
        // gatherAccount cannot be null here, because the check above already returned for the same
        // channel condition.
        if (!(selectedChannel == null || isCarChannel(selectedChannel) || TextUtils.isEmpty(this.gatherAccount.gid))) {
          extraFundStatusModifyParams.setReceivables_account_gid(this.gatherAccount.gid);
        }
      }
      ExtraFundStatusModifyListener extraFundStatusModifyListener = FragmentHostFinder.findHost(this, ExtraFundStatusModifyListener.class);
      if (extraFundStatusModifyListener != null) {
        extraFundStatusModifyListener.onStatusModify(extraFundStatusModifyParams);
        dismissDialog();
      }
    }
  }

  /**
   * Order matters: the listeners are attached first, then the amount is filled in, then pass mode
   * is set up, and only then is the server detail requested.
   */
  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    mEtExpenses.addTextChangedListener(new EditTextWatcher(this.mEtExpenses) {

      @Override
      public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // The clear button is shown only while the amount field has text.
        mIvClear.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
      }
    });
    mRgOperators.setOnCheckedChangeListener((radioGroup, i) -> {
      switch (i) {
        case R.id.rb_pass:
          showPassMode();
          return;
        case R.id.rb_reject:
          showRejectMode();
          return;
        default:
          return;
      }
    });
    if (this.fundDetail != null) {
      this.mTvExpensesHint.setText(String.format(Locale.getDefault(), "%s：", this.fundDetail.getOut_type_str()));
      // Shows the stored amount with two decimals, e.g. 12.5 becomes "12.50" (the decimal mark
      // is always a dot).
      this.mEtExpenses.setText(String.format(Locale.US, "%.2f", this.fundDetail.getTotal_money()));
      // For this one out-type label the amount cannot be edited. The setText above has already
      // fired the watcher, which showed the clear button for the non-empty amount, so it has to be
      // hidden afterwards.
      if ("车辆成本".equals(this.fundDetail.getOut_type_str())) {
        this.mEtExpenses.setEnabled(false);
        this.mIvClear.setVisibility(View.GONE);
      }
    }
    // Pass mode is set up directly, because the radio listener only reports changes in the checked
    // button.
    showPassMode();
    loadFundDetail(this.flowGid);
  }

  @Override
  protected void initEventAndData() {
    super.initEventAndData();
    if (getArguments() != null) {
      this.flowGid = getArguments().getString("ARG_FLOW_GID");
      this.demandGid = getArguments().getString("ARG_DEMAND_GID");
      this.carsGid = getArguments().getString("ARG_CARS_GID");
      this.driverGid = getArguments().getString("ARG_DRIVER_GID");
      this.fundDetail = (ExtraFundDetailEntity) getArguments().getSerializable("ARG_FUND_DETAIL");
    }
  }

  @Override
  protected double getWidthRatio() {
    return 0.9;
  }

  protected VmMoneyChannelItemEntity getSelectedChannel() {
    return getChannelOf(this.mTvChannel);
  }

  protected VmChannelType getChannelTypeOf(TextView textView) {
    return toChannelType(getChannelOf(textView));
  }

  /**
   * A missing channel maps to CHANNEL_UNKNOWN; otherwise the type code is looked up.
   */
  private VmChannelType toChannelType(VmMoneyChannelItemEntity vmMoneyChannelItemEntity) {
    if (vmMoneyChannelItemEntity == null) {
      return VmChannelType.CHANNEL_UNKNOWN;
    }
    return VmChannelType.getTypeByCode(vmMoneyChannelItemEntity.type);
  }

  /**
   * When the cache is empty, this only starts loadChannels, which fills the map but opens no
   * chooser, so the user has to tap again to pick.
   */
  protected void chooseChannel() {
    if (this.channelAccounts == null || this.channelAccounts.size() == 0) {
      loadChannels();
    } else {
      showChannels(this.channelAccounts.keySet());
    }
  }

  /**
   * setChecked changes the cache keys themselves, marking only the channel whose type matches the
   * current selection. The list follows the HashMap's iteration order.
   */
  private void showChannels(Set<VmMoneyChannelItemEntity> channels) {
    if (channels == null || channels.size() == 0) {
      showToast("款项渠道无数据，请在后台添加");
      return;
    }
    ArrayList arrayList = new ArrayList();
    VmMoneyChannelItemEntity selectedChannel = getSelectedChannel();
    for (VmMoneyChannelItemEntity vmMoneyChannelItemEntity : channels) {
      boolean checked = true;
      if (selectedChannel == null || !TextUtils.equals(vmMoneyChannelItemEntity.type, selectedChannel.type)) {
        checked = false;
      }
      vmMoneyChannelItemEntity.setChecked(checked);
      arrayList.add(vmMoneyChannelItemEntity);
    }
    showChannelChooser(arrayList);
  }

  /**
   * The guard looks at the selected channel in mTvChannel, whatever view is passed. Cached
   * accounts are shown, and an empty or missing entry triggers a fetch.
   */
  protected void pickAccount(TextView textView) {
    if (getSelectedChannel() == null) {
      showToast(R.string.select_channel_please);
    } else if (CollectionUtils.isEmpty(getAccountsOf(textView))) {
      loadAccounts(getChannelOf(textView), this.demandGid, this.carsGid, this.driverGid);
    } else {
      showAccounts(getAccountsOf(textView));
    }
  }

  /**
   * Returns null when the view has no channel tag or when that channel has no cached accounts yet.
   */
  protected List<VmGatherAccountItemEntity> getAccountsOf(TextView textView) {
    VmMoneyChannelItemEntity channel = getChannelOf(textView);
    return channel != null ? this.channelAccounts.get(channel) : null;
  }

  /**
   * A non-empty result is cached under the given channel. A single account is selected at once,
   * and several open the chooser. An empty result caches nothing, so the next pick fetches again.
   */
  private void loadAccounts(final VmMoneyChannelItemEntity vmMoneyChannelItemEntity, String demandGid, String carsGid, String driverGid) {
    XbcClient.vmGatherAccountsList(vmMoneyChannelItemEntity.type, demandGid, carsGid, driverGid, 1, 20, new EntitiesObserver<VmGatherAccountItemEntity>() {

      @Override
      protected void onGot(List<VmGatherAccountItemEntity> list, String message, int code) {
        if (!CollectionUtils.isEmpty(list)) {
          ExtraFundApproveDialogFragment.this.channelAccounts.put(vmMoneyChannelItemEntity, list);
          if (list.size() == 1) {
            setAccount(list.get(0));
          } else {
            ExtraFundApproveDialogFragment.this.showAccounts(list);
          }
        } else {
          ExtraFundApproveDialogFragment.this.showToast("您未设置收款帐号");
        }
      }

      @Override
      protected void onFailed(String message) {
        super.onFailed(message);
        ExtraFundApproveDialogFragment.this.showToast(message);
      }

      @Override
      protected void onFinished() {
        super.onFinished();
      }
    });
  }

  /**
   * The request codes 101 and 100 are set as targets, but onItemChecked tells results apart by
   * item class, not by code.
   */
  private void showAccountChooser(ArrayList<VmGatherAccountItemEntity> arrayList) {
    SingleChoiceDialogFragment chooser = SingleChoiceDialogFragment.newInstance("选择款项账号", arrayList);
    chooser.setTargetFragment(this, 101);
    chooser.showDialog(Objects.requireNonNull(getFragmentManager()), SingleChoiceDialogFragment.TAG);
  }

  protected void showChannelChooser(ArrayList<VmMoneyChannelItemEntity> arrayList) {
    SingleChoiceDialogFragment chooser = SingleChoiceDialogFragment.newInstance(getString(R.string.pick_expenses_channel), arrayList);
    chooser.setTargetFragment(this, 100);
    chooser.showDialog(Objects.requireNonNull(getFragmentManager()), SingleChoiceDialogFragment.TAG);
  }

  /**
   * Channel "C" hides the account row and its divider and sets the channel, which clears the
   * account if the type changed. Any other channel shows the row, and then its accounts are
   * fetched if none are cached, or the only one is selected. With several cached accounts no
   * chooser opens, so the user has to tap the account row.
   */
  @Override
  public void onItemChecked(CheckableItem checkableItem) {
    if (checkableItem instanceof VmMoneyChannelItemEntity) {
      VmMoneyChannelItemEntity vmMoneyChannelItemEntity = (VmMoneyChannelItemEntity) checkableItem;
      if (isCarChannel(vmMoneyChannelItemEntity)) {
        this.mTvFundAccount.setVisibility(View.GONE);
        this.mVFundAccount.setVisibility(View.GONE);
        setChannelViews(vmMoneyChannelItemEntity, this.mTvChannel, this.mTvFundAccount);
        return;
      }
      this.mTvFundAccount.setVisibility(View.VISIBLE);
      this.mVFundAccount.setVisibility(View.VISIBLE);
      setChannel(vmMoneyChannelItemEntity);
      List<VmGatherAccountItemEntity> list = this.channelAccounts.get(vmMoneyChannelItemEntity);
      if (CollectionUtils.isEmpty(list)) {
        loadAccounts(vmMoneyChannelItemEntity, this.demandGid, this.carsGid, this.driverGid);
        return;
      } else if (list.size() == 1) {
        setAccount(list.get(0));
        return;
      } else {
        return;
      }
    } else if (checkableItem instanceof VmGatherAccountItemEntity) {
      setAccount((VmGatherAccountItemEntity) checkableItem);
      return;
    } else {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("onItemChecked: ");
      stringBuilder.append(checkableItem);
      LogUtils.logDebug(ExtraFundApproveDialogFragment.class.getSimpleName(), stringBuilder.toString());
      return;
    }
  }

  /**
   * Returns the tag only when it is a channel entity, and null otherwise.
   */
  protected VmMoneyChannelItemEntity getChannelOf(TextView textView) {
    return (VmMoneyChannelItemEntity) (textView.getTag() instanceof VmMoneyChannelItemEntity ? textView.getTag() : null);
  }

  /**
   * A null channel clears the channel and the account. Switching from type A to type B clears the
   * account, while picking A again keeps it, as does setting a channel when no channel tag existed
   * before.
   */
  protected void setChannelViews(VmMoneyChannelItemEntity vmMoneyChannelItemEntity, TextView channelView, TextView accountView) {
    if (vmMoneyChannelItemEntity == null) {
      channelView.setText(null);
      channelView.setTag(null);
      setAccountView(null, accountView);
    } else {
      if (getChannelOf(channelView) != null && !TextUtils.equals(getChannelOf(channelView).type, vmMoneyChannelItemEntity.type)) {
        setAccountView(null, accountView);
      }
      channelView.setText(vmMoneyChannelItemEntity.getDes());
      channelView.setTag(vmMoneyChannelItemEntity);
    }
  }

  protected void setChannel(VmMoneyChannelItemEntity vmMoneyChannelItemEntity) {
    setChannelViews(vmMoneyChannelItemEntity, this.mTvChannel, this.mTvFundAccount);
  }

  protected void setAccount(VmGatherAccountItemEntity vmGatherAccountItemEntity) {
    setAccountView(vmGatherAccountItemEntity, this.mTvFundAccount);
  }

  protected VmGatherAccountItemEntity getSelectedAccount() {
    return getAccount(this.mTvFundAccount);
  }

  protected VmGatherAccountItemEntity getAccount(TextView textView) {
    return (VmGatherAccountItemEntity) (textView.getTag() instanceof VmGatherAccountItemEntity ? textView.getTag() : null);
  }

  /**
   * Keeps gatherAccount in step with the view's tag, so passing null clears both the tag and the
   * field.
   */
  protected void setAccountView(VmGatherAccountItemEntity vmGatherAccountItemEntity, TextView textView) {
    if (vmGatherAccountItemEntity == null) {
      textView.setText(null);
      textView.setTag(null);
    } else {
      textView.setText(vmGatherAccountItemEntity.getDes());
      textView.setTag(vmGatherAccountItemEntity);
    }
    this.gatherAccount = vmGatherAccountItemEntity;
  }

  /**
   * Marks as checked only the account whose gid matches the current selection, then opens the
   * account chooser.
   */
  private void showAccounts(List<VmGatherAccountItemEntity> list) {
    if (CollectionUtils.isEmpty(list)) {
      showToast("当前款项渠道无款项账号数据，请在后台添加");
      return;
    }
    ArrayList arrayList = new ArrayList();
    VmGatherAccountItemEntity selectedAccount = getSelectedAccount();
    for (VmGatherAccountItemEntity vmGatherAccountItemEntity : list) {
      boolean checked = true;
      if (selectedAccount == null || !TextUtils.equals(vmGatherAccountItemEntity.gid, selectedAccount.gid)) {
        checked = false;
      }
      vmGatherAccountItemEntity.setChecked(checked);
      arrayList.add(vmGatherAccountItemEntity);
    }
    showAccountChooser(arrayList);
  }

  /**
   * A hook that subclasses can override. Returning false here lets loadChannels drop the agent
   * channel for users who are not super admins.
   */
  protected boolean skipsChannelFilter() {
    return false;
  }
}

/*
 * A dialog for approving or rejecting an extra-fund request, built from the flow, demand, car and
 * driver ids and the fund detail passed in its arguments. Picking pass or reject swaps the quick
 * remark tags and shows or hides the approval section, which holds the amount, payee account
 * fields, money channel, channel account and screenshots. The chosen channel and account live as
 * tags on their two TextViews, and channelAccountsMap caches loaded channels and their accounts so
 * pickers only hit the server once. Confirm validates the fields, uploads any screenshots, builds
 * the status-change params and hands them to a host listener before closing.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.ImagesListForFragmentAdapter;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.entity.item.ExtraFundStatusModifyType;
import www.lvchehui.com.carteam.entity.item.VmAccountType;
import www.lvchehui.com.carteam.entity.item.VmAccountTypeItem;
import www.lvchehui.com.carteam.entity.item.VmChannelType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.request.vm.ExtraFundStatusModifyParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;
import www.lvchehui.com.carteam.view.et.EditTextWatcher;

/**
 * Channel and account pickers are SingleChoiceDialogFragment instances that get this fragment as
 * their target fragment; checked items are handled in onItemChecked.
 */
public class ExtraFundApproveSalaryDialogFragment extends BaseDialogFragment implements SingleChoiceDialogFragment.OnItemCheckListener {
    public final static String TAG = ExtraFundApproveSalaryDialogFragment.class.getSimpleName();

    /**
     * The four ids and fundDetail below are filled from the arguments written by newInstance;
     * demandGid, carsGid and driverGid are only passed on when loading accounts for a channel.
     */
    private String flowGid;
    private String demandGid;
    private String carsGid;
    private String driverGid;
    private ExtraFundDetailEntity fundDetail;

    /**
     * True while the reject radio is chosen. It makes validateAndSubmit skip all payee and channel
     * checks and makes buildApproveParams send only flow id, type, amount and remark.
     */
    private boolean rejectMode = false;

    @BindView(R.id.tv_title)
     TextView mTvTitle;
    @BindView(R.id.rg_operators)
     RadioGroup mRgOperators;
    @BindView(R.id.rb_pass)
     RadioButton mRbPass;
    @BindView(R.id.rb_reject)
     RadioButton mRbReject;
    @BindView(R.id.ll_approve)
     LinearLayout mLlApprove;
    @BindView(R.id.tv_expenses_hint)
     TextView mTvExpensesHint;
    @BindView(R.id.et_expenses)
     EditText mEtExpenses;
    @BindView(R.id.iv_clear)
     ImageButton mIvClear;
    @BindView(R.id.et_remark)
     EditText mEtRemark;
    @BindView(R.id.ll_inflate_remark_tags)
     LinearLayout mLlInflateRemarkTags;
    @BindView(R.id.tv_channel)
     TextView mTvChannel;
    @BindView(R.id.tv_fund_account)
     TextView mTvFundAccount;
    @BindView(R.id.rv_screen_shots)
     RecyclerView mRvScreenShots;
    @BindView(R.id.btn_cancel)
     Button mBtnCancel;
    @BindView(R.id.btn_confirm)
     Button mBtnConfirm;

    //开户行名称
    @BindView(R.id.id_ll_bank_name)
    LinearLayout mLlBankName;


    /**
     * Keys are the loaded money channels. A value stays null until accounts for that channel load
     * with at least one entry, so a null or empty value means "not fetched yet".
     */
    private HashMap<VmMoneyChannelItemEntity, List<VmGatherAccountItemEntity>> channelAccountsMap = new HashMap<>();
    /**
     * Holds picked screenshots; its paths are uploaded on confirm, and new picks arrive through
     * onActivityResult with request code 10001.
     */
    private ImagesListForFragmentAdapter<LocalMedia> screenShotAdapter;

    //输入视图集合 账号，账号姓名，账号类型
    @BindView(R.id.id_et_account)
    ClearEditText mEtAccount;
    @BindView(R.id.id_et_account_name)
    ClearEditText mEtAccountName;
    @BindView(R.id.id_rc_account_type)
    RecyclerView mRcvAccountTypes;
    @BindView(R.id.id_et_account_bank_name)
    ClearEditText mEtAccountBankName;


    /**
     * Created in initInputViews. Its first selected item decides the account type sent to the
     * server and whether the bank name row shows.
     */
    private TypeItemsListAdapter<VmAccountTypeItem> accountTypeAdapter;

    //当前选中的账号信息
    private VmGatherAccountItemEntity selectedAccount;

    /**
     * Falls back to FLOW_UNKNOWN when the adapter is not created yet or nothing is selected, so
     * callers never get null.
     */
    private VmAccountType getAccountType() {
        if (null == accountTypeAdapter || null == accountTypeAdapter.getFirstSelectedItem()) {
            return VmAccountType.FLOW_UNKNOWN;
        }
        return accountTypeAdapter.getFirstSelectedItem().getType();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            flowGid = getArguments().getString("ARG_FLOW_GID");
            demandGid = getArguments().getString("ARG_DEMAND_GID");
            carsGid = getArguments().getString("ARG_CARS_GID");
            driverGid =  getArguments().getString("ARG_DRIVER_GID");
            fundDetail = (ExtraFundDetailEntity) getArguments().get("ARG_FUND_DETAIL");
        }
    }

    /**
     * Wires the amount field's clear button and builds the payee account type list. It must run
     * before fundDetail pre-fills the views, because that step replaces accountTypeAdapter's
     * items.
     */
    private void initInputViews(){
        mEtExpenses.addTextChangedListener(new EditTextWatcher(mEtExpenses){

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The clear button is visible only while the amount has text; e.g. clearing
                // "12.50" hides it.
                mIvClear.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        // The list starts from VmAccountTypeItem.items(VmAccountType.ALI); every selection change
        // calls updateBankNameVisibility, which ignores a null selection.
        accountTypeAdapter = new TypeItemsListAdapter<VmAccountTypeItem>(VmAccountTypeItem.items(VmAccountType.ALI), R.layout.layout_group_radio_button, (selectedIndex, selectedItem) -> updateBankNameVisibility(selectedItem == null ? null : selectedItem.getType()));
        // Four account type options per row.
        mRcvAccountTypes.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRcvAccountTypes.setAdapter(accountTypeAdapter);
    }

    /**
     * A null type leaves the bank name row as it was; BANK shows it and any other type hides it.
     */
    private void updateBankNameVisibility(VmAccountType accountType) {
        if (accountType == null) {
            return;
        }
        switch (accountType) {
            case BANK:
                mLlBankName.setVisibility(View.VISIBLE);
                break;
            default:
                mLlBankName.setVisibility(View.GONE);
        }
    }

    @OnClick(value = {R.id.btn_cancel, R.id.btn_confirm, R.id.tv_channel, R.id.tv_fund_account, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                validateAndSubmit();
                break;
            case R.id.tv_channel:
                showChannelPicker();
                break;
            case R.id.tv_fund_account:
                showAccountPicker(mTvChannel);
                break;
            case R.id.iv_clear:
                // Setting empty text fires the watcher above, which hides the clear button again.
                mEtExpenses.setText("");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRgOperators.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_pass:
                    showPassRemarkTags();
                    break;
                case R.id.rb_reject:
                    showRejectRemarkTags();
                    break;
            }
        });
        // Starts in pass mode with the pass tags, without waiting for a radio check event.
        showPassRemarkTags();

        initInputViews();

        // Screenshot grid setup; its adapter is what uploadImagesAndSubmit reads later.
        initScreenShots(mRvScreenShots);

        // Pre-fills payee fields and amount only when the detail carries account info; otherwise
        // the fields stay empty for the user.
        if(null != fundDetail  && null != fundDetail.account_info){
            mEtAccount.setText(fundDetail.account_info.number);
            mEtAccountName.setText(fundDetail.account_info.number_name);
            mEtAccountBankName.setText(fundDetail.account_info.bank_name);
            // Replaces the account type options with items built for the type code stored on the
            // request.
            accountTypeAdapter.setItems(VmAccountTypeItem.items(VmAccountType.getTypeByCode(fundDetail.account_info.number_type)));
            mTvExpensesHint.setText(String.format(Locale.getDefault(),"%s：",fundDetail.getOut_type_str()));
            // Locale.US with "%.2f" always uses a dot, e.g. a total of 12.5 shows as "12.50",
            // whatever the device locale.
            mEtExpenses.setText(String.format(Locale.US,"%.2f",fundDetail.getTotal_money()));

            // For the vehicle-cost out type the amount is locked. The clear button is hidden after
            // setText, because setting the amount above had just made the watcher show it.
            if ("车辆成本".equals(fundDetail.getOut_type_str())){
                mEtExpenses.setEnabled(false);
                mIvClear.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Returns null when the view holds no channel tag. Otherwise it returns the cached list for
     * that channel, which may itself be null when not loaded.
     */
    protected List<VmGatherAccountItemEntity> getAccountsOf(TextView tvSpinner) {
        VmMoneyChannelItemEntity selectedChannel = getChannelFromView(tvSpinner);
        if (selectedChannel != null) {
            return channelAccountsMap.get(selectedChannel);
        }
        return null;
    }



    /**
     * Needs a chosen channel first. With no cached accounts it fetches them, and the load either
     * auto-selects a single account or opens the choice dialog. With cached accounts it opens the
     * dialog at once.
     */
    protected void showAccountPicker(TextView tvSpinner) {
        if (getSelectedChannel() == null) {
            showToast(R.string.select_channel_tip);
            return;
        }
        if (CollectionUtils.isEmpty(getAccountsOf(tvSpinner))) {
            loadAccountsForChannel(getChannelFromView(tvSpinner), demandGid, carsGid, driverGid);
            return;
        }
        showAccountChoices(getAccountsOf(tvSpinner));
    }

    protected VmGatherAccountItemEntity getSelectedAccount(TextView tvSpinner) {
        // The tag holds the account object set by setAccountView; anything else counts as no
        // selection.
        return tvSpinner.getTag() instanceof VmGatherAccountItemEntity ? (VmGatherAccountItemEntity) tvSpinner.getTag() : null;
    }

    protected VmGatherAccountItemEntity getSelectedAccount() {
        return getSelectedAccount(mTvFundAccount);
    }

    protected VmMoneyChannelItemEntity getSelectedChannel() {
        return getChannelFromView(mTvChannel);
    }


    protected VmMoneyChannelItemEntity getChannelFromView(TextView tvSpinner) {
        // The tag holds the channel object set by setChannelAndAccountViews; anything else counts
        // as no selection.
        return tvSpinner.getTag() instanceof VmMoneyChannelItemEntity ? (VmMoneyChannelItemEntity) tvSpinner.getTag() : null;
    }

    protected void initScreenShots(RecyclerView rvScreenShots) {
        // The request code given to the adapter is the one onActivityResult checks before adding
        // images.
        screenShotAdapter = new ImagesListForFragmentAdapter<>(this, 10001);
        rvScreenShots.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        rvScreenShots.setAdapter(screenShotAdapter);
    }

    /**
     * The first tap loads channels from the server, which then shows the picker. Later taps reuse
     * the cached key set without a request.
     */
    protected void showChannelPicker() {
        if (channelAccountsMap == null || channelAccountsMap.size() == 0) {
            loadMoneyChannels();
            return;
        }
        showChannelChoices(channelAccountsMap.keySet());
    }

    /**
     * The tag shows as "#text", but tapping it appends the plain text without the hash.
     */
    private void addRemarkTag(final LinearLayout parent, final String tag) {
        View remarkTagView = LayoutInflater.from(getContext()).inflate(R.layout.item_extra_fund_remark_tag, parent, false);
        TextView tvTag = (TextView) remarkTagView.findViewById(R.id.tv_remark_tag);
        tvTag.setText(String.format("#%s", tag));
        tvTag.setOnClickListener(v -> appendRemark(tag));
        parent.addView(remarkTagView);
    }

    /**
     * Joins tags with a full-width comma: an empty remark plus "A" gives "A", then adding "B"
     * gives "A，B".
     */
    private void appendRemark(String text) {
        if (TextUtils.isEmpty(mEtRemark.getText())) {
            mEtRemark.append(text);
        } else {
            mEtRemark.append("，" + text);
        }
    }

    /**
     * A channel whose type code is "C" needs no payee account; the channel must not be null.
     */
    private boolean isCashChannel(VmMoneyChannelItemEntity channel) {
        return TextUtils.equals("C", channel.type);
    }

    /**
     * Hook for subclasses. It returns false here, so loadMoneyChannels drops agent channels.
     */
    protected boolean isAgentOnly() {
        return false;
    }

    /**
     * The account row hides only when the current channel is cash; with no channel chosen it stays
     * visible. Any typed remark is cleared and the tag row rebuilt, so switching modes discards
     * the remark.
     */
    private void showPassRemarkTags() {
        VmMoneyChannelItemEntity selectedChannel = getSelectedChannel();
        if (selectedChannel != null) {
            mTvFundAccount.setVisibility(isCashChannel(selectedChannel) ? View.GONE : View.VISIBLE);
        } else {
            mTvFundAccount.setVisibility(View.VISIBLE);
        }
        rejectMode = false;
        mLlApprove.setVisibility(View.VISIBLE);
        List<String> passTags = Arrays.asList("我已确认款项无误", "我先审批通过但款项还有疑问");
        mEtRemark.setText(null);
        mLlInflateRemarkTags.removeAllViews();
        for (String tag : passTags) {
            addRemarkTag(mLlInflateRemarkTags, tag);
        }
    }

    /**
     * Hides the whole approval section and swaps in the reject tags, clearing any remark typed so
     * far.
     */
    private void showRejectRemarkTags() {
        rejectMode = true;
        mLlApprove.setVisibility(View.GONE);
        List<String> rejectTags = Arrays.asList("款项交代不清楚", "这笔款有问题，你再复审下");
        mEtRemark.setText(null);
        mLlInflateRemarkTags.removeAllViews();
        for (String tag : rejectTags) {
            addRemarkTag(mLlInflateRemarkTags, tag);
        }
    }

    /**
     * Each channel is put with a null account list, marking its accounts as not loaded. Existing
     * entries are never removed, so repeated loads only add or overwrite keys.
     */
    private void loadMoneyChannels() {
        XbcClient.vmMoneyChannelsList(new EntitiesObserver<VmMoneyChannelItemEntity>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(List<VmMoneyChannelItemEntity> data, String message, int code) {
                // An empty result returns silently, so no picker and no toast appear.
                if (CollectionUtils.isEmpty(data)) {
                    return;
                }
                for (VmMoneyChannelItemEntity moneyChannelItem : data)  {
                    // With isAgentOnly true every channel is kept; otherwise channels with the
                    // agent type code are skipped.
                    if (isAgentOnly()) {
                        channelAccountsMap.put(moneyChannelItem, null);
                        continue;
                    }
                    if (!TextUtils.equals(moneyChannelItem.type, VmChannelType.CHANNEL_AGENT.getTypeCode())) {
                        channelAccountsMap.put(moneyChannelItem, null);
                    }
                }

                showChannelChoices(channelAccountsMap.keySet());
            }
        });

    }

    /**
     * Checks run in order and the first failure shows a toast and stops. Reject mode needs only an
     * amount and a remark. Pass mode also needs account number and name, a bank name for BANK, a
     * channel and, for non-cash channels, a chosen account.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(mEtExpenses.getText())) {
            showToast("请输入" + fundDetail.getOut_type_str());
            return;
        }
        if (TextUtils.isEmpty(mEtRemark.getText())) {
            showToast(R.string.input_remark_tip);
            return;
        }
        if (!rejectMode) {

            if (getAccountType() == VmAccountType.BANK) {
                //对银行类型进行验证
                if (TextUtils.isEmpty(mEtAccount.getText())) {
                    showToast("请先输入账号");
                    return;
                }

                if (TextUtils.isEmpty(mEtAccountName.getText())) {
                    showToast("请先输入账号姓名");
                    return;
                }

                if (TextUtils.isEmpty(mEtAccountBankName.getText())) {
                    showToast("请先输入开户行名称");
                    return;
                }

            } else {
                //对其他账号类型进行验证
                if (TextUtils.isEmpty(mEtAccount.getText())) {
                    showToast("请先输入账号");
                    return;
                }

                if (TextUtils.isEmpty(mEtAccountName.getText())) {
                    showToast("请先输入账号姓名");
                    return;
                }
            }


            // Looks at the channel view's text, not its tag; setChannelAndAccountViews keeps both
            // in step.
            if (TextUtils.isEmpty(mTvChannel.getText())) {
                showToast("请先选择款项渠道");
                return;
            }
            VmMoneyChannelItemEntity selectedChannel = getSelectedChannel();
            // Reads the selectedAccount field, which setAccountView keeps equal to the account
            // view's tag.
            if (selectedChannel != null && !isCashChannel(selectedChannel) && (selectedAccount == null)) {
                showToast("请先选择款项渠道下的账号");
                return;
            }
        }
        uploadImagesAndSubmit();
    }

    /**
     * With no screenshots it submits at once with null ids. Otherwise it uploads first, and the
     * loading indicator shown here is dismissed in onFinished.
     */
    protected void uploadImagesAndSubmit() {
        List<String> paths = screenShotAdapter == null ? null : screenShotAdapter.getPaths();

        if(paths == null || paths.size() == 0){
            submitApproval(null);
        }else{
            showLoading();
            XbcClient.imagesUpload(paths, new EntitiesObserver<ImageItemEntity>() {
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

                @Override
                protected void onGot(List<ImageItemEntity> data, String message, int code) {
                    // Only response code 100 leads to submission, and blank ids are skipped. Any
                    // other code just shows the message, and the dialog stays open.
                    if (code == 100) {
                        List<String> imgIds = new ArrayList<>();
                        if (data != null && data.size() != 0) {
                            for (ImageItemEntity img : data) {
                                if (img != null && !TextUtils.isEmpty(img.id)) {
                                    imgIds.add(img.id);
                                }
                            }
                        }
                        submitApproval(imgIds);
                    } else {
                        showToast(message);
                    }
                }
            });
        }
    }

    /**
     * If no host implementing ExtraFundStatusModifyListener is found, nothing is sent and the
     * dialog stays open. Otherwise params go to the host and the dialog closes.
     */
    protected void submitApproval(List<String> imgIds) {
        ExtraFundStatusModifyListener listener = FragmentHostFinder.findHost(this, ExtraFundStatusModifyListener.class);
        if (listener != null) {
            ExtraFundStatusModifyParams params = buildApproveParams(imgIds);
            listener.onStatusModify(params);
            dismissDialog();
        }
    }

    /**
     * The type comes from whichever radio is checked; if neither is, no type is set. Amount and
     * remark are always sent, and everything else only in pass mode.
     */
    private ExtraFundStatusModifyParams buildApproveParams(List<String> imgIds) {
        ExtraFundStatusModifyParams params = new ExtraFundStatusModifyParams();
        params.setFlow_id(flowGid);
        if (mRbPass.isChecked()) {
            params.setType(ExtraFundStatusModifyType.EXTRA_FUND_AGENT_APPROVE.getType());
        } else if (mRbReject.isChecked()) {
            params.setType(ExtraFundStatusModifyType.EXTRA_FUND_AGENT_REJECT.getType());
        }

        params.setTotal_money(EditTextUtils.getText(mEtExpenses));
        params.setRemark(EditTextUtils.getText(mEtRemark));
        if (!rejectMode) {
            VmMoneyChannelItemEntity selectedChannel = getSelectedChannel();
            if (selectedChannel != null) {
                if (getSelectedAccount() != null) {
                    // The channel type is sent as the receivables account type only when an
                    // account is selected, so a cash channel with no account sends none.
                    params.setReceivables_account_type(selectedChannel.type);
                }
                if (!isCashChannel(selectedChannel)) {
                    if (!TextUtils.isEmpty(selectedAccount.gid)) {
                        params.setReceivables_account_gid(selectedAccount.gid);
                    }
                }
            }

            // With no type selected this sends FLOW_UNKNOWN's code, and the bank name is added
            // only for BANK.
            params.setNumber_type(getAccountType().getTypeCode());
            params.setNumber_name(mEtAccountName.getText().toString());
            params.setNumber(mEtAccount.getText().toString());
            if (getAccountType() == VmAccountType.BANK) {
                params.setBank_name(mEtAccountBankName.getText().toString());
            }
            if (imgIds != null && imgIds.size() > 0) {
                // Ids are sent as a JSON array string, e.g. ids a and b become ["a","b"].
                params.setConfirm_attachment(new Gson().toJson(imgIds));
            }

        }
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            List<LocalMedia> pics = PictureSelector.obtainMultipleResult(data);
            LogUtils.logDebug(TAG, "onActivityResult: " + pics);
            if (screenShotAdapter != null) {
                screenShotAdapter.addImages(pics);
            }
        }
    }

    @Override
    public void onItemChecked(CheckableItem selectedItem) {

        if (selectedItem instanceof VmMoneyChannelItemEntity) {
            VmMoneyChannelItemEntity selectedChannel = (VmMoneyChannelItemEntity) selectedItem;
            if (isCashChannel(selectedChannel)) {
                mTvFundAccount.setVisibility(View.GONE);
                setChannelAndAccountViews(selectedChannel, mTvChannel, mTvFundAccount);
            } else {
                mTvFundAccount.setVisibility(View.VISIBLE);
                setSelectedChannel(selectedChannel);
                List<VmGatherAccountItemEntity> accountItemList = channelAccountsMap.get(selectedChannel);
                if (CollectionUtils.isEmpty(accountItemList)) {
                    loadAccountsForChannel(selectedChannel, demandGid, carsGid, driverGid);
                } else if (accountItemList.size() == 1) {
                    setSelectedAccount(accountItemList.get(0));
                }
            }
        } else if (selectedItem instanceof VmGatherAccountItemEntity) {
            setSelectedAccount((VmGatherAccountItemEntity) selectedItem);
        } else {
            LogUtils.logDebug(ExtraFundApproveSalaryDialogFragment.class.getSimpleName(), "onItemChecked: " + selectedItem);
        }
    }

    /**
     * Marks as checked each channel whose type equals the current one, so the dialog opens on the
     * present choice. This flag is set on the cached key objects themselves.
     */
    private void showChannelChoices(Set<VmMoneyChannelItemEntity> moneyChannels) {
        if (moneyChannels == null || moneyChannels.size() == 0) {
            showToast("款项渠道无数据，请在后台添加");
            return;
        }
        ArrayList<VmMoneyChannelItemEntity> showList = new ArrayList<>();
        VmMoneyChannelItemEntity selectedChannel = getSelectedChannel();
        for (VmMoneyChannelItemEntity channel : moneyChannels) {
            channel.setChecked(selectedChannel != null && TextUtils.equals(channel.type, selectedChannel.type));
            showList.add(channel);
        }
        showChannelDialog(showList);
    }

    /**
     * The request code is passed to setTargetFragment. requireNonNull throws when the fragment has
     * no fragment manager.
     */
    protected void showChannelDialog(ArrayList<VmMoneyChannelItemEntity> showList) {
        SingleChoiceDialogFragment fragment = SingleChoiceDialogFragment.newInstance(getString(R.string.input_channel_tip), showList);
        fragment.setTargetFragment(this, 100);
        fragment.showDialog(Objects.requireNonNull(getFragmentManager()), SingleChoiceDialogFragment.TAG);
    }

    /**
     * A non-empty result is cached under the channel; one account is selected at once without a
     * dialog, several open the picker. An empty result leaves the cache unchanged, so the next tap
     * fetches again.
     */
    private void loadAccountsForChannel(VmMoneyChannelItemEntity channelForAccounts, String demandGid, String carsGid, String driverId) {
        XbcClient.vmGatherAccountsList(channelForAccounts.type, demandGid, carsGid, driverId, 1, 20, new EntitiesObserver<VmGatherAccountItemEntity>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(List<VmGatherAccountItemEntity> data, String message, int code) {
                if (!CollectionUtils.isEmpty(data)) {
                    channelAccountsMap.put(channelForAccounts, data);
                    if (data.size() == 1) {
                        setSelectedAccount(data.get(0));
                    } else {
                        showAccountChoices(data);
                    }
                } else {
                    showToast("您未设置收款帐号");
                }
            }
        });
    }

    /**
     * Marks accounts checked by gid match with the current selection.
     */
    private void showAccountChoices(List<VmGatherAccountItemEntity> accounts) {
        if (CollectionUtils.isEmpty(accounts)) {
            showToast("当前款项渠道无款项账号数据，请在后台添加");
            return;
        }
        ArrayList<VmGatherAccountItemEntity> showList = new ArrayList<>();
        VmGatherAccountItemEntity selectedAccount = getSelectedAccount();
        for (VmGatherAccountItemEntity account : accounts) {
            account.setChecked(selectedAccount != null && TextUtils.equals(account.gid, selectedAccount.gid));
            showList.add(account);
        }
        showAccountDialog(showList);
    }

    private void showAccountDialog(ArrayList<VmGatherAccountItemEntity> showList) {
        SingleChoiceDialogFragment fragment = SingleChoiceDialogFragment.newInstance("选择款项账号", showList);
        fragment.setTargetFragment(this, 101);
        fragment.showDialog(Objects.requireNonNull(getFragmentManager()), SingleChoiceDialogFragment.TAG);
    }

    /**
     * Arguments go into a Bundle so they come back when the system recreates the fragment; the
     * fund detail must be Serializable.
     */
    public static ExtraFundApproveSalaryDialogFragment newInstance(String flowGid, String demandGid, String carsGid, String driverGid,ExtraFundDetailEntity fundDetailEntity) {
        Bundle b = new Bundle();
        b.putString("ARG_FLOW_GID", flowGid);
        b.putString("ARG_DEMAND_GID", demandGid);
        b.putString("ARG_CARS_GID", carsGid);
        b.putString("ARG_DRIVER_GID", driverGid);
        b.putSerializable("ARG_FUND_DETAIL", fundDetailEntity);
        ExtraFundApproveSalaryDialogFragment fragment = new ExtraFundApproveSalaryDialogFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_salary_approve_extra_fund;
    }

    /**
     * A null channel clears both views. Switching to a channel of another type clears the account,
     * while reselecting the same type keeps it.
     */
    protected void setChannelAndAccountViews(VmMoneyChannelItemEntity selectedChannel, TextView tvMoneyChannel, TextView tvFundAccount) {
        if (selectedChannel == null) {
            tvMoneyChannel.setText(null);
            tvMoneyChannel.setTag(null);
            setAccountView(null, tvFundAccount);
        } else {
            if (getChannelFromView(tvMoneyChannel) != null && !TextUtils.equals(getChannelFromView(tvMoneyChannel).type, selectedChannel.type)) {
                //更换款项渠道，款项渠道下的账号置空
                setAccountView(null, tvFundAccount);
            }
            tvMoneyChannel.setText(selectedChannel.getDes());
            tvMoneyChannel.setTag(selectedChannel);
        }
    }

    /**
     * Also writes the selectedAccount field, keeping it equal to the view's tag for
     * validateAndSubmit and buildApproveParams.
     */
    protected void setAccountView(VmGatherAccountItemEntity account, TextView tvFundAccount) {
        if (account == null) {
            tvFundAccount.setText(null);
            tvFundAccount.setTag(null);
        } else {
            tvFundAccount.setText(account.getDes());
            tvFundAccount.setTag(account);
        }
        selectedAccount = account;
    }

    protected void setSelectedChannel(VmMoneyChannelItemEntity selectedChannel) {
        setChannelAndAccountViews(selectedChannel, mTvChannel, mTvFundAccount);
    }

    protected void setSelectedAccount(VmGatherAccountItemEntity account) {
        setAccountView(account, mTvFundAccount);
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }
}

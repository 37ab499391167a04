/*
 * Base for screens that pick a money channel and then a receiving account for an order flow entry.
 * Channels are fetched and filtered by admin role and isFilterEnabled(), then cached as keys of
 * accountsByChannel with null values. Each channel's account list is fetched on demand and stored
 * as its value. Choices go through a SingleChoiceDialogFragment targeted at this fragment, and
 * onItemChecked forwards them to the subclass hooks onChannelSelected and onAccountSelected. The
 * chosen entities are kept in the TextViews' tags, which bindChannel, bindAccount and the getters
 * read back.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseImagesUploadTakeFragment;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.entity.item.VmChannelType;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.LogUtils;

public abstract class BaseFlowAddFragment extends BaseImagesUploadTakeFragment implements SingleChoiceDialogFragment.OnItemCheckListener {

    /**
     * Keys are the offered channels. A null or empty value means that channel's accounts are not
     * loaded yet, which triggers a fetch the next time they are needed.
     */
    public HashMap<VmMoneyChannelItemEntity, List<VmGatherAccountItemEntity>> accountsByChannel = new HashMap<>();

    /**
     * These stay null unless a subclass assigns them, and are passed as-is to the account list
     * request.
     */
    protected String carrierGid;
    protected String ownerGid;
    protected String orderGid;

    /**
     * Returns CHANNEL_UNKNOWN when the view carries no channel tag, since toChannelType maps null
     * to that value.
     */
    protected VmChannelType getChannelType(TextView tvChannel) {
        return toChannelType(getChannelFromView(tvChannel));
    }

    /**
     * Opens the account picker for the channel bound to tvChannel, fetching accounts first if none
     * are cached. With no selected channel it only shows a toast.
     */
    protected void selectChannel(TextView tvChannel) {
        if (getSelectedChannel() == null) {
            showToast(R.string.paysservice_select_receivables_toast);
            return;
        }
        if (CollectionUtils.isEmpty(getAccountsForView(tvChannel))) {
            fetchGatherAccounts(getChannelFromView(tvChannel));
        } else {
            showAccountDialog(getAccountsForView(tvChannel));
        }
    }


    /**
     * Super admins are offered more channel types in fetchChannels; subclasses may override this
     * gate.
     */
    protected boolean hasPermission() {
        return UserSession.isSuperAdmin();
    }

    /**
     * An empty map means channels were never loaded, so this fetches them. Otherwise the cached
     * keys are shown without a new request.
     */
    protected void showChannels() {
        if (accountsByChannel == null || accountsByChannel.size() == 0) {
            fetchChannels();
        } else {
            showChannelDialog(accountsByChannel.keySet());
        }
    }

    public void fetchChannels() {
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
            protected void onGot(List<VmMoneyChannelItemEntity> entities, String message, int respCode) {
                // An empty response shows the server message and leaves the cache untouched.
                if (!CollectionUtils.isEmpty(entities)) {
                    // the offered channel types depend on the admin role and on isFilterEnabled()
                    for (VmMoneyChannelItemEntity entity : entities) {
                        // Worked cases: an admin with the filter keeps every type; an admin
                        // without it drops the driver type; a non-admin with the filter drops the
                        // agent type; a non-admin without it drops both agent and driver.
                        if (hasPermission()) {
                            if (isFilterEnabled()) {
                                // Values start null so each channel's account list loads lazily.
                                accountsByChannel.put(entity, null);
                            } else {
                                if (!TextUtils.equals(entity.type, VmChannelType.CHANNEL_DRIVER.getTypeCode())) {
                                    accountsByChannel.put(entity, null);
                                }
                            }
                        } else {
                            if (isFilterEnabled()) {
                                if (!TextUtils.equals(entity.type, VmChannelType.CHANNEL_AGENT.getTypeCode())) {
                                    accountsByChannel.put(entity, null);
                                }
                            } else {
                                if (!TextUtils.equals(entity.type, VmChannelType.CHANNEL_AGENT.getTypeCode())
                                        && !TextUtils.equals(entity.type, VmChannelType.CHANNEL_DRIVER.getTypeCode())) {
                                    accountsByChannel.put(entity, null);
                                }
                            }
                        }
                    }
                    showChannelDialog(accountsByChannel.keySet());
                } else {
                    showToast(message);
                }
            }
        });
    }

    /**
     * Defaults to true; subclasses override it to change which channel types fetchChannels keeps.
     */
    protected boolean isFilterEnabled() {
        return true;
    }



    /**
     * Returns null both when the view has no channel tag and when that channel's accounts have not
     * been fetched.
     */
    @Nullable
    protected List<VmGatherAccountItemEntity> getAccountsForView(TextView tvChannel) {
        VmMoneyChannelItemEntity channel = getChannelFromView(tvChannel);
        if (channel != null) {
            return accountsByChannel.get(channel);
        }
        return null;
    }

    @Nullable
    protected VmMoneyChannelItemEntity getChannelFromView(TextView tvChannel) {
        if (tvChannel.getTag() instanceof VmMoneyChannelItemEntity) {
            return (VmMoneyChannelItemEntity) tvChannel.getTag();
        }
        return null;
    }

    /**
     * A channel is marked checked only if its type matches the current selection's type, so the
     * dialog preselects it. The set is copied into an ArrayList for the dialog.
     */
    protected void showChannelDialog(Set<VmMoneyChannelItemEntity> channels) {
        if (channels == null || channels.size() == 0) {
            showToast("款项渠道无数据，请在后台添加");
            return;
        }
        ArrayList<VmMoneyChannelItemEntity> list = new ArrayList<>();
        VmMoneyChannelItemEntity selectedChannel = getSelectedChannel();
        for (VmMoneyChannelItemEntity ch : channels) {
            ch.setChecked(selectedChannel != null && TextUtils.equals(ch.type, selectedChannel.type));
            list.add(ch);
        }
        showChannelChooser(list);
    }

    protected abstract VmMoneyChannelItemEntity getSelectedChannel();

    private VmChannelType toChannelType(VmMoneyChannelItemEntity entity) {
        if (entity == null) {
            return VmChannelType.CHANNEL_UNKNOWN;
        }
        return VmChannelType.getTypeByCode(entity.type);
    }

    /**
     * channel must not be null, since its type is read. A single result is selected directly
     * without a dialog. An empty result only shows a toast and caches nothing, so the next use
     * fetches again.
     */
    public void fetchGatherAccounts(final VmMoneyChannelItemEntity channel) {
        XbcClient.vmGatherAccountsList(channel.type, orderGid, ownerGid, carrierGid,
                1, 20, new EntitiesObserver<VmGatherAccountItemEntity>() {
                    @Override
                    protected void onFailed(String message) {
                        super.onFailed(message);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    protected void onGot(List<VmGatherAccountItemEntity> entities, String message, int respCode) {
                        if (CollectionUtils.isEmpty(entities)) {
                            showToast("您未设置收款帐号");
                        } else {
                            // Cached before choosing, so later selectChannel or onItemChecked
                            // calls reuse the list instead of fetching again.
                            accountsByChannel.put(channel, entities);
                            if (entities.size() == 1) {
                                onAccountSelected(entities.get(0));
                            } else {
                                showAccountDialog(entities);
                            }
                        }
                    }
                });
    }

    /**
     * Accounts are marked checked by matching gid with the current selection.
     */
    private void showAccountDialog(List<VmGatherAccountItemEntity> entities) {
        if (CollectionUtils.isEmpty(entities)) {
            showToast("当前款项渠道无款项账号数据，请在后台添加");
        } else {
            ArrayList<VmGatherAccountItemEntity> list = new ArrayList<>();
            VmGatherAccountItemEntity account = getSelectedAccount();
            for (VmGatherAccountItemEntity ac : entities) {
                ac.setChecked(account != null && TextUtils.equals(ac.gid, account.gid));
                list.add(ac);
            }
            showAccountChooser(list);
        }
    }

    protected void showChannelChooser(ArrayList<VmMoneyChannelItemEntity> channels) {
        SingleChoiceDialogFragment dialog = SingleChoiceDialogFragment.newInstance(getString(R.string.paysservice_send_select_receivables_title), channels);
        // The channel dialog targets this fragment with code 100 and the account dialog with 101.
        // requireNonNull throws NullPointerException if getFragmentManager returns null.
        dialog.setTargetFragment(this, 100);
        dialog.show(Objects.requireNonNull(getFragmentManager()), SingleChoiceDialogFragment.TAG);
    }

    private void showAccountChooser(ArrayList<VmGatherAccountItemEntity> channels) {
        SingleChoiceDialogFragment dialog = SingleChoiceDialogFragment.newInstance("选择款项账号", channels);
        dialog.setTargetFragment(this, 101);
        dialog.show(Objects.requireNonNull(getFragmentManager()), SingleChoiceDialogFragment.TAG);
    }

    @Override
    public void onItemChecked(CheckableItem item) {
        // A channel pick informs the subclass first. It then fetches that channel's accounts if
        // none are cached, auto-selects a sole cached account, or does nothing when several are
        // cached, leaving the account choice to selectChannel.
        if (item instanceof VmMoneyChannelItemEntity) {
            VmMoneyChannelItemEntity channel = (VmMoneyChannelItemEntity) item;
            onChannelSelected(channel);
            List<VmGatherAccountItemEntity> accounts = accountsByChannel.get(channel);
            if (CollectionUtils.isEmpty(accounts)) {
                fetchGatherAccounts(channel);
            } else if (accounts.size() == 1) {
                onAccountSelected(accounts.get(0));
            }
        } else if (item instanceof VmGatherAccountItemEntity) {
            onAccountSelected((VmGatherAccountItemEntity) item);
        } else {
            // Any other item type is only logged.
            LogUtils.logDebug(getClass().getSimpleName(), "onItemChecked: " + item);
        }
    }

    protected abstract void onChannelSelected(VmMoneyChannelItemEntity channel);

    protected abstract void onAccountSelected(VmGatherAccountItemEntity account);

    /**
     * Passing null clears both views. Switching to a channel of a different type clears the
     * account view, because the bound account came from the previous channel. The previous tag is
     * read before it is replaced.
     */
    protected void bindChannel(VmMoneyChannelItemEntity moneyChannelItemEntity, TextView textView, TextView tvAccount) {
        if (moneyChannelItemEntity == null) {
            textView.setText(null);
            textView.setTag(null);
            bindAccount(null, tvAccount);
        } else {
            if (getChannelFromView(textView) != null && !TextUtils.equals(getChannelFromView(textView).type, moneyChannelItemEntity.type)) {
                bindAccount(null, tvAccount);
            }
            textView.setText(moneyChannelItemEntity.getDes());
            textView.setTag(moneyChannelItemEntity);
        }
    }

    /**
     * The tag holds the account so getAccountFromView can read it back; null clears both text and
     * tag.
     */
    protected void bindAccount(VmGatherAccountItemEntity account, TextView textView) {
        if (account == null) {
            textView.setText(null);
            textView.setTag(null);
        } else {
            textView.setText(account.getDes());
            textView.setTag(account);
        }
    }

    /**
     * Returns null when no account is bound.
     */
    protected VmGatherAccountItemEntity getAccountFromView(TextView tvAccount) {
        if (tvAccount.getTag() instanceof VmGatherAccountItemEntity) {
            return (VmGatherAccountItemEntity) tvAccount.getTag();
        }
        return null;
    }

    protected abstract VmGatherAccountItemEntity getSelectedAccount();
}

/*
 * Shows the user's own SMS templates and lets one approved template be picked, either to return it
 * to the calling activity or to send a group SMS to the recipients given in the arguments.
 * newInstance stores the user type, recipient gids and select-mode flag, and initData reads them
 * back. Row taps move the adapter's single selected position, and the send button turns that
 * selection into a balance check and confirm dialog. The add button opens a dialog whose callback
 * resets the selection and reloads.
 */
package www.lvchehui.com.carteam.modules.customer.template;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.entity.vm.MessageTemplateItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.adapter.SmsTemplateAdapter;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

public class CustomizeSmsTemplateFragment extends BaseTemplateListFragment<MessageTemplateItemEntity> implements BaseQuickAdapter.OnItemChildClickListener {

    private SmsTemplateAdapter smsTemplateAdapter;
    /**
     * Starts as the UNKNOW type, so a fragment built without arguments still has a defined
     * recipient kind.
     */
    private int userType;
    private List<String> selectedGids;
    private boolean selectMode;

    public CustomizeSmsTemplateFragment() {
        userType = CustomerUserType.UNKNOW.getType();
    }

    /**
     * needSelectResult switches the screen into pick-and-return mode instead of sending.
     */
    public static CustomizeSmsTemplateFragment newInstance(int userType, ArrayList<String> gids, boolean needSelectResult) {
        CustomizeSmsTemplateFragment fragment = new CustomizeSmsTemplateFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_USER_TYPE", userType);
        args.putStringArrayList("ARG_GIDS", gids);
        args.putBoolean("ARG_SELECT", needSelectResult);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callback handed to showAddSmsTemplateDialog. It tells the user the template is under review,
     * then clears the selection and reloads.
     */
    private void showUnderReviewDialog() {

        InputDialog dialog = new InputDialog(Objects.requireNonNull(getContext()));
        dialog.create();
        dialog.setTitle("温馨提示");
        dialog.setHasTitle(true);
        dialog.setMessage("正提交审核，审核通过将显示在短信模板里，审核进度可以登入PC站查询。");
        dialog.setCancelable(false);
        // Clearing the selection before reloading keeps a stale index from pointing into the new
        // list.
        dialog.setConfirmButton("我知道了", v -> {
            if (smsTemplateAdapter != null) {
                smsTemplateAdapter.setSelectedPosition(-1);
            }
            onRefresh();
        });
        dialog.show();
    }


    @Override
    public boolean isAddTemplateVisible() {
        return true;
    }

    @Override
    protected BaseQuickAdapter<MessageTemplateItemEntity, BaseViewHolder> createAdapter() {

        // smsTemplateAdapter keeps the concrete type so selection methods can be called on it.
        SmsTemplateAdapter templateAdapter = new SmsTemplateAdapter(1);
        templateAdapter.setOnItemChildClickListener(this);
        smsTemplateAdapter = templateAdapter;
        return templateAdapter;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        MessageTemplateItemEntity entity =
                smsTemplateAdapter.getData().get(position);
        // Only approved rows (check_status 1) can be selected; status 2 and 3 rows toast their
        // reason, and any other status does nothing.
        if (view.getId() == R.id.ctv_selector) {
            if (entity.getCheck_status() == 1) {
                int oldSelected = smsTemplateAdapter.getSelectedPosition();
                // Toggle: tapping the selected row clears it to -1, tapping another row moves the
                // selection. Example: with row 2 selected, tapping 4 sets 4 and refreshes rows 4
                // and 2; tapping 2 again sets -1 and refreshes only row 2, through oldSelected.
                if (smsTemplateAdapter.getSelectedPosition() != position) {
                    smsTemplateAdapter.setSelectedPosition(position);
                    smsTemplateAdapter.notifyItemChanged(smsTemplateAdapter.getSelectedPosition());
                } else {
                    smsTemplateAdapter.setSelectedPosition(-1);
                }

                if (oldSelected != -1) {
                    smsTemplateAdapter.notifyItemChanged(oldSelected);
                }
                // In select mode a selection ends the screen at once: the entity is marked with
                // type 2 and returned to the caller as RESULT_OK.
                if (selectMode && getActivity() != null && smsTemplateAdapter.getSelectedPosition() != -1) {
                    MessageTemplateItemEntity selectedEntity = smsTemplateAdapter.getData().get(smsTemplateAdapter.getSelectedPosition());
                    selectedEntity.setType(2);
                    getActivity().setResult(Activity.RESULT_OK, SelectSmsTemplateActivity
                            .newResultIntent(selectedEntity));
                    getActivity().finish();
                }
            } else if (entity.getCheck_status() == 2) {
                showToast("审核失败，无法选择");
            } else if (entity.getCheck_status() == 3) {
                showToast("等待审核，无法选择");
            }
        }
    }


    @Override
    public void onRefresh() {
        // super shows the loading placeholder first; the reply reaches handleData through the
        // shared count observer.
        super.onRefresh();
        XbcClient.smsTemplateList(getCountObserver());
    }

    @OnClick({R.id.fl_add_template, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_add_template:
                DialogHelper.showAddSmsTemplateDialog(getFragmentManager(), this::showUnderReviewDialog);
                break;
            case R.id.btn_send:
                // -1 means nothing is selected; the send is also dropped silently when userType is
                // -1.
                int selectedPosition = smsTemplateAdapter.getSelectedPosition();
                if (selectedPosition == -1) {
                    showToast(R.string.string_not_select_template);
                    return;
                }
                if (userType == -1) {
                    return;
                }
                // The recipient gids from the arguments go to the base balance check, which
                // chooses between the recharge and confirm dialogs.
                checkSmsCountAndSend(2, smsTemplateAdapter
                        .getData().get(selectedPosition), userType, selectedGids);
                break;

        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The send bar is hidden in select mode because picking a row already returns the result.
        mLlSend.setVisibility(selectMode ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys fall back to the UNKNOW type and non-select mode; selectedGids stays
            // null when absent.
            userType = arguments.getInt("ARG_USER_TYPE", CustomerUserType.UNKNOW.getType());
            selectedGids = arguments.getStringArrayList("ARG_GIDS");
            selectMode = arguments.getBoolean("ARG_SELECT", false);

        }
    }


    @Override
    protected void handleData(List<MessageTemplateItemEntity> entities, int count, String errorMsg, int code) {
        super.handleData(entities, count, errorMsg, code);
        if (listener != null) {
            // Reports the server's total count rather than the loaded list's size, with the fixed
            // first argument 1.
            listener.onSizeChanged(1, count);
        }
    }

    @Override
    protected void onEventGot(EventType eventType) {

    }
}

/*
 * Shows the result of a notice send in a dialog and fetches the remaining message balance from the
 * server. The title reports success or failure for the chosen recipient range. newInstance packs
 * the range, outcome, result message and voice flag into the arguments, and onViewCreated reads
 * them back. It then sets the title, enables or disables both notice labels, and shows either the
 * confirm button or the recharge row. onResume starts the balance request, and its callback fills
 * the two count views. After a failed send, the recharge row lets the user open a recharge dialog.
 */
package www.lvchehui.com.carteam.modules.vm.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.item.NoticeRangeType;
import www.lvchehui.com.carteam.entity.vm.LeaderRemainMsgCountEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.RechargeMessgaeDialogFragment;

public class NoticeCallbackDialogFragment extends BaseDialogFragment {
    /**
     * Simple class name, usable as a tag when this dialog is shown.
     */
    public static final String TAG = NoticeCallbackDialogFragment.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_msg_notice)
    TextView mTvMsgNotice;
    @BindView(R.id.tv_msg_notice_remain)
    TextView mTvMsgNoticeRemain;
    @BindView(R.id.tv_voice_notice)
    TextView mTvVoiceNotice;
    @BindView(R.id.tv_voice_notice_remain)
    TextView mTvVoiceNoticeRemain;
    @BindView(R.id.ll_voice_notice)
    LinearLayout mLlVoiceNotice;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_recharge)
    LinearLayout mLlRecharge;

    /**
     * Read from the arguments in onViewCreated; it picks which pair of titles the switch uses.
     */
    private NoticeRangeType rangeType;

    /**
     * Outcome of the send, read from the arguments. It decides the title text, whether both notice
     * labels are enabled, and whether confirm or recharge is shown.
     */
    private boolean succeeded;
    private String resultMsg;
    /**
     * True removes the voice notice row (GONE). False keeps it visible, and the three-argument
     * newInstance also gives false because Bundle.getBoolean returns false for a missing key.
     */
    private boolean hideVoice;

    /**
     * Requests the leader's remaining message count. A non-null entity is drawn by
     * showRemainCount; a null one shows the server's message as a toast instead.
     */
    private void loadRemainCount() {
        XbcClient.leaderRemainMsgCount(new EntityObserver<LeaderRemainMsgCountEntity>() {
            @Override
            protected void onGot(LeaderRemainMsgCountEntity entity, String msg, int errcode) {
                if (entity != null) {
                    NoticeCallbackDialogFragment.this.showRemainCount(entity);
                } else {
                    NoticeCallbackDialogFragment.this.showToast(msg);
                }
            }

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

    private void showRechargeDialog() {
        RechargeMessgaeDialogFragment rechargeMessgaeDialogFragment = RechargeMessgaeDialogFragment.newInstance();
        // Shown through the same fragment manager that hosts this dialog.
        rechargeMessgaeDialogFragment.showDialog(getFragmentManager(), "RechargeMessgaeDialogFragment");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not just the first, so the balance is fetched again each time the
        // fragment comes back to the foreground.
        loadRemainCount();
    }

    @OnClick({R.id.tv_title, R.id.btn_close, R.id.btn_confirm, R.id.btn_recharge})
    public void onViewClicked(View view) {
        // The title, the confirm button and btn_close all just close the dialog. Only
        // btn_recharge opens the recharge dialog, and this dialog stays open underneath it.
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.btn_confirm:
            case R.id.btn_close:
                dismissDialog();
                break;
            case R.id.btn_recharge:
                showRechargeDialog();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_callback_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each key read here must match the key written by newInstance.
        if (getArguments() != null) {
            rangeType = (NoticeRangeType) getArguments().getSerializable("arg_notice_range_type");
            succeeded = getArguments().getBoolean("arg_is_succeed");
            resultMsg = getArguments().getString("arg_result_msg");
            hideVoice = getArguments().getBoolean("arg_is_hide_voice");
        }

        // Each range value has its own success title and failure title; the ternary picks one of
        // them by succeeded.
        switch (rangeType) {
            case NOTICE_RANGE_DRIVER:
                mTvTitle.setText(succeeded ? "通知司机成功！" : "通知司机失败！");
                break;
            case NOTICE_RANGE_CUSTOMER:
                mTvTitle.setText(succeeded ? "通知客户成功！" : "通知客户失败！");
                break;
            case NOTICE_RANGE_ALL:
                mTvTitle.setText(succeeded ? "一键通知司机、客户成功！" : "一键通知司机、客户失败！");
                break;
            case NOTICE_RANGE:
                mTvTitle.setText(succeeded ? "通知成功！" : "通知失败！");
                break;
        }

        // Both notice labels are enabled only after a successful send.
        mTvMsgNotice.setEnabled(succeeded);
        mTvVoiceNotice.setEnabled(succeeded);
        // Exactly one of the confirm button and the recharge row is visible: confirm after
        // success, recharge after failure.
        if (succeeded) {
            mLlRecharge.setVisibility(View.GONE);
            mBtnConfirm.setVisibility(View.VISIBLE);
        } else {
            mLlRecharge.setVisibility(View.VISIBLE);
            mBtnConfirm.setVisibility(View.GONE);
        }

        if (hideVoice) {
            mLlVoiceNotice.setVisibility(View.GONE);
        } else {
            mLlVoiceNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Full factory; every key it writes is read back in onViewCreated.
     */
    public static NoticeCallbackDialogFragment newInstance(NoticeRangeType rangeType, boolean succeeded, String resultMsg, boolean hideVoice) {
        Bundle args = new Bundle();
        args.putSerializable("arg_notice_range_type", rangeType);
        args.putBoolean("arg_is_succeed", succeeded);
        args.putString("arg_result_msg", resultMsg);
        args.putBoolean("arg_is_hide_voice", hideVoice);
        NoticeCallbackDialogFragment fragment = new NoticeCallbackDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Same as the four-argument factory but without the voice key, so hideVoice reads as false and
     * the voice row stays visible.
     */
    public static NoticeCallbackDialogFragment newInstance(NoticeRangeType rangeType, boolean succeeded, String resultMsg) {
        Bundle args = new Bundle();
        args.putSerializable("arg_notice_range_type", rangeType);
        args.putBoolean("arg_is_succeed", succeeded);
        args.putString("arg_result_msg", resultMsg);
        NoticeCallbackDialogFragment fragment = new NoticeCallbackDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Voice notices are shown as half the message balance using integer division, so a balance of
     * 7 shows 7 messages and 3 voice notices. Locale.CHINESE fixes the number formatting whatever
     * the device locale is.
     */
    private void showRemainCount(LeaderRemainMsgCountEntity entity) {
        int msgNoticeRemain = entity.sms_number;
        int voiceNoticeRemain = msgNoticeRemain / 2;

        mTvMsgNoticeRemain.setText(String.format(Locale.CHINESE, "%d条", msgNoticeRemain));
        mTvVoiceNoticeRemain.setText(String.format(Locale.CHINESE, "%d条", voiceNoticeRemain));
    }
}

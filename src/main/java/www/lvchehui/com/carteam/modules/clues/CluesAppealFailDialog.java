/*
 * Shows a rejected clue appeal in a dialog. newInstance stores a CluesAppealInfoEntity in the
 * arguments, initEventAndData reads it back, and onViewCreated writes the rejection reason, review
 * time, the user's own reason and the appeal time into four labels, each as a resource prefix plus
 * the raw field. onViewCreated uses appealInfo directly, so it depends on initEventAndData having
 * run first. One button opens the consultant list and closes the dialog; the other only closes it.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.CluesAppealInfoEntity;
import www.lvchehui.com.carteam.modules.ResigterConsultServersListActivity;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class CluesAppealFailDialog extends BaseDialogFragment {
    public static final String TAG = CluesAppealFailDialog.class.getSimpleName();

    @BindView(R.id.tv_reject_reason)
    TextView tv_reject_reason;
    @BindView(R.id.tv_check_time)
    TextView tv_check_time;
    @BindView(R.id.tv_my_appeal_reason)
    TextView tv_my_appeal_reason;

    @BindView(R.id.tv_appeal_time)
    TextView tv_appeal_time;

    /**
     * Read from the arguments under appealInfoEntity and never changed afterwards.
     */
    private CluesAppealInfoEntity appealInfo;

    private void openConsultServers() {

        startActivity(ResigterConsultServersListActivity.createIntent(getContext()));
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Requires the dialog to be built through newInstance, which is what puts the entity under
        // this key.
        appealInfo = (CluesAppealInfoEntity) getArguments().getSerializable("appealInfoEntity");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_to_service, R.id.btn_close})
    public void onViewClicked(View view) {
        // Both buttons end by dismissing; only btn_to_service first starts the consultant list.
        switch (view.getId()) {
            case R.id.btn_to_service:
                openConsultServers();
                dismissDialog();
                break;
            case R.id.btn_close:
                dismissDialog();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Java string concatenation renders a null field as the text null after the prefix.
        tv_reject_reason.setText(getString(R.string.label_reject_reason) + appealInfo.check_remark);
        // update_time is shown as the review time and create_time below as the appeal time; both
        // are passed to formatFundDetailFromSeconds as seconds values.
        tv_check_time.setText(getString(R.string.label_check_time) + TimeUtils.formatFundDetailFromSeconds(appealInfo.update_time));
        tv_my_appeal_reason.setText(getString(R.string.label_appeal_reason) + appealInfo.remark);
        tv_appeal_time.setText(getString(R.string.label_appeal_time) + TimeUtils.formatFundDetailFromSeconds(appealInfo.create_time));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_clues_appeal_fail;
    }

    public static CluesAppealFailDialog newInstance(CluesAppealInfoEntity appealInfo) {
        Bundle bundle = new Bundle();
        // The entity goes into the bundle as a Serializable, and the key must match the one read
        // in initEventAndData.
        bundle.putSerializable("appealInfoEntity", appealInfo);

        CluesAppealFailDialog dialog = new CluesAppealFailDialog();
        dialog.setArguments(bundle);
        return dialog;
    }
}

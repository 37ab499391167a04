/*
 * Shows a dialog where the user enters a kilometre cap and checks it against the two-element
 * kilo_range of the profile passed in the arguments. An accepted value goes to the listener, and
 * then the dialog is dismissed. initEventAndData reads the profile from the "KEY_TRUSTEESHIP"
 * argument, and onViewCreated writes the allowed range into the message text. The sure button runs
 * confirmKilometer, while cancel only dismisses.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;

/**
 * 托管公里数上限设置弹窗
 */
public class TrusteeShipKilometerLimiterDialogFragment extends BaseDialogFragment {

    @BindView(R.id.et_km)
    EditText etKiloMeter;
    @BindView(R.id.tv_msg)
    TextView TvMsg;

    /**
     * Set by the caller and may stay null; in that case a valid entry only dismisses the dialog.
     */
    public OnKilometerSelectedListener listener;

    private TrusteeShipProfileEntity profile;

    /**
     * The checks run in order and stop at the first failure with a toast: missing profile, a range
     * with fewer than two entries, empty input, a value below kilo_range[0], then a value above
     * kilo_range[1]. Both bounds are inclusive. With a range of [100, 500], typing 50 or 600 is
     * rejected, while 300 is passed as 300 to the listener and the dialog closes.
     */
    private void confirmKilometer() {
        if (null == profile) {
            showToast("获取数据失败");
            return;
        }
        if (null == profile.kilo_range || profile.kilo_range.size() < 2) {
            showToast("获取公里数范围失败");
            return;
        }
        if (TextUtils.isEmpty(etKiloMeter.getText().toString())) {
            showToast("请输入公里数");
            return;
        }
        if (Integer.parseInt(etKiloMeter.getText().toString()) < profile.kilo_range.get(0)) {
            showToast("输入公里数小于最小公里数");
            return;
        }
        if (Integer.parseInt(etKiloMeter.getText().toString()) > profile.kilo_range.get(1)) {
            showToast("输入公里数大于最大公里数");
            return;
        }

        if (listener != null)
            listener.onKilometerSelected(Integer.parseInt(etKiloMeter.getText().toString()));
        dismissDialog();
    }

    @Override
    protected double getWidthRatio() {
        return 0.85;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            profile = (TrusteeShipProfileEntity) getArguments().getSerializable("KEY_TRUSTEESHIP");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trusteeship_set;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_sure:
                confirmKilometer();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != profile) {
            if (null != profile.kilo_range && profile.kilo_range.size() > 1) {
                TvMsg.setText("当空驶+载客行驶里程大于您设置的公里数时，不展示您的车型报价，请输入" + profile.kilo_range.get(0) + "至" + profile.kilo_range.get(1) + "公里数的中间值。");
            }
        }

    }

    public interface OnKilometerSelectedListener {
        void onKilometerSelected(int km);
    }
}

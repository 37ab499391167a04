/*
 * Dialog that tells the user to set up the ordering mini program on the PC site and lets them copy
 * its address. newInstance stores the address in the fragment arguments, and initEventAndData
 * reads it back into website. onViewCreated builds the message from website, and onViewClicked
 * either copies the address to the clipboard or closes the dialog.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.tools.SystemUtils;

public class WebsiteCopyDialogFragment extends BaseDialogFragment {

    public static final String TAG = WebsiteCopyDialogFragment.class.getSimpleName();

    private static final String ARG_WEBSITE = "ARG_WEBSITE";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_copy_website)
    Button mBtnCopyWebsite;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;

    private String website;


    /**
     * The address travels in the arguments Bundle instead of a field, so it survives fragment
     * recreation, because the system restores arguments.
     */
    public static WebsiteCopyDialogFragment newInstance(String webSite) {
        Bundle args = new Bundle();
        args.putString(ARG_WEBSITE, webSite);
        WebsiteCopyDialogFragment fragment = new WebsiteCopyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments, website stays null, which selects the default text and makes the copy
        // button do nothing.
        if (getArguments() != null) {
            website = getArguments().getString(ARG_WEBSITE);
        }
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_resp_voice_chg_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TextUtils.isEmpty covers both null and "", so either case falls back to
        // R.string.copy_website_str.
        if (!TextUtils.isEmpty(website)) {
            mTvContent.setText(String.format("客户下单小程序未设置，请您打开 PC 主站设置，网址：%s", website));
        } else {
            mTvContent.setText(getString(R.string.copy_website_str));
        }

    }

    @OnClick({R.id.btn_copy_website, R.id.btn_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy_website:
                if (!TextUtils.isEmpty(website)) {
                    // requireNonNull throws if the fragment has no context, for example after it
                    // has been detached.
                    SystemUtils.copyToClipboard(Objects.requireNonNull(getContext()), website);
                }
                break;
            case R.id.btn_affirm:
                dismiss();
                break;
            default:
                break;
        }
    }


}

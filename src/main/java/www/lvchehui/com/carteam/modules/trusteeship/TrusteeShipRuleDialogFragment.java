/*
 * Shows the trusteeship rule notice as a dialog that an outside touch cannot close. Its single
 * button, iv_know, opens the rule page in H5PageActivity with the custody rule URL and the title
 * 报价托管规则. It then calls UserSession.markTrusteeRuleRead and dismisses the dialog.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.helper.UserSession;

public class TrusteeShipRuleDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_know)
    FrameLayout mFrameLayout;

    public TrusteeShipRuleDialogFragment() {
    }

    /**
     * The UserSession call comes after startActivity, so it runs only on the path where the rule
     * page was requested.
     */
    private void openRulePage() {

        startActivity(H5PageActivity.newIntent(getContext(), ApiUrls.quotationCustodyUrl, "报价托管规则"));

        UserSession.markTrusteeRuleRead();
    }

    public static TrusteeShipRuleDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        TrusteeShipRuleDialogFragment fragment = new TrusteeShipRuleDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * false keeps an outside tap from closing the dialog, so it is closed through iv_know.
     */
    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected double getWidthRatio() {
        return 0.8;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_trusteeship_roule;
    }

    @OnClick(R.id.iv_know)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_know:
                // openRulePage runs before dismissDialog, while getContext() still returns the
                // host context the intent is built from.
                openRulePage();
                dismissDialog();
                break;
            default:
                break;
        }
    }
}

/*
 * Hosts the keyword-exclusion fragment under a titled toolbar whose end button opens the
 * quotation-custody rule page in H5PageActivity.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;

public class TrusteeShipKeyWordsActivity extends BaseFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, TrusteeShipKeyWordsActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return TrusteeShipKeyWordFragment.newInstance();
    }

    @Override
    protected void onEndClick() {
        // The base end-click handling runs first, then the rule page opens.
        super.onEndClick();
        openRulePage();
    }

    private void openRulePage() {
        // The page URL comes from ApiUrls.quotationCustodyUrl, and the rules title is passed in
        // for display.
        startActivity(H5PageActivity.newIntent(this, ApiUrls.quotationCustodyUrl, "报价托管规则"));
    }

    @Override
    protected String getEndTitle() {
        return "报价规则";
    }

    @Override
    protected String getDefaultTitle() {
        return "关键字排除";
    }
}

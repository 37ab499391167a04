/*
 * Opens the invoice-tax history screen: the base activity gets a new
 * WalletInvoiceTaxHistoryListFragment from createFragment and a fixed title from getDefaultTitle,
 * and createIntent starts it with no extras.
 */
package www.lvchehui.com.carteam.modules.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class WalletInVoiceTaxHistoryActivity extends BaseFragmentActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, WalletInVoiceTaxHistoryActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return WalletInvoiceTaxHistoryListFragment.newInstance();
    }

    @Override
    protected String getDefaultTitle() {
        return "历史记录";
    }
}

/*
 * Screen hosting the invoice keyword search; it gives BaseFragmentActivity a fresh
 * InvoicesSearchListFragment and the search title.
 */
package www.lvchehui.com.carteam.modules.vm.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class InvoicesSearchActivity extends BaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return InvoicesSearchListFragment.newInstance();
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_invoices_search);
    }

    /**
     * Callers start the search screen with this intent, which carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, InvoicesSearchActivity.class);
    }
}

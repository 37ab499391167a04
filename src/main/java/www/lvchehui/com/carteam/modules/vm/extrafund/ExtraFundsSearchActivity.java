/*
 * Single-fragment screen that hosts the extra-fund search list. It passes on an optional request
 * order from the launching intent and always opens the list with the approval flag set to false.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class ExtraFundsSearchActivity extends BaseFragmentActivity {

    private String requestOrder;

    /**
     * requestOrder may be null, as the manage screen passes it. The fragment then starts without a
     * preset search.
     */
    public static Intent newIntent(Context context, String requestOrder) {
        Intent intent = new Intent(context, ExtraFundsSearchActivity.class);
        intent.putExtra("EXTRA_REQUEST_ORDER", requestOrder);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return ExtraFundsSearchListFragment.newInstance(requestOrder, false);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.extra_fund_search_title);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The extra is read into the field that createFragment passes to the search fragment.
        requestOrder = getIntent().getStringExtra("EXTRA_REQUEST_ORDER");
    }

}

/*
 * Hosts the order search fragment, carrying filter params from newIntent's extra into the
 * fragment's arguments.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.request.vm.VmOrdersFilterParams;

public class VmOrdersSearchActivity extends BaseFragmentActivity {

    private VmOrdersFilterParams filterParams;

    public static Intent newIntent(Context context, VmOrdersFilterParams params) {
        Intent intent = new Intent(context, VmOrdersSearchActivity.class);
        intent.putExtra("EXTRA_VM_ORDER_FILTER_PARAMS", params);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Depends on setupViews having stored filterParams; if createFragment runs first, the
        // fragment receives null.
        return VmOrdersSearchListFragment.newInstance(filterParams);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_orders_search);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Reads back the same key newIntent wrote; a missing extra yields null.
        filterParams = (VmOrdersFilterParams) getIntent().getSerializableExtra("EXTRA_VM_ORDER_FILTER_PARAMS");
    }
}

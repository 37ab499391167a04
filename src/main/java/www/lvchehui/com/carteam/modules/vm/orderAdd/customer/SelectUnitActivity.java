/*
 * Hosts UnitsListFragment and feeds it the customer type and prefilled unit name carried in the
 * launch intent. createIntent packs both extras, setupViews unpacks them into fields, and onResume
 * hands them to the fragment's searchUnits whenever the current fragment is a UnitsListFragment.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.customer;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.CustomerType;

public class SelectUnitActivity extends BaseFragmentActivity {
    private CustomerType customerType;
    private String unitName;

    public static Intent createIntent(Context context, CustomerType customerType, String unitName) {
        Intent intent = new Intent(context, SelectUnitActivity.class);
        // These extra keys must match the ones read back in setupViews.
        intent.putExtra("extra_customerabstract_customertype", customerType);
        intent.putExtra("extra_unitname", unitName);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return UnitsListFragment.newInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getCurrentFragment() instanceof UnitsListFragment) {
            ((UnitsListFragment) getCurrentFragment()).searchUnits(customerType.getType(), unitName);
        }
    }

    @Override
    protected String getDefaultTitle() {
        if (customerType != null) {
            // Type 0, any other type and a null type all share the same title; only type 2 gets a
            // different one.
            if (customerType.getType() == 0) {
                return "选择集体单位";
            } else if (customerType.getType() == 2) {
                return "选择外调车队";
            }
        }
        return "选择集体单位";
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // A launch without this extra leaves customerType null, which getDefaultTitle handles by
        // falling back to the default title.
        customerType = (CustomerType) getIntent().getSerializableExtra("extra_customerabstract_customertype");
        unitName = getIntent().getStringExtra("extra_unitname");
    }

    @Override
    protected void initPage() {
        super.initPage();
    }
}

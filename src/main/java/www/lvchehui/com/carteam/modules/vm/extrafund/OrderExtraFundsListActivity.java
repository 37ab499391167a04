/*
 * Hosts the extra-fund search list for one order, reading its order gid, approve flag and order
 * demand from the launching intent.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;

public class OrderExtraFundsListActivity extends BaseFragmentActivity {

    private String requestOrderGid;
    private ExtraFundFilterType filterType;
    private boolean isFromApprove;
    private VmOrderItemDemandQuoteEntity orderDemand;

    /**
     * filterType and orderDemand travel as Serializable extras and are cast back in setupViews
     * under the same keys.
     */
    public static Intent newIntent(Context context, String requestOrderGid, ExtraFundFilterType filterType, boolean isFromApprove, VmOrderItemDemandQuoteEntity orderDemand) {
        Intent intent = new Intent(context, OrderExtraFundsListActivity.class);
        intent.putExtra("EXTRA_REQUEST_ORDER", requestOrderGid);
        intent.putExtra("EXTRA_FILTER_TYPE", filterType);
        intent.putExtra("EXTRA_IS_FROMAPPROVE", isFromApprove);
        intent.putExtra("EXTRA_ORDER_DEMAND", orderDemand);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Uses the fields read in setupViews, so they must be filled before this runs.
        return ExtraFundsSearchListFragment.newInstance(requestOrderGid, isFromApprove, orderDemand);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        requestOrderGid = getIntent().getStringExtra("EXTRA_REQUEST_ORDER");
        // Missing extras leave filterType and orderDemand null.
        filterType = (ExtraFundFilterType) getIntent().getSerializableExtra("EXTRA_FILTER_TYPE");
        // A missing flag defaults to false.
        isFromApprove = getIntent().getBooleanExtra("EXTRA_IS_FROMAPPROVE", false);
        orderDemand = (VmOrderItemDemandQuoteEntity) getIntent().getSerializableExtra("EXTRA_ORDER_DEMAND");
    }

    @Override
    protected String getDefaultTitle() {
        // The title is a fixed string rather than a resource.
        return "额外款项";
    }
}

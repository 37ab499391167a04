/*
 * Screen that shows the finished-orders list inside the shared fragment host, titled 已完成, with a
 * toolbar end action that opens the customer-service consultation list. The base activity calls
 * the title, end-title and createFragment hooks, and callers launch it through newIntent.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.completed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.order.finished.OrdersFinishedListFragment;

public class CompletedActivity extends BaseFragmentActivity {
    @Override
    protected String getDefaultTitle() {
        return "已完成";
    }

    @Override
    protected String getEndTitle() {
        return "咨询客服";
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        // The base end-click handling runs first, then the consultation list opens on top of this
        // screen.
        startActivity(ConsultServersListActivity.createIntent(this));
    }

    @Override
    protected Fragment createFragment() {
        return OrdersFinishedListFragment.newInstance();
    }

    public static Intent newIntent(Context context){
        return new Intent(context, CompletedActivity.class);
    }
}

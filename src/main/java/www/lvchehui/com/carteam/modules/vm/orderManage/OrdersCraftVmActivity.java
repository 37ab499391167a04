package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerInfoUpdater;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerPhoneInputDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.craft.VmOrdersCraftListFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;

public class OrdersCraftVmActivity extends BaseFragmentActivity
        implements CustomerInfoUpdater {

    public static Intent createIntent(Context context) {
        return new Intent(context, OrdersCraftVmActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return VmOrdersCraftListFragment.newInstance();
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_orders_craft);
    }

    /**
     * The superclass handler runs before the dialog opens.
     */
    @Override
    protected void onEndClick() {
        super.onEndClick();
        showCustomerPhoneInputDialog();
    }

    @Override
    public void updateCustomer(String vehicleTodoGid, String leaderName, String leaderPhone) {
        startOrderAdd(vehicleTodoGid, leaderName, leaderPhone);
    }

    private void startOrderAdd(String vehicleTodoGid, String leaderName, String leaderPhone) {
        // The trailing false is passed unchanged to OrderAddActivity.createIntent.
        startActivity(OrderAddActivity.createIntent(this, vehicleTodoGid, leaderName, leaderPhone,false));
    }

    /**
     * 显示客户手机号输入对话框
     */
    private void showCustomerPhoneInputDialog() {
        // The dialog's own TAG is its tag in the fragment manager; requireNonNull throws if no
        // manager is returned.
        DialogHelper.showDialogFragment(
                CustomerPhoneInputDialogFragment.newInstance(),
                Objects.requireNonNull(getSupportFragmentManager()),
                CustomerPhoneInputDialogFragment.TAG
        );
    }

    @Override
    protected int getEndTitleColor() {
        return R.drawable.ic_craft_orders_end;
    }

    @Override
    protected String getEndTitle() {
        // Chinese for "Create order", shown on the end button.
        return "创建订单";
    }
}

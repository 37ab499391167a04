/*
 * Hosts a DepositConfirmFragment for one vehicle demand and flow, and sends the deposit
 * confirmation request that the fragment hands back through CustomerFlowCancelListener. The two
 * ids travel from createIntent through the intent extras into the fragment. When the request
 * succeeds, the screen returns RESULT_OK and closes.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.CustomerFlowParams;

/**
 * description：押金确认界面
 */
public class DepositConfirmActivity extends BaseFragmentActivity implements CustomerFlowCancelListener {

  private String vehicleDemandGid;
  private String flowGid;

  @Override
  protected Fragment createFragment() {
    return DepositConfirmFragment.newInstance(vehicleDemandGid, flowGid);
  }

  @Override
  protected String getDefaultTitle() {
    return getString(R.string.deposit_confirm);
  }

  /**
   * Reads the two ids that createFragment passes to the fragment; an id missing from the intent
   * stays null.
   */
  @Override
  protected void setupViews() {
    super.setupViews();
    vehicleDemandGid = getIntent().getStringExtra("EXTRA_VEHICLE_DEMAND_GID");
    flowGid = getIntent().getStringExtra("EXTRA_FLOW_GID");
  }

  public static Intent createIntent(Context context, String vehicleDemandGid, String flowGid) {
    Intent intent = new Intent(context, DepositConfirmActivity.class);
    intent.putExtra("EXTRA_VEHICLE_DEMAND_GID", vehicleDemandGid);
    intent.putExtra("EXTRA_FLOW_GID", flowGid);
    return intent;
  }

  /**
   * The loading indicator shown here is hidden again in onFinished. A failure only shows the
   * message and leaves the screen open for another try.
   */
  @Override
  public void cancelCustomerFlow(CustomerFlowParams model) {
    displayLoading();
    XbcClient.vmOrderDepositConfirm(model, new EntityObserver<Object>() {
      @Override
      protected void onFailed(String message) {
        super.onFailed(message);
        showMessage(message);
      }

      @Override
      protected void onFinished() {
        super.onFinished();
        hideLoading();
      }

      @Override
      protected void onGot(Object entity, String message, int code) {
        showMessage(message);
        setResult(RESULT_OK);
        finish();
      }
    });
  }

}

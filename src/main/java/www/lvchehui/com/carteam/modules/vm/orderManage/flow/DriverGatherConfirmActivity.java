/*
 * Hosts a DriverGatherConfirmFragment for one vehicle demand flow. When the fragment reports a
 * confirmation through ConfirmListener, this screen sends the driver gather confirmation request.
 * The flow id goes from createIntent through the intent extra into the fragment. Success returns
 * RESULT_OK and closes the screen; failure shows the message and keeps it open.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.ConfirmDriverGatherParams;

/**
 * description：司机收款确认界面
 */
public class DriverGatherConfirmActivity extends BaseFragmentActivity
    implements DriverGatherConfirmFragment.ConfirmListener {

  private String vehicleDemandFlowGid;

  @Override
  protected Fragment createFragment() {
    return DriverGatherConfirmFragment.newInstance(vehicleDemandFlowGid);
  }

  @Override
  protected String getDefaultTitle() {
    return getString(R.string.driver_gather_confirm);
  }

  @Override
  protected void setupViews() {
    super.setupViews();
    // createFragment passes this value on; without the extra it stays null.
    vehicleDemandFlowGid = getIntent().getStringExtra("EXTRA_VEHICLE_DEMAND_FLOW_GID");
  }

  public static Intent createIntent(Context context, String vehicleDemandFlowGid) {
    Intent intent = new Intent(context, DriverGatherConfirmActivity.class);
    intent.putExtra("EXTRA_VEHICLE_DEMAND_FLOW_GID", vehicleDemandFlowGid);
    return intent;
  }

  @Override
  public void onConfirm(ConfirmDriverGatherParams params) {
    // The loading indicator shown here is hidden again in the observer's onFinished.
    displayLoading();
    XbcClient.vmOrderConfirmDriverGather(params, new EntityObserver<Object>() {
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

      // The server's message is shown before the screen closes.
      @Override
      protected void onGot(Object entity, String message, int code) {
        showMessage(message);
        setResult(RESULT_OK);
        finish();
      }
    });
  }
}

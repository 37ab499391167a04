/*
 * Hosts the order-cancel form and sends the cancel request that the form produces. The launching
 * intent carries the demand id, quote id and vehicle security money as strings. setupViews copies
 * them into fields, and createFragment passes them to XbcFOrderCancelFragment. The fragment later
 * calls back through OrderCancelListener with filled-in parameters, and onOrderCancel sends them
 * via XbcClient.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.XbcFOrderCancelParams;

public class XbcFOrderCancelActivity extends BaseFragmentActivity implements OrderCancelListener {
  private static final String KEY_DEMAND_GID = "EXTRA_DEMAND_GID";
  private String demandGid;

  private static final String KEY_QUOTE_GID = "EXTRA_QUOTE_GID";
  private String quoteGid;

  private static final String KEY_VEHICLE_SECURITY_MONEY = "EXTRA_VEHICLE_SECURITY_MONEY";
  private String vehicleSecurityMoney;

  @Override
  protected Fragment createFragment() {
    // Reads fields filled in setupViews, so it depends on setupViews having run first; otherwise
    // the fragment receives nulls.
    return XbcFOrderCancelFragment.newInstance(demandGid, quoteGid, vehicleSecurityMoney);
  }

  @Override
  protected String getDefaultTitle() {
    return getString(R.string.cancel_and_before_order);
  }

  @Override
  protected void setupViews() {
    super.setupViews();

    demandGid = getIntent().getStringExtra(KEY_DEMAND_GID);
    quoteGid = getIntent().getStringExtra(KEY_QUOTE_GID);
    vehicleSecurityMoney = getIntent().getStringExtra(KEY_VEHICLE_SECURITY_MONEY);
  }

  /**
   * The extra keys written here must match the ones read back in setupViews.
   */
  public static Intent createIntent(Context context,
                                    String demandGid, String quoteGid, String vehicleSecurityMoney) {
    Intent intent = new Intent(context, XbcFOrderCancelActivity.class);
    intent.putExtra(KEY_DEMAND_GID, demandGid);
    intent.putExtra(KEY_QUOTE_GID, quoteGid);
    intent.putExtra(KEY_VEHICLE_SECURITY_MONEY, vehicleSecurityMoney);
    return intent;
  }

  @Override
  public void onOrderCancel(XbcFOrderCancelParams params) {
    XbcClient.xbcFOrderCancel(params, new EntityObserver<Object>() {
      @Override
      protected void onGot(Object entity, String message, int code) {
        showMessage(message);
        // On success the server message is shown, an ORDER_CANCEL event is posted for other
        // screens, and this screen closes. On failure only the message is shown, and the screen
        // stays open for another try.
        postEvent(EventType.ORDER_CANCEL);
        finish();
      }

      @Override
      protected void onFinished() {
        super.onFinished();
      }

      @Override
      protected void onFailed(String message) {
        super.onFailed(message);
        showMessage(message);
      }
    });
  }
}

/*
 * Hosts the demand-cancel fragment and performs the cancel request it asks for. createIntent packs
 * the demand id, end time and quote count into extras, which setupViews reads back and
 * createFragment uses. When the fragment calls onCancel, the activity sends the request and shows
 * a dialog that cannot be dismissed, carrying the server's message. Confirming the dialog posts an
 * event and finishes the activity; RESULT_OK is set only after a response was received.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.XbcPOrderCancelParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

public class XbcPOrderDemandCancelActivity extends BaseFragmentActivity implements OrderCancelListener {

  private String demandGid;

  private long requestEndTime;
  private int quotedMotorcadesAmount;

  /**
   * Reads fields that setupViews fills, so those fields must be set before the fragment is
   * created.
   */
  @Override
  protected Fragment createFragment() {
    return XbcPOrderDemandCancelFragment.newInstance(demandGid, canCancel(requestEndTime,
        quotedMotorcadesAmount));
  }

  @Override
  protected String getDefaultTitle() {
    return getString(R.string.carTeam_opOrderCancel_title);
  }

  @Override
  protected void setupViews() {
    super.setupViews();
    demandGid = getIntent().getStringExtra("EXTRA_DEMAND_GID");
    // Missing extras default to 0, and a quote count of 0 makes canCancel return false.
    requestEndTime = getIntent().getLongExtra("EXTRA_REQUEST_END_TIME",0);
    quotedMotorcadesAmount = getIntent().getIntExtra("EXTRA_QUOTED_MOTORCADES_AMOUNT",0);
  }

  public static Intent createIntent(Context context, String demandGid, long requestEndTime, int quotedMotorcadesAmount) {
    Intent intent = new Intent(context, XbcPOrderDemandCancelActivity.class);
    intent.putExtra("EXTRA_DEMAND_GID",demandGid);
    intent.putExtra("EXTRA_REQUEST_END_TIME",requestEndTime);
    intent.putExtra("EXTRA_QUOTED_MOTORCADES_AMOUNT",quotedMotorcadesAmount);
    return intent;
  }

  /**
   * The return value depends only on the quote count: 3 quoted motorcades gives true, 0 gives
   * false. The result becomes the fragment's credit-deduction flag.
   */
  private boolean canCancel(long requestEndTime, int quotedMotorcadesAmount) {
    TimeUtils.getMillisUntil(requestEndTime);
    return quotedMotorcadesAmount > 0;
  }

  @Override
  public void onCancel(XbcPOrderCancelParams params) {
    displayLoading();
    XbcClient.xbcPOrderDemandCancel(params, new EntityObserver<Object>() {
      @Override
      protected void onGot(Object o, String errorMessage, int errorCode) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(XbcPOrderDemandCancelActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage(errorMessage);
        builder.setSingleButton(R.string.carTeam_register_i_know,new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            postEvent(EventType.DEMAND_CANCEL_SUBMITTED);
            setResult(RESULT_OK);
            finish();
          }
        });
        // Back presses and outside taps cannot close the dialog, so the only way out is the
        // button, which finishes the activity.
        builder.setCancelable(false);
        builder.create().show();
      }

      @Override
      protected void onFailed(String errorMessage) {
        super.onFailed(errorMessage);
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(XbcPOrderDemandCancelActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage(errorMessage);
        builder.setSingleButton(R.string.carTeam_register_i_know,new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            postEvent(EventType.ORDER_CANCEL);
            finish();
          }
        });
        builder.setCancelable(false);
        builder.create().show();
      }

      @Override
      protected void onFinished() {
        // Hides the indicator that displayLoading showed, on either outcome.
        super.onFinished();
        hideLoading();
      }
    });
  }
}

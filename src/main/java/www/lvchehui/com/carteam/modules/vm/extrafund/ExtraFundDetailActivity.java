/*
 * Hosts the detail fragment for one extra-fund flow and carries out status changes the fragment
 * asks for. A caller builds the start Intent with newIntent, which stores the flow gid. setupViews
 * reads that gid back, and createFragment passes it to the fragment. onStatusModify shows loading
 * and sends the change through XbcClient. On success it returns the same params as an OK result
 * and finishes, and the caller reads them back with getResultParams.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.ExtraFundStatusModifyParams;
import www.lvchehui.com.carteam.tools.LogUtils;

public class ExtraFundDetailActivity extends BaseFragmentActivity implements ExtraFundStatusModifyListener {

  private static final String TAG = ExtraFundDetailActivity.class.getSimpleName();
  private static final String EXTRA_FLOW_GID = "EXTRA_FLOW_GID";
  private static final String EXTRA_RESULT_PARAMS = "EXTRA_RESULT_PARAMS";

  private String flowGid;

  @Override
  protected Fragment createFragment() {
    // flowGid is assigned only in setupViews, so this yields a fragment with a null gid unless
    // setupViews has already run.
    return ExtraFundDetailFragment.newInstance(flowGid);
  }

  @Override
  protected void setupViews() {
    super.setupViews();
    flowGid = getIntent().getStringExtra(EXTRA_FLOW_GID);
  }

  /**
   * Callers get the params back through getResultParams, which reads this same key.
   */
  private void finishWithResult(ExtraFundStatusModifyParams params) {
    Intent intent = new Intent();
    intent.putExtra(EXTRA_RESULT_PARAMS, params);
    setResult(RESULT_OK, intent);
    finish();
  }

  public static Intent newIntent(Context context, String flowGid) {
    Intent intent = new Intent(context, ExtraFundDetailActivity.class);
    intent.putExtra(EXTRA_FLOW_GID, flowGid);
    return intent;
  }

  // impl ExtraFundStatusModifyListener
  @Override
  public void onStatusModify(final ExtraFundStatusModifyParams params) {
    // params must be non-null, because getFlow_id is called on it before the request is sent.
    LogUtils.logDebug(TAG, "onExtraFundStatusModify: " + params.getFlow_id());
    displayLoading();
    XbcClient.extraFundStatusModify(params, new EntityObserver<Object>() {
      @Override
      protected void onGot(Object data, String message, int code) {
        ExtraFundDetailActivity.this.showMessage(message);
        // The result is set and finish is requested before the event is posted. Both still run on
        // this instance, since finish does not stop the method.
        ExtraFundDetailActivity.this.finishWithResult(params);
        ExtraFundDetailActivity.this.postEvent(EventType.CHOICE_NO_CONFIRM);
      }

      @Override
      protected void onFailed(String msg) {
        super.onFailed(msg);
        ExtraFundDetailActivity.this.showMessage(msg);
      }

      @Override
      protected void onFinished() {
        super.onFinished();
        // This clears the loading indicator that displayLoading showed before the request.
        ExtraFundDetailActivity.this.hideLoading();
      }
    });
  }

  /**
   * Returns null for a null intent, and also when the result carries no params extra.
   */
  public static ExtraFundStatusModifyParams getResultParams(Intent intent) {
    if (intent != null) {
      return (ExtraFundStatusModifyParams) intent.getSerializableExtra(EXTRA_RESULT_PARAMS);
    }
    return null;
  }

  @Override
  protected String getDefaultTitle() {
    return "款项详情";
  }
}

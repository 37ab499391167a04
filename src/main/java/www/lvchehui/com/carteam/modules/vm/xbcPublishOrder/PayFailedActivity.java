/*
 * Hosts PayFailedFragment after a payment fails. newIntent packs the order gid, pay type, quote
 * gid and error message as extras, setupViews reads them back into fields, and createFragment
 * passes those fields to the fragment. Back press either just finishes or returns to the
 * orders-manage screen, depending on the session quote-origin marker.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.PayForType;
import www.lvchehui.com.carteam.helper.UserSession;

public class PayFailedActivity extends BaseFragmentActivity {

    /**
     * These extra keys must match the ones read in setupViews exactly, or the fields stay null.
     */
    public static Intent newIntent(Context context, String orderGid, PayForType type, String error_msg, String quoteGid) {
        Intent intent = new Intent(context, PayFailedActivity.class);
        intent.putExtra("EXTRA_ORDER_GID", orderGid);
        intent.putExtra("EXTRA_PAY_FOR_TYPE", type);
        intent.putExtra("EXTRA_QUOTE_GID", quoteGid);
        intent.putExtra("EXTRA_ERROR_MSG", error_msg);
        return intent;
    }

    private String orderGid;
    private PayForType payForType;
    private String errorMsg;
    private String quoteGid;

    /**
     * CLEAR_TOP brings an existing orders-manage instance forward and drops the activities above
     * it. It passes 0, where the success screen passes 1.
     */
    private void backToOrdersManage() {
        Intent intent = XbcPOrdersManageActivity.newIntent(PayFailedActivity.this, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected Fragment createFragment() {
        // The fields must already hold the extras read in setupViews when this runs.
        return PayFailedFragment.newInstance(orderGid, payForType, errorMsg, quoteGid);
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first. A non-empty marker, set when the quote list was
        // opened from the list adapter, means the screen only finishes; otherwise the user is sent
        // to orders-manage.
        super.onBackPressed();
        if (!TextUtils.isEmpty(UserSession.getFromWhereQuote())) {
            finish();
        } else {
            backToOrdersManage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates; the extras are read in setupViews instead.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.action_pay_fail);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        orderGid = getIntent().getStringExtra("EXTRA_ORDER_GID");
        payForType = (PayForType) getIntent().getSerializableExtra("EXTRA_PAY_FOR_TYPE");
        errorMsg = getIntent().getStringExtra("EXTRA_ERROR_MSG");
        quoteGid = getIntent().getStringExtra("EXTRA_QUOTE_GID");
    }
}

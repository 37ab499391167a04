/*
 * Hosts PaySucceedFragment after a successful payment. newIntent packs the order gid, pay type,
 * quote gid and the motorcade quotation amount as extras, setupViews reads them back, and
 * createFragment hands them on. Back press either finishes or returns to orders-manage, depending
 * on the session quote-origin marker.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.PayForType;
import www.lvchehui.com.carteam.helper.UserSession;

public class PaySucceedActivity extends BaseFragmentActivity {
    /**
     * The amount travels as a String. The keys must match those read in setupViews.
     */
    public static Intent newIntent(Context context, String orderGid, PayForType type, String money, String quoteGid) {
        Intent intent = new Intent(context, PaySucceedActivity.class);
        intent.putExtra("EXTRA_ORDER_GID", orderGid);
        intent.putExtra("EXTRA_PAY_FOR_TYPE", type);
        intent.putExtra("EXTRA_QUOTE_GID", quoteGid);
        intent.putExtra("EXTRA_MOTORCADE_QUOTATION_MONEY", money);
        return intent;
    }

    private String orderGid;
    private PayForType payForType;
    private String quoteGid;
    private String motorcadeQuotationMoney;


    /**
     * Opens orders-manage with 1, where the failure screen passes 0, and clears the activities
     * above it.
     */
    private void backToOrdersManage() {
        Intent intent = XbcPOrdersManageActivity.newIntent(PaySucceedActivity.this, 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Ends the screen without the orders-manage redirect that back press may do.
     */
    public void exitFlow() {
        finish();
    }

    @Override
    protected Fragment createFragment() {
        // The fields must already hold the extras read in setupViews when this runs.
        return PaySucceedFragment.newInstance(orderGid, payForType, motorcadeQuotationMoney, quoteGid);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A non-empty quote-origin marker means this screen only finishes; otherwise the user is
        // sent to orders-manage.
        if (!TextUtils.isEmpty(UserSession.getFromWhereQuote())) {
            finish();
        } else {
            backToOrdersManage();
        }
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.tv_pay_succee);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        orderGid = getIntent().getStringExtra("EXTRA_ORDER_GID");
        payForType = (PayForType) getIntent().getSerializableExtra("EXTRA_PAY_FOR_TYPE");
        quoteGid = getIntent().getStringExtra("EXTRA_QUOTE_GID");
        motorcadeQuotationMoney = getIntent().getStringExtra("EXTRA_MOTORCADE_QUOTATION_MONEY");
    }
}

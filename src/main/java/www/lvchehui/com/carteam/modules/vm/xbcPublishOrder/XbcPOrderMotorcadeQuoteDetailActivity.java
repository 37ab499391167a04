/*
 * Shows one motorcade's quote for a demand in an H5 page and lets the user book it, paid from the
 * wallet balance. The extras from createIntent are read in setupViews. initPage then either hides
 * the submit button because booking has ended, or shows it and sends a lock request for the quote.
 * Submitting checks the demand's quote list and opens XbcPOrderQuoteBookDialogFragment, whose
 * onBookConfirm callback generates the order. The screen then finishes into the pay-succeeded or
 * pay-failed page, and onStop sends a lock-remove request.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.OrderGenerateEntity;
import www.lvchehui.com.carteam.entity.item.PayForType;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderQuoteDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.H5PageFragment;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class XbcPOrderMotorcadeQuoteDetailActivity extends BaseFragmentActivity implements XbcPOrderQuoteBookDialogFragment.QuoteBookListener {

    private String demandGid;
    private String quoteGid;
    private Long endBookingTime;
    private String leaderGid;
    private String motorcadeQuotationMoney;
    private int orderResultCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * The keys written here must match the ones read back in setupViews. The end time is stored as
     * a long and read back with a default of 0 when it is absent.
     */
    public static Intent createIntent(Context context, String gid, String quoteGid, long endBookingTime, String leaderGid, String motorcadeQuoteMoney) {
        Intent intent = new Intent(context, XbcPOrderMotorcadeQuoteDetailActivity.class);
        intent.putExtra("EXTRA_DEMAND_GID", gid);
        intent.putExtra("EXTRA_QUOTE_GID", quoteGid);
        intent.putExtra("EXTRA_END_BOOKING_TIME", endBookingTime);
        intent.putExtra("EXTRA_LEADER_GID", leaderGid);
        intent.putExtra("EXTRA_MOTORCADE_QUOTATION_MONEY", motorcadeQuoteMoney);
        return intent;
    }

    /**
     * Sends the lock request and ignores the response body; failures go to the base observer
     * handling. It is only sent from initPage, while booking is still open.
     */
    private void lockQuote(String quoteGid) {
        XbcClient.xbcPOrderQuoteLockAdd(quoteGid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String message, int code) {
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    protected Fragment createFragment() {
        // Reads the gid fields, so setupViews must have filled them before the base class builds
        // the fragment.
        return H5PageFragment.newInstance(UrlBuilder.usersOrderStatusUrl(leaderGid, demandGid, quoteGid, 0));
    }

    @Override
    protected void onStop() {
        // Runs whenever the activity leaves the foreground, not only when it exits, so the remove
        // request is sent on every stop.
        super.onStop();
        unlockQuote(demandGid);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        confirmQuote(quoteGid);
    }

    private void confirmQuote(String quoteGid) {
        // Fetches page 1 (20 items) of the demand's quotes as a check before booking. The dialog
        // opens only when that list is non-empty, so a null body or an empty list makes the tap do
        // nothing visible.
        XbcClient.xbcPOrderQuoteDetail(demandGid, 1, 20, new EntityObserver<XbcPOrderQuoteDetailEntity>() {
            @Override
            protected void onGot(XbcPOrderQuoteDetailEntity data, String message, int code) {
                if (data == null || CollectionUtils.isEmpty(data.list)) {
                    return;
                }
                showBookDialog(demandGid, quoteGid);
            }
        });
    }

    private void showBookDialog(String gid, String quoteGid) {
        // The dialog calls back into this activity through QuoteBookListener, which is why the
        // activity implements it. The amount shown is the quote money taken from the intent.
        DialogHelper.showDialogFragment(XbcPOrderQuoteBookDialogFragment.newInstance(gid, quoteGid, motorcadeQuotationMoney), getSupportFragmentManager(), XbcPOrderQuoteBookDialogFragment.TAG);
    }

    private void unlockQuote(String quoteGid) {
        XbcClient.xbcPOrderQuoteLockRemove(quoteGid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String message, int code) {
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xbc_p_order_motorcade_quote_detail;
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_order_log);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        demandGid = getIntent().getStringExtra("EXTRA_DEMAND_GID");
        quoteGid = getIntent().getStringExtra("EXTRA_QUOTE_GID");
        endBookingTime = getIntent().getLongExtra("EXTRA_END_BOOKING_TIME", 0L);
        leaderGid = getIntent().getStringExtra("EXTRA_LEADER_GID");
        motorcadeQuotationMoney = getIntent().getStringExtra("EXTRA_MOTORCADE_QUOTATION_MONEY");
    }

    @Override
    protected void initPage() {
        super.initPage();
        mBtnSubmit.setText(R.string.btn_quote_confirm);
        // Example: an end time already in the past leaves a non-positive remainder, so the button
        // is hidden and no lock request is sent. Otherwise the button is shown and the quote is
        // locked.
        boolean isEnd = TimeUtils.getMillisUntil(endBookingTime) <= 0L;
        if (isEnd) {
            mBtnSubmit.setVisibility(View.GONE);
        } else {
            mBtnSubmit.setVisibility(View.VISIBLE);
            lockQuote(quoteGid);
        }
    }

    @Override
    public void onBookConfirm(String demandGid, String quoteGid) {
        generateOrder(demandGid, quoteGid);
    }

    /**
     * Shows the loading state and then asks the server to turn the demand and quote into an order.
     * hideLoading runs in onFinished.
     */
    private void generateOrder(String demandGid, String quoteGid) {
        displayLoading();
        XbcClient.xbcPOrderGenerate(demandGid, quoteGid, new EntityObserver<OrderGenerateEntity>() {
            @Override
            protected void onGot(OrderGenerateEntity data, String message, int code) {
                // A code of 1000 goes to the pay-failed page with the server message. Any other
                // code shows the message and goes to the pay-succeeded page, and both paths finish
                // this screen.
                if (code == 1000) {
                    XbcPOrderMotorcadeQuoteDetailActivity.this.navigatePayFailed(demandGid, message, quoteGid);
                } else {
                    showMessage(message);
                    navigatePaySucceed(demandGid, quoteGid, motorcadeQuotationMoney);
                    orderResultCode = code;
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                if (orderResultCode != 1000) showMessage(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    private void navigatePaySucceed(String gid, String orderGid, String money) {
        // The quote gid is passed in the order-gid slot. CLEAR_TOP removes any activities above an
        // existing PaySucceedActivity in the task, and finish drops this screen so Back does not
        // return to it.
        Intent intent = PaySucceedActivity.newIntent(this, gid, PayForType.BALANCE, money, orderGid);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转支付失败页面
     *
     * @param gid      需求 gid
     * @param msg      失败信息
     * @param quoteGid 报价 gid
     */
    private void navigatePayFailed(String gid, String msg, String quoteGid) {
        // Mirrors navigatePaySucceed, but passes the server message in place of the amount.
        Intent intent = PayFailedActivity.newIntent(this, gid, PayForType.BALANCE, msg, quoteGid);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}

/*
 * Screen for responding to a trip fee change. It shows the adjustment as a web page fragment, and
 * below it either cancel controls for the side that started the change or refuse/agree controls
 * for the other side. setupViews reads the adjustment gid and the self-launch flag from the
 * intent, createFragment builds the page URL from the gid, and initPage picks which button row to
 * show. Each action shows a loading indicator, calls the server with the gid and hides the
 * indicator when the call finishes. A success then shows the server message, posts an event and
 * closes the screen.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.TripFeeChangeHandleType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.H5PageFragment;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.QuotationDialogFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class XbcPOrderTripFeeChangeHandleActivity extends BaseFragmentActivity {

    /**
     * Callers must put the gid, the old status and the self-launch flag under these exact keys.
     */
    private static final String EXTRA_ADJUST_GID = "EXTRA_ADJUST_GID";
    private static final String EXTRA_OLD_STATUS = "EXTRA_OLD_STATUS";
    private static final String EXTRA_IS_SELF_LAUNCH = "EXTRA_IS_SELF_LAUNCH";

    private String adjustGid;
    // 是否是自己发起的改单操作
    private boolean isSelfLaunch;

    @BindView(R.id.ll_refuse_agree)
    LinearLayout mLlRefuseAgree;
    @BindView(R.id.ll_cancel_change)
    LinearLayout mLlCancelChange;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xbc_p_order_trip_fee_change_handle;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        Intent intent = getIntent();
        adjustGid = intent.getStringExtra(EXTRA_ADJUST_GID);
        intent.getIntExtra(EXTRA_OLD_STATUS, 0);
        isSelfLaunch = intent.getBooleanExtra(EXTRA_IS_SELF_LAUNCH, false);
    }

    @Override
    protected void initPage() {
        super.initPage();
        // Exactly one row is visible: cancel for the side that started the change, refuse/agree
        // otherwise.
        if (isSelfLaunch) {
            mLlCancelChange.setVisibility(View.VISIBLE);
            mLlRefuseAgree.setVisibility(View.GONE);
        } else {
            mLlCancelChange.setVisibility(View.GONE);
            mLlRefuseAgree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_trip_fee_change);
    }

    @OnClick({R.id.tv_refuse, R.id.tv_agree, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel withdraws the change through the rollback call; agree and refuse both go
            // through handleFeeChange with the chosen type.
            case R.id.tv_cancel:
                rollbackFeeChange(adjustGid);
                break;
            case R.id.tv_agree:
                handleFeeChange(TripFeeChangeHandleType.AGREE);
                break;
            case R.id.tv_refuse:
                handleFeeChange(TripFeeChangeHandleType.REFUSE);
                break;
            default:
                break;
        }
    }

    @Override
    protected Fragment createFragment() {
        // Uses adjustGid, so setupViews must have read it before the fragment is created.
        String url = UrlBuilder.adjustmentUrl(adjustGid);
        return H5PageFragment.newInstance(url);
    }

    /**
     * The only call site passes adjustGid.
     */
    private void rollbackFeeChange(String adjustmentGid) {
        displayLoading();
        XbcClient.xbcPOrderTripFeeChangeRollback(adjustmentGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String errorMessage) {
                // A failure shows the server's message and leaves the screen open, so the user can
                // try again.
                super.onFailed(errorMessage);
                showMessage(errorMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            protected void onGot(Object data, String message, int apiCode) {
                showMessage(message);
                postEvent(EventType.FEE_CHANGE_REFUSED);
                finish();
            }
        });
    }

    /**
     * type is final so the observer can use it to choose which event to post.
     */
    private void handleFeeChange(final TripFeeChangeHandleType type) {
        displayLoading();
        XbcClient.xbcPOrderTripFeeChangeHandle(adjustGid, type, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                showMessage(errorMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            protected void onGot(Object data, String message, int apiCode) {
                // For apiCode 110 the message is shown in a QuotationDialogFragment, no event is
                // posted and the activity stays open. For example, an agree answered with 110
                // keeps this screen up, while any other code shows the message, posts
                // FEE_CHANGE_AGREED and finishes.
                if (apiCode == 110) {
                    DialogHelper.showDialogFragment(
                            QuotationDialogFragment.newInstance(
                                    103, message, null),
                            getSupportFragmentManager(),
                            QuotationDialogFragment.TAG);
                    return;
                }
                showMessage(message);
                postEvent(type == TripFeeChangeHandleType.AGREE
                        ? EventType.FEE_CHANGE_AGREED : EventType.FEE_CHANGE_REFUSED);
                finish();
            }
        });
    }
}

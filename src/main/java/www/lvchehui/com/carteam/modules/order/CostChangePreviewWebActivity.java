/*
 * Shows a web preview of a trip/fee change for one quotation adjustment, with a bottom bar chosen
 * from the adjustment's status. onCreate reads the demand gid, the quote gid and a serialized
 * QuoteAdjustmentEntity from the intent built by newIntent. It derives adjustmentGid and two
 * status codes, picks which bar to show, then loads the preview URL into an H5PageFragment. The
 * pending bar offers edit and cancel, while the completed bar reopens the change form. Cancelling
 * sends adjustmentGid to the server and closes the screen only for one response code.
 */
package www.lvchehui.com.carteam.modules.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangeAddActivity;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

/**
 * 查看变更预览/费用变更预览界面（待确认和确认结果）
 */

@ContentView(R.layout.activity_cost_change_preview_web)
public class CostChangePreviewWebActivity extends BaseActivity {

    @ViewInject(R.id.toolbar_title_tv)
    TextView titleView;
    @ViewInject(R.id.pendingLayout)
    LinearLayout pendingLayout;
    @ViewInject(R.id.completedLayout)
    LinearLayout completedLayout;

    private static final String EXTRA_DEMAND_GID = "EXTRA_DEMAND_GID";
    private static final String EXTRA_QUOTE_GID = "EXTRA_QUOTE_GID";
    private static final String EXTRA_QUOTE_ADJUSTMENT_ENTITY = "EXTRA_QUOTE_ADJUSTMENT_ENTITY";


    private String demandGid;
    private String quoteGid;
    private String adjustmentGid;
    private int checkStatus;
    private int adjustmentStatus;

    /**
     * Adds the fragment only when the container is empty. When the activity is recreated and the
     * framework restores the existing fragment, no second copy is stacked and the url argument is
     * ignored.
     */
    private void loadH5Page(String url) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment h5PageFragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (h5PageFragment == null) {
            h5PageFragment = H5PageFragment.newInstance(url);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, h5PageFragment);
            transaction.commit();
        }
    }


    @Event({R.id.back_btn, R.id.completedLayout, R.id.edit_btn, R.id.cancel_btn})
    private void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            // Both the returned-state bar and the edit button open the change form for the same
            // demand and quote, without closing this screen.
            case R.id.completedLayout: //已退回，修改后重新提交
            case R.id.edit_btn: //修改提交
                startActivity(VmXbcTripFeeChangeAddActivity.createIntent(this, demandGid, quoteGid));
                break;

            case R.id.cancel_btn: //取消变更
                cancelCostChange();
                break;
        }
    }

    public static Intent newIntent(Context context, String demandGid, String quoteGid, QuoteAdjustmentEntity quoteAdjustmentEntity) {
        Intent intent = new Intent(context, CostChangePreviewWebActivity.class);
        intent.putExtra(EXTRA_DEMAND_GID, demandGid);
        intent.putExtra(EXTRA_QUOTE_GID, quoteGid);
        intent.putExtra(EXTRA_QUOTE_ADJUSTMENT_ENTITY, quoteAdjustmentEntity);
        return intent;
    }

    /**
     * 取消变更
     */
    private void cancelCostChange() {
        showLoadingDialog("请稍等");
        // The loading dialog is dismissed in onFailed, onFinished and onGot, so it closes
        // whichever of these callbacks the observer delivers.
        XbcClient.cancelCostChange(adjustmentGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                dismissLoadingDialog();
                ToastUtils.showShortToast(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }

            @Override
            protected void onGot(Object data, String msg, int errorCode) {
                dismissLoadingDialog();
                // Only error code 114 closes the screen; any other code leaves it open and shows
                // the server message.
                if (errorCode == 114) {
                    finish();

                } else {
                    ToastUtils.showShortToast(msg);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("行程/费用变更");


        demandGid = getIntent().getStringExtra(EXTRA_DEMAND_GID);
        quoteGid = getIntent().getStringExtra(EXTRA_QUOTE_GID);
        QuoteAdjustmentEntity quoteAdjustmentEntity = (QuoteAdjustmentEntity) getIntent().getSerializableExtra(EXTRA_QUOTE_ADJUSTMENT_ENTITY);
        // Without an entity, adjustmentGid stays null and both statuses keep their field default
        // of 0. The pending bar is then shown, and null is passed to the URL builder and to any
        // later cancel.
        if (quoteAdjustmentEntity != null) {
            adjustmentGid = quoteAdjustmentEntity.getQuotation_adjuestment_gid();
            checkStatus = NumberUtils.parseIntOrDefault(quoteAdjustmentEntity.getCheck_status());
            adjustmentStatus = NumberUtils.parseIntOrDefault(quoteAdjustmentEntity.getAdjuestment_status());
        }

        //底部边栏
        if (checkStatus == 2 ||
                (checkStatus == 1 && adjustmentStatus == 2)) {
            // The completed bar shows for checkStatus 2, or checkStatus 1 with adjustmentStatus 2.
            // The pending bar shows for checkStatus 0, or 1 with adjustmentStatus 0. Any other
            // pair, such as checkStatus 1 with adjustmentStatus 1, hides both bars.
            pendingLayout.setVisibility(View.GONE);
            completedLayout.setVisibility(View.VISIBLE);

        } else if (checkStatus == 0 ||
                (checkStatus == 1 && adjustmentStatus == 0)) {
            pendingLayout.setVisibility(View.VISIBLE);
            completedLayout.setVisibility(View.GONE);

        } else {
            pendingLayout.setVisibility(View.GONE);
            completedLayout.setVisibility(View.GONE);
        }

        loadH5Page(UrlBuilder.costchangePreviewUrl(adjustmentGid));
    }
}

/*
 * Loads the driver's withdrawal totals once the view exists and writes them into two text views,
 * the amount that may be withdrawn and the total already withdrawn. onViewCreated sends the
 * request; on success, responses with errCode -1 are skipped and the rest pass resData to
 * showWithdrawCount. That method returns early when the data is null or the fragment has no view,
 * since the reply can arrive after the view is gone. Each text is set only when its own value is
 * present.
 */
package www.lvchehui.com.carteam.modules.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFm;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.entity.FunFlowCountEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * 司机提现--头部：可提现余额与已提现总额
 */
@ContentView(R.layout.fragment_driver_withdraw_header)
public class DriverWithDrawHeaderFragment extends BaseFm {

    @ViewInject(R.id.allowAppText)
    private TextView allowAppText;

    @ViewInject(R.id.alreadyAppText)
    private TextView alreadyAppText;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadWithdrawCount();
    }

    private void loadWithdrawCount() {
        ServerApi.getInstance().getFunFlowCount(1, new ResponseCallback<GetFunFlowCountResultBean>() {
            @Override
            public void onSuccess(GetFunFlowCountResultBean getFunFlowCountResultBean) {
                super.onSuccess(getFunFlowCountResultBean);
                // A response with errCode -1 leaves both texts unchanged.
                if (getFunFlowCountResultBean.errCode != -1) {
                    LogUtils.logDebug("司机提现--头部：" + getFunFlowCountResultBean);
                    showWithdrawCount(getFunFlowCountResultBean.resData);
                }
            }
        });
    }

    private void showWithdrawCount(FunFlowCountEntity funFlowCountEntity) {
        // getView() is null once the view is destroyed, and the injected text views must not be
        // written then.
        if (funFlowCountEntity == null || getView() == null) {
            return;
        }

        // allowapp is checked only for null, so an empty value is still formatted into
        // balance2_format; alreadyapp below must be non-empty.
        if (funFlowCountEntity.allowapp != null) {
            allowAppText.setText(getString(R.string.balance2_format, funFlowCountEntity.allowapp));
        }

        String alreadyApp = funFlowCountEntity.alreadyapp;
        if (!TextUtils.isEmpty(alreadyApp)) {
            alreadyAppText.setText(getString(R.string.withdrawn_total_format, alreadyApp));
        }
    }

    public static DriverWithDrawHeaderFragment newInstance() {
        return new DriverWithDrawHeaderFragment();
    }
}

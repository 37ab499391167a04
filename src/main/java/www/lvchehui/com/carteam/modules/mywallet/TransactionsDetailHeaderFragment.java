/*
 * Header page of the transactions tab. It inflates its own header layout in onCreateView, requests
 * the fund-flow summary each time its view is created, and fills three text views when the reply
 * arrives. The reply is used only while the fragment is still attached and errCode is not -1.
 */
package www.lvchehui.com.carteam.modules.mywallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFm;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.entity.FunFlowCountEntity;
import www.lvchehui.com.carteam.entity.TotalEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.LogUtils;

@ContentView(R.layout.fragment_wallet_header)
public class TransactionsDetailHeaderFragment extends BaseFm {

    @ViewInject(R.id.identityAccountText)
    private TextView identityAccountText;

    @ViewInject(R.id.amountText)
    private TextView amountText;

    @ViewInject(R.id.countText)
    private TextView countText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transactions_detail_header, container, false);
        // The fields must be injected before the summary callback can write into them.
        x.view().inject(this, rootView);
        loadFundFlowCount();
        return rootView;
    }

    private void loadFundFlowCount() {

        ServerApi.getInstance().getFunFlowCount(1, new ResponseCallback<GetFunFlowCountResultBean>() {
            @Override
            public void onSuccess(GetFunFlowCountResultBean getFunFlowCountResultBean) {
                super.onSuccess(getFunFlowCountResultBean);
                // The reply can arrive after the fragment has been removed. isAdded guards the
                // getString calls in showFundFlowCount, which need an attached fragment. A reply
                // with errCode -1 is ignored.
                if (TransactionsDetailHeaderFragment.this.isAdded() && getFunFlowCountResultBean.errCode != -1) {
                    LogUtils.logDebug("账单明细--头部：" + getFunFlowCountResultBean);
                    FunFlowCountEntity funFlowCountEntity = getFunFlowCountResultBean.resData;
                    showFundFlowCount(funFlowCountEntity);
                }
            }
        });

    }

    private void showFundFlowCount(FunFlowCountEntity funFlowCountEntity) {
        if (funFlowCountEntity == null) {
            return;
        }

        String identityAccount = funFlowCountEntity.identity_account;
        if (!TextUtils.isEmpty(identityAccount)) {
            // identity_account and amount are strings parsed with Double.parseDouble, so a
            // non-numeric value throws NumberFormatException. An empty one leaves its view
            // unchanged.
            identityAccountText.setText(getString(R.string.string_send_money, Double.parseDouble(identityAccount)));
        }

        String amount = funFlowCountEntity.amount;
        if (!TextUtils.isEmpty(amount)) {
            amountText.setText(getString(R.string.money_format, Double.parseDouble(amount)));
        }

        List<TotalEntity> totalList = funFlowCountEntity.total;
        // Only the count of the first TotalEntity is shown, and a missing or empty list leaves the
        // count view unchanged.
        if (totalList == null || totalList.isEmpty()) {
            return;
        }
        countText.setText(getString(R.string.my_wallet_claim_total_string, totalList.get(0).count));
    }

    public static TransactionsDetailHeaderFragment newInstance() {
        return new TransactionsDetailHeaderFragment();
    }
}

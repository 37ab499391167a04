/*
 * Lets the user move shareholder fund money into the wallet. The balance arrives as the "money"
 * extra and is shown as received. The all button copies it into the amount field, and submit
 * checks the text before calling the withdrawal API. Only errorId 110 counts as success, which
 * shows a toast and closes the screen; any other reply toasts the server message.
 */
package www.lvchehui.com.carteam.modules.vm.shareholderPlan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPApplyCashResponse;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ToastUtils;

@ContentView(R.layout.activity_shareholder_my_wallet)
public class ShareholderMyWalletActivity extends BaseActivity {

    @ViewInject(R.id.edt_input)
    EditText amountInput;

    @ViewInject(R.id.tv_title)
    TextView titleText;

    @ViewInject(R.id.tv_account_balance)
    TextView balanceText;

    /**
     * The balance string from the launch intent; null if the extra was missing, in which case the
     * all button leaves the field empty.
     */
    private String money;

    /**
     * Handles back, fill-all and submit, registered through the xUtils Event annotation.
     */
    @Event({R.id.iv_left_back, R.id.tv_all_withdraw, R.id.ll_withdraw_submit})
    private void OnClick(View view) {

        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.tv_all_withdraw:
                amountInput.setText(money);
                break;
            case R.id.ll_withdraw_submit:
                // Empty input shows a prompt, and the four zero spellings listed are refused; any
                // other text is trimmed and submitted.
                if (!amountInput.getText().toString().equals("")) {
                    if (amountInput.getText().toString().equals("0") || amountInput.getText().toString().equals("0.0") || amountInput.getText().toString().equals("0.") || amountInput.getText().toString().equals(".0")) {
                        ToastUtils.showShortToast("提现金额不能为零");
                    } else {
                        applyWithdrawal(amountInput.getText().toString().trim());
                    }
                } else {
                    ToastUtils.showShortToast("请输入提现金额");
                }
                break;
        }
    }

    /**
     * 返回一个Intent.
     */
    public static Intent createIntent(Context context, String money) {
        Intent intent = new Intent(context, ShareholderMyWalletActivity.class);
        intent.putExtra("money", money);
        return intent;
    }

    /**
     * No loading dialog is shown here. On success this screen finishes, and the fund screen's
     * onResume reloads the balance.
     */
    private void applyWithdrawal(String amount) {

        XbcClient.applySpCashWithdrawal(amount, new EntityObserver<SPApplyCashResponse>() {
            @Override
            protected void onGot(SPApplyCashResponse data, String msg, int errorId) {
                if (errorId == 110) {
                    ToastUtils.showShortToast("提现成功");
                    ShareholderMyWalletActivity.this.finish();
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * The title and balance are set once from the extra; this screen does not fetch the balance
     * itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleText.setText("转入我的钱包");

        money = getIntent().getStringExtra("money");

        balanceText.setText(money);
    }
}

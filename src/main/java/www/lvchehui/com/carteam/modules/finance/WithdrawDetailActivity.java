/*
 * Shows the details of one cash withdrawal request. Callers build the Intent with newIntent, which
 * stores the request gid under extra_apply_cash_gid. onCreate injects the annotated views with
 * xUtils, sets the toolbar title and asks ServerApi.getApplyCashInfo for that gid. On a success
 * whose errCode is not -1, showApplyCashInfo fills the amount, time, serial and destination views
 * from the returned entity.
 */
package www.lvchehui.com.carteam.modules.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.bean.ApplyCashInfoResultBean;
import www.lvchehui.com.carteam.entity.ApplyCashInfoEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.TextHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.CustomToolbar;

/**
 * 提现详情
 */
@ContentView(R.layout.activity_withdraw_detail)
public class WithdrawDetailActivity extends BaseActivity {
    @ViewInject(R.id.txt_withdraw_amount)
    private TextView amountText;
    @ViewInject(R.id.txt_account)
    private TextView accountText;
    @ViewInject(R.id.txt_withdraw_time)
    private TextView timeText;
    @ViewInject(R.id.txt_type)
    private TextView typeText;
    @ViewInject(R.id.txt_serial)
    private TextView serialText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initToolbar, since toolbar is a @ViewInject field and stays
        // null until this call.
        x.view().inject(this);
        initToolbar(toolbar,getString(R.string.withdraw_detail));
        Intent intent = getIntent();
        // This key must match the one newIntent writes.
        String applyCashGid=intent.getStringExtra("extra_apply_cash_gid");
        loadApplyCashInfo(applyCashGid);
    }

    public static Intent newIntent(Context context,String applyGid){
        Intent intent = new Intent(context, WithdrawDetailActivity.class);
        intent.putExtra("extra_apply_cash_gid",applyGid);
        return intent;
    }


    /**
     * A null or empty gid stops here and no request is made, so every view keeps the text from the
     * layout. onSuccess calls super first, then shows data only when errCode is not -1.
     */
    private void loadApplyCashInfo(String applyCashGid) {
        if (TextUtils.isEmpty(applyCashGid)) return;

        ServerApi.getInstance()
                .getApplyCashInfo(applyCashGid, new ResponseCallback<ApplyCashInfoResultBean>() {
                    @Override
                    public void onSuccess(ApplyCashInfoResultBean result) {
                        super.onSuccess(result);
                        if (result.errCode != -1) {
                            ApplyCashInfoEntity applyCashInfoEntity = result.resData;
                            showApplyCashInfo(applyCashInfoEntity);
                        }

                    }
                });

    }

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;


    /**
     * Each view is set only when its source value is non-empty, so missing values keep the layout
     * text. The amount is the value from parseDoubleOrZero placed between ¥ and 元.
     */
    private void showApplyCashInfo(ApplyCashInfoEntity applyCashInfo) {
        if (!TextUtils.isEmpty(applyCashInfo.money)) {
            amountText.setText("¥" + TextHelper.parseDoubleOrZero(applyCashInfo.money) + "元");
        }
        if (!TextUtils.isEmpty(applyCashInfo.add_time)) {
            Long.valueOf(applyCashInfo.add_time);
            String formatTime = TimeUtils.formatYearMonthDayTime(applyCashInfo.add_time);
            timeText.setText(formatTime);
        }
        if (!TextUtils.isEmpty(applyCashInfo.apply_serial))
            serialText.setText(applyCashInfo.apply_serial);

        // parseIntOrZero turns unparseable text into 0. Only 1 and 3 fill the type and account
        // views: 1 shows the account string and 3 shows the formatted card info. Any other value
        // leaves both views unchanged.
        int applyType = TextHelper.parseIntOrZero(applyCashInfo.apply_type);
        if (applyType == 1) {
            typeText.setText(getString(R.string.withdraw_to_alipay));
            if (!TextUtils.isEmpty(applyCashInfo.account)) {
                accountText.setText(applyCashInfo.account);
            }
        } else if (applyType == 3) {
            typeText.setText(getString(R.string.withdraw_to_bankcard));
            String bankcardInfo = formatCardInfo(applyCashInfo.cards_info);
            if (!TextUtils.isEmpty(bankcardInfo)) {
                accountText.setText(bankcardInfo);
            }
        }


    }

    /**
     * Returns null when the card info is missing or its bank name or formatted card number is
     * empty. Otherwise it returns the bank name followed by the formatted number in parentheses.
     */
    private String formatCardInfo(ApplyCashInfoEntity.CardsInfoBean cardsInfo) {
        if (cardsInfo == null) return null;
        if (TextUtils.isEmpty(cardsInfo.bank_name) || TextUtils.isEmpty(EditTextUtils.formatCardNumber(cardsInfo.card_number)))
            return null;
        return cardsInfo.bank_name + "(" + EditTextUtils.formatCardNumber(cardsInfo.card_number) + ")";
    }
}

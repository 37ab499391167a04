/*
 * Confirmation screen after a withdrawal that shows the amount and the account it went to: either
 * an Alipay account or a bank card. Callers build the intent with createAliPayIntent or
 * createBankcardIntent, and the screen picks which account to show by which extra is present. The
 * toolbar's right text posts a SubmitEvent with submit set to true on the default EventBus and
 * then closes the screen, so any subscriber can react to the finished withdrawal.
 */
package www.lvchehui.com.carteam.modules.finance.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.BankcardEntity;
import www.lvchehui.com.carteam.event.SubmitEvent;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.view.CustomToolbar;

/**
 * 提现成功
 */
@ContentView(R.layout.activity_withdraw_succeed)
public class WithdrawSucceedActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;
    @ViewInject(R.id.tv_account_label)
    private TextView labelView;
    @ViewInject(R.id.tv_account)
    private TextView accountView;
    @ViewInject(R.id.tv_withdraw_money)
    private TextView moneyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, getString(R.string.withdraw_succeed));
        toolbarRightText.setText(getString(R.string.finish));

        // A missing money extra defaults to 0 and is still formatted through xml_yuan.
        double money = getIntent().getDoubleExtra("extra_withdraw_money", 0d);
        String aliNumber = getIntent().getStringExtra("extra_ali_pay_account");
        BankcardEntity entity = (BankcardEntity) getIntent().getSerializableExtra("extra_bankcard_entity");

        moneyView.setText(getString(R.string.xml_yuan, money));
        // The Alipay account takes precedence, so if both extras are present only it is shown. If
        // neither is present, the label and account views keep their layout defaults.
        if (!TextUtils.isEmpty(aliNumber)) {
            labelView.setText(getString(R.string.ali_pay_account));
            accountView.setText(aliNumber);
        } else if (null != entity) {
            labelView.setText(getString(R.string.bankcard_account));
            // The card text is set only when both the bank name and the masked number are
            // non-empty.
            if (!TextUtils.isEmpty(entity.bank_name) && !TextUtils.isEmpty(EditTextUtils.maskCardNumber(entity.card_number))) {
                String cardText = getString(R.string.xml_bankcard_info, entity.bank_name, EditTextUtils.maskCardNumber(entity.card_number));
                accountView.setText(cardText);
            }
        }

        // The event is posted before finish, so subscribers are told even though this screen
        // closes.
        toolbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubmitEvent submitEvent = new SubmitEvent();
                submitEvent.setSubmit(true);
                EventBus.getDefault().post(submitEvent);
                finish();
            }
        });
    }

    public static Intent createAliPayIntent(Context context, String aliNumber, double money) {
        Intent intent = new Intent(context, WithdrawSucceedActivity.class);
        intent.putExtra("extra_ali_pay_account", aliNumber);
        intent.putExtra("extra_withdraw_money", money);
        return intent;
    }

    public static Intent createBankcardIntent(Context context, BankcardEntity entity, double money) {
        Intent intent = new Intent(context, WithdrawSucceedActivity.class);
        intent.putExtra("extra_bankcard_entity", entity);
        intent.putExtra("extra_withdraw_money", money);
        return intent;
    }
}

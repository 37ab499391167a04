/*
 * Collects a savings-card binding from the user and sends it to the server. Bank name and area
 * come from pickers, while holder, number and opening branch are typed in. Tapping the right
 * button runs validateInput, and only when every check passes does submitBinding build a
 * BankcardEntity from the current view texts and call addBankcard. On a reply whose errCode is not
 * -1 the screen returns RESULT_OK to its caller and closes, so a caller that started it for result
 * can reload its list.
 */
package www.lvchehui.com.carteam.modules.finance.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.BankcardEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.AreaPicker;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs2;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 添加银行卡界面
 */
@ContentView(R.layout.activity_add_bankcard)
public class AddBankcardActivity extends BaseActivity {

    /**
     * Log tag used when the server's reply message is written out after a bind.
     */
    private static final String TAG = AddBankcardActivity.class.getSimpleName();

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;
    @ViewInject(R.id.cardholder_input)
    private ClearEditText cardholderInput;
    @ViewInject(R.id.card_number_input)
    private ClearEditText cardNumberInput;
    @ViewInject(R.id.bank_name)
    private TextView bankNameView;
    @ViewInject(R.id.belong_area)
    private TextView belongAreaView;
    @ViewInject(R.id.open_bank_input)
    private ClearEditText openBankInput;

    /**
     * 判断字符串是否全为汉字
     */
    public static Boolean isAllChinese(String str) {
        // Tests each character on its own against the range U+4E00 to U+9FA5 and stops at the
        // first miss. For "张三" both characters pass and true is returned; for "张3" the second
        // fails and false is returned. An empty string skips the loop and yields true, and a null
        // argument throws NullPointerException from length().
        for (int i = 0; i < str.length(); i++) {
            //获取单个字符
            String testStr = str.substring(i, i + 1);
            //匹配正则表达式中文编码范围
            if (false == Pattern.matches("[\u4E00-\u9FA5]", testStr)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels the right toolbar button as the bind action.
        setToolbarTitle(toolbar, getString(R.string.title_activity_add_bankcard));
        rightButton.setText(getString(R.string.binding));
    }

    // 校验输入
    private boolean validateInput() {
        // The Chinese-only check comes first, but an empty name passes it, so an empty field still
        // falls through to the prompt dialog below rather than this toast.
        if (!isAllChinese(cardholderInput.getText().toString())) {
            Toast.makeText(this, "持卡人只能为汉字", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(cardholderInput.getText())) {
            showErrorDialog(R.string.prompt_cardholder);
            return false;
        }
        if (TextUtils.isEmpty(cardNumberInput.getText())) {
            showErrorDialog(R.string.prompt_card_number);
            return false;
        }

        // The format check is left to EditTextUtils and runs only once the number is known to be
        // non-empty.
        if (EditTextUtils.isInvalidBankcardNumber(cardNumberInput.getText().toString())) {
            showErrorDialog(R.string.error_invalid_bank_card);
            return false;
        }

        // In this code bank name and area are set only by the pickers, so an empty text here means
        // no choice has been picked yet.
        if (TextUtils.isEmpty(bankNameView.getText())) {
            showErrorDialog(R.string.prompt_bank_name);
            return false;
        }

        if (TextUtils.isEmpty(belongAreaView.getText())) {
            showErrorDialog(R.string.belong_area);
            return false;
        }

        if (TextUtils.isEmpty(openBankInput.getText())) {
            showErrorDialog(R.string.prompt_open_bank);
            return false;
        }

        return true;
    }

    /**
     * One xUtils click handler serves the two picker fields and the right button. Submission
     * happens only when validateInput returns true; otherwise the form stays as it is, with its
     * toast or dialog shown.
     */
    @Event({R.id.bank_name, R.id.belong_area, R.id.right_button})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_name:
                pickBankName();
                break;
            case R.id.belong_area:
                pickArea();
                break;
            case R.id.right_button:
                if (validateInput()) {
                    submitBinding();
                }
                break;
        }
    }

    // 选择银行
    private void pickBankName() {
        // The picked string is copied straight into the bank name view, replacing any earlier
        // choice.
        PickerDialogs2.showArrayPicker(this, new OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String bankName) {
                bankNameView.setText(bankName);
            }
        });
    }

    // 选择地区
    private void pickArea() {
        // Only the display text of the picked area is kept, not the AreaParams itself, so
        // submitBinding sends that display string as belong_area.
        AreaPicker.getInstance().pickArea(this, null, new AreaPicker.AreaPickCallback() {
            @Override
            public void onAreaPicked(AreaParams areaParams) {
                belongAreaView.setText(areaParams.getDisplay());
            }
        });
    }

    // 提交绑定
    private void submitBinding() {
        // Every field is read at submit time, so the request carries exactly the values
        // validateInput has just checked.
        BankcardEntity bankcardEntity = new BankcardEntity();
        bankcardEntity.cardholder = cardholderInput.getText().toString();
        bankcardEntity.card_number = cardNumberInput.getText().toString();
        bankcardEntity.bank_name = bankNameView.getText().toString();
        bankcardEntity.belong_area = belongAreaView.getText().toString();
        bankcardEntity.open_bank_add = openBankInput.getText().toString();
        // The card type is fixed to "SC"; the card list in WithdrawAccountManageActivity shows any
        // type other than "CC" as a savings card.
        bankcardEntity.card_type = "SC";    // 储蓄卡
        ServerApi.getInstance().addBankcard(bankcardEntity, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                LogUtils.logDebug(TAG, result.resMsg);
                // errCode -1 counts as failure and nothing further happens here; any other value
                // counts as success.
                if (result.errCode != -1) {
                    // 成功
                    Toast.makeText(AddBankcardActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                    // WithdrawAccountManageActivity starts this screen with request code 100 and
                    // reloads its card list when it sees RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Builds the launch intent; this screen needs no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AddBankcardActivity.class);
    }
}

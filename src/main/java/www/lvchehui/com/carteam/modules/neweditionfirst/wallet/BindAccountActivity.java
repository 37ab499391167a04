/*
 * Lets the user add or edit a bank card, Alipay or WeChat account, with the kind chosen by the
 * "type" extra. onCreate reads the extras, and initFormByType shows the matching form section and,
 * in edit mode, fills it from those extras. The submit click runs validateInput, then sends an add
 * or edit request through XbcClient. On response code 110 the screen closes, and for the WeChat
 * type checkWechatBinding reloads the account list to choose between the official-account screen
 * and the success screen. The bank and city pickers write their choices straight into the text
 * views that validation and submission later read.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.item.AccountType;
import www.lvchehui.com.carteam.entity.wallet.AccountItemEntity;
import www.lvchehui.com.carteam.entity.wallet.AddAccuntRequestEntity;
import www.lvchehui.com.carteam.entity.wallet.EditAccuntRequestEntity;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.SuccessOrFailActivitity;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.AreaPicker;
import www.lvchehui.com.carteam.tools.ScreenUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;

//绑定银行卡、支付宝或微信账户
@ContentView(R.layout.activity_bind_account)
public  class BindAccountActivity extends BaseActivity {
    @ViewInject(R.id.tip_text)
    TextView tipText;
    /**
     * Only one of these three section layouts is visible at a time; initFormByType picks it from
     * accountType.
     */
    @ViewInject(R.id.bank_layout)
    LinearLayout bankLayout;
    @ViewInject(R.id.ali_layout)
    LinearLayout aliLayout;
    @ViewInject(R.id.wx_layout)
    LinearLayout wxLayout;
    /**
     * Shows placeholder text until a bank is picked; validateInput compares against that
     * placeholder to detect a missing choice.
     */
    @ViewInject(R.id.bank_name_text)
    TextView bankNameText;
    @ViewInject(R.id.bank_cardholder)
    EditText bankCardholder;
    @ViewInject(R.id.bank_card_number)
    EditText bankCardNumber;
    /**
     * Holds the same placeholder as bankNameText until showAreaPicker writes the picked area's
     * display text into it.
     */
    @ViewInject(R.id.bank_city_text)
    TextView bankCityText;
    @ViewInject(R.id.ali_cardholder)
    EditText aliCardholder;
    @ViewInject(R.id.ali_account)
    EditText aliAccount;
    @ViewInject(R.id.wx_cardholder)
    EditText wxCardholder;
    @ViewInject(R.id.wx_account)
    EditText wxAccount;
    @ViewInject(R.id.wx_phone)
    EditText wxPhone;
    /**
     * Anchor for the bank picker popup, which is shown along its bottom edge.
     */
    @ViewInject(R.id.root_layout)
    LinearLayout rootLayout;

    /**
     * Holds "bank", "ali" or "wx", as matched by every switch here. It must not be null, because
     * switching on a null String throws NullPointerException. Any other value falls through every
     * switch, so validation passes and no form fields are put into the request.
     */
    private String accountType;
    /**
     * Each showBankPicker call replaces this window, and the picker's listeners dismiss whatever
     * window the field holds when they run.
     */
    private PopupWindow popupWindow;
    /**
     * These prefill values are read from the intent extras in onCreate; initFormByType copies them
     * into the form only in edit mode.
     */
    private String bindPhone;
    private String cardholder;
    private String cardType;
    private String bankName;
    private String cardNumber;
    private String belongArea;
    /**
     * Set from getBooleanExtra with a default of false, so it is never null after onCreate; a
     * launch through newIntent leaves it false, which gives add mode.
     */
    private Boolean isEdit;
    private String cardGid;

    @Event({R.id.back_layout,R.id.submit_button,R.id.bank_name_text,R.id.bank_city_text})
    private void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.submit_button:
                String submitResult = validateInput();
                if (submitResult.equals("success")) {
//                  验证表单通过
                    if (isEdit) {
//                        调用修改账户接口
                        submitEditAccount();
                    } else {
//                  调用添加账户接口
                        submitAddAccount();
                    }
                } else {
                    // Validation runs again here only to get the message; it reads the same
                    // fields, so it returns the same first error.
                    ToastUtils.showShortToast(validateInput());
                }
                break;
            case R.id.bank_name_text:
                showBankPicker();
                break;
            case R.id.bank_city_text:
                showAreaPicker();
                break;
        }
    }
    //第二步校验微信是否需要二次绑定
    private void checkWechatBinding(String cardNumber) {
        // Requests page 1 with a page size of Integer.MAX_VALUE, so the whole account list comes
        // back in one call and the just-saved account can be found in it.
        XbcClient.QueryAccountList(1, Integer.MAX_VALUE, new EntitiesObserver<AccountItemEntity>() {
            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // If the list cannot be loaded, the flow still goes to the success screen; this
                // check only runs after the save already returned code 110.
                startActivity(SuccessOrFailActivitity.buildIntent(BindAccountActivity.this, true, "ADD_ACCOUNT"));
            }

            @Override
            protected void onGot(List<AccountItemEntity> entities, String msg, int total) {
                if (entities != null)
                    for (AccountItemEntity account : entities) {
                        // The first WeChat account whose card_number equals the submitted number
                        // decides the outcome: an empty openid opens the official-account screen,
                        // and the return skips the success screen. A match that has an openid, or
                        // no match at all, ends the loop and leads to the success screen.
                        if (AccountType.getTypeByCode(account.number_type) == AccountType.WECHAT && account.card_number.equals(cardNumber)) if (TextUtils.isEmpty(account.openid)) {
                            startActivity(WeChatOfficialAccountActivity.newIntent(BindAccountActivity.this,account));
                            return;
                        }
                    }
                startActivity(SuccessOrFailActivitity.buildIntent(BindAccountActivity.this, true, "ADD_ACCOUNT"));
            }
        });

    }

    /**
     * Returns the message of the first failing rule in the order checked, or the literal "success"
     * when all rules pass. Text is not trimmed here, so a field holding only spaces passes the
     * empty checks. For a bank card, an empty holder name is reported before an empty card number,
     * and the format checks run only after all four fields are present.
     */
    private String validateInput() {
        switch (accountType) {
            case "bank":
                // If the view still shows its placeholder, no bank was picked; showBankPicker
                // replaces the placeholder with a bank name.
                if (TextUtils.equals(bankNameText.getText(), "点击此处输入")) {
                    return "开户银行不能为空";
                }
                if (bankCardholder.getText().toString().equals("")) {
                    return "开户名不能为空";
                }
                if (bankCardNumber.getText().toString().equals("")) {
                    return "银行卡号不能为空";
                }
                if (TextUtils.equals(bankCityText.getText(), "点击此处输入")) {
                    return "开户城市不能为空";
                }
                //校验卡号格式与持卡人姓名
                if(EditTextUtils.isInvalidBankcardNumber(bankCardNumber.getText().toString())){
                    return "请输入正确的银行卡号";
                }
                // Runs after the card-number check, so a bad card number is reported before a
                // non-Chinese holder name.
                if(!isChineseName(bankCardholder.getText().toString())){
                    return "持卡人只能为汉字";
                }
                break;
            case "ali":
                if (aliCardholder.getText().toString().equals("")) {
                    return "支付宝预留真实姓名不能为空";
                }
                if (aliAccount.getText().toString().equals("")) {
                    return "支付宝账号不能为空";
                }
                break;
            case "wx":
                if (wxCardholder.getText().toString().equals("")) {
                    return "微信预留真实姓名不能为空";
                }
                if (wxAccount.getText().toString().equals("")) {
                    return "微信账号不能为空";
                }
                if (wxPhone.getText().toString().equals("")) {
                    return "微信绑定手机不能为空";
                }
                break;
            // An unknown type skips every check and counts as valid.
            default:
        }
        return "success";
    }

    /**
     * Builds a new bottom popup listing six banks. Each bank row writes its name into bankNameText
     * and dismisses the popup; the close icon and cancel row only dismiss it. The background dims
     * to 0.2 alpha when the popup shows, and the dismiss listener restores it to 1.0 however the
     * popup closes, including an outside touch.
     */
    private void showBankPicker() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bank_picker, null);
        ImageView closeIcon=view.findViewById(R.id.close_icon);
        LinearLayout bocLayout = view.findViewById(R.id.boc_layout);
        LinearLayout abcLayout = view.findViewById(R.id.abc_layout);
        LinearLayout bocomLayout = view.findViewById(R.id.bocom_layout);
        LinearLayout ccbLayout = view.findViewById(R.id.ccb_layout);
        LinearLayout icbcLayout = view.findViewById(R.id.icbc_layout);
        LinearLayout cmbLayout = view.findViewById(R.id.cmb_layout);
        LinearLayout cancelButton = view.findViewById(R.id.cancel_button);

        closeIcon.setOnClickListener((View v)-> popupWindow.dismiss());

        cancelButton.setOnClickListener((View v) -> {
            popupWindow.dismiss();
        });

        bocLayout.setOnClickListener((View v) -> {
            bankNameText.setText("中国银行");
            popupWindow.dismiss();
        });
        abcLayout.setOnClickListener((View v) -> {
            bankNameText.setText("中国农业银行");
            popupWindow.dismiss();
        });
        bocomLayout.setOnClickListener((View v) -> {
            bankNameText.setText("中国交通银行");
            popupWindow.dismiss();
        });

        ccbLayout.setOnClickListener((View v) -> {
            bankNameText.setText("中国建设银行");
            popupWindow.dismiss();
        });

        icbcLayout.setOnClickListener((View v) -> {
            bankNameText.setText("中国工商银行");
            popupWindow.dismiss();
        });

        cmbLayout.setOnClickListener((View v) -> {
            bankNameText.setText("招商银行");
            popupWindow.dismiss();
        });

        // The popup is screen-wide and focusable, and the transparent drawable gives the window a
        // background so the outside-touch setting below can dismiss it.
        popupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
        WindowUtils.setBackgroundAlpha(0.2f, this);

        popupWindow.setOnDismissListener(() -> {
            WindowUtils.setBackgroundAlpha(1.0f, this);
        });
    }

    /**
     * The picked area's display text goes straight into bankCityText, which validation compares
     * with the placeholder and the bank request sends as belong_area.
     */
    private void showAreaPicker() {


        AreaPicker.getInstance().pickArea(this, null, new AreaPicker.AreaPickCallback() {
            @Override
            public void onAreaPicked(AreaParams params) {
                bankCityText.setText(params.getDisplay());
            }
        });

    }

    /**
     * Sends the form for the account named by cardGid. Which fields are set depends on accountType,
     * and they are sent untrimmed.
     */
    private void submitEditAccount(){
        // card_gid comes from the "carGid" extra, which is null for a launch through newIntent.
        EditAccuntRequestEntity editAccuntRequestEntity = new EditAccuntRequestEntity();
        editAccuntRequestEntity.setCard_gid(cardGid);
        editAccuntRequestEntity.setNumber_type(accountType);

        switch (accountType) {
            case "bank":
                editAccuntRequestEntity.setBelong_area(bankCityText.getText().toString());
                editAccuntRequestEntity.setOpen_bank_add(bankNameText.getText().toString());
                editAccuntRequestEntity.setCardholder(bankCardholder.getText().toString());
                editAccuntRequestEntity.setCard_number(bankCardNumber.getText().toString());
                break;
            case "ali":
                editAccuntRequestEntity.setCardholder(aliCardholder.getText().toString());
                editAccuntRequestEntity.setCard_number(aliAccount.getText().toString());
                break;
            case "wx":
                editAccuntRequestEntity.setBind_phone(bindPhone);
                editAccuntRequestEntity.setCardholder(wxCardholder.getText().toString());
                editAccuntRequestEntity.setCard_number(wxAccount.getText().toString());
                editAccuntRequestEntity.setBind_phone(wxPhone.getText().toString());
                break;
        }

        // Code 110 is the only response handled as success; any other code ends with no toast and
        // the screen stays open.
        XbcClient.editAccount(editAccuntRequestEntity, new EntityObserver<Object>() {
            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onGot(Object obj, String msg, int code) {
                if (code == 110) {
                    ToastUtils.showShortToast("提交成功");
                    // A WeChat edit also goes through checkWechatBinding with the number as sent;
                    // other types just close the screen.
                    if(accountType.equals(AccountType.WECHAT.getCode())){
                        checkWechatBinding(editAccuntRequestEntity.getCard_number());
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Shows only the section for accountType, together with its safety tip, and then, in edit
     * mode, copies the intent extras into that section's fields.
     */
    private void initFormByType() {
        // Gives popupWindow a non-null value from the start; showBankPicker replaces it before the
        // picker uses it.
        popupWindow = new PopupWindow(this);

        switch (accountType) {
            case "bank":
                tipText.setText("为了您的资金安全，您绑定的银行卡应为实名认证下的开户银行。");
                bankLayout.setVisibility(View.VISIBLE);
                aliLayout.setVisibility(View.GONE);
                wxLayout.setVisibility(View.GONE);
                break;
            case "ali":
                tipText.setText("为了您的资金安全，请不要绑定他人的支付宝账户，以免造成不必要的麻烦和损失");
                bankLayout.setVisibility(View.GONE);
                aliLayout.setVisibility(View.VISIBLE);
                wxLayout.setVisibility(View.GONE);
                break;
            case "wx":
                tipText.setText("为了您的资金安全，请不要绑定他人的微信账户，以免造成不必要的麻烦与损失。");
                bankLayout.setVisibility(View.GONE);
                aliLayout.setVisibility(View.GONE);
                wxLayout.setVisibility(View.VISIBLE);
                break;
        }

        // The null check guards the unboxing of the Boolean field.
        if (null != isEdit && isEdit) {
            switch (accountType) {
                case "bank":
                    // Filling the bank and city views from the extras replaces their placeholders,
                    // so an edited bank card does not fail the placeholder checks.
                    bankNameText.setText(bankName);
                    bankCardholder.setText(cardholder);
                    bankCardNumber.setText(cardNumber);
                    bankCityText.setText(belongArea);
                    break;
                case "ali":
                    aliCardholder.setText(cardholder);
                    aliAccount.setText(cardNumber);
                    break;
                case "wx":
                    wxCardholder.setText(cardholder);
                    wxAccount.setText(cardNumber);
                    wxPhone.setText(bindPhone);
                    break;
            }
        }
    }

    /**
     * Unlike the edit request, this request trims the account number, the holder and the bank
     * name, while belong_area is sent as shown. number_type is set from the matching literal. On
     * code 110 the screen closes; the WeChat type then goes through checkWechatBinding with the
     * trimmed number, and the other types go straight to the success screen with the "ADD_ACCOUNT"
     * tag.
     */
    private void submitAddAccount() {
        AddAccuntRequestEntity addAccuntRequestEntity = new AddAccuntRequestEntity();

        switch (accountType) {
            case "bank":
                addAccuntRequestEntity.setNumber_type("bank");
                addAccuntRequestEntity.setCard_number(bankCardNumber.getText().toString().trim());
                addAccuntRequestEntity.setBelong_area(bankCityText.getText().toString());
                addAccuntRequestEntity.setCardholder(bankCardholder.getText().toString().trim());
                addAccuntRequestEntity.setBank_name(bankNameText.getText().toString().trim());
                break;
            case "wx":
                addAccuntRequestEntity.setNumber_type("wx");
                addAccuntRequestEntity.setCard_number(wxAccount.getText().toString().trim());
                addAccuntRequestEntity.setCardholder(wxCardholder.getText().toString().trim());
                addAccuntRequestEntity.setBind_phone(wxPhone.getText().toString().trim());
                break;
            case "ali":
                addAccuntRequestEntity.setNumber_type("ali");
                addAccuntRequestEntity.setCard_number(aliAccount.getText().toString().trim());
                addAccuntRequestEntity.setCardholder(aliCardholder.getText().toString().trim());
                break;
        }
        XbcClient.addAccount(addAccuntRequestEntity, new EntityObserver<Object>() {
            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onGot(Object obj, String msg, int code) {
                if (code == 110) {
                    finish();
                    ToastUtils.showShortToast("添加成功");
                    if(accountType.equals(AccountType.WECHAT.getCode())){
                        checkWechatBinding(addAccuntRequestEntity.getCard_number());
                    } else {
                        startActivity((SuccessOrFailActivitity.buildIntent(BindAccountActivity.this, true, "ADD_ACCOUNT")));
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factory methods put "type"; only newEditIntent puts the other extras, so a
        // newIntent launch leaves them null.
        accountType = getIntent().getStringExtra("type");
        cardNumber = getIntent().getStringExtra("cardNumber");
        cardholder = getIntent().getStringExtra("cardholder");
        belongArea = getIntent().getStringExtra("belongArea");
        bankName = getIntent().getStringExtra("bankName");
        cardType = getIntent().getStringExtra("cardType");
        bindPhone = getIntent().getStringExtra("bindPhone");
        // cardGid identifies the account being edited and is sent as card_gid.
        cardGid = getIntent().getStringExtra("carGid");
//        获取是否为编辑状态
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // Must run after the extras are read, because it switches on accountType and fills the
        // fields from those values.
        initFormByType();
    }

    /**
     * Add-mode launch: only the type is set, so isEdit falls back to false.
     */
    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    //判断姓名都为中文
    public static Boolean isChineseName(String name){

        for(int i = 0;i < name.length();i++){

            Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher m = p.matcher(name.substring(i,i+1));
            if(!m.matches()){
                return false;
            }
        }

        return true;
    }

    /**
     * Edit-mode launch. The keys must stay the same as the ones onCreate reads, including "carGid"
     * for cardGid.
     */
    public static Intent newEditIntent(Context context, String type, String cardNumber, String cardholder, String belongArea, String bankName, String cardType, String cardGid,String bindPhone, Boolean isEdit) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cardNumber", cardNumber);
        intent.putExtra("cardholder", cardholder);
        intent.putExtra("belongArea", belongArea);
        intent.putExtra("bankName", bankName);
        intent.putExtra("cardType", cardType);
        intent.putExtra("bindPhone", bindPhone);
        intent.putExtra("carGid", cardGid);
        intent.putExtra("isEdit", isEdit);
        return intent;
    }
}

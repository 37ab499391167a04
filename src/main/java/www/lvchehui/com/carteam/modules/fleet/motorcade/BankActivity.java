/*
 * Edits a payee's bank details (holder, bank area, bank name and card number) and hands the edited
 * copy back as the activity result. The caller's BankEntityParams arrives as a serializable extra.
 * initViews reads it into params, and setupViews copies its non-empty fields into the views. On
 * back, the current view text is compared with params, and an exit dialog appears only when
 * something differs. Saving requires all four fields to be filled and the card number to pass the
 * EditTextUtils check. It then returns a new BankEntityParams under the same extra key with
 * RESULT_OK.
 */
package www.lvchehui.com.carteam.modules.fleet.motorcade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.request.BankEntityParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 银行信息
 */
public class BankActivity extends SimpleActivity {

	private static final String TAG = BankActivity.class.getSimpleName();

	@BindView(R.id.et_holder)
	ClearEditText mEtHolder;

	@BindView(R.id.tv_bank_area)
	TextView mTvBankArea;

	@BindView(R.id.et_bank)
	ClearEditText mEtBank;

	@BindView(R.id.et_bank_card)
	ClearEditText mEtBankCard;

	@BindView(R.id.btn_affirm)
	Button mBtnMark;

	/**
	 * Values received from the caller, or null when the launching intent carried no extra. They
	 * are the baseline for change detection and are not reassigned after initViews.
	 */
	private BankEntityParams params;

	@Override
	protected String getToolbarTitle() {
		return getString(R.string.title_bank_account);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// This must run before setupViews, which fills the form from this field through
		// getIntentParams.
		params = (BankEntityParams) getIntent().getSerializableExtra("extra_bank_params");
	}

	@Override
	public void onBackPressed() {
		// A back press with edits asks for confirmation instead of leaving, so typed data is not
		// dropped without warning.
		if (hasUnsavedChanges()) {
			showExitDialog();
		} else {
			super.onBackPressed();
		}
	}

	@OnClick({R.id.tv_bank_area, R.id.btn_affirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_bank_area:
				pickArea();
				break;
			case R.id.btn_affirm:
				onSubmit();
				break;
			default:
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bank;
	}

	@Override
	protected void setupViews() {
		super.setupViews();
		mBtnMark.setText(R.string.btn_save_info);
		setParams(getIntentParams());
	}

	public BankEntityParams getIntentParams() {
		return params;
	}

	/**
	 * The extra key here is the same one that initViews reads and returnResult writes, so the
	 * caller gets the object back under the key it used.
	 */
	public static Intent createIntent(Context context, BankEntityParams params) {
		Intent intent = new Intent(context, BankActivity.class);
		intent.putExtra("extra_bank_params", params);
		return intent;
	}

	/**
	 * Reads the result object from a returned intent. A null intent yields an empty
	 * BankEntityParams, while an intent without the extra yields null from getSerializableExtra.
	 */
	public static BankEntityParams parseParams(Intent intent) {
		if (intent != null) {
			return (BankEntityParams) intent.getSerializableExtra("extra_bank_params");
		}
		return new BankEntityParams();
	}

	/**
	 * Only non-empty values overwrite the views, so fields the caller left blank keep whatever the
	 * layout shows.
	 */
	private void setParams(BankEntityParams params) {
		if (params == null) {
			LogUtils.logDebug(TAG, "setParams: params 为空");
			return;
		}
		LogUtils.logDebug(TAG, "setParams: " + params);
		if (!TextUtils.isEmpty(params.getHolder())) {
			mEtHolder.setText(params.getHolder());
		}

		setBankArea(params.getBank_area());

		if (!TextUtils.isEmpty(params.getBank())) {
			mEtBank.setText(params.getBank());
		}
		if (!TextUtils.isEmpty(params.getBank_card())) {
			mEtBankCard.setText(params.getBank_card());
		}
	}

	private void setBankArea(String bankArea) {
		if (!TextUtils.isEmpty(bankArea)) {
			mTvBankArea.setText(bankArea);
		}
	}

	/**
	 * The getters return "" rather than null for empty fields, so the comparisons and the result
	 * object always get a string.
	 */
	private String getHolder() {
		return isHolderEmpty() ? "" : mEtHolder.getText().toString();
	}

	private String getBankArea() {
		return isBankAreaEmpty() ? "" : mTvBankArea.getText().toString();
	}

	private String getBank() {
		return isBankEmpty() ? "" : mEtBank.getText().toString();
	}

	private String getBankCard() {
		return isBankCardEmpty() ? "" : mEtBankCard.getText().toString();
	}

	private boolean hasUnsavedChanges() {
		return isHolderChanged() || isBankAreaChanged() || isBankChanged() || isBankCardChanged();
	}

	/**
	 * A record counts as new when no params arrived or when isNoEmpty() returns false. For a new
	 * record, any filled field counts as a change instead of being compared with the stored
	 * values.
	 */
	private boolean isNewRecord() {
		return getIntentParams() == null || !getIntentParams().isNoEmpty();
	}

	private boolean isHolderChanged() {
		if (isNewRecord()) {
			return !isHolderEmpty();
		}
		// For example, a stored holder "A" with the field edited to "AB" is a change, and typing
		// "A" back clears it again.
		return !TextUtils.equals(getIntentParams().getHolder(), getHolder());
	}

	private boolean isBankAreaChanged() {
		if (isNewRecord()) {
			return !isBankAreaEmpty();
		}
		return !TextUtils.equals(getIntentParams().getBank_area(), getBankArea());
	}

	private boolean isBankChanged() {
		if (isNewRecord()) {
			return !isBankEmpty();
		}
		return !TextUtils.equals(getIntentParams().getBank(), getBank());
	}

	private boolean isBankCardChanged() {
		if (isNewRecord()) {
			return !isBankCardEmpty();
		}
		return !TextUtils.equals(getIntentParams().getBank_card(), getBankCard());
	}

	private boolean isHolderEmpty() {
		return TextUtils.isEmpty(mEtHolder.getText());
	}

	private boolean isBankAreaEmpty() {
		return TextUtils.isEmpty(mTvBankArea.getText());
	}

	private boolean isBankEmpty() {
		return TextUtils.isEmpty(mEtBank.getText());
	}

	private boolean isBankCardEmpty() {
		return TextUtils.isEmpty(mEtBankCard.getText());
	}

	private boolean validateInput() {
		// Completeness is checked first, so the card-format message only appears once every field
		// is filled in.
		if (isHolderEmpty() || isBankAreaEmpty() || isBankEmpty() || isBankCardEmpty()) {
			showErrorDialog(getString(R.string.error_bank_info_incomplete));
			return false;
		}

		if (EditTextUtils.isInvalidBankcardNumber(getBankCard())) {
			showErrorDialog(getString(R.string.error_length_format, getString(R.string.label_bank_card_number)));
			return false;
		}
		return true;
	}

	private void pickArea() {
		// The picked region's full name goes into the area view, which then serves as both the
		// displayed value and the saved value.
		DialogHelper.selectProvinceCityArea(BankActivity.this, (dialog, item) -> {
			setBankArea(item.getFullName());
		});
	}

	private void returnResult() {
		Intent intent = new Intent();
		// Built from the current view contents rather than from params, so it carries every edit.
		intent.putExtra("extra_bank_params", new BankEntityParams(getHolder(), getBankArea(), getBank(), getBankCard()));
		setResult(RESULT_OK, intent);
		finish();
	}

	private void onSubmit() {
		if (validateInput()) {
			returnResult();
		}
	}
}

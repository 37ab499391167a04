/*
 * Adds, edits, shows or upgrades a fleet record, with the mode set by the gid, check status,
 * upgrade flag and domestic flag that initViews reads from the intent extras. Each picked value
 * (type, area, documents, account, brand picture) is kept as the tag of the view that shows it,
 * and the getters read those tags back for validation, change checks and the submit request. For
 * an existing record, loadDetail fetches it and updateViews fills the screen and stores it as
 * detail, the baseline for the back-press change checks. Document sub-pages return through
 * onActivityResult, and submit validates, posts and finishes on success.
 */
package www.lvchehui.com.carteam.modules.fleet.motorcade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.entity.MotorcadeDetailEntity;
import www.lvchehui.com.carteam.entity.item.AreaItem;
import www.lvchehui.com.carteam.entity.item.MotorcadeTypeItem;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.fleet.FleetCheckActivity;
import www.lvchehui.com.carteam.request.BankEntityParams;
import www.lvchehui.com.carteam.request.BrandEntityParams;
import www.lvchehui.com.carteam.request.BusinessLicenseEntityParams;
import www.lvchehui.com.carteam.request.MotorcadeSubmitParams;
import www.lvchehui.com.carteam.request.RoadManageLicenseEntityParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 添加或编辑车队
 */
public class MotorcadeEditActivity extends SimpleActivity {

    private static final String LOG_TAG = MotorcadeEditActivity.class.getSimpleName();

    /**
     * Intent extra keys written by createIntentFull and read back in initViews; both sides must
     * use the same keys.
     */
    private static final String EXTRA_MOTORCADE_GID = "extra_motorcade_gid";
    private static final String EXTRA_CHECK_STATUS = "extra_check_status";
    private static final String EXTRA_IS_UPGRADE = "extra_is_upgrade";
    private static final String EXTRA_IS_DOMESTIC = "extra_is_domestic";

    /**
     * Request codes passed to startActivityForResult by the open*Activity methods and matched in
     * onActivityResult to choose which parser and show method handle the returned data.
     */
    private static final int REQUEST_BUSINESS_LICENSE = 1000;
    private static final int REQUEST_ROAD_MANAGE_LICENSE = 1001;
    private static final int REQUEST_BANK = 1002;
    private static final int REQUEST_BRAND = 1003;

    /**
     * whether the motorcade is being upgraded
     */
    private boolean isUpgrade;
    /**
     * 车队 GID
     */
    private String motorcadeGid;
    /**
     * 审核状态
     */
    private int checkStatus;

    /**
     * When true, mLlDomestic is shown, the province-city picker is used, and address, documents
     * and account take part in validation and in the submitted params.
     */
    private boolean isDomestic;

    /**
     * Baseline for change detection: setupViews starts it as an empty entity and updateViews
     * replaces it with the server entity, so until the load returns, edits are compared against
     * empty fields.
     */
    private MotorcadeDetailEntity detail;

    @BindView(R.id.ll_domestic)
    LinearLayout mLlDomestic;
    @BindView(R.id.tv_team_type)
    TextView mTvTeamType;
    @BindView(R.id.et_team_name)
    ClearEditText mEtTeamName;
    @BindView(R.id.et_corpor_name)
    ClearEditText mEtRepresentative;
    /**
     * Its tag holds the selected AreaItem; getArea returns null until a pick or a load has set it,
     * which validateInput treats as no area chosen.
     */
    @BindView(R.id.tv_state)
    TextView mTvArea;
    @BindView(R.id.et_detailed_address)
    ClearEditText mEtAddress;
    /**
     * The tags of this view and of the road permit, account and brand views hold the params
     * returned by the sub-pages; when a tag is unset the getters return a new empty params object.
     */
    @BindView(R.id.tv_business_licence)
    TextView mTvBusinessLicPhoto;
    @BindView(R.id.tv_business_license_hint)
    TextView mTvBusinessLicHint;
    @BindView(R.id.tv_road_permit_number)
    TextView mTvRoadPermitPhoto;
    @BindView(R.id.tv_road_permit_hint)
    TextView mTvRoadPermitHint;
    @BindView(R.id.tv_bank)
    TextView mTvAccount;
    @BindView(R.id.tv_account_hint)
    TextView mTvAccountHint;
    @BindView(R.id.et_brand)
    TextView mTvBrandPic;
    @BindView(R.id.rl_submit)
    RelativeLayout mRlSubmit;
    @BindView(R.id.btn_mark)
    Button mBtnMark;
    @BindView(R.id.iv_hide)
    ImageView mIvHide;
    @BindView(R.id.tv_hint_motorcade_upgrade)
    TextView mTvHintMotorcadeUpgrade;
    @BindView(R.id.fl_hint_motorcade_upgrade)
    FrameLayout mFlHintMotorcadeUpgrade;
    @BindView(R.id.ll_road_permit_photo)
    LinearLayout mLlRoadPermitPhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motorcade_add3;
    }

    @Override
    protected String getToolbarTitle() {
        // Reads isUpgrade and checkStatus, which initViews fills from the extras: the upgrade flag
        // wins, otherwise any status other than 3 gives the modify title and status 3 gives the
        // detail title.
        return getString(isUpgradeFlag() ? R.string.vehicle_apply_upgrade : isEditable() ? R.string.business_modify
                : R.string.text_motorcade_detail);
    }

    @Override
    protected void initViews() {
        super.initViews();
        motorcadeGid = getIntent().getStringExtra(EXTRA_MOTORCADE_GID);
        // A missing status extra gives -1, which isEditable treats as editable.
        checkStatus = getIntent().getIntExtra(EXTRA_CHECK_STATUS, -1);
        isUpgrade = getIntent().getBooleanExtra(EXTRA_IS_UPGRADE, false);
        // Without the extra the screen is domestic.
        isDomestic = getIntent().getBooleanExtra(EXTRA_IS_DOMESTIC, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled sub-pages leave the stored tags as they were; each result is parsed by the
        // sub-page's own static helper before being shown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BUSINESS_LICENSE:
                    showBusinessLicense(BusinessLicenseActivity.parseParams(data));
                    break;
                case REQUEST_ROAD_MANAGE_LICENSE:
                    showRoadPermit(RoadManageLicenseActivity.getParamsFromIntent(data));
                    break;
                case REQUEST_BANK:
                    showBank(BankActivity.parseParams(data));
                    break;
                case REQUEST_BRAND:
                    showBrand(BrandActivity.parseParams(data));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only editable screens with at least one field differing from the baseline get the exit
        // dialog; otherwise back leaves at once.
        if (isEditable() && isDataChanged()) {
            showExitDialog();
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_hide, R.id.tv_team_type, R.id.tv_state, R.id.tv_business_licence, R.id.tv_road_permit_number,
            R.id.tv_bank, R.id.et_brand, R.id.btn_mark})
    public void onViewClicked(View view) {
        // Routes each click: hide the upgrade hint, open the type picker, open an area picker
        // chosen by isDomestic, open a document sub-page, or submit.
        switch (view.getId()) {
            case R.id.iv_hide:
                setUpgradeHintVisible(false);
                break;
            case R.id.tv_team_type:
                pickTeamType();
                break;
            case R.id.tv_area:
                if (isDomestic) {
                    pickDomesticArea();
                } else {
                    pickOverseasArea();
                }
                break;
            case R.id.tv_business_lic_photo:
                openBusinessLicenseActivity();
                break;
            case R.id.tv_road_permit_photo:
                openRoadManageLicenseActivity();
                break;
            case R.id.tv_account:
                openBankActivity();
                break;
            case R.id.tv_brand_pic:
                openBrandActivity();
                break;
            case R.id.btn_mark:
                submit();
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mLlDomestic.setVisibility(isDomestic ? View.VISIBLE : View.GONE);
        mBtnMark.setText(R.string.submit);
        // Add mode starts from an empty baseline and loads nothing; other modes also start empty,
        // show the upgrade hint when upgrading, and fetch the record so updateViews can replace
        // the baseline.
        if (isAdd()) {
            setDetail(new MotorcadeDetailEntity());
            return;
        }
        setDetail(new MotorcadeDetailEntity());
        setUpgradeHintVisible(isUpgradeFlag());
        loadDetail();
    }

    private void updateViews(MotorcadeDetailEntity entity) {
        // A null result from the query leaves the empty baseline and the current views untouched.
        if (entity == null) {
            LogUtils.logDebug(LOG_TAG, "updateViews: entity 为空");
            return;
        }
        setDetail(entity);

        // The upgrade hint text is derived from the loaded record's type.
        if (isUpgradeFlag()) {
            mTvHintMotorcadeUpgrade.setText(OrderDisplayHelper.upgradeTeamHint(entity.type));
        }

        // Setting the type also refreshes the required-field hint icons through updateHints.
        showTeamType(new MotorcadeTypeItem(entity.type));
        if (!TextUtils.isEmpty(entity.name)) {
            mEtTeamName.setText(entity.name);
        }
        if (!TextUtils.isEmpty(entity.legal_person_name)) {
            mEtRepresentative.setText(entity.legal_person_name);
        }

        // out_type 1 is the value buildSubmitParams sends for domestic; such records get the
        // province-city display, others the area display, which also carries the area name and id.
        if (entity.out_type == 1) {
            showDomesticArea(new AreaItem(entity.province, entity.province_id, entity.city, entity.city_id));
        } else {
            showArea(new AreaItem(entity.province, entity.province_id, entity.city, entity.city_id, entity.area,
                    entity.area_id));
        }

        if (!TextUtils.isEmpty(entity.address)) {
            mEtAddress.setText(entity.address);
        }
        // The show methods store each document only when its params are non-empty, so a record
        // without a road permit leaves that tag unset and its getter returns an empty object.
        showBusinessLicense(new BusinessLicenseEntityParams(entity.business_licence_number,
                entity.business_licence_url));
        showRoadPermit(new RoadManageLicenseEntityParams(entity.road_manage_license_number,
                entity.road_manage_licence_url));
        showBank(new BankEntityParams(entity.holder, entity.bank_area, entity.bank, entity.bank_card));
        showBrand(new BrandEntityParams(entity.brand_pic));
    }

    private MotorcadeSubmitParams buildSubmitParams() {
        MotorcadeSubmitParams params = new MotorcadeSubmitParams();
        params.motorcade_gid = getMotorcadeGid();
        params.type = getTeamType();
        params.name = getTeamName();
        params.legal_person_name = getRepresentativeName();
        // Overseas submissions carry only gid, type, name, legal person and area; address,
        // documents and account are added only for domestic.
        if (isDomestic) {
            params.address = getAddress();
            params.setBusinessLicenseParams(getBusinessLicenseParams());
            params.setRoadManageLicenseParams(getRoadPermitParams());
            params.setBankParams(getBankParams());
            params.setBrandParams(getBrandParams());
        }
        // 1 for domestic, 2 otherwise, matching the out_type check in updateViews.
        params.out_type = isDomestic ? 1 : 2;
        params.setAreaItem(getArea());
        return params;
    }

    private boolean isAdd() {
        // Add mode needs both no gid and no upgrade flag; createIntent sets the upgrade flag, so
        // an upgrade is never add mode even with a null gid.
        return TextUtils.isEmpty(getMotorcadeGid()) && !isUpgradeFlag();
    }

    private boolean isAddressChanged() {
        // Pattern shared by the change checks: in add mode any non-empty value counts as a change,
        // in other modes the current value is compared with the baseline detail.
        return isAdd() ? !isAddressEmpty() : !TextUtils.equals(getDetail().address, getAddress());
    }

    private boolean isAddressEmpty() {
        return TextUtils.isEmpty(mEtAddress.getText());
    }

    private boolean isAreaChanged() {
        // Compares display names: the baseline builds an AreaItem from only province and city, and
        // an unset area compares as the empty string.
        return isAdd() ? getArea() != null : !TextUtils.equals(new AreaItem(getDetail().province, getDetail()
                .city).getDisplayName(), getArea() == null ? "" : getArea().getDisplayName());
    }

    private boolean isBankChanged() {
        // For an existing record the account counts as changed only when the stored params are
        // non-empty and holder, bank area, bank or card differs. Example: nothing picked,
        // getBankParams returns an empty object, isNoEmpty is false, so the result is false even
        // if the baseline has an account.
        return isAdd() ? !isBankEmpty() : getBankParams().isNoEmpty() && (!TextUtils.equals(
                getDetail().holder, getBankParams().getHolder()) || !TextUtils.equals(
                getDetail().bank_area, getBankParams().getBank_area()) ||
                !TextUtils.equals(getDetail().bank, getBankParams().getBank()) ||
                !TextUtils.equals(getDetail().bank_card, getBankParams().getBank_card()));
    }

    private boolean isBankEmpty() {
        // getBankParams falls back to a new empty object, so emptiness here comes from isNoEmpty
        // being false.
        return getBankParams() == null || !getBankParams().isNoEmpty();
    }

    private boolean isBrandChanged() {
        // Same rule as the account: an unset brand picture never counts as changed for an existing
        // record.
        return isAdd() ? !isBrandEmpty() : getBrandParams().isNoEmpty() && !TextUtils.equals(getDetail()
                .brand_pic, getBrandParams().getBrand_pic());
    }

    private boolean isBrandEmpty() {
        return getBrandParams() == null || !getBrandParams().isNoEmpty();
    }

    private boolean isBusinessLicenseChanged() {
        // A differing licence number or url marks a change, but only once non-empty licence params
        // are stored.
        return isAdd() ? !isBusinessLicenseEmpty() : getBusinessLicenseParams().isNoEmpty() && (!TextUtils.equals(
                getDetail().business_licence_number, getBusinessLicenseParams().getBusiness_licence_number()) ||
                !TextUtils.equals(getDetail().business_licence_url, getBusinessLicenseParams()
                        .getBusiness_licence_url()));
    }

    private boolean isBusinessLicenseEmpty() {
        return getBusinessLicenseParams() == null || !getBusinessLicenseParams().isNoEmpty();
    }

    /**
     * Checks run in a fixed order; the first change found returns true after a debug log naming
     * that field, and later fields are not checked.
     */
    private boolean isDataChanged() {
        if (isTypeChanged()) {
            LogUtils.logDebug(LOG_TAG, "isDataChanged 车队类型");
            return true;
        }
        if (isNameChanged()) {
            LogUtils.logDebug(LOG_TAG, "isDataChanged 车队名");
            return true;
        }

        if (isRepresentativeChanged()) {
            LogUtils.logDebug(LOG_TAG, "isDataChanged 法人");
            return true;
        }
        if (isAreaChanged()) {
            LogUtils.logDebug(LOG_TAG, "isDataChanged 地区");
            return true;
        }
        if (isAddressChanged()) {
            LogUtils.logDebug(LOG_TAG, "isDataChanged 地址");
            return true;
        }
        if (isBusinessLicenseChanged()) {
            LogUtils.logDebug(LOG_TAG, "isDataChanged 营业执照");
            return true;
        }
        if (isRoadPermitChanged()) {
            LogUtils.logDebug(LOG_TAG, "isDataChanged 道路经营许可证");
            return true;
        }

        if (isBankChanged()) {
            LogUtils.logDebug(LOG_TAG, "isDataChanged 对公账户");
            return true;
        }
        if (isBrandChanged()) {
            LogUtils.logDebug(LOG_TAG, "isDataChanged 品牌图片");
            return true;
        }
        return false;
    }

    private boolean isEditable() {
        // Status 3 is the only value that makes the screen read-only; it drives the title and the
        // back-press prompt.
        return getCheckStatus() != 3;
    }

    private boolean isNameChanged() {
        return isAdd() ? !isTeamNameEmpty() : !TextUtils.equals(getDetail().name, getTeamName());
    }

    private boolean isTeamNameEmpty() {
        return TextUtils.isEmpty(mEtTeamName.getText());
    }

    private boolean isTypeChanged() {
        // In edit mode an unset type reads as -1 and differs from any stored type other than -1.
        return isAdd() ? !isTypeEmpty() : getDetail().type != getTeamType();
    }

    private boolean isTypeEmpty() {
        // -1 is the value getTeamType returns when no type item is stored.
        return getTeamType() == -1;
    }

    private boolean isRepresentativeChanged() {
        return isAdd() ? !isRepresentativeEmpty() : !TextUtils.equals(getDetail().legal_person_name,
                getRepresentativeName());
    }

    private boolean isRepresentativeEmpty() {
        return TextUtils.isEmpty(mEtRepresentative.getText());
    }

    private boolean isRoadPermitChanged() {
        // Same rule as the business licence, comparing permit number and url.
        return isAdd() ? !isRoadPermitEmpty() : getRoadPermitParams().isNoEmpty() && (!TextUtils.equals(getDetail()
                .road_manage_license_number, getRoadPermitParams().getRoad_manage_license_number()) ||
                !TextUtils.equals(getDetail().road_manage_licence_url, getRoadPermitParams()
                        .getRoad_manage_licence_url()));
    }

    private boolean isRoadPermitEmpty() {
        return getRoadPermitParams() == null || !getRoadPermitParams().isNoEmpty();
    }

    private void updateHints(int teamType) {
        // Marks the fields that validateInput requires per type: type 1 needs licence, road permit
        // and account, type 2 only the licence, any other type none.
        switch (teamType) {
            case 1:
                setHintIcon(mTvBusinessLicHint, true);
                setHintIcon(mTvRoadPermitHint, true);
                setHintIcon(mTvAccountHint, true);
                break;
            case 2:
                setHintIcon(mTvBusinessLicHint, true);
                setHintIcon(mTvRoadPermitHint, false);
                setHintIcon(mTvAccountHint, false);
                break;
            default:
                setHintIcon(mTvBusinessLicHint, false);
                setHintIcon(mTvRoadPermitHint, false);
                setHintIcon(mTvAccountHint, false);
                break;
        }
    }

    private boolean isUpgradeFlag() {
        return isUpgrade;
    }

    private boolean validateInput() {
        // Checks stop at the first missing item with a toast, so the user sees one message at a
        // time.
        if (getTeamTypeItem() == null) {
            showToast("请选择车队类型");
            return false;
        }
        if (TextUtils.isEmpty(mEtTeamName.getText())) {
            showToast("请输入车队名称");
            return false;
        }
        if (TextUtils.isEmpty(mEtRepresentative.getText())) {
            showToast("请输入真实姓名");
            return false;
        }
        if (getArea() == null) {
            showToast("请选择所属地区");
            return false;
        }
        // Domestic only: the address is always required and the document rules depend on type;
        // types other than 1 and 2 need no documents.
        if (isDomestic) {
            if (TextUtils.isEmpty(mEtAddress.getText())) {
                showToast("请输入地址");
                return false;
            }
            switch (getTeamType()) {
                case 1: {
                    if (isBusinessLicenseEmpty()) {
                        showToast("请上传营业执照图片");
                        return false;
                    }
                    if (isRoadPermitEmpty()) {
                        showToast("请上传道路运输经营许可证图片");
                        return false;
                    }
                    if (isBankEmpty()) {
                        showToast("请填写对公账户信息");
                        return false;
                    }
                    break;
                }
                case 2: {
                    if (isBusinessLicenseEmpty()) {
                        showToast("请上传营业执照图片");
                        return false;
                    }
                    break;
                }
            }
        }
        return true;
    }

    private void loadDetail() {
        showBusyMessage();
        // onGot fills the views, onFailed shows the message, and onFinished hides the busy message
        // in either case.
        XbcClient.motorcadeQuery(getMotorcadeGid(), new EntityObserver<MotorcadeDetailEntity>() {
            @Override
            protected void onGot(MotorcadeDetailEntity entity, String resp, int code) {
                updateViews(entity);
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

    private void pickOverseasArea() {
        // This picker returns an AreaItem with all levels, displayed by showArea.
        DialogHelper.selectAreaAllLevels(this, new DialogHelper.OnItemSelectedListener<AreaItem>() {
            @Override
            public void onSelected(int pos, AreaItem item) {
                showArea(item);
            }
        });
    }

    private String getAddress() {
        // Empty text becomes "" rather than null, so comparisons with the baseline compare
        // strings.
        return isAddressEmpty() ? "" : mEtAddress.getText().toString();
    }

    private BankEntityParams getBankParams() {
        // instanceof already rejects null; a missing or foreign tag yields a new empty params
        // object, never null.
        if (mTvAccount.getTag() != null && mTvAccount.getTag() instanceof BankEntityParams) {
            return (BankEntityParams) mTvAccount.getTag();
        }
        return new BankEntityParams();
    }

    private AreaItem getArea() {
        // Unlike the params getters, a missing area gives null.
        if (mTvArea.getTag() != null && mTvArea.getTag() instanceof AreaItem) {
            return (AreaItem) mTvArea.getTag();
        }
        return null;
    }

    private BrandEntityParams getBrandParams() {
        if (mTvBrandPic.getTag() != null && mTvBrandPic.getTag() instanceof BrandEntityParams) {
            return (BrandEntityParams) mTvBrandPic.getTag();
        }
        return new BrandEntityParams();
    }

    private BusinessLicenseEntityParams getBusinessLicenseParams() {
        if (mTvBusinessLicPhoto.getTag() != null && mTvBusinessLicPhoto.getTag() instanceof
                BusinessLicenseEntityParams) {
            return (BusinessLicenseEntityParams) mTvBusinessLicPhoto.getTag();
        }
        return new BusinessLicenseEntityParams();
    }

    private int getCheckStatus() {
        return checkStatus;
    }

    private String getMotorcadeGid() {
        return motorcadeGid;
    }

    private MotorcadeTypeItem getTeamTypeItem() {
        if (mTvTeamType.getTag() != null && mTvTeamType.getTag() instanceof MotorcadeTypeItem) {
            return (MotorcadeTypeItem) mTvTeamType.getTag();
        }
        return null;
    }

    private String getTeamName() {
        return isTeamNameEmpty() ? "" : mEtTeamName.getText().toString();
    }

    private int getTeamType() {
        // -1 when no type is stored, otherwise the item's display id, which is the value sent as
        // params.type.
        return getTeamTypeItem() == null ? -1 : getTeamTypeItem().getDisplayID();
    }

    private String getRepresentativeName() {
        return isRepresentativeEmpty() ? "" : mEtRepresentative.getText().toString();
    }

    private RoadManageLicenseEntityParams getRoadPermitParams() {
        if (mTvRoadPermitPhoto.getTag() != null && mTvRoadPermitPhoto.getTag() instanceof
                RoadManageLicenseEntityParams) {
            return (RoadManageLicenseEntityParams) mTvRoadPermitPhoto.getTag();
        }
        return new RoadManageLicenseEntityParams();
    }

    private void openBankActivity() {
        // The current params go to the sub-page so it can open prefilled; its result returns
        // through onActivityResult under REQUEST_BANK.
        startActivityForResult(BankActivity.createIntent(this, getBankParams()), REQUEST_BANK);
    }

    private void openBrandActivity() {
        startActivityForResult(BrandActivity.createIntent(this, getBrandParams()), REQUEST_BRAND);
    }

    private void openBusinessLicenseActivity() {
        startActivityForResult(BusinessLicenseActivity.createIntent(this, getBusinessLicenseParams()),
                REQUEST_BUSINESS_LICENSE);
    }

    private void openRoadManageLicenseActivity() {
        startActivityForResult(RoadManageLicenseActivity.createIntent(this, getRoadPermitParams()),
                REQUEST_ROAD_MANAGE_LICENSE);
    }

    private void pickDomesticArea() {
        DialogHelper.selectProvinceCityArea(this, new DialogHelper.OnItemSelectedListener<AreaItem>() {
            @Override
            public void onSelected(int pos, AreaItem item) {
                showDomesticArea(item);
            }
        });
    }

    private void pickTeamType() {
        DialogHelper.selectMotorcadeType(this, new DialogHelper.OnItemSelectedListener<MotorcadeTypeItem>() {
            @Override
            public void onSelected(int pos, MotorcadeTypeItem item) {
                showTeamType(item);
            }
        });
    }

    private void setUpgradeHintVisible(boolean visible) {
        mFlHintMotorcadeUpgrade.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showTeamType(MotorcadeTypeItem item) {
        // Text, tag and hint icons are updated together so getTeamType and the icons match what is
        // shown.
        mTvTeamType.setText(item.getDisplayName());
        mTvTeamType.setTag(item);
        updateHints(item.getDisplayID());
    }

    private void setHintIcon(TextView tvHint, boolean filled) {
        if (filled) {
            // Fields that updateHints marks as required for the selected type get the filled icon,
            // the others the empty one.
            tvHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_small_hint, 0);
        } else {
            tvHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_small_hint_empty, 0);
        }
    }


    private void showArea(AreaItem area) {
        mTvArea.setTag(area);
        // The text is the city and the county joined by OrderDisplayHelper.joinWithDash; with no
        // county the city fills both parts.
        mTvArea.setText(OrderDisplayHelper.joinWithDash(area.getCity(), area.getCounty() != null ? area
                .getCounty() : area.getCity()));
    }

    private void showBusinessLicense(BusinessLicenseEntityParams params) {
        if (params == null) {
            LogUtils.logDebug(LOG_TAG, "setBusinessLicenseParams: params 为空");
            return;
        }
        // Empty params leave the existing tag and text, so a blank result cannot wipe a stored
        // licence.
        if (params.isNoEmpty()) {
            mTvBusinessLicPhoto.setTag(params);
            mTvBusinessLicPhoto.setText(R.string.scan_copies);
        }
    }

    private void submit() {
        if (!validateInput()) {
            return;
        }
        showBusyMessage();
        // The button stays disabled until onFinished, which blocks a second submit while the
        // request runs.
        mBtnMark.setEnabled(false);
        XbcClient.motorcadeSubmit(buildSubmitParams(), new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
                mBtnMark.setEnabled(true);
            }

            @Override
            protected void onGot(Object o, String resp, int code) {
                // isAdd is evaluated again here, so the event reflects the mode from the extras:
                // add when there was no gid and no upgrade flag. Upgrades then open the fleet
                // check screen before this one finishes.
                postEvent(isAdd() ? EventType.MOTORCADE_ADD : EventType.MOTORCADE_EDIT);
                if (isUpgradeFlag()) {
                    startActivity(FleetCheckActivity.createIntent(MotorcadeEditActivity.this));
                }
                finish();
            }
        });
    }

    private void showDomesticArea(AreaItem provinceCityAreaItem) {
        // Domestic picks show the item's own display name instead of the joined city text used by
        // showArea.
        mTvArea.setTag(provinceCityAreaItem);
        mTvArea.setText(provinceCityAreaItem.getDisplayName());
    }

    private void showRoadPermit(RoadManageLicenseEntityParams params) {
        if (params == null) {
            LogUtils.logDebug(LOG_TAG, "setRoadManageLicenseParams: params 为空");
            return;
        }
        if (params.isNoEmpty()) {
            mTvRoadPermitPhoto.setTag(params);
            mTvRoadPermitPhoto.setText(R.string.scan_copies);
        }
    }

    private void showBank(BankEntityParams params) {
        if (params == null) {
            LogUtils.logDebug(LOG_TAG, "setBankParams: params 为空");
            return;
        }
        if (params.isNoEmpty()) {
            mTvAccount.setTag(params);
            // The account view shows only the holder name; the full params stay in the tag.
            mTvAccount.setText(params.getHolder());
        }
    }

    private void showBrand(BrandEntityParams brandEntityParams) {
        if (brandEntityParams == null) {
            LogUtils.logDebug(LOG_TAG, "setBrandParams: params 为空");
            return;
        }
        if (brandEntityParams.isNoEmpty()) {
            mTvBrandPic.setTag(brandEntityParams);
            mTvBrandPic.setText(getString(R.string.scan_copies));
        }
    }

    public MotorcadeDetailEntity getDetail() {
        return detail;
    }

    public void setDetail(MotorcadeDetailEntity detail) {
        this.detail = detail;
    }

    public static Intent createIntent(Context context, String motorcadeGid) {
        // Upgrade entry: domestic, status 1 and the upgrade flag set, so the screen is never in
        // add mode and loads the record.
        return createIntentFull(context, true, motorcadeGid, 1, true);
    }

    public static Intent createIntentWithStatus(Context context, boolean isDomestic, String gid, int
            checkStatus) {
        // Non-upgrade entry; a null or empty gid gives add mode, and checkStatus 3 opens the
        // read-only title and skips the back prompt.
        return createIntentFull(context, isDomestic, gid, checkStatus, false);
    }

    public static Intent createIntentFull(Context context, boolean isDomestic, String gid, int
            checkStatus, boolean isUpgrade) {
        Intent intent = new Intent(context, MotorcadeEditActivity.class);
        intent.putExtra(EXTRA_MOTORCADE_GID, gid);
        intent.putExtra(EXTRA_CHECK_STATUS, checkStatus);
        intent.putExtra(EXTRA_IS_UPGRADE, isUpgrade);
        intent.putExtra(EXTRA_IS_DOMESTIC, isDomestic);
        return intent;
    }

}

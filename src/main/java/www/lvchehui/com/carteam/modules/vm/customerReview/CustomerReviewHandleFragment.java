/*
 * A form for handling one customer visit. It loads the customer by contact gid, then lets the user
 * edit the name and phone through dialogs, flip the phone status, pick a visit channel, and either
 * choose an SMS template or type a result with photos. Submission runs validateInput, then the
 * base class's uploadImages, then onImagesUploaded, which builds the params and hands them to the
 * host's OnReviewSubmitListener. State lives in the views: the name and phone tags hold the values
 * that are sent, the status tag holds a Boolean "normal" flag, and the channel choice is the
 * selected flag on the adapter items.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseImagesUploadTakeFragment;
import www.lvchehui.com.carteam.entity.item.CustomerReviewChannelType;
import www.lvchehui.com.carteam.entity.item.CustomerReviewChannelTypeItem;
import www.lvchehui.com.carteam.entity.item.TypeItem;
import www.lvchehui.com.carteam.entity.vm.CustomerDetailEntity;
import www.lvchehui.com.carteam.entity.vm.MessageTemplateItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.template.SelectSmsTemplateActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerInfoUpdater;
import www.lvchehui.com.carteam.request.vm.CustomerReviewHandleParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

/**
 * 处理回访
 */
public class CustomerReviewHandleFragment extends BaseImagesUploadTakeFragment implements CustomerNameModifyDialogFragment.OnNameSubmitListener, CustomerInfoUpdater {

    private static final String TAG = CustomerReviewHandleFragment.class.getSimpleName();

    /**
     * 客户联系人 gid
     */
    private String contactGid;

    /**
     * 客户回访 gid
     */
    private String visitGid;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.btn_customer_name)
    Button mBtnCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;
    @BindView(R.id.btn_customer_phone)
    Button mBtnCustomerPhone;
    @BindView(R.id.tv_customer_phone_status)
    TextView mTvCustomerPhoneStatus;
    @BindView(R.id.btn_customer_phone_status)
    Button mBtnCustomerPhoneStatus;
    @BindView(R.id.rcv_customer_review_approaches)
    RecyclerView mRcvCustomerReviewApproaches;
    @BindView(R.id.ll_way_return)
    LinearLayout mLlWayReturn;
    @BindView(R.id.ll_message_template)
    LinearLayout mLlMessageTemplate;
    @BindView(R.id.tv_message_template)
    TextView mTvMessageTemplate;
    @BindView(R.id.ll_message_template_content)
    LinearLayout mLlMessageTemplateContent;
    @BindView(R.id.et_message_template_content)
    EditText mEtMessageTemplateContent;
    @BindView(R.id.ll_review_result)
    LinearLayout mLlReviewResult;
    @BindView(R.id.et_review_result)
    EditText mEtReviewResult;
    @BindView(R.id.rcv_photos)
    RecyclerView mRcvPhotos;
    @BindView(R.id.et_customer_impression)
    TextView mEtCustomerImpression;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * 回访途径 适配器
     */
    private CustomerReviewApproachesAdapter approachesAdapter;

    /**
     * Set from the SMS template picker's result and null until one is chosen. It is required only
     * when the phone is normal and the marketing-message channel is selected.
     */
    private MessageTemplateItemEntity selectedTemplate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_review_handle;
    }

    /**
     * The arguments stored here are read back in initData.
     */
    public static CustomerReviewHandleFragment newInstance(final String contactGid, final String visitGid) {
        final Bundle args = new Bundle();
        args.putString("ARG_CONTACT_GID", contactGid);
        args.putString("ARG_VISIT_GID", visitGid);

        final CustomerReviewHandleFragment fragment = new CustomerReviewHandleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Implemented by the host; onImagesUploaded finds it through FragmentHostFinder.
     */
    public interface OnReviewSubmitListener {
        void submit(CustomerReviewHandleParams params);
    }

    /**
     * The status is stored as a Boolean tag by createCropOptions. Until that has run, there is no
     * Boolean tag and the phone counts as not normal.
     */
    private boolean isPhoneNormal() {
        if (mTvCustomerPhoneStatus.getTag() instanceof Boolean) {
            return (boolean) mTvCustomerPhoneStatus.getTag();
        }
        return false;
    }

    /**
     * Returns null when no channel is selected.
     */
    private CustomerReviewChannelTypeItem getSelectedApproach() {
        int index = getSelectedApproachIndex();
        if (index == -1) return null;
        return approachesAdapter.getData().get(index);
    }

    /**
     * Returns the index of the first selected item, or -1 when the adapter is missing, empty or
     * has nothing selected. onApproachSelected keeps at most one item selected.
     */
    private int getSelectedApproachIndex() {
        if (approachesAdapter == null || CollectionUtils.isEmpty(approachesAdapter.getData())) {
            return -1;
        }
        for (int i = 0; i < approachesAdapter.getData().size(); i++) {
            if (approachesAdapter.getData().get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    private void showPhoneModifyDialog(String phone) {
        final CustomerPhoneModifyDialogFragment dialog = CustomerPhoneModifyDialogFragment.newInstance(phone);
        dialog.setTargetFragment(this, 101);
        DialogHelper.showDialogFragment(dialog, Objects.requireNonNull(getFragmentManager()), CustomerPhoneModifyDialogFragment.TAG);
    }

    private void initApproaches() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter works on the items returned by items(), and selection is recorded by calling
        // setSelected on those items.
        approachesAdapter = new CustomerReviewApproachesAdapter(CustomerReviewChannelTypeItem.items());
        mRcvCustomerReviewApproaches.setAdapter(approachesAdapter);
        mRcvCustomerReviewApproaches.setLayoutManager(layoutManager);
        // Every tap on a channel row goes to onApproachSelected with the row position.
        mRcvCustomerReviewApproaches.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onApproachSelected(position);
            }
        });
    }

    /**
     * Images are uploaded only after validation passes; submission continues in onImagesUploaded
     * once the upload finishes.
     */
    private void trySubmit() {
        if (!validateInput()) {
            return;
        }
        uploadImages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; request code 100 is the template picker started in
        // onViewClicked.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    selectedTemplate = SelectSmsTemplateActivity.getResultEntity(data);
                    // The context check guards the colour lookup. If the fragment is detached,
                    // selectedTemplate is still kept but the views are not updated.
                    if (selectedTemplate != null) {
                        if (getContext() != null) {
                            mTvMessageTemplate.setText("已选择");
                            mTvMessageTemplate.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                            // The template text is copied into an editable field, and buildParams
                            // sends that field as visit_result.
                            mEtMessageTemplateContent.setText(selectedTemplate.getContent());
                        }
                    } else {
                        // With no template returned, selectedTemplate is now null, so validation
                        // will ask for a template again.
                        mTvMessageTemplate.setText(null);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.btn_customer_name, R.id.btn_customer_phone, R.id.btn_customer_phone_status, R.id.tv_message_template, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_customer_name:
                // The text currently shown is passed to the dialog as its initial value.
                showNameModifyDialog(EditTextUtils.getText(mTvCustomerName));
                break;
            case R.id.btn_customer_phone:
                showPhoneModifyDialog(EditTextUtils.getText(mTvCustomerPhone));
                break;
            case R.id.btn_customer_phone_status:
                // The current status decides which switch direction the dialog asks about.
                showPhoneStatusDialog(isPhoneNormal());
                break;
            case R.id.tv_message_template:
                // Uses request code 100, which onActivityResult matches to read the chosen
                // template.
                startActivityForResult(SelectSmsTemplateActivity.newIntentForSelect(Objects.requireNonNull(getContext()), true), 100);
                break;
            case R.id.btn_submit:
                trySubmit();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initApproaches();
        // Nothing is selected yet, so this takes the first branch of onApproachSelected: it
        // selects the first channel and sets the matching template/result visibility.
        onApproachSelected(0);

        setupRecyclerView(mRcvPhotos);

        loadCustomerDetail(contactGid);
    }

    /**
     * Keeps exactly one channel selected. For example, with item 0 selected and item 2 tapped,
     * item 0 is cleared, item 2 is set, both rows are redrawn, and visibility follows item 2.
     * Tapping item 2 again only logs.
     */
    private void onApproachSelected(int position) {
        if (approachesAdapter == null) {
            LogUtils.logDebug(TAG, "onReviewApproachSelected: mReviewApproachListAdapter 未初始化");
        }

        int selectedIndex = getSelectedApproachIndex();

        if (selectedIndex == -1) {
            approachesAdapter.getData().get(position).setSelected(true);
            approachesAdapter.notifyItemChanged(position);
            updateTemplateVisibility(approachesAdapter.getData().get(position));

        } else if (position != selectedIndex) {
            approachesAdapter.getData().get(selectedIndex).setSelected(false);
            approachesAdapter.notifyItemChanged(selectedIndex);

            approachesAdapter.getData().get(position).setSelected(true);
            approachesAdapter.notifyItemChanged(position);
            updateTemplateVisibility(approachesAdapter.getData().get(position));

        } else {
            // 重复点击
            LogUtils.logDebug(TAG, "onReviewApproachSelected: 重复点击，position = " + position);
        }
    }

    private void loadCustomerDetail(final String contactGid) {
        showLoading();
        XbcClient.customerDetail(contactGid, new EntityObserver<CustomerDetailEntity>() {
            @Override
            protected void onGot(CustomerDetailEntity data, String msg, int code) {
                // A success callback with null data shows the server message and leaves the form
                // as laid out.
                if (data != null) {
                    fillCustomerDetail(data);
                } else {
                    CustomerReviewHandleFragment.this.showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                CustomerReviewHandleFragment.this.showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                CustomerReviewHandleFragment.this.dismissLoading();
            }
        });
    }

    private void showNameModifyDialog(final String name) {
        final CustomerNameModifyDialogFragment dialog = CustomerNameModifyDialogFragment.newInstance(name);
        // onSubmit, which implements the dialog's listener interface, stores the returned name.
        dialog.setTargetFragment(this, 100);
        DialogHelper.showDialogFragment(dialog, Objects.requireNonNull(getFragmentManager()), CustomerNameModifyDialogFragment.TAG);
    }

    /**
     * @return 合法返回 true，否则返回 false
     */
    private boolean validateInput() {
        // The impression is required in every case, whatever the phone status.
        if (TextUtils.isEmpty(mEtCustomerImpression.getText())) {
            showToast(R.string.customer_impression_hint);
            return false;
        }

        // Channel and result checks apply only while the phone is normal. With an invalid phone,
        // only the impression is required.
        if (isPhoneNormal()) {
            if (getSelectedApproach() == null) {
                showToast("请选择回访途径");
                return false;
            }

            // The marketing-message channel needs a chosen template; every other channel needs a
            // typed result. Photos are always optional.
            if (getSelectedApproach().getType() == CustomerReviewChannelType.CHANNEL_MARKETING_MESSAGE) {
                if (selectedTemplate == null) {
                    showToast("请选择短信模板");
                    return false;
                }

            } else if (TextUtils.isEmpty(mEtReviewResult.getText())) {
                showToast(R.string.phone_return_visit_hint);
                return false;
            }
        }

        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Reads the gids that newInstance put into the arguments; without arguments they stay
        // null.
        if (getArguments() != null) {
            this.contactGid = getArguments().getString("ARG_CONTACT_GID");
            this.visitGid = getArguments().getString("ARG_VISIT_GID");
        }
    }

    /**
     * The marketing-message channel shows the template picker and hides the result input; every
     * other channel does the reverse.
     */
    private void updateTemplateVisibility(CustomerReviewChannelTypeItem item) {
        if (item.getType() == CustomerReviewChannelType.CHANNEL_MARKETING_MESSAGE) {
            mLlMessageTemplate.setVisibility(View.VISIBLE);
            mLlReviewResult.setVisibility(View.GONE);

        } else {
            mLlMessageTemplate.setVisibility(View.GONE);
            mLlReviewResult.setVisibility(View.VISIBLE);
        }
    }

    private void fillCustomerDetail(CustomerDetailEntity data) {
        // The tags hold the values that buildParams sends, and empty values leave both text and
        // tag unchanged.
        setTextAndTag(mTvCustomerName, data.name);
        setTextAndTag(mTvCustomerPhone, data.phone);
        // A phone_status of 1 means normal; any other value is treated as invalid.
        createCropOptions(data.phone_status == 1);
        if (!TextUtils.isEmpty(data.impression)) {
            mEtCustomerImpression.setText(data.impression);
        }
    }

    private void showPhoneStatusDialog(boolean isNormal) {
        final InputDialog dialog = new InputDialog(Objects.requireNonNull(getActivity()));
        dialog.create();
        dialog.setTitle("手机状态");
        dialog.setHasTitle(true);
        dialog.setMessage(isNormal ? "您确认将手机号码切换成失效？" : "您确认将手机号码切换成正常？");
        dialog.setCancelButton(getString(R.string.cancel), (View.OnClickListener) view -> {
        });
        // Confirm flips the status shown and stored; cancel changes nothing.
        dialog.setConfirmButton(getString(R.string.confirm), view -> {
            createCropOptions(!isNormal);
        });
        dialog.show();
    }

    /**
     * The tag mirrors the text only when the text is non-empty, so an empty value never overwrites
     * the last one.
     */
    private void setTextAndTag(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setTag(text);
        }
    }

    /**
     * Returns null when no String tag was ever set, for example when the loaded name was empty.
     */
    private String getTagText(TextView textView) {
        return textView.getTag() instanceof String ? (String) textView.getTag() : null;
    }

    /**
     * Always sends both gids, the name and phone from the tags, the phone status (1 when normal,
     * otherwise 2) and the impression. Channel, template, result and photo fields are added only
     * when the phone is normal and a channel is selected.
     */
    private CustomerReviewHandleParams buildParams(List<String> stringList) {
        final CustomerReviewHandleParams params = new CustomerReviewHandleParams();
        params.setContact_gid(contactGid);
        params.setVisit_gid(visitGid);
        params.setName(getTagText(mTvCustomerName));
        params.setPhone(getTagText(mTvCustomerPhone));
        params.setPhone_status(isPhoneNormal() ? 1 : 2);
        params.setImpression(EditTextUtils.getText(mEtCustomerImpression));

        if (isPhoneNormal() && getSelectedApproach() != null) {
            TypeItem<CustomerReviewChannelType> item = getSelectedApproach();
            // Sends the type code of the selected channel's CustomerReviewChannelType.
            params.setVisit_channel(item.getType().getType());

            if (item.getType() == CustomerReviewChannelType.CHANNEL_MARKETING_MESSAGE) {
                // For the marketing-message channel, the template's type, gid and edited content
                // are sent, and uploaded photos are ignored.
                if (selectedTemplate != null) {
                    params.setType(selectedTemplate.getType());
                    params.setSms_template_gid(selectedTemplate.getGid());
                    params.setVisit_result(EditTextUtils.getText(mEtMessageTemplateContent));
                }
            } else {
                params.setVisit_result(EditTextUtils.getText(mEtReviewResult));

                // Photo URLs are sent as one JSON array string, and only when the list is
                // non-empty.
                if (!CollectionUtils.isEmpty(stringList)) {
                    params.setVisit_result_img(JsonUtils2.stringListToJson(stringList));
                }
            }
        }

        // is_remind is 1 when visitGid is null or empty, and 0 otherwise.
        params.setIs_remind(TextUtils.isEmpty(visitGid) ? 1 : 0);

        return params;
    }

    @Override
    public void onSubmit(String name) {
        setTextAndTag(mTvCustomerName, name);
    }

    /**
     * Only the phone is stored; the area code and province/city name are not used.
     */
    @Override
    public void updateCustomer(String phone, String areaCode, String provinceCityName) {
        setTextAndTag(mTvCustomerPhone, phone);
    }

    /**
     * Updates the phone status UI: the status text, the switch button label, the channel section's
     * visibility, and the Boolean tag that isPhoneNormal reads.
     */
    private void createCropOptions(boolean phoneStatusIsNormal) {
        if (phoneStatusIsNormal) {
            mTvCustomerPhoneStatus.setText("号码正常使用中");
            mBtnCustomerPhoneStatus.setText("切成失效");
            mLlWayReturn.setVisibility(View.VISIBLE);
        } else {
            mTvCustomerPhoneStatus.setText("号码已失效");
            mBtnCustomerPhoneStatus.setText("切成正常");
            mLlWayReturn.setVisibility(View.GONE);
        }
        mTvCustomerPhoneStatus.setTag(phoneStatusIsNormal);
    }

    @Override
    protected void onImagesUploaded(List<String> stringList) {
        super.onImagesUploaded(stringList);

        // If no host implements the listener, nothing is submitted and no message is shown.
        final OnReviewSubmitListener listener = FragmentHostFinder.findHost(this, OnReviewSubmitListener.class);
        if (listener != null) {
            listener.submit(buildParams(stringList));
        }
    }
}

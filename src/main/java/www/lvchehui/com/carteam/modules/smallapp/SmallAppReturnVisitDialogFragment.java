/*
 * Bottom dialog for recording a return visit to a mini-program user. The user's gid, contact gid,
 * name and phone arrive as arguments and are read in initEventAndData. onViewCreated builds a
 * horizontal list of visit channels, selects the first one and sets up the photo list. The chosen
 * channel decides which panel is visible: marketing message shows the SMS template panel, and
 * every other channel shows a result text box with photos. Commit validates and calls the base
 * class's uploadImages; its onImagesUploaded callback builds SmallAppVisitParams and sends them,
 * and the response posts SMALLAPP_REFRESH so the customer list reloads.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseImagesUploadBottomDialogFragment;
import www.lvchehui.com.carteam.entity.item.CustomerReviewChannelType;
import www.lvchehui.com.carteam.entity.item.CustomerReviewChannelTypeItem;
import www.lvchehui.com.carteam.entity.item.TypeItem;
import www.lvchehui.com.carteam.entity.vm.MessageTemplateItemEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.template.SelectSmsTemplateActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerReviewApproachesAdapter;
import www.lvchehui.com.carteam.request.SmallAppVisitParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;

/**
 * 小程序-用户列表-简历回访 弹框
 */
public class SmallAppReturnVisitDialogFragment extends BaseImagesUploadBottomDialogFragment {

    @BindView(R.id.rcv_customer_review_approaches)
    RecyclerView mRcvCustomerReviewApproaches;
    @BindView(R.id.tv_message_template)
    TextView mTvMessageTemplate;
    @BindView(R.id.et_message_template_content)
    EditText mEtMessageTemplateContent;
    @BindView(R.id.ll_message_template)
    LinearLayout mLlMessageTemplate;
    @BindView(R.id.ll_review_result)
    LinearLayout mLlReviewResult;
    @BindView(R.id.rcv_photos)
    RecyclerView mRcvPhotos;
    @BindView(R.id.et_review_result)
    EditText mEtReviewResult;

    /**
     * These fields are filled from the arguments in initEventAndData; an empty contactGid or
     * customerName is left out of the request.
     */
    String smallAppUsersGid;
    String customerName;
    String customerPhone;
    String contactGid;

    private CustomerReviewApproachesAdapter approachesAdapter;
    /**
     * Set only from the template picker's result; validation requires it when the
     * marketing-message channel is chosen.
     */
    private MessageTemplateItemEntity selectedTemplate;

    public static SmallAppReturnVisitDialogFragment newInstance(String smallAppUsersGid, String contactGid, String customerName, String customerPhone) {
        SmallAppReturnVisitDialogFragment fragment = new SmallAppReturnVisitDialogFragment();
        Bundle args = new Bundle();
        args.putString("smallapp_users_gid", smallAppUsersGid);
        args.putString("contact_gid", contactGid);
        args.putString("name", customerName);
        args.putString("phone", customerPhone);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_small_app_customer_return_visit;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            smallAppUsersGid = getArguments().getString("smallapp_users_gid");
            contactGid = getArguments().getString("contact_gid");
            customerName = getArguments().getString("name");
            customerPhone = getArguments().getString("phone");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 100 is the request code used when onViewClicked starts SelectSmsTemplateActivity,
            // and the two must match.
            if (requestCode == 100) {
                selectedTemplate = SelectSmsTemplateActivity.getResultEntity(data);

                if (selectedTemplate != null) {
                    if (getContext() != null) {
                        // The template's content is copied into the editable box, and on submit
                        // that box's text becomes visit_result, so any edits made there are sent.
                        mTvMessageTemplate.setText("已选择");
                        mTvMessageTemplate.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorSuccess));
                        mEtMessageTemplateContent.setText(selectedTemplate.getContent());
                    }
                } else {
                    // An OK result without an entity clears the label and selectedTemplate but
                    // leaves the content box text as it was.
                    mTvMessageTemplate.setText(null);
                }
            }
        }
    }

    @OnClick({R.id.tv_message_template, R.id.bt_commit, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message_template:
                // requireNonNull throws if the fragment has no context when the label is tapped.
                startActivityForResult(SelectSmsTemplateActivity.newIntentForSelect(Objects.requireNonNull(getContext()), true),
                        100);
                break;
            case R.id.bt_commit:
                submit();
                break;
            case R.id.iv_close:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initApproachesList();
        // Nothing is selected yet at this point, so selectApproach marks index 0 and shows the
        // panel that matches it.
        selectApproach(0);
        setupRecyclerView(mRcvPhotos);
    }

    private void initApproachesList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);

        approachesAdapter = new CustomerReviewApproachesAdapter(CustomerReviewChannelTypeItem.items());
        mRcvCustomerReviewApproaches.setAdapter(approachesAdapter);
        mRcvCustomerReviewApproaches.setLayoutManager(layoutManager);

        mRcvCustomerReviewApproaches.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectApproach(position);
            }
        });
    }

    /**
     * Keeps at most one channel selected. With none selected it selects position; with another one
     * selected it first clears that one. For example, if 2 is selected and 0 is tapped, item 2 is
     * cleared, item 0 is set, both rows are refreshed and the panel follows item 0. Tapping the
     * channel that is already selected does nothing, so a channel cannot be deselected.
     */
    private void selectApproach(int position) {
        int selectedIndex = getSelectedChannelIndex();
        //默认选中，一开始什么 都没选择的时候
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
        }
    }

    //根据选择的渠道更改当前UI，是否显示模板还是输入回访结果
    private void updateTemplateVisibility(CustomerReviewChannelTypeItem item) {
        if (item.getType() == CustomerReviewChannelType.CHANNEL_MARKETING_MESSAGE) {
            mLlMessageTemplate.setVisibility(View.VISIBLE);
            mLlReviewResult.setVisibility(View.GONE);

        } else {
            mLlMessageTemplate.setVisibility(View.GONE);
            mLlReviewResult.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Linear scan for the first selected item; it returns -1 when the adapter is not built yet,
     * its data is empty, or nothing is selected.
     */
    private int getSelectedChannelIndex() {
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

    private CustomerReviewChannelTypeItem getSelectedChannelItem() {
        int selectedIndex = getSelectedChannelIndex();
        if (selectedIndex == -1) {
            return null;
        }
        return approachesAdapter.getData().get(selectedIndex);
    }

    /**
     * The visit request is not sent here; it goes out from onImagesUploaded once the upload step
     * finishes.
     */
    private void submit() {
        if (!validateInput()) {
            return;
        }
        uploadImages();
    }

    /**
     * Marketing message needs a picked template, and any other channel needs non-empty result
     * text; photos are never required.
     */
    private boolean validateInput() {

        if (getSelectedChannelItem() == null) {
            showToast("请选择回访途径");
            return false;
        }

        if (getSelectedChannelItem().getType() == CustomerReviewChannelType.CHANNEL_MARKETING_MESSAGE) {
            if (selectedTemplate == null) {
                showToast("请选择短信模板");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(mEtReviewResult.getText())) {
                showToast(R.string.hint_customer_review_result_input);
                return false;
            }
        }
        return true;
    }


    /**
     * Builds the request from the arguments and the current selection. For marketing message it
     * sends the template gid and the edited template text, with no photos. For other channels it
     * sends the result text plus the returned photo URLs as a JSON array string, if any came back.
     */
    @Override
    protected void onImagesUploaded(List<String> photos) {
        super.onImagesUploaded(photos);
        SmallAppVisitParams requestParams = new SmallAppVisitParams();
        requestParams.setSmallapp_users_gid(smallAppUsersGid);  //小程序用户GID
        requestParams.setPhone(customerPhone);
        if (!TextUtils.isEmpty(contactGid)) {
            requestParams.setContact_gid(contactGid);
        }

        if (!TextUtils.isEmpty(customerName)) {
            requestParams.setName(customerName);
        }

        if (getSelectedChannelItem() != null) {
            TypeItem item = getSelectedChannelItem();
            // The item's type is cast to CustomerReviewChannelType to read the channel code sent
            // as visit_channel.
            requestParams.setVisit_channel(((CustomerReviewChannelType) item.getType()).getType());

            if (item.getType() == CustomerReviewChannelType.CHANNEL_MARKETING_MESSAGE) {
                if (selectedTemplate != null) {
                    requestParams.setSms_template_gid(selectedTemplate.getGid());
                    requestParams.setVisit_result(EditTextUtils.getText(mEtMessageTemplateContent));
                }
            } else {
                requestParams.setVisit_result(EditTextUtils.getText(mEtReviewResult));

                if (!CollectionUtils.isEmpty(photos)) {
                    requestParams.setVisit_result_img(JsonUtils2.stringListToJson(photos));
                }
            }
        }

        XbcClient.SmallAppReturnVisit(requestParams, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                SmallAppReturnVisitDialogFragment.this.showToast(msg);
            }

            @Override
            protected void onGot(Object data, String msg, int code) {
                // Code 1 counts as success, and only then is the dialog dismissed; otherwise the
                // server message is shown and the dialog stays open. The refresh event is posted
                // whatever the code is, but onFailed does not post it.
                if (code == 1) {
                    SmallAppReturnVisitDialogFragment.this.showToast(msg);
                    SmallAppReturnVisitDialogFragment.this.dismissDialog();
                } else {
                    SmallAppReturnVisitDialogFragment.this.showToast(msg);
                }
                SmallAppReturnVisitDialogFragment.this.postEvent(EventType.SMALLAPP_REFRESH);
            }
        });
    }

    /**
     * Posts to the default EventBus; SmallAppCustomerListFragment reloads when it receives
     * SMALLAPP_REFRESH.
     */
    protected void postEvent(EventType eventType) {
        EventBus.getDefault().post(new Event(eventType));
    }
}

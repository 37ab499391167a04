/*
 * Lets the user cancel an order by picking a cancel type from a three-column grid, optionally
 * adding a reason and photos, and submitting. On creation it fetches a cancel preview for the
 * demand and writes a refund summary into the same description text that type selection also
 * writes, so whichever is written last is shown. Submitting checks that a type is selected, then
 * starts the photo upload through the base class. When onImagesUploaded delivers the uploaded
 * image strings, it builds XbcPOrderCancelParams and hands them to the nearest host implementing
 * OrderCancelListener. The fragment never sends the cancel request itself.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseImagesUploadTakeFragment;
import www.lvchehui.com.carteam.entity.item.OrderCancelType;
import www.lvchehui.com.carteam.entity.item.OrderCancelTypeItem;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelPreviewEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.XbcPOrderCancelParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * 需求订单-取消Fragment
 */

public class XbcPOrderCancelFragment extends BaseImagesUploadTakeFragment {
    private static final String TAG = XbcPOrderCancelFragment.class.getSimpleName();

    @BindView(R.id.rcv_cancel_types)
    RecyclerView mRcvCancelTypes;
    @BindView(R.id.tv_cancel_type_des)
    TextView mTvCancelTypeDes;
    @BindView(R.id.ll_cancel_rules_detail)
    LinearLayout mLlCancelRulesDetail;
    @BindView(R.id.ll_cancel_reason_photos)
    LinearLayout mLlCancelReasonPhotos;
    @BindView(R.id.et_cancel_reason)
    EditText mEtCancelReason;
    @BindView(R.id.rcv_photos)
    RecyclerView mRcvPhotos;
    @BindView(R.id.btn_submit)
    Button mBtnMark;

    /**
     * Both are read from the arguments in initData; demandGid drives the preview query and goes
     * into the submitted params.
     */
    private String orderGid;
    private String demandGid;

    /**
     * Arguments are stored under ORDER_GID and DEMAND_GID, the keys initData reads back; note the
     * parameter order is demandGid first, orderGid second.
     */
    public static XbcPOrderCancelFragment newInstance(String demandGid,String orderGid) {

        Bundle args = new Bundle();
        args.putString("ORDER_GID", orderGid);
        args.putString("DEMAND_GID", demandGid);
        XbcPOrderCancelFragment fragment = new XbcPOrderCancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-null entity fills the description text, while a null entity or a failure logs the
     * error and toasts it. onFinished dismisses the loading indicator on either outcome.
     */
    private void queryPreview(String demandGid) {
        showLoading();
        XbcClient.xbcPOrderCancelPreview(demandGid,new EntityObserver<XbcPOrderCancelPreviewEntity>() {
            @Override
            protected void onGot(XbcPOrderCancelPreviewEntity entity, String errorMessage, int errorCode) {
                if (entity != null) {
                    showPreview(entity);
                } else {
                    LogUtils.logDebug(TAG,"queryPreview: " + errorMessage);
                    showToast(errorMessage);
                }
            }

            @Override
            protected void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                LogUtils.logDebug(TAG,"queryPreview: " + errorMessage);
                showToast(errorMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Created in initCancelTypes during onViewCreated; getSelectedType and hasCancelType
     * dereference it, so neither may run before the view exists.
     */
    private TypeItemsListAdapter<OrderCancelTypeItem> cancelTypesAdapter;


    /**
     * The selection callback passes the first selected item's type to updateTypeViews, or null
     * when nothing is selected, which hides both optional sections. The final call lays the view
     * out for CANCEL_IN_RULE before the user selects anything.
     */
    private void initCancelTypes() {
        List<OrderCancelTypeItem> data = OrderCancelTypeItem.items(OrderCancelType.CANCEL_IN_RULE);
        cancelTypesAdapter = new TypeItemsListAdapter<>(data,R.layout.adapter_item_cancel_types,
                (selectedNum, firstSelectedItem) -> updateTypeViews(firstSelectedItem == null ? null : firstSelectedItem.getType()));

        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(),3);
        mRcvCancelTypes.setLayoutManager(manager);
        mRcvCancelTypes.setAdapter(cancelTypesAdapter);
        updateTypeViews(OrderCancelType.CANCEL_IN_RULE);
    }

    /**
     * When no type is selected this shows a prompt and returns false, so validateAndSubmit stops
     * before any upload starts.
     */
    private boolean hasCancelType() {
        if (getSelectedType() == null) {
            showToast(R.string.carTeam_notice_need_select_cancel_type);
            return false;
        }

        return true;
    }

    private void validateAndSubmit() {
        if (!hasCancelType()) return;

        // Uploading is the first submit step; the cancel request only follows later, from
        // onImagesUploaded.
        uploadImages();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            validateAndSubmit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_op_order_cancel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initCancelTypes();
        // Prepares the photo grid that the base image-upload fragment manages.
        setupRecyclerView(mRcvPhotos);

        mBtnMark.setText(R.string.carTeam_opOrderCancel_submitTitle);
        // Without a demandGid no preview is requested, and the description keeps the text set by
        // initCancelTypes.
        if (!TextUtils.isEmpty(demandGid)) {
            queryPreview(demandGid);
        }
    }

    /**
     * The type and the pictures are set only when present. cancel_pics stays unset for a null or
     * empty image list; otherwise it holds the list serialized to JSON.
     */
    private XbcPOrderCancelParams buildParams(List<String> imgs) {
        XbcPOrderCancelParams params = new XbcPOrderCancelParams();
        params.setDemand_gid(demandGid);
        params.setCancel_remark(EditTextUtils.getText(mEtCancelReason));
        params.setCancel_reason(EditTextUtils.getText(mEtCancelReason));
        if (getSelectedType() != null) {
            params.setCancel_type(getSelectedType().getType());
        }
        if (imgs != null && imgs.size() > 0) {
            params.setCancel_pics(JsonUtils2.stringListToJson(imgs));
        }
        return params;
    }

    /**
     * Returns the type of the adapter's first selected item, or null when no item is selected.
     */
    private OrderCancelType getSelectedType() {
        if (cancelTypesAdapter.getFirstSelectedItem() != null) {
            return cancelTypesAdapter.getFirstSelectedItem().getType();
        }

        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderGid = bundle.getString("ORDER_GID");
            demandGid = bundle.getString("DEMAND_GID");

        }
    }

    /**
     * If no host implements OrderCancelListener, the params are never built and the submit ends
     * silently.
     */
    private void submitCancelRequest(List<String> imgs) {
        OrderCancelListener listener = FragmentHostFinder.findHost(this, OrderCancelListener.class);
        if (listener != null) {
            listener.onCancel(buildParams(imgs));
        }
    }

    /**
     * Sets section visibility per type: NATURE hides both sections, CANCEL_IN_RULE shows the rules
     * detail, and OTHER shows the reason-and-photos section. Each non-null case also replaces the
     * description with the type's detail text, overwriting any preview summary.
     */
    private void updateTypeViews(OrderCancelType type) {
        if (type == null) {
            mLlCancelRulesDetail.setVisibility(View.GONE);
            mLlCancelReasonPhotos.setVisibility(View.GONE);
        } else {
            switch (type) {
                case NATURE:
                    mLlCancelRulesDetail.setVisibility(View.GONE);
                    mLlCancelReasonPhotos.setVisibility(View.GONE);
                    mTvCancelTypeDes.setText(type.getDetail());
                    break;
                case CANCEL_IN_RULE:
                    mLlCancelRulesDetail.setVisibility(View.VISIBLE);
                    mLlCancelReasonPhotos.setVisibility(View.GONE);
                    mTvCancelTypeDes.setText(type.getDetail());
                    break;
                case OTHER:
                    mLlCancelRulesDetail.setVisibility(View.GONE);
                    mLlCancelReasonPhotos.setVisibility(View.VISIBLE);
                    mTvCancelTypeDes.setText(type.getDetail());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds one sentence from the preview: the deduction percentage, deposit, fare settlement and
     * refund amount. The percentage and refund pieces pass through EditTextUtils.highlight.
     */
    private void showPreview(XbcPOrderCancelPreviewEntity entity) {
        String refundTip = "当前取消将";
        String deductionPercent = "扣除" + NumberUtils.formatPercent(getDeductionRatio(entity.rule_type)) + "保证金";
        String refundTipMiddle = "（保证金：" + NumberUtils.formatYuanString(entity.vehicle_security_money) + "），车费结算为：" +
                NumberUtils.formatYuanString(entity.motorcade_quotation_money) + "，应退还金额：";
        String refundTipBack = NumberUtils.formatYuanString(entity.refund_money);

        SpannableStringBuilder sb = new SpannableStringBuilder(refundTip);
        sb.append(EditTextUtils.highlight(deductionPercent));
        sb.append(refundTipMiddle);
        sb.append(EditTextUtils.highlight(refundTipBack));
        // toString keeps only the characters, not spans, so any styling has to come from markup in
        // the text, which Html.fromHtml then parses.
        mTvCancelTypeDes.setText(Html.fromHtml(sb.toString()));

    }

    /**
     * Rule type 1 deducts the whole deposit (1.0), 2 deducts half (0.5), and any other value
     * deducts nothing. For example, rule_type 2 passes 0.5 to formatPercent.
     */
    private double getDeductionRatio(Integer ruleType) {
        switch (ruleType) {
            case 1:
                return 1d;
            case 2:
                return 0.5d;
        }
        return 0;
    }

    /**
     * The base class calls this once the upload finishes; the uploaded image strings go straight
     * into the cancel params.
     */
    @Override
    protected void onImagesUploaded(List<String> imgs) {
        super.onImagesUploaded(imgs);
        submitCancelRequest(imgs);
    }
}

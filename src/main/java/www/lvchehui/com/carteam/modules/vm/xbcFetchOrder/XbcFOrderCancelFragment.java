/*
 * Cancellation form for an order. The user picks one of three reasons from a radio group, and each
 * reason reveals its own explanation panel. The user may also type a reason, attach photos, and
 * submit. Submitting calls uploadImages; the request parameters are built only in onImagesUploaded
 * from the image list it receives, then handed to the nearest host that implements
 * OrderCancelListener. The demand id, quote id and security money arrive as fragment arguments set
 * by newInstance.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseImagesUploadTakeFragment;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.vm.XbcFOrderCancelParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class XbcFOrderCancelFragment extends BaseImagesUploadTakeFragment {
  private static final String ARG_DEMAND_GID = "arg_demand_gid";
  private String demandGid;

  private static final String ARG_QUOTE_GID = "arg_quote_gid";
  private String quoteGid;

  private static final String ARG_VEHICLE_SECURITY_MONEY = "arg_vehicle_security_money";
  /**
   * The security deposit is kept as a string and parsed to a number only when the rule-based
   * explanation text is built.
   */
  private String vehicleSecurityMoney;

  @BindView(R.id.rb_cancel_in_rule)
  RadioButton mRbCancelInRule;
  @BindView(R.id.rb_irresistible_reason)
  RadioButton mRbIrresistibleReason;
  @BindView(R.id.rb_other_reason)
  RadioButton mRbOtherReason;
  @BindView(R.id.rg_cancel_types)
  RadioGroup mRgCancelTypes;
  @BindView(R.id.tv_cancel_in_rule_des)
  TextView mTvCancelInRuleDes;
  @BindView(R.id.ll_cancel_in_rule_des)
  LinearLayout mLlCancelInRuleDes;
  @BindView(R.id.tv_irresistible_reason_des)
  TextView mTvIrresistibleReasonDes;
  @BindView(R.id.ll_irresistible_reason_des)
  LinearLayout mLlIrresistibleReasonDes;
  @BindView(R.id.tv_other_reason_des)
  TextView mTvOtherReasonDes;
  @BindView(R.id.et_other_reason)
  EditText mEtOtherReason;
  @BindView(R.id.rcv_other_reason_photos)
  RecyclerView mRcvOtherReasonPhotos;
  @BindView(R.id.ll_other_reason_des)
  LinearLayout mLlOtherReasonDes;
  @BindView(R.id.btn_submit)
  Button mBtnSubmit;

  public XbcFOrderCancelFragment() {
    // Required empty public constructor
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_xbc_fetch_order_of_cancel;
  }

  /**
   * Values travel in an arguments Bundle because arguments survive fragment recreation, while the
   * required empty constructor takes no parameters.
   */
  public static XbcFOrderCancelFragment newInstance(String demandGid,
                                                    String quoteGid, String vehicleSecurityMoney) {
    Bundle args = new Bundle();
    args.putString(ARG_DEMAND_GID, demandGid);
    args.putString(ARG_QUOTE_GID, quoteGid);
    args.putString(ARG_VEHICLE_SECURITY_MONEY, vehicleSecurityMoney);

    XbcFOrderCancelFragment fragment = new XbcFOrderCancelFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);

    // Without arguments the three fields stay null, and the request later carries a null demand
    // id.
    if (getArguments() != null) {
      demandGid = getArguments().getString(ARG_DEMAND_GID);
      quoteGid = getArguments().getString(ARG_QUOTE_GID);
      vehicleSecurityMoney = getArguments().getString(ARG_VEHICLE_SECURITY_MONEY);
    }
  }

  /**
   * The button does not send the cancellation itself; the request is built after the images have
   * been uploaded, in onImagesUploaded.
   */
  @OnClick(R.id.btn_submit)
  public void onViewClicked() {
    uploadImages();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The rule-based reason starts selected with its panel shown. It is checked here before the
    // listener below is attached, so checking it alone would not toggle the panels.
    mRbCancelInRule.setChecked(true);
    showCancelInRuleDes(true);
    // Only one explanation panel is visible at a time. Any other checked id leaves the panels
    // unchanged.
    mRgCancelTypes.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_cancel_in_rule:
          showCancelInRuleDes(true);
          showIrresistibleReasonDes(false);
          showOtherReasonDes(false);
          break;
        case R.id.rb_irresistible_reason:
          showCancelInRuleDes(false);
          showIrresistibleReasonDes(true);
          showOtherReasonDes(false);
          break;
        case R.id.rb_other_reason:
          showCancelInRuleDes(false);
          showIrresistibleReasonDes(false);
          showOtherReasonDes(true);
          break;
      }
    });

    // The text states the rule payout as three times the deposit. For example, a deposit of "200"
    // parses to 200.0 and gives a payout of 600.0; both are formatted as yuan and highlighted
    // inside the HTML text.
    double securityMoney = NumberUtils.parseDoubleOrDefault(vehicleSecurityMoney);
    mTvCancelInRuleDes.setText(Html.fromHtml(
        "当前保证金为" + EditTextUtils.highlight(NumberUtils.formatYuan(securityMoney))
            + "，若要取消订单，将依据平台取消规则赔付3倍保证金共计"
            + EditTextUtils.highlight(NumberUtils.formatYuan(securityMoney * 3)) + "给客户。"
    ));

    setupRecyclerView(mRcvOtherReasonPhotos);

    mBtnSubmit.setText(R.string.submit);
  }

  private void showCancelInRuleDes(boolean see) {
    mLlCancelInRuleDes.setVisibility(see ? View.VISIBLE : View.GONE);
  }

  private void showIrresistibleReasonDes(boolean see) {
    mLlIrresistibleReasonDes.setVisibility(see ? View.VISIBLE : View.GONE);
  }

  private void showOtherReasonDes(boolean see) {
    mLlOtherReasonDes.setVisibility(see ? View.VISIBLE : View.GONE);
  }

  private XbcFOrderCancelParams buildParams(List<String> photos) {
    XbcFOrderCancelParams params = new XbcFOrderCancelParams();
    params.setDemand_gid(demandGid);
    String reason = EditTextUtils.getText(mEtOtherReason);
    params.setCancel_reason(reason);
    params.setCancel_remark(EditTextUtils.getText(mEtOtherReason));

    // Maps the checked reason to the cancel type: rule is 1, irresistible reason is 2, other
    // reason is 3. If none is checked, the type is left unset.
    if (mRbCancelInRule.isChecked()) {
      params.setCancel_type(1);
    }
    else if (mRbIrresistibleReason.isChecked()) {
      params.setCancel_type(2);
    }
    else if (mRbOtherReason.isChecked()) {
      params.setCancel_type(3);
    }

    // Photos are sent as one JSON array string, and only when at least one was uploaded. A null or
    // empty list leaves the field unset.
    if (photos != null && photos.size() > 0) {
      params.setCancel_pics(JsonUtils2.stringListToJson(photos));
    }
    return params;
  }

  @Override
  protected void onImagesUploaded(List<String> imageInfos) {
    super.onImagesUploaded(imageInfos);
  
    // If no host implements OrderCancelListener, the uploaded photos go unused and nothing is
    // submitted.
    OrderCancelListener orderCancelListener = FragmentHostFinder.findHost(this, OrderCancelListener.class);
    if (null != orderCancelListener) {
      orderCancelListener.onOrderCancel(buildParams(imageInfos));
    }
  }
}

/*
 * Collects a deposit confirmation for a vehicle demand flow: it loads the order's deposit figures,
 * lets the user pick a payment channel and a receiving account, then submits. On submit the form
 * is validated and screenshots are uploaded through the base class. Once onImagesUploaded fires,
 * the filled-in CustomerFlowParams go to the host that implements CustomerFlowCancelListener, and
 * the host sends the request. The chosen channel and account are stored on their text views and
 * read back with getChannelFromView and getAccountFromView.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.VmChannelType;
import www.lvchehui.com.carteam.entity.item.VmFlowType;
import www.lvchehui.com.carteam.entity.item.VmSettleType;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDepositDetailEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.CustomerFlowParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * description：押金确认
 */
public class DepositConfirmFragment extends BaseFlowAddFragment {

  @BindView(R.id.tv_flow_summary)
  TextView mTvFlowSummary;
  @BindView(R.id.tv_payment_money_hint)
  TextView mTvPaymentMoneyHint;
  @BindView(R.id.et_payment_money)
  ClearEditText mEtPaymentMoney;
  @BindView(R.id.tv_payment_channel)
  TextView mTvPaymentChannel;
  @BindView(R.id.ll_payment_channel)
  LinearLayout mLlPaymentChannel;
  @BindView(R.id.tv_motorcade_gather_account)
  TextView mTvMotorcadeGatherAccount;
  @BindView(R.id.ll_motorcade_gather_account)
  LinearLayout mLlMotorcadeGatherAccount;
  @BindView(R.id.et_remark_des)
  EditText mEtRemarkDes;
  @BindView(R.id.rcv_screenshots)
  RecyclerView mRcvScreenshots;
  @BindView(R.id.btn_submit)
  Button mBtnSubmit;
  @BindView(R.id.rl_submit)
  RelativeLayout mRlSubmit;

  /**
   * Filled from the arguments in initData. vehicleDemandGid drives the detail request, and flowGid
   * goes into the submitted params.
   */
  private String vehicleDemandGid;
  private String flowGid;

  public static DepositConfirmFragment newInstance(String vehicleDemandGid, String flowGid) {
    Bundle args = new Bundle();
    args.putString("ARG_VEHICLE_DEMAND_GID", vehicleDemandGid);
    args.putString("ARG_FLOW_GID", flowGid);
    DepositConfirmFragment fragment = new DepositConfirmFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_deposit_confirm;
  }

  /** 加载押金详情 */
  private void loadDepositDetail(String gid) {
    XbcClient.vmOrderDepositDetail(gid, new EntityObserver<VmOrderDepositDetailEntity>() {
      @Override
      protected void onFinished() {
        super.onFinished();
      }

      @Override
      protected void onGot(VmOrderDepositDetailEntity model, String message, int code) {
        // A successful response with no body shows the server message instead of filling the form.
        if (model != null) {
          fillDetail(model);
        } else {
          showToast(message);
        }
      }

      @Override
      protected void onFailed(String message) {
        super.onFailed(message);
        showToast(message);
      }
    });
  }

  /**
   * Text that cannot be parsed yields NumberUtils' default value instead of throwing.
   */
  private double getPaymentMoney() {
    return NumberUtils.parseDoubleOrDefault(EditTextUtils.getText(mEtPaymentMoney));
  }

  /**
   * Checks the amount, then the channel, then the account, and stops at the first failure with a
   * single toast, so the user sees only the first problem.
   */
  private boolean validateForm() {
    if (getPaymentMoney() <= NumberUtils.DEFAULT_DOUBLE) {
      showToast("金额不能为空且必须大于0");
      return false;
    }

    if (getChannelType(mTvPaymentChannel) == VmChannelType.CHANNEL_UNKNOWN) {
      showToast(R.string.empty_payment_channel);
      return false;
    }

    if (getSelectedAccount() == null) {
      showToast(R.string.empty_payment_account);
      return false;
    }
    return true;
  }

  /**
   * Validation gates the upload; submission then continues asynchronously in onImagesUploaded, not
   * here.
   */
  private void submit() {
    if (!validateForm()) {
      return;
    }
    uploadImages();
  }

  @OnClick({ R.id.tv_payment_channel, R.id.tv_motorcade_gather_account, R.id.btn_submit })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_payment_channel:
        showChannels();
        break;
      case R.id.tv_motorcade_gather_account:
        selectChannel(mTvPaymentChannel);
        break;
      case R.id.btn_submit:
        submit();
        break;
      default:
    }
  }

  @Override
  protected VmGatherAccountItemEntity getSelectedAccount() {
    return getAccountFromView(mTvMotorcadeGatherAccount);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mTvPaymentMoneyHint.setText(R.string.deposit_money);
    setupRecyclerView(mRcvScreenshots);
    // The detail is loaded once the views exist, because fillDetail writes into them.
    loadDepositDetail(vehicleDemandGid);
  }

  @Override
  protected void onChannelSelected(VmMoneyChannelItemEntity channelItem) {
    bindChannel(channelItem, mTvPaymentChannel, mTvMotorcadeGatherAccount);
  }

  @Override
  protected void onAccountSelected(VmGatherAccountItemEntity accountItem) {
    bindAccount(accountItem, mTvMotorcadeGatherAccount);
  }

  @Override
  protected boolean isFilterEnabled() {
    return false;
  }

  /**
   * Passes the uploaded image list on unchanged; buildParams accepts it null or empty.
   */
  @Override
  protected void onImagesUploaded(List<String> images) {
    super.onImagesUploaded(images);
    showAccountDialog(images);
  }

  @Override
  protected VmMoneyChannelItemEntity getSelectedChannel() {
    return getChannelFromView(mTvPaymentChannel);
  }

  @Override
  protected void initData(Bundle args) {
    super.initData(args);
    // Without arguments both ids stay null.
    if (getArguments() != null) {
      vehicleDemandGid = getArguments().getString("ARG_VEHICLE_DEMAND_GID");
      flowGid = getArguments().getString("ARG_FLOW_GID");
    }
  }

  /** 交给宿主提交押金确认 */
  private void showAccountDialog(List<String> images) {
    // The host is looked up at submit time. If no host implements CustomerFlowCancelListener,
    // nothing is sent and no message is shown.
    CustomerFlowCancelListener listener =
        FragmentHostFinder.findHost(this, CustomerFlowCancelListener.class);
    if (listener != null) {
      listener.cancelCustomerFlow(buildParams(images));
    }
  }

  /** 创建押金确认提交参数 */
  private CustomerFlowParams buildParams(List<String> images) {
    // The flow type is always FLOW_FROM_CUSTOMER and the settle type always SETTLE_CASH. Only the
    // amount, channel, account, remarks and images come from the form.
    CustomerFlowParams model = new CustomerFlowParams();
    model.setVehicle_demand_flow_gid(flowGid);
    model.setTypes(VmFlowType.FLOW_FROM_CUSTOMER.getTypeCode());
    model.setMoney(getPaymentMoney());
    model.setBack_type(VmSettleType.SETTLE_CASH.getType());

    // These null checks repeat validateForm's, so the params can still be built when no channel or
    // account was picked; those fields are then left unset.
    if (getChannelFromView(mTvPaymentChannel) != null) {
      model.setReceivables_type(getChannelType(mTvPaymentChannel).getType());
    }

    if (getSelectedAccount() != null) {
      model.setReceivables(getSelectedAccount().gid);
    }

    model.setRemarks(EditTextUtils.getText(mEtRemarkDes));
    // Images are sent as one JSON array string. For example, two references a and b become
    // ["a","b"]. With no images, the attachment field is not set.
    if (images != null && images.size() > 0) {
      model.setImg_attachment(new Gson().toJson(images));
    }
    return model;
  }

  /**
   * The summary shows the quoted total, with no_tell_money as the deposit. The editable amount
   * field is prefilled with model.money, which the user may change before submitting.
   */
  private void fillDetail(VmOrderDepositDetailEntity model) {
    String totalMoney = NumberUtils.formatDecimalString(model.quote_money);
    String deposit = NumberUtils.formatDecimalString(model.no_tell_money);
    mTvFlowSummary.setText(OrderDisplayHelper.orderTotalHtml(totalMoney, deposit));
    mEtPaymentMoney.setText(NumberUtils.formatDecimalString(model.money));
  }
}

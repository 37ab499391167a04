/*
 * Collects the reasons for cancelling a demand and hands them to the host activity. Reasons come
 * from a multi-select two-column grid, at least one must be chosen before submitting, and the
 * free-text field goes along as a remark. When the view is created it also fetches the user's
 * details. If the shouldReduceCredit argument is true, those details fill a warning showing the
 * current credit score. Submitting builds XbcPOrderCancelParams and passes them to the nearest
 * host implementing OrderCancelListener, which sends the request.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.item.OrderCancelReasonTypeItem;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.XbcPOrderCancelParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.LogUtils;

public class XbcPOrderDemandCancelFragment extends BaseFragment {

  private static final String TAG = XbcPOrderDemandCancelFragment.class.getSimpleName();

  @BindView(R.id.ll_credit_value_warn)
  LinearLayout mLlCreditValueWarn;

  @BindView(R.id.tv_credit_value_warn)
  TextView mTvCreditValueWarn;

  @BindView(R.id.rcv_cancel_reasons)
  RecyclerView mRcvCancelReasons;

  @BindView(R.id.et_other_reasons)
  EditText mEtOtherReasons;

  @BindView(R.id.btn_submit)
  Button mBtnSubmit;

  /**
   * Created in initReasons during onViewCreated; buildParams and hasReasonSelected read from it.
   */
  private TypeItemsListAdapter<OrderCancelReasonTypeItem> reasonsAdapter;

  private String demandGid;

  /**
   * Read from the arguments; showCreditWarning uses it to decide whether the warning appears at
   * all.
   */
  private boolean shouldReduceCredit;

  @OnClick(R.id.btn_submit)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.btn_submit) {
      submit();
    }
  }

  /**
   * cancel_reason carries the selected reason descriptions as JSON, and cancel_remark carries the
   * typed text.
   */
  private XbcPOrderCancelParams buildParams() {
    XbcPOrderCancelParams params = new XbcPOrderCancelParams();

    params.setDemand_gid(demandGid);
    params.setCancel_reason(reasonsAdapter.getSelectedDescriptionsJson());
    params.setCancel_remark(EditTextUtils.getText(mEtOtherReasons));
    return params;
  }

  private void initReasons() {
    List<OrderCancelReasonTypeItem> data = OrderCancelReasonTypeItem.items();
    // Gets a null listener, so selection changes update no other views.
    reasonsAdapter = new TypeItemsListAdapter<OrderCancelReasonTypeItem>(data,R.layout.adapter_item_horizontal_multi_select,false ,true,null);
    FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),2);
    mRcvCancelReasons.setLayoutManager(manager);
    mRcvCancelReasons.setAdapter(reasonsAdapter);
  }

  /**
   * Checking the first selected item is enough to tell whether any reason is chosen; if none is,
   * the prompt is shown and submit stops.
   */
  private boolean hasReasonSelected() {
    if (reasonsAdapter.getFirstSelectedItem() == null) {
      showToast(R.string.carTeam_needSelectNatural);
      return false;
    }

    return true;
  }


  /**
   * Failures are only logged, and the warning then stays as the layout left it. The loading
   * indicator is dismissed on every outcome.
   */
  private void loadUserDetail() {
    showLoading();
    XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
      @Override
      protected void onGot(UserDetailEntity userDetailEntity, String errorMessage, int errorCode) {
        if (userDetailEntity != null) {
          showCreditWarning(userDetailEntity);
        } else {
          LogUtils.logDebug(TAG, "userDetail(): " + errorMessage);
        }
      }

      @Override
      protected void onFailed(String errorMessage) {
        super.onFailed(errorMessage);
        LogUtils.logDebug(TAG, "userDetail(): " + errorMessage);
      }

      @Override
      protected void onFinished() {
        super.onFinished();
        dismissLoading();
      }
    });
  }

  /**
   * The score is inserted through %s, so a credit_score of 10 appears as 10 in the message.
   */
  private void showCreditWarning(UserDetailEntity entity) {
    if (shouldReduceCredit) {
      mLlCreditValueWarn.setVisibility(View.VISIBLE);
      mTvCreditValueWarn.setText(String.format(Locale.CHINESE, "您当前信用值为%s分，取消订单将被扣除2分，总分为0禁止使用", entity.credit_score));
    } else {
      mLlCreditValueWarn.setVisibility(View.GONE);
    }
  }

  private void submit() {
    if (!hasReasonSelected()) return;

    // If no host implements OrderCancelListener, the submit ends silently after validation.
    OrderCancelListener listener = FragmentHostFinder.findHost(this, OrderCancelListener.class);
    if (listener != null) {
      listener.onCancel(buildParams());
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_op_order_demand_cancel;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    loadUserDetail();
    initReasons();
    mBtnSubmit.setText(R.string.carTeam_btn_opOrder_demand_cancel);
  }

  public static XbcPOrderDemandCancelFragment newInstance(String demandGid,boolean shouldReduceCredit) {

    Bundle args = new Bundle();
    args.putString("ARG_DEMAND_GID", demandGid);
    args.putBoolean("ARG_SHOULD_REDUCE_CREDIT_VALUE", shouldReduceCredit);
    XbcPOrderDemandCancelFragment fragment = new XbcPOrderDemandCancelFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // getArguments is used without a null check, so the fragment must be created through
    // newInstance, which always sets both keys.
    demandGid = getArguments().getString("ARG_DEMAND_GID");
    shouldReduceCredit = getArguments().getBoolean("ARG_SHOULD_REDUCE_CREDIT_VALUE");
  }
}

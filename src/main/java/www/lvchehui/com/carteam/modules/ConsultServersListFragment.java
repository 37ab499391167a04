/*
 * Shows the service contacts for one demand in a paged list and lets the user phone any of them.
 * The demand id comes in through the fragment arguments, is read in initEventAndData, and is sent
 * with every list request. The inner adapter draws each row according to the contact's type.
 * Tapping a row stores its phone number and asks for the call permission; the call is placed only
 * from the permission-granted callback, which reads and then clears that stored number.
 */
package www.lvchehui.com.carteam.modules;

import android.Manifest;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.entity.ConsultServerEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.SystemUtils;

public class ConsultServersListFragment extends BaseListFragment<ConsultServerEntity> {


  /**
   * Null when the fragment was built without arguments; it is then passed as-is to every list
   * request.
   */
  private String demandGid;
  private static final String ARG_DEMAND_GID = "ARG_DEMAND_GID";

  /**
   * Holds the number between the permission request and its result, because the PermissionGen
   * callbacks take no parameters. It is cleared once the call is placed.
   */
  private String phoneToCall;

  /**
   * Request code 17 must match the requestCode of both annotated callbacks below, or neither runs.
   * A second tap before the result replaces the stored number, so the latest tap is the one
   * dialled.
   */
  private void callPhone(String phone) {/** 拨打电话 */
    this.phoneToCall = phone;
    PermissionGen.needPermission(this,
        17,
        new String[]{Manifest.permission.CALL_PHONE}
    );
  }
  /**
   * Runs when CALL_PHONE is refused; the stored number is left as it is.
   */
  @PermissionFail(requestCode = 17)
  public void getCallPhonePermissionFailed() {
    ToastUtil.showShortToast(getContext(), "请允许电话拨打权限");
  }

  @PermissionSuccess(requestCode = 17) // 拨打手机号权限获取成功的回调
  public void getCallPhonePermissionSucceed() {
    LogUtils.logDebug("权限回调拨打手机号：" + phoneToCall);
    SystemUtils.callPhone(getActivity(), phoneToCall);
    phoneToCall = null;
  }


  /**
   * The id is kept under ARG_DEMAND_GID in the arguments bundle, so it is still there when the
   * fragment is recreated from its arguments.
   */
  public static ConsultServersListFragment newInstance(String orderId) {
    Bundle bundle = new Bundle();


    bundle.putString(ARG_DEMAND_GID, orderId);
    ConsultServersListFragment fragment = new ConsultServersListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initEventAndData() {
    super.initEventAndData();
    if (getArguments() != null) {
      this.demandGid = getArguments().getString(ARG_DEMAND_GID);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_consult_servers;
  }

  @Override
  protected void onEventGot(EventType event) {

  }

  @Override
  public void onRefresh() {
    super.onRefresh();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  protected BaseAdapter<ConsultServerEntity, BaseViewHolder> createAdapter() {
    return new ConsultServerAdapter();
  }

  /**
   * Runs the base class step first and then makes the same request as loadData, with the same
   * demand id and the same refreshObserver.
   */
  @Override
  protected void nextPage() {
    super.nextPage();
    XbcClient.getVehicleManage(demandGid, refreshObserver);
  }

  @Override
  protected void loadData() {
    XbcClient.getVehicleManage(demandGid, refreshObserver);
  }

  /**
   * Binds each contact row and routes taps on its three clickable parts to onItemChildClick, which
   * the constructor registers as its own listener.
   */
  private class ConsultServerAdapter extends BaseAdapter<ConsultServerEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    ConsultServerAdapter() {
      super(R.layout.item_consult_server);
      setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultServerEntity entity) {
      super.convert(helper, entity);
      if (entity == null) {
        LogUtils.logDebug(TAG, "咨询客服：entity == null");
        return;
      }


      LinearLayout mLlConsultItem = helper.getView(R.id.ll_consult_item);
      LinearLayout mLlHeirHelp = helper.getView(R.id.ll_heir_help);
      TextView mTvHeirHelpName = helper.getView(R.id.tv_heir_help_name);
      TextView mTvHeirHelpTip = helper.getView(R.id.tv_heir_help_tip);
      TextView mTvHeirHelpPhone = helper.getView(R.id.tv_heir_help_phone);
      // Type 2 swaps the row for the fallback contact panel, filling name, phone and a tinted
      // hint. Every other type shows the regular item instead. Both branches set both visibilities
      // because rows are reused for other positions.
      if (entity.type == 2) {
        mLlHeirHelp.setVisibility(View.VISIBLE);
        mLlConsultItem.setVisibility(View.GONE);
        mTvHeirHelpName.setText(entity.true_name);
        mTvHeirHelpPhone.setText(entity.phone);
        String tip = "服务顾问无法满意答复或联系不上再联系TA";
        SpannableString span = new SpannableString(tip);
        // The hint is 20 characters long (indices 0 to 19). The grey span covers 0 to 16 and the
        // red span covers 18 and 19, the closing "TA"; index 17 keeps the view's own colour. Both
        // ends must stay within the string's length or setSpan throws.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_a5a5a5)), 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 18, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvHeirHelpTip.setText(span);
      } else {
        mLlHeirHelp.setVisibility(View.GONE);
        mLlConsultItem.setVisibility(View.VISIBLE);
      }

      //头像
      CircleImageView mCvConsultManager = helper.getView(R.id.cv_consult_manager);
      // An empty avatar skips loading, so the image view keeps whatever it already showed.
      if (!TextUtils.isEmpty(entity.avatar)) {
        ImageLoaderHelper.loadWithPlaceholder(getContext(),entity.avatar, mCvConsultManager);
      }
      //头像创建
      CircleImageView mCvCreateOrder = helper.getView(R.id.cv_create_order);
      if (!TextUtils.isEmpty(entity.avatar)) {
        ImageLoaderHelper.loadWithPlaceholder(getContext(),entity.avatar, mCvCreateOrder);
      }
      //姓名、电话
      TextView mTvConsultManagerPhone = helper.getView(R.id.tv_phone);
      TextView mTvConsultCreatePhone = helper.getView(R.id.tv_consult_create_phone);
      TextView mTvConsultRemark = helper.getView(R.id.tv_consult_remark);
      ImageView mIvConsultBackRoundBg = helper.getView(R.id.iv_consult_backround_bg);

      // Types 1, 2 and 3 hide the separate phone view, show the remark and put name and phone on
      // one line through OrderDisplayHelper.joinWithSpace. Type 9 shows the name and phone in
      // separate views with the manager icon. Any other type changes none of these views. For type
      // 2 the item set up here is already hidden by the block above.
      switch (entity.type) {
        case 1:
          mLlConsultItem.setBackgroundResource(R.drawable.img_create_consult_servers_bg);
          mTvConsultManagerPhone.setVisibility(View.GONE);
          mTvConsultRemark.setVisibility(View.VISIBLE);
          mIvConsultBackRoundBg.setBackgroundResource(R.drawable.ic_consult_servers_create_normal);
          mTvConsultCreatePhone.setText(OrderDisplayHelper.joinWithSpace(entity.true_name, entity.phone));
          break;
        case 2:
          mLlConsultItem.setBackgroundResource(R.drawable.img_create_consult_servers_bg);
          mTvConsultManagerPhone.setVisibility(View.GONE);
          mTvConsultRemark.setVisibility(View.VISIBLE);
          mIvConsultBackRoundBg.setBackgroundResource(R.drawable.ic_consult_servers_create_normal);
          mTvConsultCreatePhone.setText(OrderDisplayHelper.joinWithSpace(entity.true_name, entity.phone));
          break;
        case 3:
          mLlConsultItem.setBackgroundResource(R.drawable.img_create_consult_servers_bg);
          mTvConsultManagerPhone.setVisibility(View.GONE);
          mTvConsultRemark.setVisibility(View.VISIBLE);
          mIvConsultBackRoundBg.setBackgroundResource(R.drawable.ic_consult_servers_create_normal);
          mTvConsultCreatePhone.setText(OrderDisplayHelper.joinWithSpace(entity.true_name, entity.phone));
          break;
        case 9:
          mLlConsultItem.setBackgroundResource(R.drawable.img_create_consult_servers_bg);
          mTvConsultManagerPhone.setVisibility(View.VISIBLE);
          mTvConsultRemark.setVisibility(View.GONE);
          mIvConsultBackRoundBg.setBackgroundResource(R.drawable.ic_consult_servers_manager_normal);
          mTvConsultCreatePhone.setText(entity.true_name);
          mTvConsultManagerPhone.setText(entity.phone);
          break;
      }
      mTvConsultRemark.setText("请优先联系TA");
      // Only these three ids reach onItemChildClick; another clickable view needs its own
      // addOnClickListener call here.
      helper.addOnClickListener(R.id.iv_consult_backround_bg);
      helper.addOnClickListener(R.id.ll_consult_item);
      helper.addOnClickListener(R.id.ll_heir_help);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      ConsultServerEntity entity = getData().get(position);
      if (entity == null) {
        LogUtils.logDebug(TAG, "咨询客服：entity == null");
        return;
      }
      // The background image and the regular item both dial the contact's phone; the fallback
      // panel does the same but shows its own message when the number is empty. An empty number
      // shows a toast and requests no permission.
      switch (view.getId()) {
        case R.id.iv_consult_backround_bg:
        case R.id.ll_consult_item:
          if (!TextUtils.isEmpty(entity.phone)) {
            callPhone(entity.phone);
          } else {
            ConsultServersListFragment.this.showToast("客服手机号为空");
          }
          break;
        case R.id.ll_heir_help:
          if (!TextUtils.isEmpty(entity.phone)) {
            callPhone(entity.phone);
          } else {
            ConsultServersListFragment.this.showToast("巡查管理员手机号为空");
          }
          break;
      }
    }
  }


}

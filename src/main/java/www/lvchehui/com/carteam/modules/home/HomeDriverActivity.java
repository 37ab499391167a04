package www.lvchehui.com.carteam.modules.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.bean.DriverPermissionResultBean;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.TimeStampEntity;
import www.lvchehui.com.carteam.entity.vm.UnReadMsg;
import www.lvchehui.com.carteam.helper.SharedPrefsStore;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.HelpCenterActivity;
import www.lvchehui.com.carteam.modules.MsgCenterActivity;
import www.lvchehui.com.carteam.modules.SuggestionFeedbackActivity;
import www.lvchehui.com.carteam.modules.accessmanage.AccessManageActivity;
import www.lvchehui.com.carteam.modules.creditvalue.CreditValueActivity;
import www.lvchehui.com.carteam.modules.freeride.FreeRideReleaseFirstActivity;
import www.lvchehui.com.carteam.modules.lostorders.LostOrdersListActivity;
import www.lvchehui.com.carteam.modules.mywallet.MyWalletActivity;
import www.lvchehui.com.carteam.modules.order.OrdersManagerActivity;
import www.lvchehui.com.carteam.modules.setting.SettingActivity;
import www.lvchehui.com.carteam.modules.update.AppUpdatePromptListener;
import www.lvchehui.com.carteam.modules.update.UpdateChecker;
import www.lvchehui.com.carteam.modules.xlevel.XLevelActivity;
import www.lvchehui.com.carteam.tools.AppExitHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.anti.AntiDebug;
import www.lvchehui.com.carteam.view.MessageDialog;

/**
 * 司机首页
 */
@ContentView(R.layout.activity_home_driver) public class HomeDriverActivity extends BaseActivity {


  private static final String TAG = HomeDriverActivity.class.getSimpleName();
  /*姓名缩写*/
  @ViewInject(R.id.name_initial_view) private TextView nameInitialView;
  @ViewInject(R.id.name_view) private TextView nameView;
  @ViewInject(R.id.motorcade_type_view) private TextView motorcadeTypeView;

  @ViewInject(R.id.release_hint_view) private TextView releaseHintView;
  /*消息数量*/
  @ViewInject(R.id.unread_badge_view) private TextView unreadBadgeView;

  @ViewInject(R.id.month_income_view) private TextView monthIncomeView;

  @ViewInject(R.id.score_view) private TextView scoreView;

  @ViewInject(R.id.credit_view) private TextView creditView;

  @ViewInject(R.id.month_success_view) private TextView monthSuccessView;

  @ViewInject(R.id.lost_order_count_view) private TextView lostOrderCountView;

  @ViewInject(R.id.assess_view) private TextView assessView;

  @ViewInject(R.id.release_free_ride_layout) private LinearLayout releaseFreeRideLayout;

  @ViewInject(R.id.release_image) private ImageView releaseImage;

  //订单处理中消息提示
  @ViewInject(R.id.demand_deal_badge) private TextView demandDealBadge;
  @ViewInject(R.id.demand_deal_hint) private TextView demandDealHint;

  //失单消息提示
  @ViewInject(R.id.lost_order_badge) private TextView lostOrderBadge;

  /**
   * xUtils binds these view ids to homeDriverOnClick.
   */
  @Event({
          R.id.msg_center_image,
          R.id.credit_view,
          R.id.score_view,

          R.id.pending_orders_layout,
          R.id.release_free_ride_layout,
          R.id.help_layout,
          R.id.my_wallet_layout,
          R.id.consult_layout,
          R.id.lost_order_layout,
          R.id.ll_home_authority_manage,
          R.id.feedback_layout,
          R.id.setting_layout
  })
  private void homeDriverOnClick(View view) {
    switch (view.getId()) {
      case R.id.msg_center_image:/*消息中心*/
        startActivity(MsgCenterActivity.newIntent(this));
        break;
      case R.id.score_view:/*信度积分*/
        startActivity(XLevelActivity.newIntent(this));
        break;
      case R.id.credit_view:/*信用价值*/
        startActivity(CreditValueActivity.createIntent(this));
        break;
      case R.id.consult_layout:/*咨询服务人员*/
        openConsultServers();
        break;
      /** 待处理需求单 */
      case R.id.pending_orders_layout:
        startActivity(OrdersManagerActivity.newIntent(this));
        break;

      /** 我的钱包 */
      case R.id.my_wallet_layout:
        startActivity(MyWalletActivity.newIntent(this));
        break;

      /** 发布顺风车 */
      case R.id.release_free_ride_layout:
        startActivity(new Intent(this, FreeRideReleaseFirstActivity.class));
        break;

      /** 失单处理 */
      case R.id.lost_order_layout:
        startActivity(new Intent(this, LostOrdersListActivity.class));
        break;
      case R.id.ll_home_authority_manage:
        startActivity(new Intent(this, AccessManageActivity.class));
        break;

      /**
       * 帮助中心
       */case R.id.help_layout:
        startActivity(new Intent(this, HelpCenterActivity.class));
        break;
        //意见反馈
      case R.id.feedback_layout:
        startActivity(new Intent(this, SuggestionFeedbackActivity.class));
        break;

      //跳转到设置页面
      case R.id.setting_layout:
        startActivity(SettingActivity.createIntent(this));
        break;
      default:
        break;
    }
  }

  private void openConsultServers() {
    startActivity(ConsultServersListActivity.createIntent(this));
  }

  /**
   * 加载首页数据
   */
  private void loadLeaderHome() {
    // Each response overwrites the home figures and saves the tracer and leader gids.
    // registerActivity runs whether the load succeeds or fails.
    XbcClient.leaderHome(new EntityObserver<DriverGroupDataEntity>() {
      @Override
      protected void onGot(DriverGroupDataEntity data, String msg, int count) {
        showHomeData(data);
      }

      @Override
      protected void onFailed(String errMsg) {
        super.onFailed(errMsg);
      }

      @Override
      protected void onFinished() {
        super.onFinished();
        registerActivity();
      }
    });
  }

  /**
   * 获取司机权限
   */
  private void loadPermissions() {
    ServerApi.getInstance().getDriverPermission(new ResponseCallback<DriverPermissionResultBean>() {
      @Override
      public void onSuccess(DriverPermissionResultBean driverPermissionResultBean) {
        super.onSuccess(driverPermissionResultBean);

        // All four flags are reset to false first, so a permission the server no longer lists is
        // revoked. They stay false when errCode is -1.
        SharedPrefsStore.getInstance().putBoolean("access_release_quotation", false);
        SharedPrefsStore.getInstance().putBoolean("access_release_free_ride", false);
        SharedPrefsStore.getInstance().putBoolean("access_replace_driver", false);
        SharedPrefsStore.getInstance().putBoolean("access_replace_car", false);

        if (driverPermissionResultBean.errCode != -1){
          List<DriverPermissionItemEntity> list = driverPermissionResultBean.resData;
          LogUtils.logDebug("司机拥有的权限列表：" + list);
          // Each menu_value from 1 to 4 grants one flag. Other values are ignored, and a repeated
          // value just sets the same flag again.
          for (DriverPermissionItemEntity entity : list) {
            String menuValue = entity.menu_value;

            if (TextUtils.equals(menuValue, "1")) {/*发布报价*/
              SharedPrefsStore.getInstance().putBoolean("access_release_quotation", true);
            }
            if (TextUtils.equals(menuValue, "2")) {/*发布顺风车*/
              SharedPrefsStore.getInstance().putBoolean("access_release_free_ride", true);
            }
            if (TextUtils.equals(menuValue, "3")) {/*我要代驾*/
              SharedPrefsStore.getInstance().putBoolean("access_replace_driver", true);
            }
            if (TextUtils.equals(menuValue, "4")) {/*我要租车*/
              SharedPrefsStore.getInstance().putBoolean("access_replace_car", true);
            }
          }
        }

        // This runs for error responses too, so the release entry is disabled until a list grants
        // it.
        updateReleaseAccess();
      }
    });
  }

  private void loadUnreadCount() {
    XbcClient.msgsUnreadCount(new EntityObserver<UnReadMsg>() {
      @Override
      protected void onGot(UnReadMsg unReadMsg, String msg, int count) {
        // The badge is updated only when count is exactly 1. Otherwise the last shown value stays.
        if (count == 1) {
          showUnreadCount(unReadMsg);
        }
      }

      @Override protected void onFinished() {
        super.onFinished();
      }
    });
  }

  private void showPromptDialog() {
    MessageDialog dialog = new MessageDialog(this);
    dialog.create();
    dialog.setTitle(R.string.prompt_dialog_title);
    dialog.setMessage(R.string.prompt_dialog_msg);
    dialog.setCancelButton(v -> {
    });
    dialog.setConfirmButton(R.string.contact_servicers, v -> {
      openConsultServers();
    });
    dialog.show();
  }

  /**
   * Called from onResume, so all three requests run again each time this page returns to the
   * front.
   */
  private void refreshData() {
    loadUnreadCount();
    loadLeaderHome();
    loadPermissions();
  }

  /**
   * 显示用户名
   */
  private void showUserName() {
    String userName = UserSession.getTrueName();
    if (TextUtils.isEmpty(userName)) return;
    // The first character goes into the initial view and the rest into the name view. A
    // one-character name leaves the name view unchanged.
    String firstName = userName.substring(0, 1);
    String secondName = userName.substring(1);
    if (!TextUtils.isEmpty(firstName)) {
      nameInitialView.setText(firstName);
    }
    if (!TextUtils.isEmpty(secondName)) {
      nameView.setText(secondName);
    }
  }

  /**
   * 更新发布顺风车的权限，是否可以发布顺风车
   */
  private void updateReleaseAccess() {
    // Defaults to false, so the release entry stays disabled until a permission response has
    // stored true.
    boolean hasReleaseFreeRide = SharedPrefsStore.getInstance().getBoolean("access_release_free_ride", false);
    releaseFreeRideLayout.setEnabled(hasReleaseFreeRide);
    releaseFreeRideLayout.setClickable(hasReleaseFreeRide);
    releaseImage.setEnabled(hasReleaseFreeRide);
  }

  /**
   * 同步服务器时间
   */
  private void syncServerTime() {
    XbcClient.serverTimeQuery(new EntityObserver<TimeStampEntity>() {
      @Override protected void onGot(TimeStampEntity timeStampEntity, String msg, int count) {
        if (timeStampEntity == null){
          LogUtils.logDebug(TAG, msg);
          return;
        }

        // The field name timeamp is used as it is spelled on TimeStampEntity.
        TimeUtils.syncServerTime(timeStampEntity.timeamp);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AntiDebug.setAntiDebugCallback(()->{AppExitHelper.exitApp(HomeDriverActivity.this);});
    syncServerTime();
    // The update check runs only when the page is opened right after login. Closing the update
    // dialog also finishes this page.
    boolean isFromLogin = getIntent().getBooleanExtra("is_from_login", false);
    if (isFromLogin){
      UpdateChecker.getInstance().checkUpdate(this, new AppUpdatePromptListener.DialogCallback() {
        @Override
        public void onClose(Dialog dialog) {
          finish();
        }

        @Override
        public void onLater(Dialog dialog) {

        }
      }, null);
    }

    showUserName();
  }

  @Override
  protected void onResume() {
    super.onResume();

    refreshData();
  }

  public static Intent newIntent(Context context) {
    // Other callers open the page as not coming from login, which skips the update check.
    return newIntent(context, false);
  }

  public static Intent newIntent(Context context, boolean fromLogin){
    Intent intent = new Intent(context, HomeDriverActivity.class);
    intent.putExtra("is_from_login", fromLogin);
    return intent;
  }

  private void showUnreadCount(UnReadMsg unReadMsg) {
    // Counts above 99 show the more_unread_msg string instead of the number. A count of 0 hides
    // the badge.
    unreadBadgeView.setText(unReadMsg.no_ready_count <= 99 ? "" + unReadMsg.no_ready_count : getString(R.string.more_unread_msg));
    unreadBadgeView.setVisibility(unReadMsg.no_ready_count > 0 ? View.VISIBLE : View.GONE);
  }

  private void showHomeData(DriverGroupDataEntity data) {
    if (data == null) return;
    UserSession.setTracerGid(data.gendan_manage_gid);
    UserSession.setBelongUsersGid(data);
    LogUtils.logDebug("首页数据：" + data);

    motorcadeTypeView.setText(String.format(" /%s", OrderDisplayHelper.customerTypeName(data.motorcade_type)));
    releaseHintView.setVisibility(View.GONE);
    scoreView.setText(getString(R.string.content_xue_dian, data.xdj_score));
    creditView.setText(getString(R.string.content_credit_value, data.belong_user_credit));

    lostOrderCountView.setText(String.valueOf(data.lostordercount));
    monthIncomeView.setText(getString(R.string.month_income_value, NumberUtils.parseDoubleOrDefault(data.summonth)));
    monthSuccessView.setText(String.valueOf(data.monthsuccessCount));
    assessView.setText(String.valueOf(data.zhassess));

    //显示demandDealCount
    if (data.Demand_Deal_count > 0) {
      demandDealBadge.setVisibility(View.VISIBLE);
      demandDealHint.setVisibility(View.GONE);
      demandDealBadge.setText(String.valueOf(data.Demand_Deal_count));
    } else {
      demandDealBadge.setVisibility(View.GONE);
      demandDealHint.setVisibility(View.VISIBLE);
    }

    //显示失单badge
    if (data.lostordercount > 0){
      lostOrderBadge.setVisibility(View.VISIBLE);
      lostOrderBadge.setText(String.valueOf(data.lostordercount));
    }

    // A credit of 0 opens the contact prompt. Since every resume reloads this data, the prompt
    // shows again on each return while the credit stays 0.
    if (data.belong_user_credit == 0) {
      showPromptDialog();
    }
  }

}

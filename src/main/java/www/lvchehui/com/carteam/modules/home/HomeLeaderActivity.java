/*
 * Home screen for a fleet leader: it fills in profile figures, per-category order badges and an
 * unread-message badge from server data, and routes each button to another screen. onCreate always
 * syncs the server clock and, only when opened with the login flag, runs the install-permission
 * and app-update check. onResume reloads the unread count and the leader home data, and new-order
 * EventBus events received between onStart and onStop reload the home data again. The motorcade
 * button asks for camera and storage permissions first, then queries fleet status to choose the
 * check or manage screen. Back must be pressed twice within 2 seconds to finish.
 */
package www.lvchehui.com.carteam.modules.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.build.AppConfig;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.TimeStampEntity;
import www.lvchehui.com.carteam.entity.vm.UnReadMsg;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.event.TestEvent;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.HelpCenterActivity;
import www.lvchehui.com.carteam.modules.MsgCenterActivity;
import www.lvchehui.com.carteam.modules.SuggestionFeedbackActivity;
import www.lvchehui.com.carteam.modules.creditvalue.CreditValueActivity;
import www.lvchehui.com.carteam.modules.fleet.FleetCheckActivity;
import www.lvchehui.com.carteam.modules.fleet.FleetManageActivity;
import www.lvchehui.com.carteam.modules.fleet.motorcade.MotorcadeEditActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.booked.BookedActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car.CircuitCharteredCarActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.completed.CompletedActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.indriving.OrdersDrivingActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.real_time_quote.RealTimeQuoteActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.MyWalletNewActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car.WillfulCharteredCarActivity;
import www.lvchehui.com.carteam.modules.setting.SettingActivity;
import www.lvchehui.com.carteam.modules.update.AppUpdatePromptListener;
import www.lvchehui.com.carteam.modules.update.AppUpdateService;
import www.lvchehui.com.carteam.modules.update.UpdateChecker;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;
import www.lvchehui.com.carteam.modules.xlevel.XLevelActivity;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.StorageUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.StatusBarUtils;
import www.lvchehui.com.carteam.view.dialog.PlaceholderStub;
import www.lvchehui.com.carteam.view.MessageDialog;

/**
 * The layout comes from the xUtils ContentView annotation, and each ViewInject field below is
 * bound by id to a view of that layout.
 */
@ContentView(R.layout.activity_home_leader)
public class HomeLeaderActivity extends BaseActivity {

    private static final String TAG = HomeLeaderActivity.class.getSimpleName();

    /**
     * Unread-message badge, written only by updateUnreadCount; counts above 99 show a fixed string
     * instead of the number.
     */
    @ViewInject(R.id.unread_count)
    private TextView unreadCountView;

    /**
     * Score, credit and monthly income are rewritten by updateViews on every successful leader
     * home load.
     */
    @ViewInject(R.id.month_income)
    private TextView monthIncomeView;
    @ViewInject(R.id.score)
    private TextView scoreView;
    @ViewInject(R.id.credit)
    private TextView creditView;
    /**
     * Set by showTrueName; an empty name leaves whatever text was already there.
     */
    @ViewInject(R.id.truename)
    TextView nameView;
    @ViewInject(R.id.motorcade_type)
    TextView motorcadeTypeView;
    /**
     * Hidden when motorcade_type is 1; tapping it opens motorcade editing only if the session
     * holds a motorcade gid.
     */
    @ViewInject(R.id.motorcade_icon)
    ImageView motorcadeIconView;

    /**
     * The six order badges follow one rule in updateViews: visible with the count when it is above
     * zero, hidden otherwise.
     */
    @ViewInject(R.id.demand_deal_badge)
    TextView demandDealBadge;
    @ViewInject(R.id.demand_deal_two_badge)
    TextView demandTwoDealBadge;
    @ViewInject(R.id.demand_deal_three_badge)
    TextView demandThreeDealBadge;
    @ViewInject(R.id.booked_badge)
    TextView bookedBadge;
    @ViewInject(R.id.deal_running_badge)
    TextView runningBadge;
    @ViewInject(R.id.completed_badge)
    TextView finishBadge;

    /**
     * Passed to installApk once the request with code 1002 is granted.
     */
    String downloadUrl;

    /**
     * Receives the post strings of TestEvent; while it is null those events are dropped.
     */
    private PlaceholderStub dialog;

    /**
     * Static, so it is shared by every instance: set by the first back press and cleared by
     * exitHandler 2000 ms later.
     */
    private static boolean exitPending = false;

    /**
     * Its only job is to clear exitPending when the delayed message arrives; the message contents
     * are ignored.
     */
    @SuppressLint("HandlerLeak")
    private static Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exitPending = false;
        }
    };

    /**
     * Update prompt: closing it finishes this activity, choosing later does nothing, and a failed
     * check is only logged.
     */
    private void checkAppUpdate() {
        UpdateChecker.getInstance().checkUpdate(this, new AppUpdatePromptListener.DialogCallback() {
            @Override
            public void onClose(Dialog noUsedDialog) {
                LogUtils.logDebug(TAG, "doCheck: onClose()");
                finish();
            }

            @Override
            public void onLater(Dialog noUsedDialog) {

            }
        }, msg -> {
            LogUtils.logDebug(TAG, "doCheck: onFailed --> " + msg);
        });
    }

    /**
     * Syncs the local clock with the server; a null entity logs the message and leaves the clock
     * as it was.
     */
    private void queryServerTime() {
        XbcClient.serverTimeQuery(new EntityObserver<TimeStampEntity>() {
            @Override
            protected void onGot(TimeStampEntity entity, String msg, int code) {
                if (null == entity) {
                    LogUtils.logDebug(TAG, msg);
                    return;
                }
                TimeUtils.syncServerTime(entity.timeamp);
            }

        });
    }


    /**
     * One click handler for all sixteen listed ids, each with its own case; a new button needs
     * both its id in the annotation and a case here.
     */
    @Event({R.id.motorcade_icon, R.id.homeleader_btn_message, R.id.real_time_entry,
            R.id.demand_deal_suibian_entry, R.id.homeleader_btn_book, R.id.demand_deal_hall_entry,
            R.id.homeLeader_btn_driving, R.id.homeleader_btn_finish, R.id.homeleader_btn_motorcade,
            R.id.my_cash_caption, R.id.homeleader_btn_consult, R.id.homeleader_btn_feedback,
            R.id.homeleader_btn_help, R.id.homeleader_btn_setting, R.id.score, R.id.credit})
    private void Onclick(View view) {
        switch (view.getId()) {
            case R.id.homeleader_btn_help: {
                // In the demo environment the help button opens HomeVmActivity instead of the help
                // center.
                if (AppConfig.demoEnv) {
                    startActivity(HomeVmActivity.getStartIntent(this));
                } else {
                    startActivity(new Intent(HomeLeaderActivity.this, HelpCenterActivity.class));
                }
            }
            break;
            case R.id.demand_deal_suibian_entry: {
                startActivity(CircuitCharteredCarActivity.createIntent(this));
            }
            break;
            case R.id.demand_deal_hall_entry: {
                startActivity(BookedActivity.newIntent(this));
            }
            break;
            case R.id.homeleader_btn_consult: {
                openConsultServers();
            }
            break;
            case R.id.homeleader_btn_finish: {
                startActivity(CompletedActivity.newIntent(this));
            }
            break;
            case R.id.homeLeader_btn_driving: {
                startActivity(OrdersDrivingActivity.newIntent(this));
            }
            break;
            case R.id.homeleader_btn_motorcade: {
                // Request code 200 links this request to doSomething on success and
                // doFailSomething on failure, so the fleet screens open only after both
                // permissions are granted.
                PermissionGen.needPermission(this, 200, new String[] {
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }
                );
            }
            break;
            case R.id.homeleader_btn_feedback: {
                startActivity(new Intent(this, SuggestionFeedbackActivity.class));
            }
            break;
            case R.id.homeleader_btn_book: {
                startActivity(WillfulCharteredCarActivity.createIntent(this));
            }
            break;
            case R.id.real_time_entry: {
                startActivity(RealTimeQuoteActivity.newIntent(this));
            }
            break;
            case R.id.score: {
                startActivity(XLevelActivity.newIntent(this));
            }
            break;
            case R.id.my_cash_caption: {
                startActivity(MyWalletNewActivity.createIntent(this));
            }
            break;
            case R.id.motorcade_icon: {
                openMotorcadeEdit();
            }
            break;
            case R.id.credit: {
                startActivity(CreditValueActivity.createIntent(this));
            }
            break;
            case R.id.homeleader_btn_message: {
                startActivity(MsgCenterActivity.newIntent(this));
            }
            break;
            case R.id.homeleader_btn_setting: {
                startActivity(SettingActivity.createIntent(this));
            }
            break;
        }
    }

    /**
     * Pins the font scale: when the system scale is anything but 1.0, for example 1.3, the
     * configuration is reset to defaults so layouts keep their designed text sizes; setToDefaults
     * resets the whole Configuration, not only the font scale.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1.0f) {
            android.content.res.Configuration newConfig = new android.content.res.Configuration();
            newConfig.setToDefaults();//set default configuration, font scale will be 1.0f
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }

        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the settings screen opened by openInstallSettings: RESULT_OK runs the update
        // check, anything else shows a toast and runs checkUpdatePermission again, which brings
        // the permission dialog back while installs are still not allowed.
        if (requestCode == 3001) {
            if (resultCode == Activity.RESULT_OK) {
                checkAppUpdate();
            } else {
                ToastUtil.showShortToast(this, "请允许电话拨打权限");
                checkUpdatePermission();
            }
        }
    }

    @Override
    public void onBackPressed() {
        //双击退出应用
        handleBackExit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the font-scale reset before the framework handles the new configuration.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The server time query runs on every creation; the update flow runs only when the
        // is_from_login extra is true.
        queryServerTime();
        StatusBarUtils.setStatusBar(this);
        boolean isFromLogin = getIntent().getBooleanExtra("is_from_login", false);
        if (isFromLogin) {
            checkUpdatePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded first so PermissionGen can call the annotated methods for code 200; code 1002
        // is handled here, and an empty grantResults, as when the request is cancelled, counts as
        // denied.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        if (requestCode == 1002) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShortToast("请到设置-应用管理中打开应用的读写权限");
            } else {
                installApk(downloadUrl);
            }
        }
    }

    @Override
    protected void onResume() {
        // Both loads run on every return to this screen; loadUnreadCount shows the loading
        // indicator, and the first of the two requests to finish hides it.
        super.onResume();
        loadUnreadCount();
        loadLeaderHome();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.logDebug( "onStart");
        // Registration is paired with unregister in onStop, so events arrive only while the screen
        // is started; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hands the event's post string to dialog on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestEvent(TestEvent event) {
        if (null == event || null == dialog) {
            return;
        }
        dialog.handle(event.getPostString());
    }

    /**
     * 接受eventbus事件同步刷新首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestEvent(www.lvchehui.com.carteam.event.Event event) {
        // Only the three new-demand event types reload the home data; other types are ignored.
        if (event.getType() == EventType.REAL_TIME_NEW
                || event.getType() == EventType.ROUTE_NEW
                || event.getType() == EventType.UNIVERSAL_NEW) {
            loadLeaderHome();
        }
    }

    /**
     * From Android O on, an APK can be installed only if the app may request package installs: if
     * allowed, the download starts into StorageUtils.downloadDir; if not, the unknown-sources
     * settings open with request code 2001. Below O the download starts directly.
     */
    private void installApk(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                AppUpdateService.startDownload(this, StorageUtils.downloadDir, url);
            } else {
                startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), 2001);
            }
        } else {
            AppUpdateService.startDownload(this, StorageUtils.downloadDir, url);
        }
    }

    /**
     * Splits the name into its first character and the rest and joins them again, so "ABC" gives
     * "A" and "BC" and shows "ABC".
     */
    private void showTrueName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        String first = name.substring(0, 1);
        String second = name.substring(1);
        nameView.setText(String.format("%s%s", first, second));
    }

    /**
     * Same Android O gate as installApk, but a denied permission first shows an explanatory dialog
     * instead of opening settings at once.
     */
    private void checkUpdatePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                checkAppUpdate();
            } else {
                showPermissionDialog();
            }
        } else {
            checkAppUpdate();
        }
    }

    /**
     * Picks the next screen from the response message, not the entity: a message equal to the
     * fixed status text opens the fleet check screen, and any other message, null included, opens
     * fleet management. A failure shows a toast and opens nothing.
     */
    private void loadFleetStatus() {
        XbcClient.fleetStatus(new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onGot(Object o, String msg, int code) {
                final String wait = "在审核";
                if (TextUtils.equals(msg, wait)) {
                    openFleetCheck();
                } else {
                    openFleetManage();
                }
            }
        });
    }

    /**
     * Example: presses at 0 s and 1.5 s finish the activity; a second press at 2.5 s comes after
     * the handler has cleared the flag, so it counts as a first press again.
     */
    private void handleBackExit() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    /**
     * The package URI points the settings screen at this app's own entry; the result returns to
     * onActivityResult under 3001.
     */
    private void openInstallSettings() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 3001);
    }

    private void openConsultServers() {
        startActivity(ConsultServersListActivity.createIntent(this));
    }

    private void openFleetManage() {
        startActivity(FleetManageActivity.newIntent(this));
    }

    /**
     * Without a motorcade gid in the session the tap is only logged and nothing opens.
     */
    private void openMotorcadeEdit() {
        if (TextUtils.isEmpty(UserSession.getMotorcadeGid())) {
            LogUtils.logDebug(TAG, "gotoMotorcadeEdit: motorcadeGid 为空");
            return;
        }
        startActivity(MotorcadeEditActivity.createIntent(this, UserSession.getMotorcadeGid()));
    }

    private void openFleetCheck() {
        startActivity(FleetCheckActivity.createIntent(this));
    }

    /**
     * 加载车主信息
     */
    private void loadLeaderHome() {
        // On success the motorcade views are updated first, saving the entity to UserSession, then
        // the figures and badges; both steps ignore a null entity. Failure keeps the old values on
        // screen.
        XbcClient.leaderHome(new EntityObserver<DriverGroupDataEntity>() {

            @Override
            protected void onGot(DriverGroupDataEntity entity, String message, int code) {
                updateMotorcadeViews(entity);
                updateViews(entity);
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });

    }

    /**
     * 加载新消息数量
     */
    private void loadUnreadCount() {
        // The loading indicator is shown here and hidden in onFinished, which runs for success and
        // failure alike.
        showLoading("加载中");
        XbcClient.msgsUnreadCount(new EntityObserver<UnReadMsg>() {
            @Override
            protected void onGot(UnReadMsg unReadMsg, String msgTemplate, int code) {
                // Only a response with code equal to 1 updates the badge; otherwise the previous
                // count stays on screen.
                if (code != 1) {
                    return;
                }
                updateUnreadCount(unReadMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    /**
     * Confirming the dialog opens the install-source settings for this app.
     */
    private void showPermissionDialog() {
        DialogHelper.showMessageDialogRes(this, R.string.permission_dialog_message, view -> {
            openInstallSettings();
        });
    }

    /**
     * Offers a path to the consult-servers list; cancel only closes the dialog. updateViews builds
     * a new dialog on every load that reports zero credit, so it returns on each resume until the
     * credit changes.
     */
    private void showCreditWarningDialog() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.create();
        dialog.setTitle(R.string.credit_warning);
        dialog.setMessage(R.string.credit_warning_message);
        dialog.setCancelButton( v -> {
        });
        dialog.setConfirmButton(R.string.consult_servers, v -> {
            openConsultServers();
        });
        dialog.show();
    }

    /**
     * Runs when either permission of request 200 is refused; only logs, so the fleet screens stay
     * closed.
     */
    @PermissionFail(requestCode = 200)
    public void doFailSomething() {
        LogUtils.logDebug("获取权限失败");
        //注意在该方法中处理授权失败过程
    }

    /**
     * Runs when request 200 is fully granted, including later taps once permissions are already
     * held.
     */
    @PermissionSuccess(requestCode = 200)
    public void doSomething() {
        loadFleetStatus();
        //注意 当再次申请权限时user已同意权限申请进入该方法 要注意流程正常
    }

    /**
     * Fills the score, credit and monthly income (the income string is parsed by NumberUtils with
     * a default value) and sets the badges; a zero or negative count hides its badge, and a credit
     * of exactly 0 raises the warning dialog.
     */
    private void updateViews(DriverGroupDataEntity entity) {
        if (null == entity) {
            return;
        }
        LogUtils.logDebug("updateViews：" + entity);
        //评分
        scoreView.setText(getString(R.string.discussion_score, entity.xdj_score));
        //信用
        creditView.setText(getString(R.string.credit_string, entity.belong_user_credit));
        //总金额
        monthIncomeView.setText(getString(R.string.money, NumberUtils.parseDoubleOrDefault(entity.summonth)));

        if (entity.belong_user_credit == 0) {
            showCreditWarningDialog();
        }

        if (entity.Demand_Deal_count > 0) {
            demandDealBadge.setVisibility(View.VISIBLE);
            demandDealBadge.setText(String.valueOf(entity.Demand_Deal_count));
        } else {
            demandDealBadge.setVisibility(View.GONE);
        }
        if (entity.Demand_Two_Deal_count > 0) {
            demandTwoDealBadge.setVisibility(View.VISIBLE);
            demandTwoDealBadge.setText(String.valueOf(entity.Demand_Two_Deal_count));
        } else {
            demandTwoDealBadge.setVisibility(View.GONE);
        }

        if (entity.Demand_Three_Deal_count > 0) {
            demandThreeDealBadge.setVisibility(View.VISIBLE);
            demandThreeDealBadge.setText(String.valueOf(entity.Demand_Three_Deal_count));
        } else {
            demandThreeDealBadge.setVisibility(View.GONE);
        }

        if (entity.booked > 0) {
            bookedBadge.setVisibility(View.VISIBLE);
            bookedBadge.setText(String.valueOf(entity.booked));
        } else {
            bookedBadge.setVisibility(View.GONE);
        }
        if (entity.running > 0) {
            runningBadge.setVisibility(View.VISIBLE);
            runningBadge.setText(String.valueOf(entity.running));
        } else {
            runningBadge.setVisibility(View.GONE);
        }
        if (entity.finish > 0) {
            finishBadge.setVisibility(View.VISIBLE);
            finishBadge.setText(String.valueOf(entity.finish));
        } else {
            finishBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the home screen without the login flag, so onCreate skips the update check.
     */
    public static Intent createIntent(Context context) {
        return createIntentWithLoginFlag(context, false);
    }

    /**
     * The extra set here is the one onCreate reads to decide whether to run the update flow.
     */
    public static Intent createIntentWithLoginFlag(Context ctx, boolean isLogin) {
        Intent intent = new Intent(ctx, HomeLeaderActivity.class);
        intent.putExtra("is_from_login", isLogin);
        return intent;
    }

    /**
     * Called only for responses with code 1. Example: 150 shows the more_than_99 string, 7 shows
     * "7", 0 hides the badge.
     */
    private void updateUnreadCount(UnReadMsg msg) {
        unreadCountView.setText(msg.no_ready_count > 99 ? getString(R.string.more_than_99) : msg.no_ready_count + "");
        unreadCountView.setVisibility(msg.no_ready_count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the entity in UserSession before touching any view, then sets the name and the type
     * label, which is wrapped as " /name ", and hides the edit icon when motorcade_type is 1.
     */
    private void updateMotorcadeViews(DriverGroupDataEntity entity) {
        if (null == entity) {
            return;
        }
        LogUtils.logDebug("updateMotorcadeViews：" + entity);
        UserSession.saveDriverGroup(entity);
        showTrueName(entity.identity_true_name);
        motorcadeTypeView.setText(String.format(" /%s ", OrderDisplayHelper.customerTypeName(entity.motorcade_type)));
        motorcadeIconView.setVisibility(entity.motorcade_type == 1 ? View.GONE : View.VISIBLE);
    }
}

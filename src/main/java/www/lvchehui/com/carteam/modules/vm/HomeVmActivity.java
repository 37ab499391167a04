/*
 * Runs the home screen for a fleet-leader account. It hosts HomeVmFragment in R.id.fl_container, a
 * navigation drawer whose header shows account data and unread badges, and a floating button that
 * opens the to-do list or, on a long press, starts voice entry of a to-do item. onCreate binds the
 * push account, inflates and wires the views, then fires one-shot requests. onResume refreshes the
 * header and badges, and each drawer opening refreshes the badges; all of these go through
 * XbcClient observers that write back into the header views and the current fragment. Voice entry
 * runs as a chain: audio permission, storage permission, recognition, upload, then adding the
 * to-do item.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.iflytek.cloud.SpeechUtility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.build.AppConfig;
import www.lvchehui.com.carteam.helper.AppPrefs;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.helper.PreferencesMigrator;
import www.lvchehui.com.carteam.helper.SharedPrefsStore;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.ActivityItemEntity;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.TimeStampEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceCountItemEntity;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPQueryBalanceResponse;
import www.lvchehui.com.carteam.entity.vm.HomeStatisticsEntity;
import www.lvchehui.com.carteam.entity.vm.UnReadActivityEntity;
import www.lvchehui.com.carteam.entity.vm.UnReadMsg;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VoiceUploadResultEntity;
import www.lvchehui.com.carteam.event.TokenInvalidEvent;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ActivityNoticeDetailDialogFragment;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.HelpCenterActivity;
import www.lvchehui.com.carteam.modules.SuggestionFeedbackActivity;
import www.lvchehui.com.carteam.modules.activity.ActivityNoticeListActivity;
import www.lvchehui.com.carteam.modules.caraddcheck.CarAddCheckListActivity;
import www.lvchehui.com.carteam.modules.creditvalue.CreditValueActivity;
import www.lvchehui.com.carteam.modules.fleet.FleetManageActivity;
import www.lvchehui.com.carteam.modules.fleet.motorcade.MotorcadeEditActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.MyWalletNewActivity;
import www.lvchehui.com.carteam.modules.setting.SettingActivity;
import www.lvchehui.com.carteam.modules.trusteeship.XbcTrusteeShipManagerActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundAddActivity;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoicesManageActivity;
import www.lvchehui.com.carteam.modules.vm.msg.VmMsgCenterTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerPhoneInputDialogFragment;
import www.lvchehui.com.carteam.modules.vm.shareholderPlan.ShareHolderFundActivity;
import www.lvchehui.com.carteam.modules.vm.shareholderPlan.ShareHolderPlanActivity;
import www.lvchehui.com.carteam.modules.vm.todoitem.VmTodoItemsTabFragmentsActivity;
import www.lvchehui.com.carteam.modules.vm.todoitem.VoiceRecognizer;
import www.lvchehui.com.carteam.modules.xlevel.XLevelActivity;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.TextHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.anti.AntiDebug;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.tools.KeyboardResizeHelper;
import www.lvchehui.com.carteam.tools.AppExitHelper;
import www.lvchehui.com.carteam.tools.StatusBarUtils;
import www.lvchehui.com.carteam.ui.MessageDialogBuilder;

public class HomeVmActivity extends AppCompatActivity implements HomeVmFragment.HomeAsUpListener,
        HomeVmFragment.HomeStatisticsListener, View.OnClickListener {
    /**
     * Tag for every debug log written by this activity and its anonymous observers.
     */
    private static final String logTag = HomeVmActivity.class.getSimpleName();
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always counts as more than 2000 ms since the last one and shows the hint
     * instead of exiting.
     */
    long lastBackPressTime;

    @BindView(R.id.nav_home)
    NavigationView mNavHome;
    @BindView(R.id.dl_home)
    DrawerLayout mDlHome;
    @BindView(R.id.fab_drag)
    FloatingActionButton mFabDrag;
    /**
     * Assigned in onCreate before the views are bound, and used again by logout to unbind the
     * account.
     */
    CloudPushService cloudPushService; //阿里推送

    public HomeVmActivity() {
        new LinkedHashMap<>();
    }

    /**
     * The true flag is passed through to SettingActivity's factory unchanged.
     */
    private void openSettings() {
        startActivity(SettingActivity.createIntentFromSource(this, true));
    }

    /**
     * HomeVmFragment calls this when its statistics arrive. Only invoice entries of type 0 or 1
     * are summed: entries (type 0, count 3), (type 1, count 2) and (type 2, count 5) give 5. When
     * the list is empty the header badge keeps whatever value it had.
     */
    @Override
    public void onStatisticsLoaded(HomeStatisticsEntity bean) {
        if (!CollectionUtils.isEmpty(bean.invoice_count)) {
            int totalInvoicesCount = 0;
            for (InvoiceCountItemEntity entity : bean.invoice_count) {
                if (entity.type == 0 || entity.type == 1) {
                    totalInvoicesCount = totalInvoicesCount + entity.count;
                }
            }
            LogUtils.logDebug(logTag, "onHomeStatisticsUpdate: invoicesCount = " + totalInvoicesCount);
            updateInvoicesBadge(totalInvoicesCount);
        }
    }

    private void openTodoItems() {
        startActivity(VmTodoItemsTabFragmentsActivity.createIntent(this));
    }

    private void openFleetManage() {
        startActivity(FleetManageActivity.newIntent(this));
    }

    private void openXLevel() {
        startActivity(XLevelActivity.newIntent(this));
    }

    /**
     * Reached only at the end of the permission chain, after both audio and storage are granted.
     * It initialises the speech SDK with the app id string, then vibrates once: the pattern {0,
     * 500} means no delay and 500 ms on, and repeat index -1 plays it a single time. After that it
     * starts recognition. The callback receives the recognized text and the recorded file path;
     * the text is shown as a toast and both values go to uploadVoice.
     */
    private void initVoiceInput() {
        SpeechUtility.createUtility(HomeVmActivity.this, "appid=YOUR_IFLYTEK_APP_ID");
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(new long[]{0, 500}, -1);
        new VoiceRecognizer(HomeVmActivity.this).startRecognition((s, path) -> {
            showToast(s);
            uploadVoice(path, s);
        });
    }

    private void setupFab() {
        // Returning true consumes the long press, so the click listener below does not run when
        // the finger is lifted.
        mFabDrag.setOnLongClickListener(v -> {
            requestRecordPermission();
            return true;
        });
        // A plain tap skips the permission chain and opens the to-do list straight away.
        mFabDrag.setOnClickListener(v -> startActivity(VmTodoItemsTabFragmentsActivity.createIntent(this)));
    }

    /**
     * Entry point of the voice chain: RECORD_AUDIO first, and onPermissionGranted moves on to
     * storage.
     */
    private void requestRecordPermission() {
        checkPermission(PermissionType.RECORD_AUDIO);
    }

    /**
     * Forwards only the request code to AppExitHelper, which onCreate initialised with this
     * activity's FragmentManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppExitHelper.handleActivityResult(this, requestCode);
    }

    /**
     * An open drawer takes the back press, so the double-press exit logic runs only while the
     * drawer is closed.
     */
    @Override
    public void onBackPressed() {
        if (mDlHome.isDrawerOpen(mNavHome)) {
            mDlHome.closeDrawer(mNavHome);
        } else {
            handleBackPress();
        }
    }

    /**
     * Issues three independent requests: unread messages, invoice counts and unread activities.
     * Their responses can arrive in any order. Both the message response and the invoice response
     * set the fragment's message hint, so whichever of the two arrives last decides whether the
     * hint is visible.
     */
    private void refreshInvoicesCount() {
        refreshMsgUnread();
        XbcClient.invoicesCount(new EntitiesObserver<InvoiceCountItemEntity>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                LogUtils.logDebug(logTag, "invoicesCount: " + msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(List<InvoiceCountItemEntity> bean, String msg, int code) {
                // The response can arrive after the activity is destroyed; returning here keeps it
                // away from the header views and the fragment.
                if (isDestroyed()) return;
                if (!CollectionUtils.isEmpty(bean)) {
                    int totalInvoicesCount = 0;
                    for (InvoiceCountItemEntity entity : bean) {
                        // The same type 0 or 1 filter as onStatisticsLoaded, so both paths put the
                        // same total on the badge.
                        if (entity.type == 0 || entity.type == 1)
                            totalInvoicesCount = totalInvoicesCount + entity.count;
                    }
                    updateInvoicesBadge(totalInvoicesCount);
                    // The hint is set only when the fragment in the container is a HomeVmFragment.
                    if (getCurrentFragment() instanceof HomeVmFragment) {
                        ((HomeVmFragment) getCurrentFragment()).setMsgHintVisible(totalInvoicesCount > 0);
                    }
                } else {
                    LogUtils.logDebug(logTag, "invoicesCount: " + msg);
                }
            }
        });
        refreshActivityUnread();
    }

    /**
     * Two preference flags can suppress this notice. The first is the fixed key; this method never
     * writes it, so it can only be set elsewhere. The second is the fixed key followed by today's
     * date formatted as yyyy-MM-dd, which allows at most one showing per calendar day. With
     * neither flag set, it asks the server for custody status.
     */
    private void checkCustodyTip() {
        if (SharedPrefsStore.getInstance().getBooleanOrFalse("2.6.7_Tip"))
            return;
        String key = "2.6.7_Tip" + TextHelper.formatDate(new Date().getTime(), "yyyy-MM-dd");
        if (SharedPrefsStore.getInstance().getBooleanOrFalse(key))
            return;
        XbcClient.getCustodyStatus(new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(Object bean, String msg, int code) {
                // A null body only logs the message; no dialog is shown and no flag is written.
                if (bean == null) {
                    LogUtils.logDebug(logTag, "getWarnMsg: " + msg);
                    return;
                }
                // The dialog appears only for code 1 and uses the server message as its text. Its
                // action queries leader data with the identity gid that refreshLeaderHome stored
                // earlier; HomeVmIdentityObserver handles the result.
                if (code == 1) {
                    DialogHelper.showImportantNotice(getSupportFragmentManager(), msg, () -> {
                        String gid=UserSession.getIdentityGid();
                        XbcClient.leaderQuery(gid, new HomeVmIdentityObserver(HomeVmActivity.this));
                    });
                    // The day flag is written as soon as the dialog is shown, not when its action
                    // runs, so dismissing the notice still counts for that day.
                    SharedPrefsStore.getInstance().putBoolean(key, true);
                }
            }
        });
    }

    //检查信用值是否为0
    final void checkCreditValue(){
        // Only a loaded user whose credit_score_owner is exactly 0 gets the blocking dialog. Every
        // other case goes to the trusteeship list with type 1, and that includes a null body.
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity bean, String msg, int code) {
                if(bean!=null&& 0==bean.credit_score_owner){//信用值为0的处理
                    MessageDialogBuilder builder = new MessageDialogBuilder(HomeVmActivity.this);
                    builder.build();
                    builder.setTitle("温馨提示");
                    builder.setMessage("很抱歉！您当前信用值为0，无法参与报价托管，请联系客服了解情况。");
                    builder.setPositiveButton("联系客服", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The positive button leads to the customer-service list, the same
                            // screen as the rl_consult_servers drawer row.
                            startActivity(ConsultServersListActivity.createIntent(HomeVmActivity.this));
                        }
                    });
                    builder.setNegativeButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                }else{//信用值不为0
                    openTrusteeship(1);//进报价托管列表
                }
            }
        });
    }

    /**
     * The type value is passed to XbcTrusteeShipManagerActivity as given.
     */
    private void openTrusteeship(int type) {
        startActivity(XbcTrusteeShipManagerActivity.newIntent(this, type));
    }

    /**
     * Fetches driver-group data and fans it out in order. It is cached in UserSession, bound into
     * the drawer header, and then the fragment's return-visit and club tabs are updated from its
     * permission and club status. Called from onResume, so the data is fetched again each time the
     * screen comes back.
     */
    private void refreshLeaderHome() {
        XbcClient.leaderHome(new EntityObserver<DriverGroupDataEntity>() {
            @Override
            protected void onGot(DriverGroupDataEntity bean, String msg, int code) {
                if (bean != null) {
                    UserSession.saveDriverGroup(bean);
                    View headerView = mNavHome.getHeaderView(0);
                    bindHeaderView(headerView, bean);
                    // The identity gid is stored only when non-empty, so an empty value keeps the
                    // previously stored one for checkCustodyTip's dialog action.
                    if (!TextUtils.isEmpty(bean.identity_gid)) {
                        UserSession.setIdentityGid(bean.identity_gid);
                    }
                    Fragment fragment = getCurrentFragment();
                    // Tab updates are skipped when the container holds anything other than
                    // HomeVmFragment.
                    if (fragment instanceof HomeVmFragment) {
                        ((HomeVmFragment) fragment).updateReturnVisitTab(bean.clientPermission);
                        ((HomeVmFragment) fragment).updateXbcTab(bean.club_status);

                    }
                } else {
                    LogUtils.logDebug(logTag, "queryHomeVm: " + msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                LogUtils.logDebug(logTag, "queryHomeVm: " + msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    private void refreshActivityUnread() {
        XbcClient.activityUnreadCount(new EntityObserver<UnReadActivityEntity>() {
            @Override
            protected void onGot(UnReadActivityEntity bean, String msg, int code) {
                // A null body leaves the activity dot as it was.
                if (bean != null) {
                    updateActivityBadge(bean);
                }
            }
        });
    }

    private void refreshMsgUnread() {
        XbcClient.msgsUnreadCount(new EntityObserver<UnReadMsg>() {
            @Override
            protected void onGot(UnReadMsg bean, String msg, int code) {
                if (bean != null) {
                    updateMsgsBadge(bean);
                    // The hint depends only on this message count; refreshInvoicesCount may
                    // overwrite it with the invoice result.
                    if (getCurrentFragment() instanceof HomeVmFragment) {
                        ((HomeVmFragment) getCurrentFragment()).setMsgHintVisible(bean.no_ready_count > 0);
                    }
                }
            }
        });
    }

    /**
     * Shows the newest activity notice as a dialog. The dialog targets the current container
     * fragment with request code 0x64, so its result goes to that fragment rather than this
     * activity. It is shown on that fragment's FragmentManager under
     * CustomerPhoneInputDialogFragment.TAG. Objects.requireNonNull makes a missing manager throw
     * NullPointerException rather than passing null on.
     */
    private void showActivityNotice() {
        XbcClient.ActivityNewDetail(new EntityObserver<ActivityItemEntity>() {
            @Override
            protected void onGot(ActivityItemEntity bean, String msg, int code) {
                if(bean!=null){
                    ActivityNoticeDetailDialogFragment fragment = ActivityNoticeDetailDialogFragment.newInstance(bean);
                    fragment.setTargetFragment(getCurrentFragment(), 0x64);
                    DialogHelper.showDialogFragment(fragment, Objects.requireNonNull(getCurrentFragment().getFragmentManager()), CustomerPhoneInputDialogFragment.TAG);
                }
            }
        });
    }

    private void syncServerTime() {
        XbcClient.serverTimeQuery(new EntityObserver<TimeStampEntity>() {
            @Override
            protected void onGot(TimeStampEntity bean, String msg, int code) {
                if(bean!=null){
                    // Hands the server timestamp to TimeUtils; a null body skips the sync without
                    // logging.
                    TimeUtils.syncServerTime(bean.timeamp);
                }
            }
        });
    }

    /**
     * Same request as syncServerTime, but a null body logs the server message before returning.
     * onCreate calls both variants.
     */
    private void syncServerTimeWithLog() {
        XbcClient.serverTimeQuery(new EntityObserver<TimeStampEntity>() {
            @Override
            protected void onGot(TimeStampEntity bean, String msg, int code) {
                if (bean == null) {
                    LogUtils.logDebug(logTag, msg);
                    return;
                }
                TimeUtils.syncServerTime(bean.timeamp);
            }
        });
    }

    private void openShareholderFund() {
        XbcClient.getQueryBalance(new EntityObserver<SPQueryBalanceResponse>() {
            @Override
            protected void onGot(SPQueryBalanceResponse bean, String msg, int code) {
                // Only code 110 counts as having a fund and opens the fund screen with its
                // balance; any other code just shows the server message.
                if (code == 110) {
                    startActivity(ShareHolderFundActivity.createIntent(HomeVmActivity.this, bean.getFund_balance()));
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // 未开通股东计划则跳转到 ShareHolderPlanActivity
                if (msg.equals("该用户尚未开通股东计划")) {
                    // The plan screen opens only when the failure message matches this exact text;
                    // other failures only reach the superclass handler.
                    startActivity(ShareHolderPlanActivity.createIntent(HomeVmActivity.this, false));
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Pins the font scale at 1. Any other scale, for example a system setting of 1.3, causes the
     * resources to be updated with a fresh Configuration set to defaults, so text renders at scale
     * 1. The replacement is a whole default Configuration, not a copy with only fontScale changed,
     * and every caller of getResources in this activity triggers the check.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 非默认字体缩放时重新应用默认配置
        if (newConfig.fontScale != 1) {
            // getResources is called only for its side effect of resetting the configuration; its
            // return value is ignored.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Adds HomeVmFragment only when the container is empty. After the activity is recreated, the
     * restored fragment is reused instead of a second one being stacked on top.
     * commitAllowingStateLoss lets the add go through even if state has already been saved.
     */
    private void showHomeFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentById(R.id.fl_container);
        if (fragment == null) {
            HomeVmFragment instance = HomeVmFragment.newInstance();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.fl_container, instance);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registered callback closes the app through AppExitHelper.
        AntiDebug.setAntiDebugCallback(() -> AppExitHelper.exitApp(HomeVmActivity.this));
        // EventBus throws when the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        syncServerTimeWithLog();

        cloudPushService = PushServiceFactory.getCloudPushService();//阿里云推送
        String accountCloud;
        // In the demo environment the push account is the user gid prefixed with "test", so demo
        // and live bindings use different accounts for the same user.
        if (AppConfig.demoEnv)
            accountCloud = "test" + UserSession.getUsersGid();
        else
            accountCloud = UserSession.getUsersGid();
        cloudPushService.bindAccount(accountCloud, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                String s = "s:" + response;
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                String s = "s:" + errorCode + "     ，s1：" + errorMessage;
            }
        });

        // The layout must be set before ButterKnife.bind, and bind must run before
        // setupNavigation, setupFab and anything else that touches mNavHome, mDlHome or mFabDrag.
        setContentView(getContentLayoutId());
        ButterKnife.bind(this);//绑定控件
        StatusBarUtils.setStatusBar(this);
        KeyboardResizeHelper.assistActivity(this);
        setupNavigation(mNavHome);
        showHomeFragment();
        syncServerTime();
        // These three fire network requests whose responses arrive after onCreate returns, by
        // which point showHomeFragment has queued the fragment.
        checkCustodyTip();
        showActivityNotice();
        setupFab();
        // Initialised last, with the activity's FragmentManager; onActivityResult later forwards
        // request codes to it.
        AppExitHelper.init(this, getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with onCreate's guarded register, so no token event reaches a
        // destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHomeAsUpClicked(View v) {
        if (mDlHome.isDrawerOpen(mNavHome)) {
            mDlHome.closeDrawer(mNavHome);
        } else {
            mDlHome.openDrawer(mNavHome);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.logDebug(logTag, "onNewIntent: ");
        if (intent != null) {
            // Replacing the stored intent makes later getIntent calls return the newest one; a
            // null intent keeps the previous one.
            setIntent(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestPermission uses PermissionType.getType as the request code, and this maps it back
        // to the type.
        PermissionType permissionType = PermissionType.getTypeByCode(requestCode);
        // Each request carries a single permission, so only the first result is checked. A denial
        // only logs, and the voice chain stops there.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //申请权限成功
            LogUtils.logDebug(logTag, "onRequestPermissionsResult: 权限获取成功");
            onPermissionGranted(permissionType);
        } else {
            //权限申请失败!
            LogUtils.logDebug(logTag, "onRequestPermissionsResult: 权限获取失败");
        }
    }

    //权限获取成功回调
    protected void onPermissionGranted(PermissionType permissionType) {
        // Advances the voice chain: audio leads to checking storage, and storage leads to
        // initVoiceInput. Any other type does nothing here.
        if (permissionType == PermissionType.RECORD_AUDIO) {
            LogUtils.logDebug(logTag, "onPermissionGranted: " + permissionType.getDes());
            checkPermission(PermissionType.READ_EXTERNAL_STORAGE);
        } else if (permissionType == PermissionType.READ_EXTERNAL_STORAGE) {
            initVoiceInput();
        }
    }

    // 未授予时先说明原因或直接申请，已授予则直接回调
    protected void checkPermission(PermissionType permissionType) {
        // An already granted permission calls onPermissionGranted synchronously, so both checks
        // can complete in one call. When Android advises a rationale, only a dialog pointing to
        // the app settings appears and no request is issued, so the chain resumes only if the user
        // starts it again.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permissionType.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionType.getPermission())) {
                DialogHelper.showDialogWithDismissButton(this, "权限申请",
                        String.format(Locale.getDefault(), "车队掌卫需要获取%s权限", permissionType.getDes()),
                        "去开启", v -> SystemUtils.openAppSettings(this));
            } else {
                requestPermission(permissionType);
            }
        } else {
            LogUtils.logDebug(logTag, "权限已授予");
            onPermissionGranted(permissionType);
        }
    }

    private void requestPermission(PermissionType permissionType) {
        // One permission per request, with the type's code as the request code.
        ActivityCompat.requestPermissions(this, new String[]{permissionType.getPermission()}, permissionType.getType());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both refreshes rerun on every resume, including returns from the screens the drawer rows
        // open.
        refreshLeaderHome();
        refreshInvoicesCount();
    }

    @Subscribe
    public void onTokenInvalid(TokenInvalidEvent event) {
        // Any non-null TokenInvalidEvent logs the session out through UserSession.
        if (event != null) {
            UserSession.logout(HomeVmActivity.this);
        }
    }

    private void setupNavigation(NavigationView navHome) {
        // The first child of the NavigationView is cast to NavigationMenuView only to hide its
        // vertical scrollbar.
        NavigationMenuView menuView = (NavigationMenuView) navHome.getChildAt(0);
        if (menuView != null) {
            menuView.setVerticalScrollBarEnabled(false);
        }

        View headerView = navHome.getHeaderView(0);
        // Without a header view, none of the row listeners and not even the drawer listener below
        // are installed.
        if(headerView==null){
            return;
        }
        headerView.findViewById(R.id.rl_xlevel).setOnClickListener(this);
        headerView.findViewById(R.id.rl_credit_values).setOnClickListener(this);
        headerView.findViewById(R.id.tv_logout).setOnClickListener(this);
        headerView.findViewById(R.id.rl_share_car).setOnClickListener(this);
        headerView.findViewById(R.id.rl_shareholder_fund).setOnClickListener(this);
        headerView.findViewById(R.id.rl_msgs).setOnClickListener(this);
        headerView.findViewById(R.id.rl_invoices).setOnClickListener(this);//发票
        headerView.findViewById(R.id.rl_activity).setOnClickListener(this);//活动
        headerView.findViewById(R.id.rl_follow_wx_tips).setOnClickListener(this);
        headerView.findViewById(R.id.rl_follow_driver_wx_tips).setOnClickListener(this);
        headerView.findViewById(R.id.rl_extra_fund).setOnClickListener(this);
        headerView.findViewById(R.id.tv_custody).setOnClickListener(this);
        // The wallet row is visible only to super admins. Its click listener is set either way,
        // but a GONE view receives no clicks.
        if (UserSession.isSuperAdmin()) {
            headerView.findViewById(R.id.rl_my_wallet).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(R.id.rl_my_wallet).setVisibility(View.GONE);
        }
        headerView.findViewById(R.id.rl_my_wallet).setOnClickListener(this);
        headerView.findViewById(R.id.rl_fleet_manage).setOnClickListener(this);
        headerView.findViewById(R.id.rl_consult_servers).setOnClickListener(this);
        headerView.findViewById(R.id.rl_suggestion).setOnClickListener(this);
        headerView.findViewById(R.id.rl_help_center).setOnClickListener(this);
        headerView.findViewById(R.id.rl_settings).setOnClickListener(this);
        mDlHome.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View view) {
                // Each opening of the drawer refreshes messages, invoices and activities, so the
                // badges match the moment the user looks.
                LogUtils.logDebug(logTag, "onDrawerOpened");
                refreshInvoicesCount();
            }

            @Override
            public void onDrawerClosed(View view) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches header clicks by view id to the matching screen, dialog or action; ids not
        // listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.rl_xlevel:
                openXLevel();
                break;
            case R.id.rl_credit_values:
                openCreditValue();
                break;
            case R.id.tv_logout:
                logout();
                break;
            case R.id.rl_share_car:
                shareVehicle();
                break;
            case R.id.rl_shareholder_fund:
                openShareholderFund();
                break;
            case R.id.rl_msgs:
                openMsgCenter();
                break;
            case R.id.rl_invoices:
                openInvoices();
                break;
            case R.id.rl_activity:
                openActivityNotice();
                break;
            case R.id.rl_follow_wx_tips:
                DialogHelper.showNotificationGuideDialog(getSupportFragmentManager());
                break;
            case R.id.rl_follow_driver_wx_tips:
                DialogHelper.showAutoOpenGuideDialog(getSupportFragmentManager());
                break;
            case R.id.rl_extra_fund:
                openExtraFund();
                break;
            case R.id.rl_my_wallet:
                openWallet();
                break;
            case R.id.rl_fleet_manage:
                openFleetManage();
                break;
            case R.id.rl_consult_servers:
                openConsultServers();
                break;
            case R.id.rl_suggestion:
                openSuggestion();
                break;
            case R.id.rl_settings:
                openSettings();
                break;
            case R.id.rl_help_center:
                openHelpCenter();
                break;
            case R.id.tv_custody:
                openCarAddCheck();
                break;
        }
    }

    private void updateActivityBadge(UnReadActivityEntity bean) {
        ImageView tvActivityUnread = mNavHome.getHeaderView(0).findViewById(R.id.tv_activity_unread);
        // The activity badge is a dot only: any total of 0 or below hides it.
        tvActivityUnread.setVisibility(bean.un_read_total <= 0 ? View.GONE : View.VISIBLE);
    }

    private void updateMsgsBadge(UnReadMsg bean) {
        LogUtils.logDebug(logTag, "updateMsgsCount: " + bean.no_ready_count);
        TextView tvMsgUnread = mNavHome.getHeaderView(0).findViewById(R.id.tv_msg_unread);
        // The count text is set even when the badge is hidden, so it always holds the latest
        // value.
        tvMsgUnread.setVisibility(bean.no_ready_count <= 0 ? View.GONE : View.VISIBLE);
        tvMsgUnread.setText(String.valueOf(bean.no_ready_count));
    }

    private void openCreditValue() {
        startActivity(CreditValueActivity.createIntent(this));
    }

    private void openSuggestion() {
        startActivity(SuggestionFeedbackActivity.newIntent(this));
    }

    private void openHelpCenter() {
        startActivity(new Intent(this, HelpCenterActivity.class));
    }

    private void openInvoices() {
        startActivity(InvoicesManageActivity.createIntent(this));
    }

    private void updateInvoicesBadge(int invoicesCount) {
        LogUtils.logDebug(logTag, "updateInvoicesCount: " + invoicesCount);
        View headerView = mNavHome.getHeaderView(0);
        TextView tvInvoicesUnread = headerView.findViewById(R.id.tv_invoices_unread);
        // Same rule as the message badge: 0 or less hides it, for example 0 hides it and 4 shows
        // "4".
        tvInvoicesUnread.setVisibility(invoicesCount <= 0 ? View.GONE : View.VISIBLE);
        tvInvoicesUnread.setText(String.valueOf(invoicesCount));
    }

    private void bindHeaderView(View headerView, DriverGroupDataEntity bean) {
        // A missing header only logs; a null bean leaves the header untouched.
        if (headerView == null) {
            LogUtils.logDebug(logTag, "updateHeaderView: headerView == null");
            return;
        }
        if (bean != null) {
            CircleImageView licenseLogo = headerView.findViewById(R.id.iv_logo);
            TextView tvVmName = headerView.findViewById(R.id.tv_vm_name);
            TextView tvVmAccount = headerView.findViewById(R.id.tv_vm_account);
            TextView tvVmJifen = headerView.findViewById(R.id.tv_vm_jifen);
            TextView tvVmXinyong = headerView.findViewById(R.id.tv_vm_xinyong);
            TextView tvCustody = headerView.findViewById(R.id.tv_custody);
            // The custody entry shows only for custody_status 1; it is also the tv_custody click
            // target in onClick.
            if (bean.custody_status == 1) {
                tvCustody.setVisibility(View.VISIBLE);
            } else {
                tvCustody.setVisibility(View.GONE);
            }

            // The avatar loads only when there is a non-empty URL, so the existing image stays
            // otherwise.
            if (bean.vehicleUser != null && !TextUtils.isEmpty(bean.vehicleUser.avatar)) {
                ImageLoaderHelper.loadWithPlaceholder(this, bean.vehicleUser.avatar, licenseLogo);
            }
            // Name priority is name_remark, then motorcade_name; when both are empty the old text
            // stays.
            if (!TextUtils.isEmpty(bean.name_remark)) {
                tvVmName.setText(bean.name_remark);
            } else if (!TextUtils.isEmpty(bean.motorcade_name)) {
                tvVmName.setText(bean.motorcade_name);
            }
            // Every motorcade_type other than 1 counts as leader and gets the edit icon and a
            // click to open MotorcadeEdit; type 1 gets no icon.
            boolean isLeader = bean.motorcade_type != 1;
            tvVmName.setCompoundDrawablesWithIntrinsicBounds(0, 0, isLeader ? R.drawable.ic_leader_edit : 0, 0);
            if (isLeader) {
                tvVmName.setOnClickListener(v -> openMotorcadeEdit());
            }
            if (bean.vehicleUser != null) {
                // An empty nickname shows only the formatted phone; otherwise nickname and phone
                // are joined with a space.
                if (TextUtils.isEmpty(bean.vehicleUser.nickname)) {
                    tvVmAccount.setText(EditTextUtils.formatPhone(bean.userInfo.phone));
                } else {
                    tvVmAccount.setText(OrderDisplayHelper.joinWithSpace(bean.vehicleUser.nickname, EditTextUtils.formatPhone(bean.userInfo.phone)));
                }
            }
            // 积分和信用值均由后台数据决定
            tvVmJifen.setText(String.valueOf(bean.xdj_score));
            tvVmXinyong.setText(String.valueOf(bean.belong_user_credit));
        }
    }

    private void openWallet() {
        startActivity(MyWalletNewActivity.createIntent(this));
    }

    private void openMotorcadeEdit() {
        // The motorcade gid comes from UserSession.
        startActivity(MotorcadeEditActivity.createIntent(this, UserSession.getMotorcadeGid()));
    }

    private void openMsgCenter() {
        startActivity(VmMsgCenterTabFragmentActivity.newIntent(this));
    }

    private void shareVehicle() {
        // Fetches driver-group data again instead of reading the copy cached by refreshLeaderHome.
        XbcClient.leaderHome(new EntityObserver<DriverGroupDataEntity>() {
            @Override
            protected void onGot(DriverGroupDataEntity bean, String msg, int code) {
                if (bean != null) {
                    if (bean.vehicleUser != null && !TextUtils.isEmpty(bean.vehicleUser.wxacode)) {
                        // The mini-program code is cached only when non-empty.
                        UserSession.setQrCode(bean.vehicleUser.wxacode);
                    }
                    // A non-zero id2 chooses the mini-program share dialog with the share title
                    // and image; 0 falls back to the dialog for copying small_url.
                    if (bean.id2 != 0) {//id2存在判断
                        showMicroAppManage(bean.vehicle_wechat_share_title, bean.vehicle_wechat_share_img);
                    } else {
                        showWebsiteCopyDialog(bean.small_url);
                    }
                } else {
                    // A null body and a failed request both show the server message as a toast.
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    private void openExtraFund() {
        startActivity(ExtraFundAddActivity.createIntent(this));
    }

    private void openCarAddCheck() {
        startActivity(CarAddCheckListActivity.createIntent(this));
    }

    private void showMicroAppManage(String wechat_share_title, String wechat_share_img) {
        MicroAppManageDialogFragment fragment = MicroAppManageDialogFragment.newInstance(wechat_share_title, wechat_share_img);
        DialogHelper.showDialogFragment(fragment, getSupportFragmentManager(), MicroAppManageDialogFragment.TAG);
    }

    private void showWebsiteCopyDialog(String link) {
        WebsiteCopyDialogFragment fragment = WebsiteCopyDialogFragment.newInstance(link);
        DialogHelper.showDialogFragment(fragment, getSupportFragmentManager(), WebsiteCopyDialogFragment.TAG);
    }

    /**
     * onCreate inflates whatever this returns, so a subclass can override it to supply another
     * layout with the same view ids.
     */
    protected int getContentLayoutId() {
        return R.layout.vm_activity_home;
    }

    private void openConsultServers() {
        startActivity(ConsultServersListActivity.createIntent(this));
    }

    private void openActivityNotice() {
        startActivity(ActivityNoticeListActivity.createIntent(this));
    }

    private void logout() {
        // Nothing runs until the user confirms. After confirmation the order is: unbind push
        // through the field, reset the session, zero the notification-guide time, unbind again
        // through a freshly fetched push service, migrate preferences, then switch to the login
        // screen.
        DialogHelper.showDialogWithMessageAndButtons(this, getString(R.string.exit_log), R.string.cancel, R.string.ensure, v -> {
            //账号解绑
            cloudPushService.unbindAccount(new HomeVmPushCallback(this));
            UserSession.resetSession();
            AppPrefs.setNotificationGuideTime(0);

            //用户登出
            PushServiceFactory.getCloudPushService().unbindAccount(new HomeVmPushCallbackAlt(this));

            PreferencesMigrator.migrate(this);

            logoutToLogin();
        });
    }

    private void logoutToLogin() {
        Intent intent = LoginVmActivity.newIntent(this);
        // FLAG_ACTIVITY_CLEAR_TOP together with finish() keeps this home screen off the back stack
        // after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void handleBackPress() {
        // Two presses within 2000 ms end the process. A second press 1500 ms after the hint exits;
        // one 2500 ms later shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }

    void showToast(String msg) {
        // All toasts in this activity, including those from observer callbacks, go through this
        // helper with the activity as context.
        ToastUtil.showShortToast(this, msg);
    }

    protected Fragment getCurrentFragment() {
        // Whatever currently sits in R.id.fl_container, which may be null before
        // showHomeFragment's transaction runs.
        return getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private void uploadVoice(String path, String finalS) {
        // Uploads the recorded audio. Success passes the returned URL and the recognized text to
        // addTodoItem; a null body or a failure shows the message, and the chain stops.
        XbcClient.audioUpload(path, new EntityObserver<VoiceUploadResultEntity>() {
            @Override
            protected void onGot(VoiceUploadResultEntity bean, String msg, int code) {
                if (bean != null) {
                    addTodoItem(bean.getUrl(), finalS);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    private void addTodoItem(String voiceUrl, String voiceTxt) {
        // Only code 1 shows the server message and opens the to-do list; any other code is silent,
        // and a failure shows the message.
        XbcClient.getVmTodoItemAdd(2, voiceTxt, voiceUrl, new EntityObserver<VmTodoItemAddResultEntity>() {
            @Override
            protected void onGot(VmTodoItemAddResultEntity bean, String msg, int code) {
                if (code == 1) {
                    showToast(msg);
                    openTodoItems();
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    public static Intent getStartIntent(Context context) {
        // Plain explicit intent with no extras; onCreate reads nothing from the starting intent.
        return new Intent(context, HomeVmActivity.class);
    }
}

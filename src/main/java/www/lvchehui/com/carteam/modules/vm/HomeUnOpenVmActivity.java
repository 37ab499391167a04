/*
 * Home screen activity for the case where the service is not yet opened. onCreate registers this
 * activity with EventBus, sets an anti-debug exit callback, binds the push account, inflates the
 * layout and adds HomeUnOpenVmFragment to R.id.home_container. It then starts async queries for
 * server time, custody status and the activity notice, whose callbacks show dialogs over that
 * fragment. lastBackPressTime holds the double-press exit state. getResources pins font scale to
 * its default, and a TokenInvalidEvent logs the user out. The notice callback reads the home
 * fragment, so the fragment must be in the container before that reply arrives.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.build.AppConfig;
import www.lvchehui.com.carteam.entity.ActivityItemEntity;
import www.lvchehui.com.carteam.entity.TimeStampEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.event.TokenInvalidEvent;
import www.lvchehui.com.carteam.helper.SharedPrefsStore;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ActivityNoticeDetailDialogFragment;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.trusteeship.XbcTrusteeShipManagerActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerPhoneInputDialogFragment;
import www.lvchehui.com.carteam.tools.AppExitHelper;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.KeyboardResizeHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.StatusBarUtils;
import www.lvchehui.com.carteam.tools.TextHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.anti.AntiDebug;
import www.lvchehui.com.carteam.ui.MessageDialogBuilder;

/**
 * 首页
 */
public class HomeUnOpenVmActivity extends AppCompatActivity {

    /**
     * Log tag passed to LogUtils in the callbacks below.
     */
    private static final String TAG = HomeUnOpenVmActivity.class.getSimpleName();

    /**
     * Time in epoch milliseconds of the back press that last showed the exit toast. It starts at
     * 0, so the first press always gives a gap over 2000 and shows the toast.
     */
    long lastBackPressTime;
    /**
     * Set in onCreate and used only to bind the push account there.
     */
    CloudPushService cloudPushService;

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, which would finish the activity, with the
        // double-press exit.
        handleBackPress();
    }

    /**
     * 打开相关的托管界面
     *
     * @param which 入口类型
     */
    private void openTrusteeship(int which) {
        // The entry type is passed through unchanged to the intent factory; checkCreditScore
        // passes 1.
        startActivity(XbcTrusteeShipManagerActivity.newIntent(this, which));
    }

    /**
     * press back twice within 2 seconds to exit
     */
    private void handleBackPress() {
        // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 gives
        // 1500 ≤ 2000 and exits. A press at 12500 instead gives 2500, so the toast shows again and
        // the stored time resets.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Ends the whole process at once rather than finishing this activity.
            System.exit(0);
        }
    }

    /**
     * 检查托管状态提示
     */
    private void checkCustodyStatus() {

        // 本地保存 - 该提示每天只弹出一次
        if (SharedPrefsStore.getInstance().getBooleanOrFalse("2.6.7_Tip")) {
            // A true value under the bare key turns the prompt off on every day, before the
            // per-day check runs.
            return;
        }
        // Key for today: the base key followed by the current date as yyyy-MM-dd. The key changes
        // at each calendar day, so yesterday's flag does not block today's prompt.
        String sprp007OK = "2.6.7_Tip" + TextHelper.formatDate(new Date().getTime(), "yyyy-MM-dd");
        // Already shown today, so no request is sent.
        if (SharedPrefsStore.getInstance().getBooleanOrFalse(sprp007OK)) {
            return;
        }
        // Async query; only onGot decides whether anything is shown.
        XbcClient.getCustodyStatus(new EntityObserver<Object>() {
            @Override
            protected void onFailed(String errorMessage) {
                // onFailed and onFinished only defer to EntityObserver's base handling.
                super.onFailed(errorMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(Object bean, String message, int code) {
                // A null bean only logs and leaves today's flag unset, so a later launch on the
                // same day queries again.
                if (bean == null) {
                    LogUtils.logDebug(TAG, "getWarnMsg: " + message);
                } else {
                    // Only code 1 shows the notice. Other codes show nothing and also leave the
                    // flag unset.
                    if (code == 1) {
                        if (getSupportFragmentManager() == null) return;
                        // Confirming the notice sends leaderQuery for the current identity gid.
                        // Its reply is handled by UnOpenVmIdentityObserver, which holds this
                        // activity.
                        DialogHelper.showImportantNotice(getSupportFragmentManager(), message, () ->
                                XbcClient.leaderQuery(UserSession.getIdentityGid(), new UnOpenVmIdentityObserver(HomeUnOpenVmActivity.this)));
                        // The flag is written when the dialog is shown, not when it is confirmed,
                        // so closing the dialog still counts as today's one showing.
                        SharedPrefsStore.getInstance().putBoolean(sprp007OK, true);
                    }
                }
            }
        });
    }

    /**
     * 查询信用值，为0时提示联系客服，否则打开托管界面
     */
    final void checkCreditScore() {
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity bean, String message, int code) {
                // Only an explicit credit_score_owner of 0 blocks entry. A null bean, for example
                // on a failed query, falls through and opens trusteeship entry 1 just as a score
                // of 5 does.
                if (bean == null || bean.credit_score_owner != 0) {
                    openTrusteeship(1);
                } else {
                    MessageDialogBuilder builder = new MessageDialogBuilder(HomeUnOpenVmActivity.this);
                    builder.build();
                    builder.setTitle("温馨提示");
                    builder.setMessage("很抱歉！您当前信用值为0，无法参与报价托管，请联系客服了解情况。");
                    builder.setPositiveButton("联系客服", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The positive button opens the customer-service list so the user can
                            // ask about the zero score.
                            startActivity(ConsultServersListActivity.createIntent(HomeUnOpenVmActivity.this));
                        }
                    });
                    // The negative listener does nothing itself.
                    builder.setNegativeButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Lets the user close the prompt without pressing either button.
                    builder.setCancelable(true);
                    builder.show();
                }
            }
        });
    }

    /**
     * 显示活动公告
     */
    private void showActivityNotice() {
        XbcClient.ActivityNewDetail(new EntityObserver<ActivityItemEntity>() {
            @Override
            protected void onGot(ActivityItemEntity bean, String message, int code) {
                // With no current notice, nothing is shown.
                if (bean != null) {
                    ActivityNoticeDetailDialogFragment fragment = ActivityNoticeDetailDialogFragment.newInstance(bean);
                    // Makes the home fragment the target with request code 100, so the notice
                    // dialog can report back to it.
                    fragment.setTargetFragment(getHomeFragment(), 100);
                    // requireNonNull throws if the home fragment is not attached yet. The dialog
                    // is shown in the home fragment's FragmentManager under
                    // CustomerPhoneInputDialogFragment's tag.
                    DialogHelper.showDialogFragment(fragment, Objects.requireNonNull(getHomeFragment().getFragmentManager())
                            , CustomerPhoneInputDialogFragment.TAG);
                }
            }
        });
    }

    /**
     * 服务端同步时间
     */
    private void syncServerTime() {
        // A second time sync issued later in onCreate. Unlike syncServerTimeOnCreate, a null reply
        // here is dropped without logging.
        XbcClient.serverTimeQuery(new EntityObserver<TimeStampEntity>() {
            @Override
            protected void onGot(TimeStampEntity bean, String message, int code) {
                if (bean != null) {
                    // The server timestamp is handed to TimeUtils unchanged.
                    TimeUtils.syncServerTime(bean.timeamp);
                }
            }
        });
    }

    /**
     * 加载fragment - 首页
     */
    private void initHomeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager restores the old fragment into the container, so a
        // new one is added only when none is found; otherwise two copies would stack.
        Fragment homeFragment = fm.findFragmentById(R.id.home_container);
        if (homeFragment == null) {
            homeFragment = HomeUnOpenVmFragment.newInstance();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.home_container, homeFragment);
            // Does not throw if state is already saved. The add runs later as a pending
            // transaction, so findFragmentById sees the fragment only once it has executed.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * activity初始化时同步服务器时间
     */
    private void syncServerTimeOnCreate() {
        //更新服务端同步时间
        XbcClient.serverTimeQuery(new EntityObserver<TimeStampEntity>() {
            @Override
            protected void onGot(TimeStampEntity bean, String message, int code) {

                // With no timestamp only the server message is logged; the local offset stays as
                // it was.
                if (bean == null) {
                    LogUtils.logDebug(TAG, message);
                } else {
                    //同步系统时间到服务器时间
                    TimeUtils.syncServerTime(bean.timeamp);
                }
            }
        });
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Runs on every getResources call. When the system font scale is not 1, the configuration
        // is reset to defaults and written back, so text ignores the user's font size setting.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            // setToDefaults resets every configuration field, not only fontScale.
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Layout inflated in onCreate; a subclass can override it to supply another layout.
     */
    protected int getLayoutId() {
        return R.layout.activity_home_unopen_cartrans;
    }

    /**
     * Returns null until initHomeFragment's transaction has executed.
     */
    protected Fragment getHomeFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the request code to AppExitHelper, which onCreate initialised with this
        // activity.
        AppExitHelper.handleActivityResult(this, requestCode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calls the override above so the default font scale is forced back before the base class
        // handles the change.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AntiDebug fires its callback, the app exits through AppExitHelper.
        AntiDebug.setAntiDebugCallback(() -> AppExitHelper.exitApp(HomeUnOpenVmActivity.this));
        // EventBus throws when the same subscriber registers twice, so this guards against a
        // repeat onCreate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //1 同步服务器时间
        syncServerTimeOnCreate();
        //2 阿里推送
        cloudPushService = PushServiceFactory.getCloudPushService();
        String account;
        // In the demo environment the push account gets a "test" prefix, so users gid 42 binds as
        // "test42" and does not share a push account with the production user 42.
        if (AppConfig.demoEnv) {
            account = "test" + UserSession.getUsersGid();
        } else {
            account = UserSession.getUsersGid();
        }
        // Both callback results are only built into local strings; a failed bind does not stop
        // onCreate.
        cloudPushService.bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                String s = "s:" + response;
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                String s = "s:" + errorCode + "     ，s1：" + errorMessage;
            }
        });
        //3 view
        setContentView(getLayoutId());
        // Must follow setContentView because the bindings look up views in the inflated content.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        KeyboardResizeHelper.assistActivity(this);
        //4 加载fragment
        initHomeFragment();
        //5 服务器同步当前时间
        syncServerTime();
        //6 检查托管状态询问
        checkCustodyStatus();
        //7 显示活动公告
        showActivityNotice();
        // Initialised last, once the layout and fragment manager are set up; onActivityResult
        // depends on it.
        AppExitHelper.init(this, getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus no longer holds this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.logDebug(TAG, "onNewIntent: ");
        if (intent != null) {
            // Replaces the stored intent so later getIntent calls see the newest launch intent
            // instead of the first.
            setIntent(intent);
        }
    }

    @Subscribe
    public void onTokenInvalid(TokenInvalidEvent tokenInvalidEvent) {
        // Any delivered event logs the user out; the event's fields are not read.
        if (tokenInvalidEvent != null) {
            UserSession.logout(HomeUnOpenVmActivity.this);
        }
    }

    /**
     * The only input is the context; the intent carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HomeUnOpenVmActivity.class);
    }

    private void showToast(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    /**
     * Shows the message with a null listener, so nothing runs when it is closed.
     */
    void showWarnDialog(String msg) {
        DialogHelper.showMessageDialog(this, msg, null);
    }
}

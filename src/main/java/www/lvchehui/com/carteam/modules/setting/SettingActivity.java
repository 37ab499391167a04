/*
 * Settings screen: it shows the app version, cache size and update badge, and routes taps on its
 * rows to other screens, the update flow, cache clearing or logout. initView reads the launch
 * extra and fills the static text, while initData starts the update query whose callback later
 * shows or hides the badge. Every click goes through settingOnClick, and the badge's visibility is
 * the state the version row reads later. Logout asks for confirmation, unbinds the push account,
 * clears the session, then reopens the login screen and closes every activity.
 */
package www.lvchehui.com.carteam.modules.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import ezy.boost.update.UpdateInfo;

import java.io.File;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.app.App;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.entity.UpdateEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.modules.update.UpdateChecker;
import www.lvchehui.com.carteam.modules.vm.LoginVmActivity;
import www.lvchehui.com.carteam.modules.fleet.FleetManageActivity;
import www.lvchehui.com.carteam.modules.vm.todoitem.VmTodoItemsTabFragmentsActivity;
import www.lvchehui.com.carteam.tools.AppUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.util.CacheUtils;
import www.lvchehui.com.carteam.helper.PreferencesMigrator;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.view.CustomToolbar;

@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    /**
     * Read from the "extra_is_from_vehicle_manager" extra in initView; only when true is the fleet
     * management row shown.
     */
    private boolean fromVehicleManager;
    private boolean hasUpdate;

    @ViewInject(R.id.fleetManageView)
    private TextView fleetManageView;

    @ViewInject(R.id.updateBadge)
    private TextView updateBadge;

    @ViewInject(R.id.cacheSizeText)
    private TextView cacheSizeText;

    @ViewInject(R.id.ok_button)
    private Button logoutButton;

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;

    @ViewInject(R.id.accountText)
    private TextView accountText;

    /**
     * Assigned in initView; confirmLogout uses it to unbind the account, so it must be set before
     * any logout dialog is confirmed.
     */
    CloudPushService cloudPushService;

    private String currentVersion;
    private String updateVersionName;

    /**
     * msg is a string resource for the dialog text, so the same flow serves both logout entry
     * points. Nothing happens until the OK button is pressed. The unbind call is asynchronous and
     * its callback ignores the result, so the session is cleared whether or not unbinding
     * succeeds.
     */
    private void confirmLogout(int msg) {
        DialogHelper.showDialogWithMessageAndButtons(this, getString(msg), R.string.cancel, R.string.ok, v -> {

            cloudPushService.unbindAccount(new UnbindAccountCallback(this));

            UserSession.resetSession();
            PreferencesMigrator.migrate(SettingActivity.this);
            //延时500毫秒
            x.task().postDelayed(() -> {
                Intent intent = LoginVmActivity.newIntent(SettingActivity.this);
                // CLEAR_TOP together with finishAllActivities leaves only the login screen running
                // after logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                App.getInstance().finishAllActivities();
            }, 500);
        });
    }

    /**
     * Asks the server for version info. Only status code 110 is converted through UpdateChecker;
     * any other code is logged and leaves the badge as it was. On a failed request, what happens
     * depends on EntityObserver's default handling.
     */
    private void checkUpdate() {
        XbcClient.updateQuery(new EntityObserver<UpdateEntity>() {
            @Override
            protected void onGot(UpdateEntity entity, String msg, int statusCode) {
                if (statusCode == 110) {
                    final UpdateInfo updateInfo = UpdateChecker.getInstance().toUpdateInfo(SettingActivity.this, entity);
                    hasUpdate = updateInfo.needUpdate;
                    updateVersionName = updateInfo.versionName;
                    // The badge visibility set here is the signal the version row reads later to
                    // decide between starting the update flow and showing the up-to-date toast.
                    updateBadge.setVisibility(hasUpdate ? View.VISIBLE : View.GONE);
                } else {
                    LogUtils.logDebug(statusCode + " : " + msg);
                }
            }
        });
    }

    /**
     * All listed view ids share this one handler, and the switch below dispatches on the clicked
     * id. An id that matches no case does nothing.
     */
    @Event({R.id.ok_button,
            R.id.fleetManageView,
            R.id.privacyPolicyView,
            R.id.appVersionView,
            R.id.rateAppView,
            R.id.clearCacheView,
            R.id.aboutUsView,
            R.id.phoneView,
            R.id.logoutButton})
    private void settingOnClick(View v) {
        switch (v.getId()) {
            case R.id.ok_button: //退出登录
                onOkButtonClick();
                break;
            case R.id.fleetManageView:  //车队管理
                startActivity(FleetManageActivity.newIntent(this));
                break;

            case R.id.privacyPolicyView: //APP隐私政策
                startActivity(H5PageActivity.newIntent(this, ApiUrls.vehiclePrivacyPolicyUrl, "车队掌卫隐私协议"));
                break;

            case R.id.appVersionView:  //检查更新

                // This branch depends on the badge rather than on hasUpdate. If the query has not
                // returned yet, the badge keeps its layout visibility.
                if (updateBadge.getVisibility() == View.VISIBLE) {
                    UpdateChecker.getInstance().checkUpdate(SettingActivity.this, null, null);
                } else {
                    showToast(currentVersion + "\n" + "您的软件是最新版本");
                }
                break;

            case R.id.rateAppView:  //给个好评
                AppUtils.launchMarketDetail(getString(R.string.rate_us), "");
                break;

            case R.id.clearCacheView:   //清除缓存
                // Cache clearing runs only after confirmation. A loading dialog covers the 2000 ms
                // wait before the size is measured again.
                DialogHelper.showDialogWithMessageAndButtons(this, "确定要清除缓存吗？",
                        R.string.cancel, R.string.ok, view -> {
                            showLoadingDialog();
                            CacheUtils.clearCache(this);
                            //延时2000毫秒
                            x.task().postDelayed(() -> {
                                try {
                                    String size = CacheUtils.getSize(new File("SDCard/Android/data/www.lvchehui.com.carteam/cache/"));
                                    cacheSizeText.setText(String.format("(%s)", size));
                                    // The dialog is dismissed in both the success and the failure
                                    // path, so a failed size read cannot leave it on screen.
                                    dismissLoadingDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dismissLoadingDialog();
                                }
                            }, 2000);
                        });
                break;

            case R.id.aboutUsView:
                startActivity(H5PageActivity.newIntent(this, " http://www.company.example/aboutus/index2", getString(R.string.about)));
                break;
            case R.id.phoneView:
                openTodoItems();
                break;
            case R.id.logoutButton:
                confirmLogout(R.string.logout);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        checkUpdate();
    }

    @Override
    protected void initView() {
        super.initView();
        cloudPushService = PushServiceFactory.getCloudPushService();
        initToolbar(toolbar, "设置");

        fromVehicleManager = getIntent().getBooleanExtra("extra_is_from_vehicle_manager", false);
        fleetManageView.setVisibility(fromVehicleManager ? View.VISIBLE : View.GONE); //我的车队
        currentVersion = AppUtils.getVersionName(this);
        accountText.setText(getString(R.string.update_version, currentVersion)); //版本

        refreshCacheSize();

        logoutButton.setText(getString(R.string.account_logout));
    }

    @Override
    protected void onOkButtonClick() {
        super.onOkButtonClick();
        confirmLogout(R.string.account_logout);
    }

    private void openTodoItems() {
        startActivity(VmTodoItemsTabFragmentsActivity.createIntent(this));
    }

    /**
     * 更新缓存数据大小
     */
    private void refreshCacheSize() {

        try {
            String size = CacheUtils.getSize(new File("SDCard/Android/data/www.lvchehui.com.carteam/cache/"));
            cacheSizeText.setText(String.format("(%s)", size));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens settings without the vehicle-manager flag, so the fleet management row stays hidden.
     */
    public static Intent createIntent(Context context) {
        return createIntentFromSource(context, false);
    }

    /**
     * @param fromVehicleManager 是否来自车辆管理
     */
    public static Intent createIntentFromSource(Context context, boolean fromVehicleManager) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("extra_is_from_vehicle_manager", fromVehicleManager);
        return intent;
    }
}

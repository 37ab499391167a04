/*
 * Runs the startup sequence and then opens the screen that fits the stored session. The membership
 * privacy agreement gates everything; after it, an update query may lead through the
 * install-permission check and the update dialog. Province data is then loaded, optionally
 * refreshed, and followed by the motorcade list, which may save a located area. Every path that
 * does not finish the activity ends in navigateNext. navigateNext reads the welcomed, login, role
 * and token flags from UserSession and starts the welcome, login, driver home, vehicle-manager
 * home or fleet-join screen, sometimes after a leader-quality request.
 */
package www.lvchehui.com.carteam.modules.entry;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.RealmList;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.bean.ProvincesCitiesCountiesBean;
import www.lvchehui.com.carteam.entity.LeaderQualityEntity;
import www.lvchehui.com.carteam.entity.MotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.ProvinceEntity;
import www.lvchehui.com.carteam.entity.UpdateEntity;
import www.lvchehui.com.carteam.helper.AreaDataManager;
import www.lvchehui.com.carteam.helper.PreferencesMigrator;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.MembershipPrivacyDialogFragment;
import www.lvchehui.com.carteam.modules.fleet.FleetJoinActivity;
import www.lvchehui.com.carteam.modules.home.HomeDriverActivity;
import www.lvchehui.com.carteam.modules.update.AppUpdatePromptListener;
import www.lvchehui.com.carteam.modules.update.UpdateChecker;
import www.lvchehui.com.carteam.modules.vm.HomeUnOpenVmActivity;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;
import www.lvchehui.com.carteam.modules.vm.LoginVmActivity;
import www.lvchehui.com.carteam.modules.vm.WelcomePage.VmWelcomeActivity;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.AppExitHelper;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.anti.AntiDebug;

public class SplashActivity extends FragmentActivity implements MembershipPrivacyDialogFragment.PrivacyListener {

    private static final String TAG = SplashActivity.class.getSimpleName();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001 is the request code used by openInstallSettings. When the user returns with
        // RESULT_OK the update dialog runs; otherwise the permission check repeats and may show
        // the dialog again.
        if (requestCode == 3001) {
            if (resultCode == RESULT_OK) {
                doCheck();
            } else {
                checkInstallPermission();
            }

        }
    }

    private void doCheck() {
        // "Later" and a failed check both continue to loadProvinces, but closing the dialog
        // finishes the splash without navigating.
        UpdateChecker.getInstance().checkUpdate(this, new AppUpdatePromptListener.DialogCallback() {
            @Override
            public void onLater(Dialog dialog) {
                loadProvinces();
            }
            @Override
            public void onClose(Dialog dialog) {
                LogUtils.logDebug(TAG, "doCheck: onClose()");
                SplashActivity.this.finish();
            }
        }, msg -> {
            LogUtils.logDebug(TAG, "doCheck: onFailed --> " + msg);
            loadProvinces();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //报警的反调试
        AntiDebug.setAntiDebugCallback(() -> AppExitHelper.exitApp(this));

        // Until the privacy rule is agreed, nothing else starts; onConfirm later resumes the same
        // path by calling checkUpdate.
        if (UserSession.isAgreedMembershipPrivacyRule()) {
            checkUpdate();
        } else {
            showPrivacyDialog();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * For example, a welcomed, logged-in fleet owner with a token fetches the leader quality and
     * then opens the vehicle-manager home. A driver with a token opens the driver home. A
     * logged-in user who is neither goes through loadLeaderQuality, and a missing token for either
     * role leads to login.
     */
    private void navigateNext() {
        if (UserSession.isWelcomed()) {
            if (UserSession.isLoggedIn()) {
                if (UserSession.isFleetOwner()) {
                    if (!TextUtils.isEmpty(UserSession.getToken())) {
                        // 从后台取一次车队长资质，修正车辆状态
                        XbcClient.leaderQuality(new EntityObserver<LeaderQualityEntity>() {

                            @Override
                            protected void onGot(LeaderQualityEntity leaderQuality, String message, int code) {
                                // The stored vehicle status is only updated when every
                                // qualification has passed, but the home screen opens in both
                                // cases and also after a failure.
                                if (OrderDisplayHelper.isLeaderAllPassed(leaderQuality)) {
                                    UserSession.setVehicleStatus(leaderQuality.vehicle_status);
                                }
                                goHomeVm();
                            }

                            @Override
                            protected void onFailed(String message) {
                                super.onFailed(message);
                                goHomeVm();
                            }
                        });
                    } else {
                        goLogin();
                    }
                } else if (UserSession.isDriver()) {
                    if (!TextUtils.isEmpty(UserSession.getToken())) {
                        goHomeDriver();
                    } else {
                        goLogin();
                    }
                } else {
                    loadLeaderQuality();
                }
            } else {
                goLogin();
            }
        } else {
            goWelcome();
        }
        // In the branches that wait for a request, no activity has started yet when this
        // transition is applied.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void loadLeaderQuality() {
        // Stores user type 2 and the vehicle status when all qualifications passed, and user type
        // 4 otherwise. A failed request also leads to fleet join.
        XbcClient.leaderQuality(new EntityObserver<LeaderQualityEntity>() {
            @Override
            protected void onGot(LeaderQualityEntity leaderQuality, String message, int code) {
                if (OrderDisplayHelper.isLeaderAllPassed(leaderQuality)) {
                    UserSession.setUserType(2);
                    UserSession.setVehicleStatus(leaderQuality.vehicle_status);
                    goHomeVm();
                } else {
                    UserSession.setUserType(4);
                    goFleetJoin();
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                goFleetJoin();
            }
        });
    }

    private void reportUserMark(int userMark) {
        // The outcome is only logged; navigation never waits for this request.
        XbcClient.userMark(userMark, new EntityObserver<Object>() {

            @Override
            protected void onGot(Object obj, String message, int code) {
                LogUtils.logDebug(message);
            }
        });
    }

    private void goWelcome() {
        UserSession.setWelcomed(true);
        // Unlike the other targets, the splash is not finished here, so it stays in the back stack
        // below the welcome screen.
        startActivity(VmWelcomeActivity.createIntent(this));
    }

    private void goLogin() {
        startActivity(LoginVmActivity.newIntent(this));
        finish();
    }

    private void goHomeVm() {
        reportUserMark(2);

        Intent intent = null;
        // A vehicle status of 0 opens HomeUnOpenVmActivity, and any other value opens
        // HomeVmActivity.
        if (UserSession.getVehicleStatus() == 0) {
            intent = HomeUnOpenVmActivity.createIntent(this);
        } else {
            intent = HomeVmActivity.getStartIntent(this);
        }
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance of the home screen and clears
        // the activities above it instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void goHomeDriver() {
        reportUserMark(3);

        Intent intent = HomeDriverActivity.newIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void goFleetJoin() {
        startActivity(FleetJoinActivity.newIntent(this));
        finish();
    }

    private void checkUpdate() {
        XbcClient.updateQuery(new EntityObserver<UpdateEntity>() {

            @Override
            public void onGot(UpdateEntity updateEntity, String msg, int code) {
                // Any code other than 110 is logged, skips the install check and continues with
                // area loading.
                if (code != 110) {
                    LogUtils.logDebug(TAG, "checkUpdate, onGot； " + msg);
                    loadProvinces();
                    return;
                }

                // toUpdateInfo builds the update info from the response; only needUpdate decides
                // between the install check and area loading.
                if (UpdateChecker.getInstance().toUpdateInfo(SplashActivity.this, updateEntity).needUpdate) {
                    checkInstallPermission();
                } else {
                    loadProvinces();
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                loadProvinces();
            }
        });
    }

    private void checkInstallPermission() {
        // From Android O on, the app must be allowed to install packages before the update check
        // runs. Earlier versions go straight to doCheck.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean isInstallAllowed = getPackageManager().canRequestPackageInstalls();
            if (!isInstallAllowed) {
                showInstallDialog();
            } else {
                doCheck();
            }
        } else {
            doCheck();
        }
    }

    private void showInstallDialog() {
        DialogHelper.showMessageDialogRes(this, R.string.str_message_install_denied, v -> {
            openInstallSettings();
        });
    }

    private void openInstallSettings() {
        // The package URI opens the settings page for this app only; the result comes back to
        // onActivityResult with request code 3001.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI), 3001);
    }

    private void showPrivacyDialog() {
        DialogHelper.showDialogFragment(MembershipPrivacyDialogFragment.newInstance(),
                getSupportFragmentManager(), MembershipPrivacyDialogFragment.TAG);
    }

    /**
     * Two area requests are made. The first always runs, marks every returned province as abroad
     * and saves it, but its completion triggers nothing. The second runs only when
     * isProvincesNeedUpdate is true; it marks provinces as not abroad, and its error or completion
     * drives the next step. When no update is needed, loadAreaParams runs at once, without waiting
     * for the first request.
     */
    private void loadProvinces() {
        XbcClient.provincesCitiesCountiesAllList(true, new Observer<ProvincesCitiesCountiesBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ProvincesCitiesCountiesBean provincesCitiesCountiesBean) {
                // The payload is cast to RealmList of ProvinceEntity; each province's isAbroad
                // flag is set before the bean is saved.
                for (ProvinceEntity province : (RealmList<ProvinceEntity>) provincesCitiesCountiesBean.realmGet$resData()) {//更新境外与境内的区分字段
                    province.realmSet$isAbroad(true);
                }
                AreaDataManager.getInstance().saveProvinces(provincesCitiesCountiesBean);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logDebug(TAG, "updateProvincesCitiesCounties: " + e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
        if (AreaDataManager.getInstance().isProvincesNeedUpdate()) {
            XbcClient.provincesCitiesCountiesAllList(false, new Observer<ProvincesCitiesCountiesBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ProvincesCitiesCountiesBean provincesCitiesCountiesBean) {
                    for (ProvinceEntity province : (RealmList<ProvinceEntity>) provincesCitiesCountiesBean.realmGet$resData()) {//更新境外与境内的区分字段
                        province.realmSet$isAbroad(false);
                    }
                    AreaDataManager.getInstance().saveProvinces(provincesCitiesCountiesBean);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.logDebug(TAG, "updateProvincesCitiesCounties: " + e.getLocalizedMessage());
                    // A failed refresh skips loadAreaParams and goes straight to navigateNext, so
                    // the located area is not updated on this path.
                    navigateNext();
                }

                @Override
                public void onComplete() {
                    loadAreaParams();
                }
            });
        } else {
            loadAreaParams();
        }
    }

    private void loadAreaParams() {
        // Preferences are migrated before the motorcade request and before navigation reads
        // UserSession.
        PreferencesMigrator.migrate(this);
        XbcClient.motorcadesList(new EntitiesObserver<MotorcadeItemEntity>() {

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
            }

            @Override
            protected void onFinished() {
                // Navigation is started from onFinished rather than onGot, so it happens once the
                // request ends, whatever the outcome.
                super.onFinished();
                navigateNext();
            }

            @Override
            protected void onGot(List<MotorcadeItemEntity> data, String msg, int code) {
                List<MotorcadeItemEntity> filtered = OrderDisplayHelper.filterPassedItems(data);
                // The first motorcade left by filterPassedItems supplies the province, city and
                // county saved as the located area. An empty list leaves the saved area unchanged.
                if (filtered.size() > 0) {
                    MotorcadeItemEntity item = filtered.get(0);
                    UserSession.saveLocatedArea(
                            new AreaParams(new Province(item.province_id, item.province),
                                    new City(item.city_id, item.city),
                                    new County(item.area_id, item.area)));
                }
            }
        });
    }

    @Override
    public void onConfirm() {
        // The agreement is recorded first, so the next launch skips the dialog and calls
        // checkUpdate from onCreate.
        UserSession.markMembershipAgreementAgreed();
        checkUpdate();
    }

    @Override
    public void onCancel() {
        // Declining the privacy rule closes the splash without any navigation.
        finish();
    }
}

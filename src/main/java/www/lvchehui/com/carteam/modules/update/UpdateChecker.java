/*
 * Asks the update server whether a newer build exists and, if so, prompts the user. checkUpdate
 * configures the update library with the endpoint, form-style post data and a parser. The parser
 * turns a JSON reply into UpdateInfo via toUpdateInfo, which decides needUpdate by comparing
 * dotted version names, and AppUpdatePromptListener shows the result.
 */
package www.lvchehui.com.carteam.modules.update;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;

import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;

import java.lang.reflect.Type;
import java.util.Locale;

import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.UpdateEntity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.AppUtils;

public class UpdateChecker {

    private static final String TAG = "UpdateChecker";
    private static UpdateChecker instance = null;
    private static final Object lock = new Object();

    public interface ErrorCallback {
        void onError(String error);
    }

    /**
     * Lazily creates the single instance under a lock, so concurrent first calls share one object.
     */
    public static UpdateChecker getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new UpdateChecker();
            }
            return instance;
        }
    }

    private UpdateChecker() {
    }

    /**
     * Gives "ver_type=androi&ver_app=drivers", with "&users_gid=" plus the id appended only when
     * the session holds a non-empty gid.
     */
    private String buildQueryParams() {
        String userGid = UserSession.getUsersGid();
        if (!TextUtils.isEmpty(userGid)) {
            return String.format(Locale.getDefault(), "%s=%s&%s=%s&%s=%s",
                    "ver_type", "androi", "ver_app", "drivers", "users_gid", userGid);
        } else {
            return String.format(Locale.getDefault(), "%s=%s&%s=%s", "ver_type", "androi", "ver_app", "drivers");
        }
    }

    /**
     * Each call builds and starts a new check; both callbacks are optional and forwarded as given.
     */
    public void checkUpdate(@NonNull Context context,
                            @Nullable AppUpdatePromptListener.DialogCallback dialogCallback,
                            @Nullable ErrorCallback errorCallback) {
        UpdateManager.Builder builder = UpdateManager.create(context);
        builder.setUrl(getUpdateUrl());
        builder.setPostData(buildQueryParams()); // 请求参数
        builder.setParser(s -> {
            LogUtils.logDebug("parse：source --> " + s);
            BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
            // Only errCode 110 is read as carrying update data; any other code, or a missing data
            // block, makes the parser return null.
            if (baseBean != null && baseBean.errCode == 110) {
                // 成功读取到更新信息
                Type type = new UpdateResponseType().getType();
                // Parsed a second time with the full generic type, since the first pass only read
                // the envelope.
                BasicBean<UpdateEntity> bean = new Gson().fromJson(s, type);
                if (bean != null && bean.resData != null) {
                    LogUtils.logDebug(TAG, "parse: entity --> " + bean.resData);
                    return toUpdateInfo(context, bean.resData);
                }
            }
            return null;
        });
        builder.setPrompter(new AppUpdatePromptListener(context, dialogCallback));
        builder.setManual(false);
        builder.setWifiOnly(true);
        builder.setOnFailureListener(error -> {
            // 错误回调
            if (errorCallback != null) {
                errorCallback.onError(error.toString());
            }
        });
        builder.check();
    }

    private boolean isNewerThanInstalled(Context context, String newVersionName) {
        String installedVersion = AppUtils.getVersionName(context);
        return isNewerVersion(installedVersion, newVersionName);
    }

    /**
     * Exact, case-sensitive match: only "Y" is true, while "y", null or empty give false.
     */
    private boolean isFlagSet(String type) {
        return TextUtils.equals("Y", type);
    }

    private String getUpdateUrl() {
        return ApiUrls.apiBaseUrl + "Groupdatas/androiupdate";
    }

    public UpdateInfo toUpdateInfo(Context context, UpdateEntity entity) {
        UpdateInfo info = new UpdateInfo();
        // A null entity yields an UpdateInfo with nothing filled in.
        if (entity == null) return info;
        // needUpdate comes from the version name comparison, not from version_code.
        info.needUpdate = isNewerThanInstalled(context, entity.versionName);
        info.isSilent = isFlagSet(entity.isSilent);
        info.isForce = isFlagSet(entity.isForce);
        info.isAutoInstall = isFlagSet(entity.isAutoInstall);
        info.isIgnorable = isFlagSet(entity.isIgnorable);
        info.versionCode = NumberUtils.parseIntOrDefault(entity.version_code);
        info.versionName = entity.versionName;
        info.updateContent = entity.updateContent;
        info.url = entity.url;
        info.md5 = entity.md5;
        info.size = NumberUtils.parseLongOrDefault(entity.size);
        return info;
    }


    /**
     * 比较两个 "1.0.1" 形式的版本号
     */
    private boolean isNewerVersion(String installedVersionName, String newVersionName) {
        // Compares the first three parts numerically, stopping at the first difference: installed
        // 1.2.9 vs new 1.10.0 ties on 1, then 10 > 2 gives true. Equal versions and parts beyond
        // the third give false.
        for (int i = 0; i < 3; i++) {
            int installedPart = versionPart(installedVersionName, i);
            int newPart = versionPart(newVersionName, i);
            if (newPart != installedPart) {
                return newPart > installedPart;
            }
        }
        return false;
    }

    /**
     * Missing parts count as 0, so 1.2 equals 1.2.0, and an empty name is all zeros.
     */
    private int versionPart(String versionName, int index) {
        if (TextUtils.isEmpty(versionName)) {
            return 0;
        }
        String[] versions = versionName.split("\\.");
        return index < versions.length ? NumberUtils.parseIntOrDefault(versions[index]) : 0;
    }
}

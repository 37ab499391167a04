// Stand-in for Aliyun push (com.alibaba.sdk.android.push.noonesdk) PushServiceFactory: a local push service with no server behind it.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.notification.CPushMessage;

public class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(Context context) {
        SERVICE.initialized = true;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** Remembers the account; binding always fails because this machine has no push server. */
    private static class LocalPushService implements CloudPushService {
        boolean initialized;
        String account;

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            if (callback != null) {
                callback.onFailed(initialized ? "-1" : "-2", initialized ? "no push server in this build" : "push service not initialised");
            }
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            this.account = null;
            if (callback != null) {
                callback.onSuccess("unbound");
            }
        }

        /**
         * The body is empty here, as in dismissMessage, while the Aliyun service reports the click
         * or dismissal to its server.
         */
        @Override
        public void clickMessage(CPushMessage message) {
        }

        @Override
        public void dismissMessage(CPushMessage message) {
        }
    }
}

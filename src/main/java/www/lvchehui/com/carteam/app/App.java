package www.lvchehui.com.carteam.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.xutils.x;

import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.tools.StorageUtils;

/**
 * The application: starts xUtils and keeps the running activities, oldest first, so screens can
 * reach the one below them or the one on top, and logout can close them all.
 */
public class App extends Application {

    private static App instance;

    /**
     * Filled by NewBaseActivity, which adds and removes its own reference.
     */
    public final List<WeakReference<Activity>> activityList = new ArrayList<>();
    /**
     * Every created activity, oldest first. An activity leaves it when it is destroyed.
     */
    public final List<WeakReference<Activity>> activityStack = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        StorageUtils.initPaths(this);
        // The push service collects device data, so it starts only once the privacy rules are
        // agreed: here on later launches, in onPrivacyAgreed on the first one.
        if (UserSession.isAgreedMembershipPrivacyRule()) {
            PushServiceFactory.init(this);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                remove(activityStack, activity);
            }

            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    /**
     * Puts the activity on the stack once; a second call for the same activity changes nothing.
     */
    public void addActivity(Activity activity) {
        for (WeakReference<Activity> ref : activityStack) {
            if (ref.get() == activity) {
                return;
            }
        }
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * The newest activity still on the stack, or null.
     */
    public Activity currentActivity() {
        cleanup();
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1).get();
    }

    /**
     * Drops the references whose activity is gone or finishing.
     */
    public void cleanup() {
        Iterator<WeakReference<Activity>> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing()) {
                it.remove();
            }
        }
    }

    public void finishAllActivities() {
        List<WeakReference<Activity>> all = new ArrayList<>(activityStack);
        all.addAll(activityList);
        for (WeakReference<Activity> ref : all) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
        activityList.clear();
    }

    /**
     * Called once the user accepts the privacy rules: starts what was held back until then.
     */
    public void onPrivacyAgreed() {
        PushServiceFactory.init(this);
    }

    private static void remove(List<WeakReference<Activity>> list, Activity activity) {
        Iterator<WeakReference<Activity>> it = list.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }
}

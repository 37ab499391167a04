/*
 * Handles a response whose resData is a single object and forwards it to subclass callbacks.
 * onNext treats a null response as a parse error and errCode -100 as an expired session announced
 * through TokenInvalidEvent. It reports -1 through onFailed and treats any other code as success.
 * onError maps transport and parse throwables to an ExceptionReason, which becomes a message for
 * onFailed. On success onFinished runs before onGot, the reverse of the two list observers.
 * getThisActivity is a separate static helper that reads the framework's internal activity table
 * by reflection.
 */
package www.lvchehui.com.carteam.http.rx;

import android.app.Activity;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.event.TokenInvalidEvent;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NoopLogger;

/**
 * @describe 网络返回数据如果是对象的形式 即最外层没有数组，订阅器统一处理数据
 */

public abstract class EntityObserver<T> implements Observer<BasicBean<T>> {
    private static final String TAG = "EntityObserver";
    /**
     * Filled by doGetClass, and only on the parse-error path of onError.
     */
    Class<T> clazz;

    /**
     * Prints the trace and passes the exception to NoopLogger.ignoreException; it never rethrows.
     */
    private void dealErr(Exception e) {
        e.printStackTrace();
        String message = "" + getClass().getSimpleName();
        //使用 ByteArrayOutputStream 和 PrintStream 将堆栈框架转换为字符串
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        e.printStackTrace(new PrintStream(baos));
        //将其存储在变量中
        String exception = baos.toString();
        NoopLogger.ignoreException(e);
    }

    /**
     * 根据异常枚举类型给出相应提示信息
     */
    private void onException(ExceptionReason reason) {
        try {
            // Kept for UNKNOWN_ERROR, which reaches default unchanged.
            String err = "未知错误";

            switch (reason) {
                case CONNECT_ERROR:
                    err = "连接错误";
                    break;
                case CONNECT_TIMEOUT:
                    err = "连接超时";
                    break;
                case BAD_NETWORK:
                    err = "网络出错";
                    break;
                case PARSE_ERROR:
                    err = "解析出错";
                    break;
                case UNKNOWN_ERROR:
                default:
                    break;
            }
            // Each reason ends here, so onFinished also runs on every mapped error.
            onFailed(err);
        } catch (Exception e) {
            dealErr(e);
        }
    }

    @SuppressWarnings("unchecked")
    Class<T> doGetClass() {
        // Requires the direct superclass to be parameterized with a plain class, as in extends
        // EntityObserver<Foo>. A deeper non-generic subclass, or a type variable as the argument,
        // makes a cast throw ClassCastException.
        Type genericSuperclass = getClass().getGenericSuperclass();
        clazz = (Class<T>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        return clazz;
    }

    /**
     * 得到相应的结果，根据实际情况自己处理
     */
    protected abstract void onGot(T data, String resMsg, int errCode);


    /**
     * Overrides that skip super also lose the onFinished call.
     */
    protected void onFailed(String error) {
        LogUtils.logDebug(TAG, "onFailed: " + error);
        try {
            onFinished();
        } catch (Exception e) {
            dealErr(e);
        }
    }

    protected void onFinished() {

    }

    /**
     * The Disposable is not kept, so this observer cannot dispose its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BasicBean<T> tBasicBean) {
        try {
            // Only the bean itself is checked; a null resData inside a non-null bean still goes to
            // onGot.
            if (tBasicBean == null) {
                onException(ExceptionReason.PARSE_ERROR);
                return;
            }
            // Expired session: only the event is posted, and onGot, onFailed and onFinished are
            // all skipped.
            if ((tBasicBean.errCode == -100)) {

                EventBus.getDefault().post(new TokenInvalidEvent());

            } else if (tBasicBean.errCode != -1) {
                // onFinished runs first, so it has already happened even if onGot then throws into
                // the catch below.
                onFinished();
                onGot(tBasicBean.resData, tBasicBean.resMsg, tBasicBean.errCode);
            } else {
                // errCode -1 passes the server's resMsg through as the failure text.
                onFailed(tBasicBean.resMsg);

            }

        } catch (Exception e) {
            // Catches exceptions from subclass callbacks so they do not reach the stream.
            dealErr(e);
        }

    }

    @Override
    public void onError(Throwable e) {
        // This log call sits before the try block, so only the mapping below is guarded.
        LogUtils.logDebug(TAG, "onError --> " + e.getMessage());
        try {

            // Checked in order, first match wins; Retrofit throws HttpException for non-2xx
            // statuses.
            if (e instanceof HttpException) {     //   HTTP错误
                onException(ExceptionReason.BAD_NETWORK);
            } else if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {   //   连接错误
                onException(ExceptionReason.CONNECT_ERROR);
            } else if (e instanceof InterruptedIOException) {   //  连接超时
                // Includes subclasses such as SocketTimeoutException.
                onException(ExceptionReason.CONNECT_TIMEOUT);
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {   //  解析错误
                onException(ExceptionReason.PARSE_ERROR);
                try {
                    // Runs after onFailed and onFinished, and only records the entity class name
                    // with the parser message.
                    if (doGetClass() != null) {
                        NoopLogger.ignoreMessage(doGetClass().getName() + "," + e.getMessage());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            } else {
                // Any throwable not matched above gets the default unknown-error text.
                onException(ExceptionReason.UNKNOWN_ERROR);
            }
        } catch (Exception e2) {
            dealErr(e2);

        }
    }

    /**
     * Completion is ignored; onFinished is driven by onNext and the failure path.
     */
    @Override
    public void onComplete() {

    }

    /**
     * 获取Activity
     */
    public static Activity getThisActivity() {
        try {
            // Calls ActivityThread.currentActivityThread(), which is not in the public SDK, to get
            // the process's activity thread.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // 获取ActivityThread对象
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            // 获取mActivities字段
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");

            // mActivities is private, so access checks must be lifted before get is called.
            activitiesField.setAccessible(true);

            // 获取Map对象
            Map activities = (Map) activitiesField.get(activityThread);

            // 遍历这个Map对象
            for (Object activityRecord : activities.values()) {
                // 获取ActivityRecord类
                Class activityRecordClass = activityRecord.getClass();
                // 获取paused属性
                Field pausedField = activityRecordClass.getDeclaredField("paused");

                pausedField.setAccessible(true);

                // Returns the first record whose paused flag is false. If several records are
                // unpaused, the one chosen follows the map's iteration order.
                if (!pausedField.getBoolean(activityRecord)) {
                    // 获取activity属性
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    // 最终获取Activity对象

                    Activity activity = (Activity) activityField.get(activityRecord);

                    return activity;
                }
            }

        } catch (ClassNotFoundException e) {
            // Each listed reflective failure only prints its trace and falls through to return
            // null. Other exceptions, such as ClassCastException or SecurityException, propagate
            // to the caller.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Null when no unpaused record exists or when a listed reflective step failed.
        return null;
    }

}

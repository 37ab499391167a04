/*
 * Receives a response carrying one page of a list plus a total count and passes it to subclass
 * callbacks. onNext treats errCode -100 as an expired session and posts TokenInvalidEvent. It
 * sends -1 to onFailed with the server message. Any other code is success: list, totalcount,
 * message and code go to onGot, and onFinished follows. onError sorts throwables into an
 * ExceptionReason, and onException turns that reason into a message for onFailed, which then calls
 * onFinished. Exceptions thrown inside these callbacks are caught and handed to dealErr, so they
 * do not propagate back into the RxJava stream.
 */
package www.lvchehui.com.carteam.http.rx;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.InterruptedIOException;
import java.io.PrintStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListCountBean;
import www.lvchehui.com.carteam.event.TokenInvalidEvent;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NoopLogger;

public abstract class EntitiesCountObserver<T> implements Observer<BasicBean<BasicListCountBean<T>>> {
    private static final String TAG = "EntitiesCountObserver";
    /**
     * Set only by doGetClass, so it stays null until a parse error reaches onError.
     */
    Class<T> clazz;

    /**
     * 根据异常枚举类型给出相应提示信息
     */
    private void onException(ExceptionReason reason) {

        // Kept for UNKNOWN_ERROR, which falls through to default without reassigning it.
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
        // Every reason ends here, so each mapped error also reaches onFinished through onFailed.
        onFailed(err);
    }

    @SuppressWarnings("unchecked")
    Class<T> doGetClass() {
        // Works only when the direct superclass is parameterized with a plain class, as in extends
        // EntitiesCountObserver<Foo>. Otherwise one of the casts throws ClassCastException, which
        // the inner catch in onError prints.
        Type genericSuperclass = getClass().getGenericSuperclass();
        clazz = (Class<T>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        return clazz;
    }

    /**
     * 未关联的得到的结果，根据实际情况自己处理
     */
    protected abstract void onGot(List<T> data, int totalCount, String resMsg, int errCode);

    /**
     * The default logs and then calls onFinished; an override that skips super also skips
     * onFinished.
     */
    protected void onFailed(String error) {
        LogUtils.logDebug(TAG,"onFailed: "+error);
        try {
            onFinished();
        } catch (Exception e) {
            dealErr(e);
        }
    }

    protected void onFinished() {

    }

    /**
     * The Disposable is not stored, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BasicBean<BasicListCountBean<T>> tBasicBean) {
        try {
            // A null resData with an errCode other than -100 or -1 counts as a parse failure and
            // ends in onFailed.
            if (tBasicBean.resData == null && tBasicBean.errCode != -100 && tBasicBean.errCode != -1) {
                onException(ExceptionReason.PARSE_ERROR);
                return;
            }
            // An expired session only posts the event; onGot, onFailed and onFinished are all
            // skipped for this response.
            if ((tBasicBean.errCode == -100)) {//会话过期
                EventBus.getDefault().post(new TokenInvalidEvent());

            } else if (tBasicBean.errCode != -1) {
                // Any code other than -100 and -1, including positive ones, counts as success.
                // resData is non-null here because of the check above.
                onGot(tBasicBean.resData.list, tBasicBean.resData.totalcount, tBasicBean.resMsg, tBasicBean.errCode);
                onFinished();
            } else {
                onFailed(tBasicBean.resMsg);
            }
        } catch (Exception e) {
            // Also catches exceptions thrown by a subclass's onGot or onFinished.
            dealErr(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            LogUtils.logDebug(TAG, "onError --> " + e.getMessage());
            // Retrofit raises HttpException for a non-2xx status, which is reported to the user as
            // a network problem.
            if (e instanceof HttpException) {     //   HTTP错误
                onException(ExceptionReason.BAD_NETWORK);
            } else if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {   //   连接错误
                onException(ExceptionReason.CONNECT_ERROR);
            } else if (e instanceof InterruptedIOException) {   //  连接超时
                // Any InterruptedIOException subclass, such as SocketTimeoutException, maps to a
                // timeout.
                onException(ExceptionReason.CONNECT_TIMEOUT);
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {   //  解析错误
                onException(ExceptionReason.PARSE_ERROR);
                try {
                    // Runs after onFailed and onFinished have already been called. It records the
                    // failing entity type's name together with the parser message, re-reading the
                    // type on each doGetClass call.
                    if (doGetClass() != null) {
                        NoopLogger.ignoreMessage(doGetClass().getName() + "," + e.getMessage());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            } else {
                // Any other throwable, including other IOExceptions and runtime exceptions, keeps
                // the default unknown-error text.
                onException(ExceptionReason.UNKNOWN_ERROR);
            }
        } catch (Exception e2) {
            dealErr(e2);
        }

    }

    /**
     * Prints the stack trace and passes the exception to NoopLogger.ignoreException; it never
     * rethrows.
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
     * Completion is not forwarded; onFinished is reached only through onNext or the failure path.
     */
    @Override
    public void onComplete() {

    }
}

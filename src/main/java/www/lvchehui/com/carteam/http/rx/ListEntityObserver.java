/*
 * Handles a response whose resData is an entity wrapping a list, passing the whole entity to
 * onGot. onNext treats a null response as a parse error and errCode -100 as an expired session
 * posted as TokenInvalidEvent. It reports -1 through onFailed and treats any other code as
 * success, in which case onFinished runs before onGot. onError maps transport and parse throwables
 * to an ExceptionReason, logging the parser-specific message first, and onException turns the
 * reason into text for onFailed. Exceptions raised inside callbacks go to dealErr rather than the
 * stream.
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.event.TokenInvalidEvent;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NoopLogger;

/**
 * @describe 网络返回数据如果是对象中有数组的形式，订阅器统一处理数据
 */

public abstract class ListEntityObserver<E, T extends ListEntity<E>> implements Observer<BasicBean<T>> {
    private static final String TAG = "ListEntityObserver";
    /**
     * Holds T, the entity type, once doGetClass has run during a parse failure.
     */
    Class<T> clazz;

    /**
     * Prints the trace and passes the exception to NoopLogger.ignoreException without rethrowing.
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
            // Kept for UNKNOWN_ERROR, which falls through to default unchanged.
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
            // Every reason ends here, so onFinished also runs on each mapped error.
            onFailed(err);
        } catch (Exception e) {
            dealErr(e);
        }
    }

    @SuppressWarnings("unchecked")
    Class<T> doGetClass() {
        // Index 1 is the second declared type parameter, T. For a subclass binding both parameters
        // directly, the returned class is therefore the entity type, matching the Class<T>
        // signature.
        Type genericSuperclass = getClass().getGenericSuperclass();
        // A type variable or a parameterized type in that position makes the Class cast throw
        // ClassCastException, which the caller's inner catch prints.
        clazz = (Class<T>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[1];
        return clazz;
    }

    /**
     * 未关联的得到的结果，根据实际情况自己处理
     */
    protected abstract void onGot(T data, String resMsg, int errCode);


    /**
     * An override must call super to keep onFinished running after failures.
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
     * The Disposable is discarded, so the subscription cannot be cancelled from this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BasicBean<T> tBasicBean) {
        try {
            // Only the outer bean is null-checked; a null resData still reaches onGot as a null
            // entity.
            if (tBasicBean == null) {
                onException(ExceptionReason.PARSE_ERROR);
                return;
            }
            // Expired session: the event is posted and onGot, onFailed and onFinished are all
            // skipped.
            if ((tBasicBean.errCode == -100)) {

                EventBus.getDefault().post(new TokenInvalidEvent());
            } else if (tBasicBean.errCode != -1) {
                // onFinished runs before onGot, so it has already run even if onGot throws into
                // the catch below.
                onFinished();
                onGot(tBasicBean.resData, tBasicBean.resMsg, tBasicBean.errCode);
            } else {
                // errCode -1 uses the server's resMsg as the failure text.
                onFailed(tBasicBean.resMsg);
            }

        } catch (Exception e) {
            // Catches exceptions from subclass callbacks so none reach the stream.
            dealErr(e);
        }

    }

    @Override
    public void onError(Throwable e) {
        // This log call is outside the try, so only the mapping below is guarded.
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
                // Exactly one of these three checks matches, since none of the three types extends
                // another; each gets its own label before the shared PARSE_ERROR handling.
                if (e instanceof JsonParseException) {
                    JsonParseException exception = (JsonParseException) e;
                    LogUtils.logDebug(TAG, "onJsonParseException: " + exception.getMessage());
                }
                if (e instanceof JSONException) {
                    JSONException exception = (JSONException) e;
                    LogUtils.logDebug(TAG, "onJSONException: " + exception.getMessage());
                }
                if (e instanceof ParseException) {
                    ParseException exception = (ParseException) e;
                    LogUtils.logDebug(TAG, "onParseException: " + exception.getMessage());
                }
                // Reports the error through onFailed and onFinished before the class name is
                // recorded below.
                onException(ExceptionReason.PARSE_ERROR);

                try {
                    // Records the entity class name (type argument index 1) together with the
                    // parser message.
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
            // Exceptions from the mapping or from subclass callbacks end here instead of in the
            // stream.
            dealErr(e2);
        }
    }

    /**
     * Completion is not forwarded to subclasses.
     */
    @Override
    public void onComplete() {

    }
}

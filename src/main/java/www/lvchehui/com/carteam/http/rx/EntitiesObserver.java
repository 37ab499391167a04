/*
 * Handles a response whose resData is itself a list and forwards it to subclass callbacks. onNext
 * treats a null response as a parse error and errCode -100 as an expired session announced through
 * TokenInvalidEvent. It sends -1 to onFailed with resMsg. Any other code calls onGot with the
 * list, message and code, then onFinished. onError maps transport and parse throwables to an
 * ExceptionReason, and onException turns that into a message for onFailed. Exceptions raised
 * inside callbacks are caught and sent to dealErr.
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

import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.event.TokenInvalidEvent;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NoopLogger;

/**
 * 网络返回数据如果是数组形式，订阅器统一处理数据
 */

public abstract class EntitiesObserver<T> implements Observer<BasicListBean<T>> {
    private static final String TAG = "EntitiesObserver";
    /**
     * Filled by doGetClass only when onError handles a parse failure.
     */
    Class<T> clazz;

    /**
     * 根据异常枚举类型给出相应提示信息
     */
    private void onException(ExceptionReason reason) {
        // The try below guards the logging and onFailed call, so neither onNext nor onError sees a
        // failure from them.
        String err=null;
        try {
             // Kept for UNKNOWN_ERROR, which reaches default without changing it.
             err = "未知错误";

            switch (reason) {
                case CONNECT_ERROR:
                    err = "连接出错";
                    break;
                case CONNECT_TIMEOUT:
                    err = "连接超时";
                    break;
                case BAD_NETWORK:
                    err = "网络问题";
                    break;
                case PARSE_ERROR:
                    err = "解析出错";
                    break;
                case UNKNOWN_ERROR:
                default:
                    break;
            }
            onFailed(err);
        }catch (Exception e){
            dealErr(e);
        }
    }

    @SuppressWarnings("unchecked")
    Class<T> doGetClass() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        // Needs a direct superclass parameterized with a plain class, as in extends
        // EntitiesObserver<Foo>; any other shape throws ClassCastException.
        clazz = (Class<T>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        return clazz;
    }

    /**
     * 未关联的得到的结果，根据实际情况自己处理
     */
    protected abstract void onGot(List<T> data, String resMsg, int errCode);


    /**
     * Overrides must call super to keep onFinished running on failures.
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
     * The Disposable is discarded, so the subscription cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BasicListBean<T> tBasicBean) {
        try {
            // Only the outer bean is null-checked; a non-null bean with a null resData still
            // reaches onGot with a null list.
            if (tBasicBean == null) {
                onException(ExceptionReason.PARSE_ERROR);
                return;
            }
            // Posts the event and stops: no onGot, onFailed or onFinished for this response.
            if ((tBasicBean.errCode == -100)) {//会话过期
                EventBus.getDefault().post(new TokenInvalidEvent());

            } else if (tBasicBean.errCode != -1) {
                // onGot runs before onFinished, so the subclass gets the data before any
                // end-of-request handling.
                onGot(tBasicBean.resData, tBasicBean.resMsg, tBasicBean.errCode);
                onFinished();
            } else {
                onFailed(tBasicBean.resMsg);
            }
        } catch (Exception e) {
            // Exceptions from onGot or onFinished land here rather than in the stream.
            dealErr(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            LogUtils.logDebug(TAG,"onError: "+e.getMessage());
            // Checked in order, first match wins; Retrofit uses HttpException for non-2xx
            // statuses.
            if (e instanceof HttpException) {     //   HTTP错误
                onException(ExceptionReason.BAD_NETWORK);
            } else if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {   //   连接错误
                onException(ExceptionReason.CONNECT_ERROR);
            } else if (e instanceof InterruptedIOException) {   //  连接超时
                // Covers subclasses such as SocketTimeoutException.
                onException(ExceptionReason.CONNECT_TIMEOUT);
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {   //  解析错误
                onException(ExceptionReason.PARSE_ERROR);
                try {
                    // Happens after onFailed and onFinished, and only records the failing type's
                    // name with the parser message.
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
     * Prints the trace and hands the exception to NoopLogger.ignoreException; nothing is rethrown.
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
     * Completion is not signalled to subclasses.
     */
    @Override
    public void onComplete() {

    }

}

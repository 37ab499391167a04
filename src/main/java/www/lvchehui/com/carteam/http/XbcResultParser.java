/*
 * Serves as the xUtils response parser: it logs each request URI, then turns the JSON text into
 * the requested result class with Gson. When the full parse fails, it parses the text as BaseBean
 * and builds an empty result object. That object gets a null resData and copies of the error code
 * and message.
 */
package www.lvchehui.com.carteam.http;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.tools.LogUtils;

public class XbcResultParser implements ResponseParser {

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
        LogUtils.logDebug("requestUri:" + request.getRequestUri());
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        Gson gson = new Gson();
        try {
            return gson.fromJson(result, resultClass);
        } catch (Exception e) {
            // 解析失败时只保留错误码和错误信息，resData 置空
            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
            // Needs a no-argument constructor and a resData field declared on the result class
            // itself.
            Object baseRet = resultClass.newInstance();
            Field resDataField = resultClass.getDeclaredField("resData");
            resDataField.setAccessible(true);
            resDataField.set(baseRet, null);
            Field errCodeField = null;
            Field resMsgField = null;
            // Walks from the result class up to Object. The fields are kept from the last class
            // that declares both.
            while (resultClass != Object.class) {
                try {
                    errCodeField = resultClass.getDeclaredField("errCode");
                    resMsgField = resultClass.getDeclaredField("resMsg");
                }catch (Exception ex){
                    LogUtils.logDebug(ex.toString());
                }
                resultClass = resultClass.getSuperclass();
            }
            errCodeField.setAccessible(true);
            errCodeField.set(baseRet, baseBean.errCode);
            resMsgField.setAccessible(true);
            resMsgField.set(baseRet, baseBean.resMsg);
            return baseRet;
        }
    }
}

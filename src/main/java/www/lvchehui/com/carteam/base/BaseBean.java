/*
 * Base response type with an error code and a message. Its annotation tells xUtils to parse HTTP
 * responses with XbcResultParser.
 */
package www.lvchehui.com.carteam.base;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class BaseBean {

    public int errCode;
    public String resMsg;

    @Override
    public String toString() {
        return "BaseBean{" +
                "errCode=" + errCode +
                ", resMsg='" + resMsg + '\'' +
                '}';
    }
}

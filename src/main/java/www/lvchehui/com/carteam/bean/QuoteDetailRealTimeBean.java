/*
 * Response body holding a single QuoteDetailRealTimeEntity in resData, filled through
 * XbcResultParser.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.QuoteDetailRealTimeEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class QuoteDetailRealTimeBean extends BaseBean {
    public QuoteDetailRealTimeEntity resData;

    /**
     * Prints only resData; the inherited errCode and resMsg do not appear.
     */
    @Override
    public String toString() {
        return "QuoteDetailRealTimeBean{" +
                "resData=" + resData +
                '}';
    }
}

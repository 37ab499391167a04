/*
 * Response body for a quote submission, filled by XbcResultParser, with one QuotationSubmitEntity
 * in resData.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.QuotationSubmitEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class QuoteSubmitBean extends BaseBean {

    public QuotationSubmitEntity resData;

    /**
     * Appends the inherited errCode and resMsg after the closing brace with no separator, so
     * errCode 0 and resMsg ok give ...}errcode0resmsg:ok.
     */
    @Override
    public String toString() {
        return "QuoteSubmitBean{" +
                "resData=" + resData +
                '}'+"errcode"+errCode+"resmsg:"+resMsg;
    }
}

/*
 * Response body for a driver quotation submission, filled by XbcResultParser, with one
 * QuoteDriverEntity in resData.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.QuoteDriverEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class QuotationDriversSubmitBean extends BaseBean {
    public QuoteDriverEntity resData;
}

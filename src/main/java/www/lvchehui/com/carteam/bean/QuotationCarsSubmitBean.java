/*
 * Response body for a quotation car submission, filled by XbcResultParser, keeping its
 * QuotationCarsSubmitEntity in a private resData with no accessor in this class.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.QuotationCarsSubmitEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class QuotationCarsSubmitBean extends BaseBean {
    private QuotationCarsSubmitEntity resData;
}

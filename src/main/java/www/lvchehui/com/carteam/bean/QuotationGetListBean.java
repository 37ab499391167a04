/*
 * Response body filled by XbcResultParser whose resData is a list of QuotationGetListEntity
 * quotation rows.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.QuotationGetListEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class QuotationGetListBean extends BaseBean {
    public List<QuotationGetListEntity> resData;
}

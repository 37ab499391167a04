/*
 * Response body whose resData is an ArrayList of QuotationDriversGetListEntity rows, filled by
 * XbcResultParser.
 */
package www.lvchehui.com.carteam.bean;

import java.util.ArrayList;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.QuotationDriversGetListEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class QuotationDriversGetListBean extends BaseBean {
    public ArrayList<QuotationDriversGetListEntity> resData;

    /**
     * Prints only resData, each row through its own toString; errCode and resMsg are omitted.
     */
    @Override
    public String toString() {
        return "QuotationDriversGetListBean{" +
                "resData=" + resData +
                '}';
    }
}

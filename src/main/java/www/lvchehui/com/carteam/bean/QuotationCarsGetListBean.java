/*
 * Response body whose resData is an ArrayList of QuotationCarsGetListEntity rows, filled through
 * XbcResultParser.
 */
package www.lvchehui.com.carteam.bean;

import java.util.ArrayList;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.QuotationCarsGetListEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class QuotationCarsGetListBean extends BaseBean {

    public ArrayList<QuotationCarsGetListEntity> resData;

    /**
     * Each row prints through its own toString inside the list's brackets; inherited fields are
     * omitted.
     */
    @Override
    public String toString() {
        return "QuotationCarsGetListBean{" +
                "resData=" + resData +
                '}';
    }
}

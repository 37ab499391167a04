/*
 * Response model parsed by XbcResultParser per @HttpResponse, whose resData is the nested
 * ResDataBean.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class GetCreditStatusBean extends BaseBean {

    public ResDataBean resData;

    /**
     * Plain holder of three int fields, each 0 unless the response sets it.
     */
    public static class ResDataBean {

        public int identity_account;
        public int check_cars;
        public int learning;
    }
}

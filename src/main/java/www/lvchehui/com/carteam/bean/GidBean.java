/*
 * Response model parsed by XbcResultParser per @HttpResponse whose resData is a single string
 * rather than an entity; toString quotes that string.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class GidBean extends BaseBean {

    public String resData;

    @Override
    public String toString() {
        return "GidBean{" +
                "resData='" + resData + '\'' +
                '}';
    }
}

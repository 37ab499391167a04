/*
 * Response model parsed by XbcResultParser per @HttpResponse that carries a single
 * GetValuactionEntity in resData; toString shows only resData, without the inherited BaseBean
 * fields.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.GetValuactionEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class GetValuactionResultBean extends BaseBean {
    public GetValuactionEntity resData;

    @Override
    public String toString() {
        return "GetValuactionResultBean{" +
                "resData=" + resData +
                '}';
    }
}

/*
 * Response model that XbcResultParser fills, per @HttpResponse, with one FunFlowCountEntity in
 * resData; toString prints only that entity and none of the inherited BaseBean fields.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.FunFlowCountEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class GetFunFlowCountResultBean extends BaseBean {

    public FunFlowCountEntity resData;

    @Override
    public String toString() {
        return "GetFunFlowCountResultBean{" +
                "resData=" + resData +
                '}';
    }
}

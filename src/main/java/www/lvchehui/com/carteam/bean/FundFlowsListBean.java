/*
 * Response model parsed by XbcResultParser per @HttpResponse; resData lists FundFlowEntity
 * records, and toString prints only that list, not the inherited BaseBean fields.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.FundFlowEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class FundFlowsListBean extends BaseBean {

    public List<FundFlowEntity> resData;

    @Override
    public String toString() {
        return "FundFlowsListBean{" +
                "resData=" + resData +
                '}';
    }
}

/*
 * Response body listing WarrantyFlowEntity records in resData, filled through XbcResultParser.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.WarrantyFlowEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class WarrantyFlowsListBean extends BaseBean {

    public List<WarrantyFlowEntity> resData;

    /**
     * Appends super.toString() after the closing brace and a space, so the BaseBean output follows
     * the list.
     */
    @Override
    public String toString() {
        return "WarrantyFlowsListBean{" +
                "resData=" + resData +
                "} " + super.toString();
    }
}

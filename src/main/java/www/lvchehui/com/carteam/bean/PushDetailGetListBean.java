/*
 * Response body listing MsgItemEntity push messages in resData, filled by XbcResultParser.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.MsgItemEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class PushDetailGetListBean extends BaseBean {
    public List<MsgItemEntity> resData;

    /**
     * Shows only resData; errCode and resMsg from BaseBean are not included.
     */
    @Override
    public String toString() {
        return "PushDetailGetListBean{" +
                "resData=" + resData +
                '}';
    }
}

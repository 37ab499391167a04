/*
 * Response body for a successful withdrawal application, holding one WithdrawApplySucceedEntity in
 * resData and filled by XbcResultParser.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.WithdrawApplySucceedEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class WithdrawApplySucceedResultBean extends BaseBean {

    public WithdrawApplySucceedEntity resData;

    /**
     * Prints only resData; inherited errCode and resMsg are not included.
     */
    @Override
    public String toString() {
        return "WithdrawApplySucceedResultBean{" +
                "resData=" + resData +
                '}';
    }
}

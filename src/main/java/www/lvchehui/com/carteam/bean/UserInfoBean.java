/*
 * Response body carrying one UserDetailEntity in resData, filled by XbcResultParser.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class UserInfoBean extends BaseBean {
    public UserDetailEntity resData;

    /**
     * Prints only resData, relying on UserDetailEntity's toString; inherited fields are omitted.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "resData=" + resData +
                '}';
    }
}

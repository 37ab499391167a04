/*
 * Response model that xUtils fills through XbcResultParser, as @HttpResponse names it, with an
 * ApplyCashInfoEntity in resData; toString prints only resData.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.ApplyCashInfoEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class ApplyCashInfoResultBean extends BaseBean {

    public ApplyCashInfoEntity resData;

    @Override
    public String toString() {
        return "ApplyCashInfoResultBean{" +
                "resData=" + resData +
                '}';
    }
}

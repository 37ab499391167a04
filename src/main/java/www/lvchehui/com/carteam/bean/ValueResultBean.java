/*
 * Response body with a single ValueEntity in resData, filled through XbcResultParser.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.ValueEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class ValueResultBean extends BaseBean {

    public ValueEntity resData;

    /**
     * Shows only resData; errCode and resMsg stay out of the output.
     */
    @Override
    public String toString() {
        return "ValueResultBean{" +
                "resData=" + resData +
                '}';
    }
}

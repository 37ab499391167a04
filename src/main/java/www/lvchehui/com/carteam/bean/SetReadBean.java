/*
 * Response body whose resData is a single boolean flag, filled by XbcResultParser.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class SetReadBean extends BaseBean {
    public boolean resData;
}

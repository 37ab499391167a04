/*
 * Response body that XbcResultParser fills, with resData typed as an ArrayList of
 * MotorcadeItemEntity rather than the List interface.
 */
package www.lvchehui.com.carteam.bean;

import java.util.ArrayList;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.MotorcadeItemEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class MotorcadesListBean extends BaseBean {
    public ArrayList<MotorcadeItemEntity> resData;
}

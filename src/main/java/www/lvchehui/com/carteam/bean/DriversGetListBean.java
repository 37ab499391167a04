/*
 * Response model that XbcResultParser fills, via @HttpResponse, with an ArrayList of
 * DriverItemEntity in resData.
 */
package www.lvchehui.com.carteam.bean;

import java.util.ArrayList;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.DriverItemEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class DriversGetListBean extends BaseBean {

    public ArrayList<DriverItemEntity> resData;
}

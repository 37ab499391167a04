/*
 * Response model parsed by XbcResultParser; it extends no base class, so it declares resMsg and
 * errCode itself next to the CarQuoteEntity list.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class CarsQuoteListBean {
    public String resMsg;
    public int errCode;
    public List<CarQuoteEntity> resData;
}

package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.WithdrawItemEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

/**
 * xUtils parses responses for this type with XbcResultParser; resData holds the list of
 * withdrawal applications.
 */
@HttpResponse(parser = XbcResultParser.class)
public class WithdrawAppliesListBean extends BaseBean {

    public List<WithdrawItemEntity> resData;
}

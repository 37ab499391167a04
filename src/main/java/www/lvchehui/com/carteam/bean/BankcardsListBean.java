/*
 * Response model parsed by XbcResultParser per its @HttpResponse annotation; resData holds the
 * BankcardEntity list, and toString shows only that list, not the inherited BaseBean fields.
 */
package www.lvchehui.com.carteam.bean;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.BankcardEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class BankcardsListBean extends BaseBean {

    public List<BankcardEntity> resData;
    @Override
    public String toString() {
        return "BankcardsListBean{" +
                "resData=" + resData +
                '}';
    }
}

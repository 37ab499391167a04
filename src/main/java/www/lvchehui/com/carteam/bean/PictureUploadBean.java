/*
 * Response body for a picture upload whose resData is one PictureUploadEntity, filled by
 * XbcResultParser.
 */
package www.lvchehui.com.carteam.bean;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.PictureUploadEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class PictureUploadBean extends BaseBean {

    public PictureUploadEntity resData;

    /**
     * Prints only resData, labelled retData in the output; inherited fields are left out.
     */
    @Override
    public String toString() {
        return "PictureUploadBean{" +
                "retData=" + resData +
                '}';
    }
}

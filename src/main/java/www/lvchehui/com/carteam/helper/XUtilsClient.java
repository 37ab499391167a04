package www.lvchehui.com.carteam.helper;

import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import www.lvchehui.com.carteam.build.ApiUrls;

/**
 * The xUtils side of the API: form posts to ApiUrls.apiBaseUrl + path, and image binding.
 */
public class XUtilsClient {

    public static void bindImage(ImageView view, String url) {
        x.image().bind(view, url);
    }

    private static RequestParams buildParams(String path, HashMap<String, Object> values) {
        RequestParams params = new RequestParams(ApiUrls.apiBaseUrl + path);
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                params.addBodyParameter(entry.getKey(), (File) value);
            } else {
                params.addBodyParameter(entry.getKey(), value == null ? "" : String.valueOf(value));
            }
        }
        return params;
    }

    public static <T> Callback.Cancelable postRequest(String path, HashMap<String, Object> values, Callback.CommonCallback<T> callback) {
        return x.http().post(buildParams(path, values), callback);
    }

    /**
     * Sends the values as multipart/form-data; File values go up as file parts.
     */
    public static <T> Callback.Cancelable postMultipart(String path, HashMap<String, Object> values, Callback.CommonCallback<T> callback) {
        RequestParams params = buildParams(path, values);
        params.setMultipart(true);
        return x.http().post(params, callback);
    }
}

package www.lvchehui.com.carteam.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import www.lvchehui.com.carteam.build.ApiUrls;

/**
 * Plain asynchronous HTTP for full URLs outside the Retrofit API (ApiUrls.host applies). The body
 * text reaches the callback on the main thread; a failed call delivers null. The callback may be
 * null when the answer is not needed.
 */
public class HttpClient {

    public interface ResponseCallback {
        void onResponse(String response);
    }

    private static HttpClient instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public void get(Context context, String url, ResponseCallback callback) {
        enqueue(new Request.Builder().url(ApiUrls.host(url)).build(), callback);
    }

    public void request(Context context, String url, ResponseCallback callback) {
        get(context, url, callback);
    }

    public void post(Context context, String url, Map<String, String> form, ResponseCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        enqueue(new Request.Builder().url(ApiUrls.host(url)).post(body.build()).build(), callback);
    }

    private void enqueue(Request request, ResponseCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    text = null;
                } finally {
                    response.close();
                }
                deliver(callback, text);
            }
        });
    }

    private void deliver(ResponseCallback callback, String text) {
        if (callback != null) {
            mainHandler.post(() -> callback.onResponse(text));
        }
    }
}

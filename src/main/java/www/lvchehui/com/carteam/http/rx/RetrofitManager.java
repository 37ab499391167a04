/*
 * Builds Retrofit instances for the app's HTTP service interfaces. Every Retrofit it builds shares
 * one OkHttpClient and one Gson converter, both set up on the first getRetrofit call. getInstance
 * returns a lazily created singleton. getRetrofit keeps one Retrofit.Builder across calls, so each
 * call only replaces the base URL before building. The client adds a token header, read from
 * UserSession, to each request and applies fixed timeouts.
 */
package www.lvchehui.com.carteam.http.rx;

import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import www.lvchehui.com.carteam.app.App;
import www.lvchehui.com.carteam.helper.UserSession;

public class RetrofitManager {
    /**
     * Created on the first getInstance call and never reset.
     */
    private static RetrofitManager sRetrofitManager;

    /**
     * Null until the first getRetrofit call, which fills it with the client and converters that
     * all later calls reuse.
     */
    private Retrofit.Builder mBuilder;
    /**
     * The three timeouts are in seconds as passed to OkHttp: 20 to connect, 60 for reads and 60
     * for writes.
     */
    private static final int TIMEOUT_CONNECTION = 20;
    private static final int TIMEOUT_READ = 60;
    private static final int TIMEOUT_WRITE = 60;

    private RetrofitManager() {
    }

    private OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The logging interceptor is configured but not attached to the client
        MyHttpLoggingInterceptor loggingInterceptor = new MyHttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(MyHttpLoggingInterceptor.Level.BODY);
        builder.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS);
        // The lambda runs for each request, so the token is fetched again every time and a token
        // changed later is picked up without rebuilding the client.
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .addHeader("token", UserSession.getToken())
                .build()));
        return builder.build();
    }

    private Gson getGson() {
        // Lenient parsing reads responses with relaxed JSON syntax instead of failing on them, and
        // serializeNulls writes null fields as explicit nulls.
        return new GsonBuilder()
                .setLenient()
                .serializeNulls()
                .create();
    }

    public static RetrofitManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (sRetrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (sRetrofitManager == null) {
                    sRetrofitManager = new RetrofitManager();
                }
            }
        }
        return sRetrofitManager;
    }

    private static String getUserAgent() {
        String userAgent = "";
        try {
            userAgent = WebSettings.getDefaultUserAgent(App.getContext());
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        // Escape characters outside printable ASCII so the value is a valid header
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    Retrofit getRetrofit(String baseUrl) {
        // The URL passed on the first call goes into the builder along with the Gson converter,
        // the RxJava2 adapter and the client. Later calls only replace baseUrl on the same
        // builder.
        if (mBuilder == null)
            mBuilder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getClient());
        else
            mBuilder.baseUrl(baseUrl);
        // Each call builds a new Retrofit tied to the URL just set, so instances built earlier
        // keep their own base URL.
        return mBuilder.build();
    }
}

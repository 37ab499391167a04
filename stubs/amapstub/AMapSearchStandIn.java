/*
 * Stand-in for AMap's search web service (the served com.amap.api:search SDK: input tips, POI search by id, ...)
 * for runs and tests. It is no copy of the SDK: the SDK stays, and its requests are sent to the backend stand-in
 * (backendstub.BackendStandIn), which answers them from data files like any other path.
 *
 * On Android 9+ the SDK always asks https://<host>.amap.com (ServiceSettings' protocol is not heeded there) and
 * opens its connections through java.net.URL, casting them to HttpsURLConnection. route(base) installs a
 * URLStreamHandlerFactory for "https" that turns https://<host>.amap.com/<path>?<query> into
 * <base>/<host>/<path>?<query> over plain HTTP (wrapped as an HttpsURLConnection, whose SSL settings are ignored);
 * every other https URL keeps the JDK's own handler. So the data file of a request is named after host and path,
 * e.g. POST https://restapi.amap.com/v3/assistant/inputtips reads restapi.amap.com_v3_assistant_inputtips.json and
 * https://restapi.amap.com/v3/place/detail reads restapi.amap.com_v3_place_detail.json. A file holds the web
 * service's JSON answer (status/info/infocode and tips, pois, ...); the SDK's form (keywords, city, id, ...) goes
 * to the post log. route() can be called once per JVM (java.net.URL takes one factory).
 */
package amapstub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class AMapSearchStandIn {

    private AMapSearchStandIn() {
    }

    /** Sends the SDK's https requests to *.amap.com to the stand-in at base (e.g. http://localhost:8080). */
    public static void route(String base) throws IOException {
        URL jdk = new URL("https://localhost/"); // made before the factory: keeps the JDK's https handler
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return openConnection(u, Proxy.NO_PROXY);
            }

            @Override
            protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
                if (!u.getHost().endsWith(".amap.com")) return new URL(jdk, u.toExternalForm()).openConnection(proxy);
                return new Routed(u, (HttpURLConnection) new URL(base + "/" + u.getHost() + u.getFile()).openConnection());
            }
        });
    }

    /** The plain connection to the stand-in, in the HttpsURLConnection the SDK casts to. */
    private static final class Routed extends HttpsURLConnection {
        private final HttpURLConnection to;

        Routed(URL url, HttpURLConnection to) {
            super(url);
            this.to = to;
        }

        @Override public void connect() throws IOException { to.connect(); }
        @Override public void disconnect() { to.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        @Override public String getCipherSuite() { return null; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { to.setRequestMethod(method); }
        @Override public void setRequestProperty(String key, String value) { to.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { to.addRequestProperty(key, value); }
        @Override public void setDoInput(boolean doInput) { to.setDoInput(doInput); }
        @Override public void setDoOutput(boolean doOutput) { to.setDoOutput(doOutput); }
        @Override public void setUseCaches(boolean useCaches) { to.setUseCaches(useCaches); }
        @Override public void setConnectTimeout(int timeout) { to.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { to.setReadTimeout(timeout); }
        @Override public OutputStream getOutputStream() throws IOException { return to.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return to.getInputStream(); }
        @Override public int getResponseCode() throws IOException { return to.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return to.getResponseMessage(); }
        @Override public String getHeaderField(String name) { return to.getHeaderField(name); }
        @Override public Map<String, List<String>> getHeaderFields() { return to.getHeaderFields(); }
    }
}

// Stand-in for the update library (ezy.boost.update) UpdateManager: posts to the check url, parses, prompts, downloads and opens the APK installer.
package ezy.boost.update;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Checks for an update on a background thread: request fetches the server's answer, and the parser
 * turns it into an UpdateInfo. A silent update is downloaded at once, while any other update is
 * handed to the prompter on the main thread. The agent downloads the APK to a cache folder,
 * compares its MD5 when one is given and opens the installer. Failures reach the listener on the
 * main thread as UpdateError codes.
 */
public class UpdateManager {
    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String url;
        private String postData;
        private IUpdateParser parser;
        private IUpdatePrompter prompter;
        private OnFailureListener failureListener;
        private boolean manual;
        private boolean wifiOnly;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** A form-encoded body; without one the check is a GET. */
        public Builder setPostData(String postData) {
            this.postData = postData;
            return this;
        }

        public Builder setParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder setPrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        /** A manual check also reports "no update" to the failure listener. */
        public Builder setManual(boolean manual) {
            this.manual = manual;
            return this;
        }

        /** Silent updates download only on Wi-Fi. */
        public Builder setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public Builder setOnFailureListener(OnFailureListener listener) {
            this.failureListener = listener;
            return this;
        }

        public void check() {
            new Thread(() -> {
                UpdateInfo info;
                try {
                    info = parser.parse(request());
                } catch (Exception e) {
                    fail(new UpdateError(2001, "check failed: " + e.getMessage()));
                    return;
                }
                if (info == null || !info.needUpdate) {
                    if (manual) {
                        fail(new UpdateError(1002, "already the newest version"));
                    }
                    return;
                }
                final Agent agent = new Agent(info);
                if (info.isSilent && (!wifiOnly || onWifi())) {
                    agent.update();
                } else if (prompter != null) {
                    main.post(() -> prompter.prompt(agent));
                }
            }).start();
        }

        private String request() throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (postData != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(postData.getBytes("UTF-8"));
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                copy(in, bytes);
                return bytes.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        }

        private boolean onWifi() {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = cm.getActiveNetworkInfo();
                return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
            } catch (RuntimeException e) {
                return false;
            }
        }

        private void fail(UpdateError error) {
            if (failureListener != null) {
                main.post(() -> failureListener.onFailure(error));
            }
        }

        private class Agent implements IUpdateAgent {
            private final UpdateInfo info;

            Agent(UpdateInfo info) {
                this.info = info;
            }

            @Override
            public UpdateInfo getInfo() {
                return info;
            }

            @Override
            public void update() {
                new Thread(() -> {
                    try {
                        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                        File apk = new File(dir, "update_" + info.versionName + ".apk");
                        HttpURLConnection connection = (HttpURLConnection) new URL(info.url).openConnection();
                        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                            copy(in, out);
                        } finally {
                            connection.disconnect();
                        }
                        if (info.md5 != null && !info.md5.isEmpty() && !info.md5.equalsIgnoreCase(md5(apk))) {
                            apk.delete();
                            fail(new UpdateError(3002, "downloaded file has the wrong md5"));
                            return;
                        }
                        main.post(() -> install(apk));
                    } catch (Exception e) {
                        fail(new UpdateError(3001, "download failed: " + e.getMessage()));
                    }
                }).start();
            }
        }

        private void install(File apk) {
            Uri uri;
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            } catch (RuntimeException e) {
                uri = Uri.fromFile(apk);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }

    static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

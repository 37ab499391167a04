// Stand-in for iFlytek MSC (com.iflytek.cloud.ui) RecognizerDialog: no speech engine here, so start-up and every session report an error.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog {
    /** The code reported when no speech engine is reachable. */
    public static final int ERROR_NO_ENGINE = 21001;
    private final Map<String, String> parameters = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        if (initListener != null) {
            main.post(() -> initListener.onInit(ERROR_NO_ENGINE));
        }
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            main.post(() -> listener.onError(new SpeechError(ERROR_NO_ENGINE, "speech recognition is not available in this build")));
        }
    }

    public void dismiss() {
    }
}

// Stand-in for iFlytek MSC (com.iflytek.cloud) SpeechUtility: keeps the app id; there is no speech service here.
package com.iflytek.cloud;

import android.content.Context;

/**
 * The context is ignored in this stub, whereas the library uses it to start its speech component.
 */
public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }

    public String getParameter(String key) {
        for (String part : params.split(",")) {
            String[] pair = part.split("=", 2);
            if (pair.length == 2 && pair[0].trim().equals(key)) {
                return pair[1].trim();
            }
        }
        return null;
    }
}

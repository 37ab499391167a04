// Stand-in for iFlytek MSC (com.iflytek.cloud.ui) RecognizerDialogListener: results or the error of a dialog session.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}

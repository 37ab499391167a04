/*
 * Shows a Mandarin Chinese speech-recognition dialog, saves the spoken audio as a WAV file under
 * the app's external files directory, and collects the recognized text. Each partial result
 * arrives as a JSON string. parseResult turns it into plain text through the Voice model, and the
 * listener appends it to a buffer that belongs to that dialog. When the last piece arrives, the
 * joined text and the audio path go to the caller's VoiceResultCallback. The audio path is
 * computed once, before the listener is built, so the dialog and the callback use the same file.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.content.Context;

import www.lvchehui.com.carteam.R;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.File;

import www.lvchehui.com.carteam.entity.Voice;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class VoiceRecognizer {
    /**
     * Needed to build the dialog, to find the external files directory and to read the app-name
     * string for the audio folder.
     */
    private Context context;

    public VoiceRecognizer(Context context) {
        this.context = context;
    }

    /**
     * Receives the joined recognized text and the absolute path the dialog was told to save the
     * audio to.
     */
    public interface VoiceResultCallback {
        void onResult(String voiceContent, String voiceFilePath);
    }

    /**
     * Each call builds a new dialog and listener, so text from an earlier session never carries
     * into the next one. The callback fires at most once per session, on the piece marked last.
     */
    public void startRecognition(VoiceResultCallback callback) {

        // The init listener only logs. A non-zero code does not stop the dialog from being
        // configured and shown.
        RecognizerDialog mIatDialog = new RecognizerDialog(context, code -> {
            LogUtils.logDebug("SpeechAnalysisTool",
                    "SpeechRecognizer init() code = " + code);


            if (code != 0) {
                LogUtils.logDebug("SpeechAnalysisTool",
                        "SpeechRecognizer init() 初始化失败，请点击网址 https://www.xfyun.cn/document/error-code 查询解决方案");
            }
        });
        mIatDialog.setParameter("language", "zh_cn");   // 设置识别语言，中文
        mIatDialog.setParameter("accent", "mandarin");    // 设置语言区域
        mIatDialog.setParameter("audio_format", "wav");   // 设置音频保存格式
        // Captured by the listener below, so the path handed to the callback is exactly the one
        // set on the dialog.
        String audioPath = createAudioPath();
        mIatDialog.setParameter("asr_audio_path", audioPath);   // 设置音频保存路径
        mIatDialog.setListener(new RecognizerDialogListener() {
            // The text of this session's pieces so far; the whole is handed on with the last.
            private final StringBuilder text = new StringBuilder();

            @Override
            public void onError(SpeechError e) {
                // Errors are only logged, so the callback is not invoked for a session that ends
                // in an error.
                LogUtils.logDebug("SpeechAnalysisTool",
                        "onError: " + e.getErrorDescription());
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                LogUtils.logDebug("SpeechAnalysisTool",
                        "onResult: " + recognizerResult.getResultString() + ", isLast = " + isLast);
                // 识别结果分多次返回，isLast 为 true 时本轮识别结束
                text.append(parseResult(recognizerResult.getResultString()));
                // With pieces "abc" and then "de" (isLast true), the callback receives "abcde".
                if (isLast) {
                    String result = text.toString();
                    LogUtils.logDebug("SpeechAnalysisTool",
                            "result: " + result + "," + TimeUtils.formatTimeWithTypeValue(TimeUtils.getServerTimeSeconds(), TimeUtils.TimeFormatType.YEAR_MONTH_DAY_TIME));
                    callback.onResult(result, audioPath);
                }
            }
        });
        // 显示对话框
        mIatDialog.show();
    }

    /**
     * Takes the first candidate word (cw index 0) of every segment in ws, in order, and
     * concatenates them. For example, ws with candidate lists [["a","b"],["c"]] yields "ac".
     */
    private String parseResult(String result) {
        LogUtils.logDebug("SpeechAnalysisTool", "parseVoice: " + result);
        Gson gson = new Gson();
        Voice voiceBean = gson.fromJson(result, Voice.class);
        StringBuffer resultStr = new StringBuffer();
        for (Voice.WSBean ws : voiceBean.ws) {
            resultStr.append(ws.cw.get(0).w);
        }
        return resultStr.toString();
    }

    /**
     * Builds <external files dir>/<app name>/<prefix>_<server seconds>.wav and creates the folder
     * with mkdirs if it is absent. If a step inside the try throws, the stack trace is printed and
     * null is returned.
     */
    private String createAudioPath() {
        String path = null;
        String fileSavePath = context.getExternalFilesDir(null).getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name);
        File file = new File(fileSavePath);
        // 如果不存在，就新建
        try {
            if (file.exists()) {
                LogUtils.logDebug("SpeechAnalysisTool", "saveTodoVoice: " + file.getAbsolutePath() + " exists");
            } else {
                LogUtils.logDebug("SpeechAnalysisTool", "saveTodoVoice: " + file.getAbsolutePath() + " not exists");
                file.mkdirs();
            }
            // The name is unique only to the second of server time.
            String audioFileName = "车队掌卫代办语音_" + TimeUtils.getServerTimeSeconds() + ".wav";
            File audioFile = new File(file, audioFileName);
            path = audioFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

}

/*
 * Declares a callback that takes recognized voice text and its audio file path.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

public interface VoiceResultListener {
    void onResult(String voiceContent, String voiceFilePath);
}

package www.lvchehui.com.carteam.http.rx;

import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * Collects the interceptor's lines for one request and prints them as one log entry.
 */
public class HttpLogger implements MyHttpLoggingInterceptor.Logger {
    private static final String REQUEST_START = "--> POST";
    private static final String REQUEST_END = "<-- END HTTP";
    private static final String BRACE_LEFT = "{";
    private static final String BRACE_RIGHT = "}";
    private static final String BRACKET_LEFT = "[";
    private static final String BRACKET_RIGHT = "]";
    private StringBuilder mBuilder = new StringBuilder();

    private boolean isBraceFormat(String message) {
        return (message.startsWith(BRACE_LEFT) && message.endsWith(BRACE_RIGHT));
    }

    private boolean isBracketFormat(String message) {
        return (message.startsWith(BRACKET_LEFT) && message.endsWith(BRACKET_RIGHT));
    }

    @Override
    public void log(String message) {
        // A line starting with "--> POST" clears the buffer, and it is also cleared after each
        // end marker is printed.
        if (message.startsWith(REQUEST_START)) {
            mBuilder.setLength(0);
        }

        // 1. Json 美化 2.unicode 转译为中文
        if (isBracketFormat(message) || isBraceFormat(message)) {
            // Only a message that is wholly one JSON object or array is rewritten. Unicode escapes
            // are decoded before formatting.
            message = JsonUtils2.formatJson(JsonUtils2.decodeUnicode(message));
        }

        mBuilder.append(message.concat("\n"));

        if (message.startsWith(REQUEST_END)) {
            // Printed at the end marker; the buffer is then cleared for the next request.
            LogUtils.logInfo(mBuilder.toString());
            mBuilder.setLength(0);
        }
    }
}

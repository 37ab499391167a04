package www.lvchehui.com.carteam.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class JsonUtils2 {

    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * Works on characters, not parsed JSON. Brackets and commas inside string values are also
     * broken onto new lines, except a comma right after a backslash. Existing whitespace is kept.
     * Example: {"a":1,"b":[2]} becomes "{", tab "a":1,", tab "b":[", two tabs "2", tab "]", "}" on
     * separate lines.
     */
    public static String formatJson(String json) {
        if (null == json || "".equals(json)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        char lastChar = 0;
        int indent = 0;

        for (int i = 0; i < json.length(); i++) {

            final char letter = json.charAt(i);

            switch (letter) {
                case '{':
                case '[':
                    sb.append(letter).append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // Extra closing brackets push indent below zero, and appendIndent then writes
                    // no tabs.
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(letter);
                    break;
                case ',':
                    sb.append(letter);
                    if (lastChar != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(letter);
            }

            lastChar = letter;
        }

        return sb.toString();
    }

    /**
     * Gson returns null for null or empty input.
     */
    public static List<Integer> parseIntList(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<Integer>>() {

        }.getType());
    }

    public static String decodeUnicode(String unicodeStr) {
        int len = unicodeStr.length();
        StringBuilder sb = new StringBuilder(len);
        int i = 0;
        while (i < len) {
            char aChar = unicodeStr.charAt(i++);
            if (aChar == '\\') {
                aChar = unicodeStr.charAt(i++);
                if (aChar == 'u') {
                    int value = 0;
                    for (int j = 0; j < 4; j++) {
                        aChar = unicodeStr.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Each digit shifts the value left four bits, e.g. "0041" gives
                                // 0x41, which is 'A'.
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }
                    }
                    sb.append((char) value);
                } else {
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    sb.append(aChar);
                }
            } else {
                sb.append(aChar);
            }
        }
        return sb.toString();
    }

    /**
     * 把 List 对象转换为 json String
     */
    public static String intListToJson(List<Integer> objects) {
        // A null or empty list returns null, not "[]".
        String json = null;
        if (objects != null && objects.size() != 0) {
            int length = objects.size();
            Integer[] arrays = new Integer[length];
            for (int i = 0; i < length; i++) {
                arrays[i] = objects.get(i);
            }
            Gson gson = new Gson();
            json = gson.toJson(arrays);
        }
        return json;
    }

    public static String stringListToJson(List<String> list) {
        // A null or empty list returns null, not "[]".
        String json = null;
        if (list != null && list.size() != 0) {
            Gson gson = new Gson();
            json = gson.toJson(list);
        }
        return json;
    }

    /**
     * A null object gives the text "null".
     */
    public static String toJson2(Object object) {
        String json;
        Gson gson = new Gson();
        json = gson.toJson(object);
        return json;
    }
}

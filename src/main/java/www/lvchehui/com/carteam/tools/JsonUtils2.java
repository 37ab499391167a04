/*
 * Converts between JSON text and Java objects with Gson, and provides text helpers that indent
 * JSON and expand backslash escapes. The fromJson and fromJsonList readers return null on empty or
 * unparsable text. The parseList family wraps fromJsonList so that failure becomes an empty list.
 * Each call builds a new Gson, so there is no shared state except saveMessage, which writes into
 * the app's SharedPreferences.
 */
package www.lvchehui.com.carteam.tools;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.app.App;
import www.lvchehui.com.carteam.entity.AliyunMessgeEntity;

public final class JsonUtils2 {

    /**
     * Appends one tab per indent level. A zero or negative level appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * Reformats by single characters only: an opening bracket starts a new line one level deeper,
     * a closing bracket goes on its own line one level shallower, and a comma ends a line. Quotes
     * are not tracked, so brackets and commas inside string values are treated the same way. For
     * example, {"a":1} becomes "{", a newline, a tab, "a":1, a newline, and "}".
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
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(letter);
                    break;
                case ',':
                    sb.append(letter);
                    // A comma right after a backslash is kept on the same line.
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
     * Reads a JSON array of numbers into a List<Integer>; the anonymous TypeToken subclass keeps
     * the element type at runtime. Unlike fromJson below, this method does not catch Gson's parse
     * errors.
     */
    public static List<Integer> parseIntList(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<Integer>>() {

        }.getType());
    }

    /**
     * Copies text, turning each backslash-u followed by four hex digits into one char. A backslash
     * before t, r, n or f becomes that control character, and before any other char yields that
     * char without the backslash. A string ending in a backslash or a short escape runs past the
     * end, and charAt throws.
     */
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
                                // Each hex digit shifts the value left four bits. For example, the
                                // digits 0, 0, 4, 1 give 0, 0, 4, then 4*16+1 = 65.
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

    /**
     * Like intListToJson, a null or empty list gives null rather than "[]".
     */
    public static String stringListToJson(List<String> list) {
        String json = null;
        if (list != null && list.size() != 0) {
            Gson gson = new Gson();
            json = gson.toJson(list);
        }
        return json;
    }

    /**
     * toJson2, toJson and toJsonString all produce the same output as a plain new Gson().toJson.
     */
    public static String toJson2(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    /**
     * Null for empty text or text that does not parse.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Any RuntimeException from Gson, such as a syntax or type mismatch, is turned into
            // null, so callers cannot tell a parse failure from a JSON null.
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A JSON array read element by element as the given class. Null for empty text or text that
     * is not such an array.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // getAsJsonArray throws when the root is not an array. That exception, or one from any
            // element, is caught below, so one bad element makes the whole result null.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            Gson gson = new Gson();
            List<T> list = new ArrayList<>();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, clazz));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Like fromJsonList, but never null: an empty list when nothing could be read.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        List<T> list = fromJsonList(json, clazz);
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * parseArray, toList and convertValues are plain aliases of parseList and give the same
     * non-null result.
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return parseList(json, clazz);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        return parseList(json, clazz);
    }

    public static <T> List<T> convertValues(String json, Class<T> clazz) {
        return parseList(json, clazz);
    }

    /**
     * Keeps the last received push message as JSON in the app's preferences.
     */
    public static void saveMessage(AliyunMessgeEntity entity) {
        // apply writes asynchronously and each call replaces the single stored value under
        // "last_message".
        App.getContext().getSharedPreferences("push_message", Context.MODE_PRIVATE).edit()
                .putString("last_message", toJson(entity)).apply();
    }
}

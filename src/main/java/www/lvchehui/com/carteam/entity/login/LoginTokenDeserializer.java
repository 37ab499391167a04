/*
 * Reduces a JSON object to the string under its "token" key, as a Gson deserializer whose result
 * type is String.
 */
package www.lvchehui.com.carteam.entity.login;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Returns the string stored under "token" in a JSON object. Any failure is caught and this
 * returns "".
 */
public class LoginTokenDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {
        String token = "";
        try {
            final JsonObject jobject = json.getAsJsonObject();
            final JsonElement tokenElement = jobject.get("token");
            // A numeric value such as 123 comes back as "123"; a missing key leaves tokenElement
            // null, so this call throws and the catch keeps the "" set above.
            token = tokenElement.getAsString();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return token;
    }
}

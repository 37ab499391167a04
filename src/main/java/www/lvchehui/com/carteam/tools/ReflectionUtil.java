/*
 * Reads object fields by reflection and turns them into maps. getObjectMap walks the class's own
 * declared fields and calls each one's public getter, named get plus the capitalized field name.
 * It keeps non-empty String values and non-null Integer, Double, Long and Boolean values, and
 * getStringMap turns those into string values. The try methods return null instead of throwing
 * when a class or field is not found.
 */
package www.lvchehui.com.carteam.tools;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 类、对象反射获取字段
 */

public final class ReflectionUtil {
    private static final String TAG = "ReflectionUtil";

    private ReflectionUtil() {

    }

    /**
     * Wraps IllegalAccessException in RuntimeException, so an inaccessible field fails at runtime
     * instead of needing a checked catch.
     */
    public static Object getFieldValue(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only fields declared on the object's own class are read, not inherited ones, and the values
     * come from the getters, not from the fields.
     */
    private static HashMap<String, Object> getObjectMap(Object obj) {
        HashMap<String, Object> result = new HashMap<>();

        if (null == obj) {
            return result;
        }

        Field[] properties = obj.getClass().getDeclaredFields();
        if (properties.length == 0) {
            return result;
        }

        String[] fieldArr = new String[properties.length];
        String[] typeArr = new String[properties.length];

        for (int i = 0; i < properties.length; i++) {
            fieldArr[i] = properties[i].getName();
            // For a class type, getGenericType().toString() gives "class " plus the full name,
            // such as "class java.lang.String", which the branches below compare against;
            // primitives such as long give "long" and fall to the last branch.
            typeArr[i] = properties[i].getGenericType().toString();
            properties[i].setAccessible(true);

            // get methodName
            String type = typeArr[i];
            String name = fieldArr[i];
            String firstLetter = name.substring(0, 1);
            String upperFirstLetter = name.substring(0, 1).toUpperCase();
            // For example, use_type becomes Use_type and the getter looked up is getUse_type;
            // getMethod finds public methods only.
            String newName = name.replaceFirst(firstLetter, upperFirstLetter);

            try {
                Method getMethod = obj.getClass().getMethod("get" + newName);
                if (type.equals("class " + String.class.getName())) {
                    String strValue = (String) getMethod.invoke(obj);
                    // Null strings and empty strings are both left out of the map.
                    if (!TextUtils.isEmpty(strValue)) {
                        result.put(name, strValue);
                    } else {
                        LogUtils.logDebug("Type: " + type + ", Name = " + name + ", Value" + " isEmpty");
                    }
                } else if (type.equals("class " + Integer.class.getName())) {
                    Integer iValue = (Integer) getMethod.invoke(obj);
                    if (iValue != null) {
                        result.put(name, iValue);
                    } else {
                        LogUtils.logDebug("Type: " + type + ", Name = " + name + ", Value" + " == null");
                    }
                } else if (type.equals("class " + Double.class.getName())) {
                    Double dValue = (Double) getMethod.invoke(obj);
                    if (dValue != null) {
                        result.put(name, dValue);
                    } else {
                        LogUtils.logDebug("Type: " + type + ", Name = " + name + ", Value" + " == null");
                    }
                } else if (type.equals("class " + Long.class.getName())) {
                    Long lValue = (Long) getMethod.invoke(obj);
                    if (lValue != null) {
                        result.put(name, lValue);
                    } else {
                        LogUtils.logDebug("Type: " + type + ", Name = " + name + ", Value" + " == null");
                    }
                } else if (type.equals("class " + Boolean.class.getName())) {
                    Boolean bValue = (Boolean) getMethod.invoke(obj);
                    if (bValue != null) {
                        result.put(name, bValue);
                    } else {
                        LogUtils.logDebug("Type: " + type + ", Name = " + name + ", Value" + " == null");
                    }
                } else {
                    // Any other type, including primitives, lists and enums, is logged and
                    // skipped.
                    LogUtils.logDebug("Type: " + type + ", Name = " + name + ", Value" + " 未提取");
                }
            } catch (NoSuchMethodException | InvocationTargetException
                    | IllegalAccessException e) {
                // A missing or failing getter skips only this field, and the loop goes on with the
                // rest.
                e.printStackTrace();
            }
        }
        LogUtils.logDebug(TAG, "getObjectMap: " + result);
        return result;
    }

    /**
     * Each value becomes String.valueOf of itself, so Integer 3 gives "3" and Boolean true gives
     * "true"; a null obj yields an empty map.
     */
    public static HashMap<String, String> getStringMap(Object obj) {

        HashMap<String, String> result = new HashMap<>();
        HashMap<String, Object> oMap = getObjectMap(obj);

        if (oMap.size() > 0) {
            for (Map.Entry<String, Object> entry : oMap.entrySet()) {
                if (entry.getValue() != null)
                    result.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            oMap.clear();
        }
        return result;
    }

    public static Class<?> tryGetClassForName(String className) {
        try {
            // Returns null when the class cannot be found, while other errors from loading still
            // propagate.
            return Class.forName(className);
        } catch (ClassNotFoundException ignored) {
            return null;
        }
    }

    public static Field tryGetDeclaredField(Class<?> cls, String field) {
        try {
            // Looks only at fields declared on cls itself; a missing field is logged and yields
            // null.
            return cls.getDeclaredField(field);
        } catch (NoSuchFieldException e) {
            LogUtils.logDebug(e.getLocalizedMessage(), String.format("Could not retrieve %s field from %s", field, cls));
            return null;
        }
    }
}

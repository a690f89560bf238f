/*
 * Converts between the app's beans and org.json objects by reflection. toJson walks public
 * no-argument getters through propertyOf and turns each value with toValue, recursing into
 * collections, arrays and beans from the app's own package. jsonToBean builds an instance with the
 * no-argument constructor, then fill matches each JSON key to a one-argument setter and convert
 * coerces the value to that setter's parameter type, recursing for nested objects and typed lists.
 * Both directions use DATE_FORMAT, so a Date written by toJson is read back by parseDate; a
 * failure on one property is skipped rather than aborting the rest.
 */
package com.telmetia.ontheroad.utill;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实体与 JSON 互转。键是 JavaBean 属性名：
 * toJson 读公有 getter，jsonToBean 调 setter。
 */
public class JsonUtil {

    /**
     * Written for every Date; parseDate falls back to date-only for text of 10 characters or
     * fewer.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 把实体的 getter 属性写成 JSON 对象，
     * null 写成 JSON null，列表写成数组。
     */
    public static JSONObject toJson(Object bean) {
        JSONObject json = new JSONObject();
        if (bean == null) {
            return json;
        }
        // getMethods includes inherited public methods; propertyOf drops those declared by Object,
        // such as getClass.
        for (Method m : bean.getClass().getMethods()) {
            String name = propertyOf(m);
            if (name == null) {
                continue;
            }
            try {
                json.put(name, toValue(m.invoke(bean)));
            } catch (Exception e) {
                // 取值失败的属性不写
            }
        }
        return json;
    }

    /**
     * 用 JSON 对象文本填一个新实体：键 xxx 调 setXxx，
     * 按参数类型转换；未知键忽略，JSON null 给 null。
     * 文本不是 JSON 对象时返回空实体。
     */
    @SuppressWarnings("unchecked")
    public static <T> T jsonToBean(Class<T> cls, String json) {
        T bean;
        try {
            // Null is returned only when cls cannot be instantiated, such as a class with no
            // public no-argument constructor; malformed JSON text still yields a bean with default
            // values.
            bean = cls.newInstance();
        } catch (Exception e) {
            return null;
        }
        JSONObject obj;
        try {
            obj = new JSONObject(json);
        } catch (Exception e) {
            return bean;
        }
        fill(bean, obj);
        return bean;
    }

    /**
     * convert also calls fill for nested objects, so nested JSON fills a fresh instance by the
     * same key-to-setter rules.
     */
    private static void fill(Object bean, JSONObject obj) {
        Method[] methods = bean.getClass().getMethods();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Method setter = findSetter(methods, key);
            if (setter == null) {
                continue;
            }
            try {
                Object value = convert(obj.get(key), setter.getParameterTypes()[0],
                        setter.getGenericParameterTypes()[0]);
                // Passing null to a primitive parameter would make invoke throw, so JSON null or
                // blank text leaves a primitive field at its default.
                if (value == null && setter.getParameterTypes()[0].isPrimitive()) {
                    continue;
                }
                setter.invoke(bean, value);
            } catch (Exception e) {
                // 转换不了的值跳过，保留默认值
            }
        }
    }

    /**
     * The exact camel-case name (key "name" gives setName) or "set" plus the key verbatim wins at
     * once; otherwise the last case-insensitive match is kept, so key "USERID" still reaches
     * setUserId. Static methods and methods without exactly one parameter are ignored, and an
     * empty key has no setter.
     */
    private static Method findSetter(Method[] methods, String key) {
        if (key.length() == 0) {
            return null;
        }
        String exact = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        Method loose = null;
        for (Method m : methods) {
            if (m.getParameterTypes().length != 1 || Modifier.isStatic(m.getModifiers())
                    || !m.getName().startsWith("set")) {
                continue;
            }
            if (m.getName().equals(exact) || m.getName().equals("set" + key)) {
                return m;
            }
            if (m.getName().equalsIgnoreCase(exact)) {
                loose = m;
            }
        }
        return loose;
    }

    private static Object convert(Object value, Class<?> type, Type generic)
            throws JSONException, ParseException, ReflectiveOperationException {
        // JSONObject.NULL is the library's marker for a JSON null and maps to Java null.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        String text = value.toString().trim();
        // String targets get the untrimmed text so surrounding spaces survive; the trimmed copy is
        // only used for parsing other types.
        if (type == String.class) {
            return value.toString();
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
            // Blank text for a number or boolean target becomes null instead of a parse error.
            return text.length() == 0 ? null : toPrimitive(value, text, type);
        }
        if (type == Date.class) {
            // A numeric JSON value is taken as epoch milliseconds.
            if (value instanceof Number) {
                return new Date(((Number) value).longValue());
            }
            return text.length() == 0 ? null : parseDate(text);
        }
        if (List.class.isAssignableFrom(type)) {
            // A list may arrive as a JSON array or as a string holding one. The element type comes
            // from the generic parameter, so List<CityItem> turns each element into a CityItem,
            // while a raw list or a wildcard keeps the raw JSON values.
            JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray(text);
            Class<?> item = Object.class;
            if (generic instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    item = (Class<?>) arg;
                }
            }
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(item == Object.class ? array.get(i) : convert(array.get(i), item, item));
            }
            return list;
        }
        // Nested JSON objects, and strings that start with "{", are filled into a new instance of
        // the parameter type.
        if (value instanceof JSONObject) {
            Object bean = type.newInstance();
            fill(bean, (JSONObject) value);
            return bean;
        }
        if (text.startsWith("{")) {
            Object bean = type.newInstance();
            fill(bean, new JSONObject(text));
            return bean;
        }
        // Anything else is passed through only if it already has the target type; otherwise null.
        return type.isInstance(value) ? value : null;
    }

    /**
     * Booleans keep a JSON boolean; from text, only "true" in any case gives true. Numbers go
     * through double and are narrowed, so "12.7" for an int gives 12. A long takes the Number's
     * own longValue, so large ids from JSON numbers avoid the double rounding; ids given as text
     * still pass through double. A text that is not a number throws, and fill then skips the key.
     */
    private static Object toPrimitive(Object value, String text, Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(text);
        }
        double d = value instanceof Number ? ((Number) value).doubleValue()
                : Double.parseDouble(text);
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf((int) d);
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? Long.valueOf(((Number) value).longValue())
                    : Long.valueOf((long) d);
        }
        if (type == float.class || type == Float.class) {
            return Float.valueOf((float) d);
        }
        return Double.valueOf(d);
    }

    private static Date parseDate(String text) throws ParseException {
        // Text longer than 10 characters is read with the full date-time pattern; a bare
        // yyyy-MM-dd string uses the date-only pattern.
        String format = text.length() > 10 ? DATE_FORMAT : "yyyy-MM-dd";
        return new SimpleDateFormat(format).parse(text);
    }

    /** getter 的属性名：去掉 get/is，按 JavaBean 规则改首字母 */
    private static String propertyOf(Method m) {
        // Static methods, methods with parameters and methods declared by Object are not
        // properties.
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                || m.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = m.getName();
        String rest;
        // A bare "get" or "is" is not a property, and the "is" prefix counts only for boolean or
        // Boolean return types.
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        // JavaBean decapitalisation: getUserName gives "userName" and getX gives "x", but getURL
        // keeps "URL" because its first two letters are upper case.
        if (rest.length() > 1 && Character.isUpperCase(rest.charAt(0))
                && Character.isUpperCase(rest.charAt(1))) {
            return rest;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private static Object toValue(Object value) {
        // Null becomes JSONObject.NULL so the key is still written rather than omitted.
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            // A Character becomes a one-character string.
            return value instanceof Character ? value.toString() : value;
        }
        if (value instanceof Date) {
            return new SimpleDateFormat(DATE_FORMAT).format((Date) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toValue(item));
            }
            return array;
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            int n = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < n; i++) {
                array.put(toValue(java.lang.reflect.Array.get(value, i)));
            }
            return array;
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        // Only classes whose name starts with the app's package prefix are expanded into nested
        // JSON objects; any other type falls back to its toString text.
        if (value.getClass().getName().startsWith("com.telmetia.ontheroad")) {
            return toJson(value);
        }
        return value.toString();
    }
}

package com.prirero.android.helpers;

import android.util.Log;

import java.util.Map;

/**
 * Reads loosely typed values (view tags, JSON strings) as the types the app works with.
 */
public final class CouchTyper {

    private CouchTyper() {
    }

    /** What a conversion does with a value of the wrong type: LOG writes it to the log. */
    public enum FAIL {
        LOG
    }

    /** The value as a map; null (logged) when it is none. */
    public static Map asMap(Object value, FAIL fail) {
        if (value == null || value instanceof Map) {
            return (Map) value;
        }
        Log.w("CouchTyper", "Not a map: " + value);
        return null;
    }

    public static Map asMap(Object value) {
        return asMap(value, FAIL.LOG);
    }

    /** The value as a string; null (logged) when it is none. */
    public static String asString(Object value) {
        if (value == null || value instanceof String) {
            return (String) value;
        }
        Log.w("CouchTyper", "Not a string: " + value);
        return null;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> toMap(Object value, FAIL fail) {
        return (Map<String, Object>) asMap(value, fail);
    }

    /** The value as the type the caller takes it as (unchecked: a wrong type fails where it is read). */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Object value, FAIL fail) {
        return (T) value;
    }

    /** A number, or a string holding one; null otherwise. */
    public static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** A number (or a string holding one) cut to a whole number; null otherwise. */
    public static Integer asInteger(Object value) {
        Number number = toNumber(value);
        return number == null ? null : Integer.valueOf(number.intValue());
    }

    /** A number (or a string holding one) cut to a whole number; fallback otherwise. */
    public static int toInt(Object value, int fallback) {
        Number number = toNumber(value);
        return number == null ? fallback : number.intValue();
    }

    /** A number (or a string holding one) cut to a whole number; 0 otherwise. */
    public static int toInt(Object value) {
        return toInt(value, 0);
    }

    /** A number (or a string holding one) as a float; null otherwise. */
    public static Float toFloat(Object value) {
        Number number = toNumber(value);
        return number == null ? null : Float.valueOf(number.floatValue());
    }

    /** A number (or a string holding one) cut to a whole number; fallback otherwise. */
    public static long toLong(Object value, long fallback) {
        Number number = toNumber(value);
        return number == null ? fallback : number.longValue();
    }

    /** A boolean, the text "true"/"false" (any case) or a number (zero is false); null otherwise. */
    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String && ("true".equalsIgnoreCase((String) value) || "false".equalsIgnoreCase((String) value))) {
            return Boolean.valueOf((String) value);
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return null;
    }

    /** "true" (in any case) is true, anything else false. */
    public static boolean getBoolean(String value) {
        return Boolean.parseBoolean(value);
    }

    /**
     * The fade-in time in milliseconds kept in a view's animate_image tag; null when the tag holds
     * none.
     */
    public static Number animationDuration(Object tag) {
        if (tag instanceof Number) {
            return (Number) tag;
        }
        if (tag instanceof String) {
            try {
                return Long.valueOf((String) tag);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}

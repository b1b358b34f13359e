package com.prirero.android.lock.data;

/**
 * The kind of code a lock asks for, as the lock properties' "lock_type" names it ("pin" or
 * "password"); a PIN gets the numeric keyboard.
 */
public enum LockType {
    PIN,
    PASSWORD;

    /** The type named by value; an unknown or absent value is a password. */
    public static LockType fromValue(String value) {
        LockType type = fromRaw(value);
        return type != null ? type : PASSWORD;
    }

    /** The type named by value (any case), or null when it names none. */
    public static LockType fromRaw(String value) {
        for (LockType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}

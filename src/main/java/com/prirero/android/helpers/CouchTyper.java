package com.prirero.android.helpers;

/**
 * Reads loosely typed values (view tags, JSON strings) as the types the app works with.
 */
public final class CouchTyper {

    private CouchTyper() {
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

/*
 * Wraps AccessibilityRecord calls so each setter checks the running API level and goes through a
 * nested holder class only when that level supports the call. On older levels the setters return
 * without touching the record. Equality and hashing follow the wrapped record field, where a
 * missing record hashes to 0 and equals only another missing record.
 */
package o;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordHelper {
    private AccessibilityRecord record;

    /**
     * Below API 16 this does nothing, so the record keeps whatever source it already had.
     */
    public static void setSource(AccessibilityRecord record, View view, int virtualDescendantId) {
        if (Build.VERSION.SDK_INT >= 16) {
            Api16Impl.setSource(record, view, virtualDescendantId);
        }
    }

    /**
     * Below API 15 the value is not written and no error is raised.
     */
    public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
        if (Build.VERSION.SDK_INT >= 15) {
            Api15Impl.setMaxScrollX(record, maxScrollX);
        }
    }

    public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
        if (Build.VERSION.SDK_INT >= 15) {
            Api15Impl.setMaxScrollY(record, maxScrollY);
        }
    }

    /**
     * Returning 0 for an empty helper keeps the hash consistent with equals, which treats two
     * empty helpers as equal.
     */
    @Override
    @Deprecated
    public int hashCode() {
        AccessibilityRecord record = this.record;
        return record == null ? 0 : record.hashCode();
    }

    @Override
    @Deprecated
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessibilityRecordHelper)) {
            return false;
        }
        AccessibilityRecordHelper helper = (AccessibilityRecordHelper) other;
        AccessibilityRecord record = this.record;
        if (record == null) {
            return helper.record == null;
        }
        return record.equals(helper.record);
    }

    /**
     * Platform calls for newer levels live in these nested classes, which are reached only after
     * the version check has passed.
     */
    static class Api15Impl {
        static int getMaxScrollX(AccessibilityRecord record) {
            return record.getMaxScrollX();
        }

        static int getMaxScrollY(AccessibilityRecord record) {
            return record.getMaxScrollY();
        }

        static void setMaxScrollX(AccessibilityRecord record, int n) {
            record.setMaxScrollX(n);
        }

        static void setMaxScrollY(AccessibilityRecord record, int n) {
            record.setMaxScrollY(n);
        }
    }

    static class Api16Impl {
        static void setSource(AccessibilityRecord record, View view, int n) {
            record.setSource(view, n);
        }
    }
}

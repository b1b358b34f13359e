/*
 * Compares any two objects by returning whatever NativeJSSpan.access$5500() yields, ignoring both
 * arguments.
 */
package o;

import java.util.Comparator;

public final class ConstantOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return NativeJSSpan.access$5500();
    }
}

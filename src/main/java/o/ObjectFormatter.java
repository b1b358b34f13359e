/*
 * Appends an object's short class name, an opening brace and its identity hash in hex, or the text
 * null for a null object.
 */
package o;

public final class ObjectFormatter {
    public static void appendIdentity(Object obj, java.lang.StringBuilder result) {
        if (obj == null) {
            result.append("null");
            return;
        }
        String name = obj.getClass().getSimpleName();
        // An empty simple name, as for anonymous classes, falls back to the full name cut after
        // its last '.', so a.b.Outer$1 becomes Outer$1.
        if (name == null || name.length() <= 0) {
            name = obj.getClass().getName();
            int index = name.lastIndexOf(46);
            if (index > 0) {
                name = name.substring(index + 1);
            }
        }
        result.append(name);
        result.append('{');
        result.append(Integer.toHexString(System.identityHashCode(obj)));
    }
}

package o;

/**
 * Single-method interface, so a lambda can supply the string transform.
 */
public interface NameFormatter {
    String transform(String str);

    /** Leaves a name as it is. */
    NameFormatter DEFAULT = str -> str;

    /** A name as the default formatter writes it. */
    static String format(String name) {
        return DEFAULT.transform(name);
    }
}

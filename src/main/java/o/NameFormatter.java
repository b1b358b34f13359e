package o;

/**
 * Single-method interface, so a lambda can supply the string transform.
 */
public interface NameFormatter {
    String transform(String str);
}

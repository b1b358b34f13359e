/*
 * Contract for int-to-int mappings, plus getValue returning an Object.
 */
package o;

public interface IntTransformer {
    int backward(int i);

    int forward(int i);

    Object getValue();

    int offset(int i);

    int scale(int i);
}

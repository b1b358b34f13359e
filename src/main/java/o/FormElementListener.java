/*
 * Contract for an element that exposes an integer type and a label and accepts a Callback.
 */
package o;

public interface FormElementListener {
    int getType();

    String getLabel();

    void bind(Callback callback);
}

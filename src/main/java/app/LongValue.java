/*
 * Abstract long-valued type whose package-private constructor keeps subclasses inside app.
 */
package app;

public abstract class LongValue {
    LongValue() {
    }

    public abstract long getValue();
}

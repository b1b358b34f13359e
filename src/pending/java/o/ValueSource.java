/*
 * Contract for a source of long values that can be converted, offset, snapshotted and combined.
 */
package o;

public interface ValueSource {
    long convert(long value);

    ValueSource snapshot();

    long offset(long value);

    long getValue();

    long getValueAt(long value);

    long getValueWith(ValueSource other, long last);

    ContentBlock combineWith(ValueSource sour, boolean clamp);

    boolean isActive();

    /**
     * Combines two sources by calling first.combineWith with clamp set to true.
     */
    static ContentBlock combine(ValueSource first, ValueSource second) {
        return first.combineWith(second, true);
    }
}

/*
 * Builder of TimestampedEntriesMessage; both constructors start the base from its
 * DEFAULT_INSTANCE, the byte one by delegating.
 */
package o;

import o.zbue;
import o.zbvy;

public final class TimestampedEntriesMessageBuilder extends zbue implements zbvy {
    /**
     * The byte argument is unused.
     */
    TimestampedEntriesMessageBuilder(byte b) {
        this();
    }

    private TimestampedEntriesMessageBuilder() {
        super(TimestampedEntriesMessage.DEFAULT_INSTANCE);
    }
}

/*
 * Builder for RecordMessage; both constructors pass the shared default instance to the zbue base.
 */
package o;

import o.zbue;
import o.zbvy;

public final class RecordMessageBuilder extends zbue implements zbvy {
    private RecordMessageBuilder() {
        super(RecordMessage.DEFAULT_INSTANCE);
    }

    RecordMessageBuilder(byte b) {
        super(RecordMessage.DEFAULT_INSTANCE);
    }
}

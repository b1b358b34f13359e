/*
 * Message type holding a list of EntryMessage items and a string, with one shared
 * DEFAULT_INSTANCE. The static block registers that instance with the base class, and zbb answers
 * the base class's requests by action code.
 */
package app;

import o.zbuk;
import o.zbut;
import o.zbvy;

public final class EntryListMessage extends zbuk<EntryListMessage, EntryListMessageBuilder> implements zbvy {
    static final EntryListMessage DEFAULT_INSTANCE = new EntryListMessage();
    private int bitField;
    private zbut entries = zbuk.zby();
    private String message = "";

    private EntryListMessage() {
    }

    static {
        // Static initializers run in order, so DEFAULT_INSTANCE is already built when it is
        // registered here.
        zbuk.zbD(EntryListMessage.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int action, Object obj, Object obj2) {
        // Action codes are shifted down by one: code 1 returns byte 1, 3 returns the schema with
        // EntryMessage as the element class, 4 a new message, 5 a new builder, 6 the default
        // instance, and anything else returns null.
        int ordinal = action - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", EntryMessage.class, ""});
        }
        if (ordinal == 3) {
            return new EntryListMessage();
        }
        if (ordinal == 4) {
            return new EntryListMessageBuilder((byte) 0);
        }
        if (ordinal != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}

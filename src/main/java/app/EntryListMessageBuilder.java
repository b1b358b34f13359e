package app;

import o.zbue;
import o.zbvy;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for EntryListMessage.
 */
public final class EntryListMessageBuilder extends zbue<EntryListMessage, EntryListMessageBuilder> implements zbvy {
    EntryListMessageBuilder(byte unused) {
        super(EntryListMessage.DEFAULT_INSTANCE);
    }
}

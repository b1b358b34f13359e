package o;

public final class SubtitleWriter implements Consumers.ValueConsumer {
    public final SubtitleCentered.Option subtitle;
    public final UnmodifiableTypeName typeName;

    // Only checks the value's type; nothing else is done with it.
    @Override
    public final void accept(Object obj) {
        // Another type throws ClassCastException here; null passes the cast.
        SubtitleCentered subtitleCentered = (SubtitleCentered) obj;
    }

    /**
     * Neither stored field is read by accept.
     */
    public SubtitleWriter(SubtitleCentered.Option option, UnmodifiableTypeName unmodifiableTypeName) {
        this.subtitle = option;
        this.typeName = unmodifiableTypeName;
    }
}

/*
 * Abstract limit settings with a builder, plus one shared instance built by SettingsImpl with all
 * five limits applied.
 */
package o;

abstract class Settings {
    /**
     * Each with* method takes no argument, so the limit values come from SettingsImpl.
     */
    static final Settings INSTANCE = new SettingsImpl.Builder().withAgeLimit().withSizeLimit().withWaitLimit().withEntryLimit().withBatchLimit().build();

    abstract long sizeLimit();

    abstract int batchLimit();

    abstract long ageLimit();

    abstract int waitLimit();

    abstract int entryLimit();

    abstract static class Builder {
        abstract Builder withSizeLimit();

        abstract Builder withBatchLimit();

        abstract Settings build();

        abstract Builder withWaitLimit();

        abstract Builder withEntryLimit();

        abstract Builder withAgeLimit();
    }
}

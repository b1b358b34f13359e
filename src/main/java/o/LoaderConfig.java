package o;

public final class LoaderConfig {
    private LoaderConfig() {
    }

    /** What a loader is bound with. */
    public static final class Arguments {
        public final Object source;

        public Arguments(Object source) {
            this.source = source;
        }
    }
}

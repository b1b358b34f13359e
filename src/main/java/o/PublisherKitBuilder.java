package o;

public interface PublisherKitBuilder extends PublisherKitBase {
    // Creates a PublisherKitDefaults instance when the interface is initialized.
    static final boolean initialized = initialize();

    /**
     * Always returns true. The field exists only to run the constructor once, during interface
     * initialization.
     */
    static boolean initialize() {
        new PublisherKitDefaults();
        return true;
    }

    public interface Marker extends BeanProperty {
        /**
         * A single shared marker for all users.
         */
        static final Marker instance = new PublisherKitDefaults.DefaultMarker();
    }
}

package o;

/** The defaults of the video publisher's builder, made once when o.PublisherKitBuilder is first used. */
public class PublisherKitDefaults {

    /** The builder's default marker. */
    public static final class DefaultMarker implements PublisherKitBuilder.Marker {
    }
}

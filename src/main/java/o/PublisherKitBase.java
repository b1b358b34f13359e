package o;

/** The base of the video publisher's builder interface (o.PublisherKitBuilder); it declares nothing itself. */
public interface PublisherKitBase {
}

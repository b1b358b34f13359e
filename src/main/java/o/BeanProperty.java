package o;

/** A property marker (o.PublisherKitBuilder.Marker); it declares nothing itself. */
public interface BeanProperty {
}

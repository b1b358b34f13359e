package o;

/**
 * A property marker (o.PublisherKitBuilder.Marker), also what a FocusingProcessorProvider gives for
 * a processor; it declares nothing itself.
 */
public interface BeanProperty {
}

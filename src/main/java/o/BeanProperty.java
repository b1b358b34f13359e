package o;

/** A property that a FocusingProcessorProvider gives for a processor. */
public interface BeanProperty {
}

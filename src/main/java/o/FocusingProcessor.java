package o;

/** The processor a FocusingProcessorProvider gives. */
public interface FocusingProcessor {
}

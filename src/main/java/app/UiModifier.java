package app;

/** A modifier of the UI, made of elements. */
public interface UiModifier {
    interface Element {
    }
}

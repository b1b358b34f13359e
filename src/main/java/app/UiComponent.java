package app;

/** A part of the user interface. */
public interface UiComponent {
}

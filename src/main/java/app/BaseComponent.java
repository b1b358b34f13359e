package app;

/** The base role of a component that supplies key factories. */
public interface BaseComponent {
}

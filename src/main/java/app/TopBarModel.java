package app;

/** The model of a top bar. */
public interface TopBarModel {
}

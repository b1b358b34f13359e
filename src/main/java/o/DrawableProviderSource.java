package o;

/** Holds the target the drawable providers go to. */
public class DrawableProviderSource {
    public DrawableProviderTarget target;
}

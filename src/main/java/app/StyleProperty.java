package app;

/** One "name: value" pair of an inline style. */
public final class StyleProperty {
    public String name = "";
    public String value = "";
}

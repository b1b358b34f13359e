package o;

/** One property of an inline CSS style: its name and value. */
public final class StyleProperty {
    public final String name;
    public final String value;

    public StyleProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

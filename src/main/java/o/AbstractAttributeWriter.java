/*
 * Puts one attribute into an AttributeBuilder, named by the configured key or, when no key is set,
 * by the caller's tag name; the separate name field is only stored and returned.
 */
package o;

public abstract class AbstractAttributeWriter {
    private String alias;
    private String key;
    private String name;
    private Object value;

    public AbstractAttributeWriter() {
    }

    /**
     * String.valueOf writes a null attr as the text "null", and the result is always false
     * whichever name was chosen.
     */
    public boolean write(AttributeBuilder builder, String tagName, Object attr) {
        String name = this.key;
        if (name == null) {
            name = tagName;
        }
        builder.addAttribute(name, String.valueOf(attr));
        return false;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setKey(String key) {
        this.key = key;
    }
}

package o;

/** Builds the attributes an AbstractAttributeWriter writes. */
public interface AttributeBuilder {
    void addAttribute(String name, String value);
}

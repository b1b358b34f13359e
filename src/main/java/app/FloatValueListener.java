package app;

/** Is told of a float value of a property changing. */
public interface FloatValueListener {
    void onValueChanged(Property property, float value);

    /** A property with a float value. */
    interface Property {
    }
}

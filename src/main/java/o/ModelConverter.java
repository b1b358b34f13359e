/*
 * Declares one conversion that takes a model object together with ConversionOptions.
 */
package o;

public interface ModelConverter {
    Object convert(Object model, ConversionOptions options);
}

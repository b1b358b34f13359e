/*
 * Describes an effect through a name string and a raw byte array.
 */
package o;

public interface EffectType {
    String getName();

    byte[] getData();
}

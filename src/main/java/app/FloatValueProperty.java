/*
 * Named accessor that reads and writes one float value on an object of type T.
 */
package app;

public abstract class FloatValueProperty<T> {
  final String name;

  public FloatValueProperty(String name) {
    this.name = name;
  }

  public abstract float getValue(T object);

  public abstract void setValue(T object, float value);
}

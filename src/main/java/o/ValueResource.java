/*
 * Wraps a single non-null value as a Glide resource that reports a size of 1 and whose recycle
 * does nothing.
 */
package o;

import com.bumptech.glide.load.engine.Resource;

public class ValueResource<T> implements Resource<T> {
  private final T value;

  public ValueResource(T data) {
    if (data == null) {
      throw new NullPointerException("Argument must not be null");
    } else {
      this.value = data;
    }
  }

  @Override
  public final Class<T> getResourceClass() {
    // The class comes from the runtime object, so an instance of a subtype reports the subtype.
    return (Class<T>) this.value.getClass();
  }

  @Override
  public final T get() {
    return this.value;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public final void recycle() {
  }
}

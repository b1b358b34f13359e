package o;

import android.content.Context;

import java.util.List;

/**
 * Creates an object from a {@link Context} and names the {@link Initializer}s it depends on.
 *
 * @param <T> The object type to initialize.
 */
public interface Initializer<T> {

  /**
   * Creates and initializes an object.
   */
  T create(Context context);

  /**
   * @return the {@link Initializer}s which this {@link Initializer} depends on.
   */
  List<Class<? extends Initializer<?>>> dependencies();
}

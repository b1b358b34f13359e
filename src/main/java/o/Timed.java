/*
 * Value paired with a time and its TimeUnit, compared by all three fields; the unit must not be
 * null, while a null value is allowed and hashes as 0.
 */
package o;

import java.util.concurrent.TimeUnit;
import io.reactivex.internal.functions.ObjectHelper;

public final class Timed<T> {

  private TimeUnit unit;
  public final T value;
  public final long time;

  public Timed(T value, long time, TimeUnit unit) {
    this.value = value;
    this.time = time;
    this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
  }

  @Override
  public final boolean equals(Object obj) {
    boolean equals;
    if (obj instanceof Timed) {
      Timed timed = (Timed) obj;
      equals = ObjectHelper.equals(value, timed.value) && time == timed.time && ObjectHelper.equals(unit, timed.unit);
    } else {
      equals = false;
    }
    return equals;
  }

  @Override
  public final int hashCode() {
    T t = value;
    int hashCode = t != null ? t.hashCode() : 0;
    long j = time;
    // Folds the long time into an int by XOR with its own shifted bits, then combines value, time
    // and unit with multiplier 31.
    return (((hashCode * 31) + ((int) (j ^ (j >>> 31)))) * 31) + unit.hashCode();
  }

  @Override
  public final String toString() {
    return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
  }
}

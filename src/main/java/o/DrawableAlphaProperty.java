package o;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

/**
 * Animatable alpha property of a {@link Drawable}. Before API 19 the alpha cannot be read back from
 * the drawable, so the last set value is kept in a weak map.
 */
public final class DrawableAlphaProperty extends Property {
  /**
   * One shared instance, so its map holds the alphas of every drawable set through it.
   */
  public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

  /**
   * Weak keys, so a remembered alpha does not keep its drawable alive.
   */
  private final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap<>();

  private DrawableAlphaProperty() {
    super(Integer.class, "drawableAlphaCompat");
  }

  @Override
  public final Object get(final Object object) {
    final Drawable drawable = (Drawable) object;
    // Below 19, a drawable never set through this property reads as 255.
    if (Build.VERSION.SDK_INT >= 19) {
      return drawable.getAlpha();
    } else if (this.alphaMap.containsKey(drawable)) {
      return this.alphaMap.get(drawable);
    }
    // Assume full opacity
    return 255;
  }

  @Override
  public final void set(final Object object, final Object value) {
    final Drawable drawable = (Drawable) object;
    final Integer alpha = (Integer) value;
    // Only below 19 is the value remembered, since from 19 get reads it back from the drawable.
    if (Build.VERSION.SDK_INT < 19) {
      this.alphaMap.put(drawable, alpha);
    }
    drawable.setAlpha(alpha.intValue());
  }
}

/*
 * Turns a Drawable resource into bytes by choosing a converter from its runtime type. A
 * BitmapDrawable goes through the bitmap converter and an AnimatedDrawable through the animated
 * one; any other type yields null.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class DrawableBytesConverter implements
    ResourceConverter<android.graphics.drawable.Drawable, byte[]> {
  private final BitmapStore converter;
  private final ResourceConverter<Bitmap, byte[]> bitmapCallback;
  private final ResourceConverter<AnimatedDrawable, byte[]> drawableCallback;

  public DrawableBytesConverter(BitmapStore converter,
      ResourceConverter<Bitmap, byte[]> bitmapCallback,
      ResourceConverter<AnimatedDrawable, byte[]> drawableCallback) {
    this.converter = converter;
    this.bitmapCallback = bitmapCallback;
    this.drawableCallback = drawableCallback;
  }

  @Override
  public final ResourceHolder<byte[]> convert(
          ResourceHolder<android.graphics.drawable.Drawable> source,
          ConversionOptions onError
  ) {
    android.graphics.drawable.Drawable drawable = source.get();

    if (drawable instanceof BitmapDrawable) {
      ResourceConverter<Bitmap, byte[]> callback = this.bitmapCallback;
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      Bitmap bitmap = bitmapDrawable.getBitmap();

      // When the drawable has no bitmap, null is passed to the bitmap converter instead of a
      // holder; otherwise the bitmap is wrapped together with the BitmapStore.
      BitmapHolder bitmapSource = bitmap == null ? null : new BitmapHolder(bitmap, converter);
      return callback.convert(bitmapSource, onError);
    }

    if (drawable instanceof AnimatedDrawable) {
      // The holder is cast through a raw type because the instanceof check above shows that its
      // content is an AnimatedDrawable.
      return drawableCallback.convert(
        (ResourceHolder<AnimatedDrawable>) (ResourceHolder) source, onError
      );
    }

    return null;
  }
}

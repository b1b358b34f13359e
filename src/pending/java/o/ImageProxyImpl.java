/*
 * Wraps an android.media.Image as an ImageHandle, delegating format, size, crop and close to it
 * while holding this wrapper's monitor. The constructor wraps each Image.Plane once in a
 * PlaneProxy, whose stride and buffer getters lock the proxy itself rather than the outer wrapper.
 * The frame source is built once at construction from the default tags, the image timestamp, 0 and
 * a new identity Matrix.
 */
package o;

import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

final class ImageProxyImpl implements ImageHandle {
  private final Image image;
  /**
   * Filled once in the constructor; getPlanes hands out this same array rather than a copy, so
   * every caller shares it.
   */
  private final PlaneProxy[] planes;
  private final FrameSource frameSource;

  static final class PlaneProxy implements ImageHandle.PlaneHandle {
    private final Image.Plane plane;

    @Override
    public final int getRowStride() {
      int rowStride;
      // Locks this PlaneProxy, not the enclosing ImageProxyImpl, so plane reads never contend with
      // the wrapper's synchronized methods.
      synchronized (this) {
        rowStride = plane.getRowStride();
      }
      return rowStride;
    }

    @Override
    public final int getPixelStride() {
      int pixelStride;
      synchronized (this) {
        pixelStride = plane.getPixelStride();
      }
      return pixelStride;
    }

    @Override
    public final ByteBuffer getBuffer() {
      ByteBuffer buffer;
      synchronized (this) {
        buffer = plane.getBuffer();
      }
      return buffer;
    }

    PlaneProxy(Image.Plane plane) {
      this.plane = plane;
    }
  }

  @Override
  public final void close() {
    synchronized (this) {
      image.close();
    }
  }

  @Override
  public final void setCropRect(Rect rect) {
    synchronized (this) {
      image.setCropRect(rect);
    }
  }

  @Override
  public final int getFormat() {
    int format;
    synchronized (this) {
      format = image.getFormat();
    }
    return format;
  }

  @Override
  public final int getHeight() {
    int height;
    synchronized (this) {
      height = image.getHeight();
    }
    return height;
  }

  @Override
  public final int getWidth() {
    int width;
    synchronized (this) {
      width = image.getWidth();
    }
    return width;
  }

  @Override
  public final ImageHandle.PlaneHandle[] getPlanes() {
    PlaneProxy[] currentPlanes;
    synchronized (this) {
      currentPlanes = planes;
    }
    return currentPlanes;
  }

  @Override
  public final FrameSource getFrameSource() {
    return frameSource;
  }

  ImageProxyImpl(Image sourceImage) {
    image = sourceImage;
    Image.Plane[] imagePlanes = image.getPlanes();
    // A null planes array becomes an empty one, so getPlanes never returns null.
    if (imagePlanes != null) {
      planes = new PlaneProxy[imagePlanes.length];
      for (int i = 0; i < imagePlanes.length; i++) {
        planes[i] = new PlaneProxy(imagePlanes[i]);
      }
    } else {
      planes = new PlaneProxy[0];
    }
    // The timestamp is read only here; getFrameSource returns this fixed object without locking
    // because the field is final.
    frameSource = FrameSources.createFrameSource(FrameTags.defaultTags(), sourceImage.getTimestamp(), 0, new android.graphics.Matrix());
  }

  @Override
  public final Image getImage() {
    synchronized (this) {
      return image;
    }
  }
}

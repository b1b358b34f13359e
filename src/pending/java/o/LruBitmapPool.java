/*
 * Pools mutable bitmaps up to a size budget so callers can reuse them instead of allocating new
 * ones. put hands an eligible bitmap to a SizeStrategy, adds its size to currentSize, then trims.
 * tryGet asks the strategy for a match and subtracts that bitmap's size. trimToSize evicts bitmaps
 * from the strategy and recycles them until the total fits. getCleared and getDirty build a new
 * bitmap when the lookup misses. currentSize and the counters change only while the pool's own
 * monitor is held.
 */
package o;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LruBitmapPool implements BitmapPool {
  private static final String TAG = "LruBitmapPool";
  private static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
  private final Set<Bitmap.Config> allowedConfigs;
  private final Tracker tracker;
  private final long initialMaxSize;
  private final SizeStrategy strategy;
  private long maxSize;
  /**
   * Sum of the strategy sizes of the bitmaps currently held: put adds to it, while tryGet and
   * trimToSize subtract from it.
   */
  private long currentSize;
  private int hits;
  private int misses;
  private int puts;
  private int evictions;

  private LruBitmapPool(
      long size, SizeStrategy strategy, Set<Bitmap.Config> allowedConfigs
  ) {
    this.initialMaxSize = size;
    this.maxSize = size;
    this.strategy = strategy;
    this.allowedConfigs = allowedConfigs;
    this.tracker = new NoOpTracker();
  }

  public LruBitmapPool(long size) {
    this(size, getDefaultStrategy(), getDefaultAllowedConfigs());
  }

  private static SizeStrategy getDefaultStrategy() {
    // On SDK 19 and up the pool uses ModernSizeStrategy, otherwise LegacySizeStrategy; the choice
    // is fixed when the pool is constructed.
    return Build.VERSION.SDK_INT >= 19 ? new ModernSizeStrategy() : new LegacySizeStrategy();
  }

  private static Set<Bitmap.Config> getDefaultAllowedConfigs() {
    Set<Bitmap.Config> configs = new HashSet<Bitmap.Config>(Arrays.asList(Bitmap.Config.values()));
    // From SDK 19 on, a null config is allowed too, so bitmaps whose getConfig returns null can
    // still be pooled.
    if (Build.VERSION.SDK_INT >= 19) {
      configs.add(null);
    }

    // HARDWARE is removed, so put recycles hardware bitmaps instead of storing them.
    if (Build.VERSION.SDK_INT >= 26) {
      configs.remove(Bitmap.Config.HARDWARE);
    }

    return Collections.unmodifiableSet(configs);
  }

  @Override
  public final void put(Bitmap bitmap) {
    synchronized (this) {
      if (bitmap == null) {
        throw new NullPointerException("Bitmap must not be null");
      } else if (bitmap.isRecycled()) {
        throw new IllegalStateException("Cannot pool recycled bitmap");
      } else {
        // A bitmap that is immutable, bigger than the whole budget, or of a config that is not
        // allowed is recycled instead of stored; for example, with maxSize 1000 a bitmap whose
        // strategy size is 1200 is recycled at once.
        if (!bitmap.isMutable()
            || this.strategy.getSize(bitmap) > this.maxSize
            || !this.allowedConfigs.contains(bitmap.getConfig())) {
          if (Log.isLoggable(TAG, Log.VERBOSE)) {
            this.strategy.getKey(bitmap);
            bitmap.isMutable();
            this.allowedConfigs.contains(bitmap.getConfig());
          }

          bitmap.recycle();
        } else {
          int bitmapByteSize = this.strategy.getSize(bitmap);
          this.strategy.release(bitmap);
          ++this.puts;
          this.currentSize += (long) bitmapByteSize;
          if (Log.isLoggable(TAG, Log.VERBOSE)) {
            this.strategy.getKey(bitmap);
          }

          // Trimming after the add keeps currentSize at or below maxSize; which bitmap gets
          // evicted depends on what the strategy returns, so it may be the one just added.
          this.trimToSize(this.maxSize);
        }
      }
    }
  }

  @Override
  public final Bitmap getCleared(int width, int height, Bitmap.Config config) {
    Bitmap bitmap = this.tryGet(width, height, config);
    if (bitmap != null) {
      // A pooled bitmap may still hold old pixels, so it is erased to transparent; a newly created
      // bitmap needs no erase.
      bitmap.eraseColor(0);
    } else {
      bitmap = Bitmap.createBitmap(width, height, config != null ? config : DEFAULT_CONFIG);
    }
    return bitmap;
  }

  @Override
  public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
    Bitmap result = this.tryGet(width, height, config);
    if (result == null) {
      result = Bitmap.createBitmap(width, height, config != null ? config : DEFAULT_CONFIG);
    }
    return result;
  }

  /**
   * Returns null on a miss, leaving the caller to allocate a new bitmap.
   */
  private Bitmap tryGet(int width, int height, Bitmap.Config config) {
    Bitmap result;
    synchronized (this) {
      // HARDWARE is refused before the lookup, because this pool only hands out mutable bitmaps.
      if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) {
        throw new IllegalArgumentException(
            "Cannot create a mutable Bitmap with config: "
                + config
                + ". Consider setting Downsampler#ALLOW_HARDWARE_CONFIG to false "
                + "in your RequestOptions and/or in GlideBuilder.setDefaultRequestOptions");
      }
      result = this.strategy.get(width, height, config != null ? config : DEFAULT_CONFIG);
      if (result == null) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          this.strategy.createKey(width, height, config);
        }

        ++this.misses;
      } else {
        ++this.hits;
        // The bitmap leaves the pool, so its size no longer counts toward currentSize.
        this.currentSize -= (long) this.strategy.getSize(result);
        // Restores alpha and premultiplied flags that a previous user of the bitmap may have
        // changed.
        result.setHasAlpha(true);
        if (Build.VERSION.SDK_INT >= 19) {
          result.setPremultiplied(true);
        }
      }
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        this.strategy.createKey(width, height, config);
      }
    }
    return result;
  }

  @Override
  public final void clearMemory() {
    this.trimToSize(0L);
  }

  @Override
  public final void trimMemory(int level) {
    // Level 40 and above empties the pool, and so does 20 and above on SDK 23+. On older SDKs,
    // levels 20 to 39 halve the budget, and level 15 halves it on any SDK; for example, maxSize
    // 8000000 trims to 4000000. Every other level leaves the pool untouched.
    if (level >= 40 || Build.VERSION.SDK_INT >= 23 && level >= 20) {
      this.trimToSize(0L);
    } else if (level >= 20 || level == 15) {
      this.trimToSize(this.maxSize / 2L);
    }
  }

  /**
   * Evicts whatever the strategy's getBitmap returns, recycling each one, until currentSize is at
   * or below size.
   */
  private void trimToSize(long size) {
    synchronized (this) {
      while (this.currentSize > size) {
        Bitmap removed = this.strategy.getBitmap();
        // If the strategy runs empty while currentSize still exceeds the target, the total is
        // reset to 0 to match the empty pool, and the loop ends.
        if (removed == null) {
          this.currentSize = 0L;
          return;
        }
        this.currentSize -= (long) this.strategy.getSize(removed);
        ++this.evictions;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          this.strategy.getKey(removed);
        }
        removed.recycle();
      }
    }
  }

  static final class NoOpTracker implements Tracker {
  }

  interface Tracker {
  }
}

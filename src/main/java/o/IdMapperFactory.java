/*
 * Three strategies for turning a long key into a long id. Each counting mapper keeps its own key
 * table but draws from its factory's shared counter, so ids stay unique across all mappers from
 * one factory. The identity mapper returns the key, the no-id mapper always returns -1, and each
 * of those two factories hands out one shared instance.
 */
package o;

import androidx.collection.LongSparseArray;

public interface IdMapperFactory {
  IdMapper createMapper();

  public static final class CountingFactory implements IdMapperFactory {

    /**
     * Shared by every CountingMapper this factory creates.
     */
    long nextId = 0L;

    @Override
    public final IdMapper createMapper() {
      return new CountingMapper();
    }

    // Hands out sequential ids, reusing the one already assigned to a key.
    final class CountingMapper implements IdMapper {

      private final LongSparseArray<java.lang.Long> ids;

      CountingMapper() {
        this.ids = new LongSparseArray<java.lang.Long>();
      }

      @Override
      public final long map(long l) {
        java.lang.Long mapped = ids.get(l, null);
        if (mapped == null) {
          // Example: a new factory's first mapper maps keys 7, 3, 7 to 0, 1, 0.
          mapped = nextId++;
          ids.put(l, mapped);
        }
        return mapped;
      }
    }
  }

  public static final class IdentityFactory implements IdMapperFactory {

    private final IdMapper mapper = new IdMapper() {
      @Override
      public final long map(long l) {
        return l;
      }
    };

    @Override
    public final IdMapper createMapper() {
      return mapper;
    }
  }

  public static final class NoIdFactory implements IdMapperFactory {

    private final IdMapper mapper = new IdMapper() {
      @Override
      public final long map(long l) {
        return -1L;
      }
    };

    @Override
    public final IdMapper createMapper() {
      return mapper;
    }
  }

  public interface IdMapper {
    public abstract long map(long l);
  }
}

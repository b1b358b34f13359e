/*
 * Registry that maps model and data class pairs to DataLoaderFactory entries and builds DataLoader
 * instances from them. append replaces every entry whose classes are assignable from the new pair
 * and adds the new entry last, so lookup order follows registration order. build and getFactories
 * walk the entries, call each matching factory with this registry, and mark the entry active for
 * the duration so a factory that asks this registry for loaders cannot recurse into itself. All
 * public operations synchronize on the registry, and the reentrant lock allows those nested calls
 * on the same thread.
 */
package app;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ModelRegistry {
  private static final Placeholder DEFAULT_PLACEHOLDER = new Placeholder();
  @SuppressWarnings({"rawtypes", "unchecked"})
  private static final DataLoader<Object, Object> EMPTY_LOADER_FACTORY =
      (DataLoader) new EmptyLoaderFactory();

  public final List<Entry<?, ?>> entries = new ArrayList<>();

  /**
   * Entries whose factory is currently building; Entry defines no equals, so the set compares by
   * identity.
   */
  private final Set<Entry<?, ?>> activeEntries = new HashSet<>();

  private final InstancePools.Pool<List<Throwable>> listPool;
  private final Placeholder placeholder;

  public ModelRegistry(InstancePools.Pool<List<Throwable>> listPool) {
    this(listPool, DEFAULT_PLACEHOLDER);
  }

  private ModelRegistry(InstancePools.Pool<List<Throwable>> listPool,
      Placeholder placeholder) {
    this.listPool = listPool;
    this.placeholder = placeholder;
  }

  /**
   * Returns the factories that were removed, letting the caller see what the new entry replaced;
   * the list is empty if none matched.
   */
  public final synchronized <Model, Data> List<DataLoaderFactory<? extends Model, ? extends Data>> append(
      Class<Model> modelClass,
      Class<Data> dataClass,
      DataLoaderFactory<? extends Model, ? extends Data> factory) {
    List<DataLoaderFactory<? extends Model, ? extends Data>> previous =
        takeMatching(modelClass, dataClass);

    entries.add(entries.size(), new Entry<>(modelClass, dataClass, factory));

    return previous;
  }

  private synchronized <Model, Data>
      List<DataLoaderFactory<? extends Model, ? extends Data>> takeMatching(
          Class<Model> modelClass,
          Class<Data> dataClass) {
    List<DataLoaderFactory<? extends Model, ? extends Data>> matchingFactories =
        new ArrayList<>();

    for (final Iterator<Entry<?, ?>> iterator = entries.iterator(); iterator.hasNext(); ) {
      final Entry<?, ?> entry = iterator.next();
      // An entry matches when its classes are the same as or supertypes of the given ones, so an
      // Object to Object entry is removed by any append.
      if ((entry.modelClass.isAssignableFrom(modelClass)
          && entry.dataClass.isAssignableFrom(dataClass))) {
        iterator.remove();
        @SuppressWarnings("unchecked")
        final DataLoaderFactory<? extends Model, ? extends Data> factory =
            (DataLoaderFactory<? extends Model, ? extends Data>) entry.factory;
        matchingFactories.add(factory);
      }
    }

    return matchingFactories;
  }

  final synchronized <Model> List<DataLoader<Model, ?>> getFactories(
      Class<Model> modelClass) {
    List<DataLoader<Model, ?>> modelLoaders = new ArrayList<>();
    try {
      for (Entry<?, ?> entry : entries) {
        // Skipping an active entry prevents a factory that calls back into this registry from
        // building itself again without end.
        if (activeEntries.contains(entry)) {
          continue;
        }
        if (entry.modelClass.isAssignableFrom(modelClass)) {
          activeEntries.add(entry);
          modelLoaders.add(this.<Model, Object>getLoader(entry));
          activeEntries.remove(entry);
        }
      }
    } catch (Throwable t) {
      // On any failure the active set is emptied so no entry stays permanently skipped, then the
      // error is rethrown unchanged.
      activeEntries.clear();
      throw t;
    }

    return modelLoaders;
  }

  final synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
    List<Class<?>> result = new ArrayList<>();
    for (final Entry<?, ?> entry : entries) {
      // Each data class is listed once, in the order of its first matching entry.
      if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
        result.add(entry.dataClass);
      }
    }

    return result;
  }

  @SuppressWarnings("unchecked")
  public final synchronized <Model, Data> DataLoader<Model, Data> build(
      Class<Model> modelClass, Class<Data> dataClass) {
    try {
      List<DataLoader<Model, Data>> loaders = new ArrayList<>();
      boolean ignoredAnyEntries = false;
      for (Entry<?, ?> entry : entries) {
        if (activeEntries.contains(entry)) {
          // Remembers that an entry was skipped only because it is building, which changes what an
          // empty result means below.
          ignoredAnyEntries = true;
          continue;
        }
        if (entry.modelClass.isAssignableFrom(modelClass)
            && entry.dataClass.isAssignableFrom(dataClass)) {
          activeEntries.add(entry);
          loaders.add(this.<Model, Data>getLoader(entry));
          activeEntries.remove(entry);
        }
      }

      // Several matches are combined into one CompositeDataLoader sharing the throwable list pool;
      // one match is returned as it is.
      if (loaders.size() > 1) {
        return new CompositeDataLoader<>(loaders, listPool);
      } else if (loaders.size() == 1) {
        return loaders.get(0);
      } else {
        // With no match, a skipped active entry means the caller is nested inside that entry's own
        // build, so a do-nothing loader is returned; otherwise no loader exists and the exception
        // is thrown.
        if (ignoredAnyEntries) {
          return (DataLoader<Model, Data>) (DataLoader<?, ?>) EMPTY_LOADER_FACTORY;
        } else {
          throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
        }
      }
    } catch (Throwable t) {
      activeEntries.clear();
      throw t;
    }
  }

  @SuppressWarnings("unchecked")
  private <Model, Data> DataLoader<Model, Data> getLoader(
      Entry<?, ?> entry) {
    // Passing this registry lets the factory look up other loaders it wraps; a null result is
    // rejected at once.
    DataLoader<Model, Data> loader = (DataLoader<Model, Data>) entry.factory.build(this);
    if (loader == null) {
      throw new NullPointerException("Argument must not be null");
    }
    return loader;
  }

  static final class EmptyLoaderFactory
      implements DataLoader<Object, Object> {
    @Override
    public final DataLoader.LoadData<Object> buildLoadData(Object o, int width,
        int height, LoadOptions options) {
      return null;
    }

    @Override
    public final boolean handles(Object o) {
      return false;
    }
  }

  static final class Placeholder {
    Placeholder() {
      // default constructor with reduced visibility.
    }
  }

  public static final class Entry<Model, Data> {
    final Class<Model> modelClass;
    @SuppressWarnings("WeakerAccess") final Class<Data> dataClass;
    @SuppressWarnings("WeakerAccess")
    final DataLoaderFactory<? extends Model, ? extends Data> factory;
    public Entry(
        Class<Model> modelClass,
        Class<Data> dataClass,
        DataLoaderFactory<? extends Model, ? extends Data> factory) {
      super();
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }
  }
}

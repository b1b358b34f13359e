/*
 * Lazily maps a wrapped iterator through a ValueMapper: hasNext delegates directly, and each
 * nextElement call pulls one source element and applies the mapper to it.
 */
package o;

import java.util.Iterator;

public final class MappingIterator<T, R> extends BaseIterator<R> {
  private final Iterator<? extends T> iterator;
  private final ValueMapper<? super T, ? extends R> mapper;

  public MappingIterator(Iterator<? extends T> iterator, ValueMapper<? super T, ? extends R> mapper) {
    this.iterator = iterator;
    this.mapper = mapper;
  }

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public final R nextElement() {
    return mapper.apply(iterator.next());
  }
}

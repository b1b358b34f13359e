package o

/**
 * A [MutableCollection] interface.
 *
 * @param E type of elements
 */
interface MutableCollectionView<E> : MutableCollection<E>

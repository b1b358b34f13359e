/*
 * Declares a list whose add, set, insert and remove operations each return an EditableList result,
 * plus a Builder that is edited in place and turned into one by build().
 */
package o

/*
A List which support return new copy after put/remove elements
 */
interface EditableList<out E : Any> : ViewableList<E>, EditableCollection<@UnsafeVariance E> {
    fun builder(): Builder<@UnsafeVariance E>
    fun add(element: @UnsafeVariance E): EditableList<E>
    fun addAll(elements: Collection<@UnsafeVariance E>): EditableList<E>
    fun setAt(index: Int, element: @UnsafeVariance E): EditableList<E>
    fun insertAt(index: Int, element: @UnsafeVariance E): EditableList<E>
    fun remove(element: @UnsafeVariance E): EditableList<E>
    fun removeIf(predicate: (@UnsafeVariance E) -> Boolean): EditableList<E>
    fun removeAll(elements: Collection<@UnsafeVariance E>): EditableList<E>
    fun removeAt(index: Int): EditableList<E>
    interface Builder<E> : MutableList<E>, MutableCollectionView<E> {
        fun build(): EditableList<@UnsafeVariance E>
    }
}

/*
 * Holds one file-level LazyImpl built from CollectionInitializer, returned by lazyValue().
 */
package o

private val lazyValue: LazyValue<CopyTarget> = LazyImpl(initializer = CollectionInitializer)

fun lazyValue() = lazyValue

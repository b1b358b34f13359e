/*
 * Pairs a Creatable class with the function that builds it from CreationArgs.
 */
package o

@PublishedApi
internal class ClassedFactory<out T : Creatable>(
  val type: Class<T>,
  val factory: (CreationArgs) -> T
)

/*
 * Identity function: returns its argument unchanged; it is the default restore step.
 */
package o

object ReturnSame : (Any) -> Any {
    override fun invoke(value: Any) = value
}

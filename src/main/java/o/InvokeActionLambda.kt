/*
 * Adapts a stored no-argument action into a function object whose invoke just runs it.
 */
package o

internal class InvokeActionLambda(private var action: () -> Unit) : () -> Unit {
    override fun invoke() = this@InvokeActionLambda.action()
}

/*
 * Checks that a ChildContextClickListener passes its own ChildContext to the callback when
 * clicked, even with a null view.
 */
package o

import org.junit.Assert.assertSame
import org.junit.Test

class ChildContextClickListenerTest {
    @Test
    fun aClickTellsTheListenerItsChildContext() {
        val context = ChildContext()
        var clicked: ChildContext? = null

        ChildContextClickListener(context) { clicked = it }.onClick(null)

        assertSame(context, clicked)
    }
}

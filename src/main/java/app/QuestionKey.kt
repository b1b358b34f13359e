/*
 * Returns the id of a Question argument, so any other argument fails the cast.
 */
package app

import com.prirero.android.ui.livestream.model.Question

internal object QuestionKey : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? = (o1 as Question).id
}

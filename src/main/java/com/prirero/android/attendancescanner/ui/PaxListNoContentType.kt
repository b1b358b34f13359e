/*
 * Content-type function that returns null for every item, whatever it is.
 */
package com.prirero.android.attendancescanner.ui

object PaxListNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

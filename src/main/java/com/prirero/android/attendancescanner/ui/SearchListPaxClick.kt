/*
 * Click handler that passes the person's pid to the supplied callback when invoked.
 */
package com.prirero.android.attendancescanner.ui

internal class SearchListPaxClick(
    private val onPaxClicked: (String) -> Unit,
    private val person: ListPerson
) : () -> Unit {
    override operator fun invoke() {
        onPaxClicked(person.pid)
    }
}

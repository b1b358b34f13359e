/*
 * Click callback that, when invoked, hands the stored person's pid to onPaxClicked.
 */
package com.prirero.android.attendancescanner.ui

class PaxClickAction(
    private val onPaxClicked: (String) -> Unit,
    private val person: ListPerson,
) : () -> Unit {
    override fun invoke() = onPaxClicked(person.pid)
}

/*
 * Declares one shared TimedEntry singleton that adds nothing of its own.
 */
package app

public object SelectedGroup : TimedEntry()

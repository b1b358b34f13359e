/*
 * A shared singleton TimedEvent that adds no members of its own.
 */
package common

public object DefaultTimedEvent : TimedEvent()

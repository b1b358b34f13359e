package o

/** The events a StateEventDispatcher dispatches: actions and requests, each with its payload. */
sealed class DispatchEvent {
    class Action(val payload: Any?) : DispatchEvent()

    class Request(val payload: Any?) : DispatchEvent()
}

package common

/** A view that hosts a controller and its listener. */
interface ControllerHostView {
    var controller: Any?
    var listener: Any?
}

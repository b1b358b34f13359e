package app

/** Holds a payload; PresentPayload holds a given one. */
abstract class PayloadHolder {
    abstract fun payload(): Payload
}

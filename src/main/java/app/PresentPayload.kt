/*
 * Holds one Payload given at construction and returns it unchanged from payload().
 */
package app

internal class PresentPayload(private val value: Payload) : PayloadHolder() {

    override fun payload(): Payload {
        return value
    }
}

/*
 * After the base handling, passes each websocket signal for its channel and event on to
 * ClapView.onSignal.
 */
package o

class ClapViewSignalHandler (private val view: ClapView, channelId: String, eventName: String): AppWebSocketClient.SignalListener(channelId, eventName) {
    override fun onSignalReceived(message: Map<String, Any>) {
        super.onSignalReceived(message)
        view.onSignal(message)
    }
}

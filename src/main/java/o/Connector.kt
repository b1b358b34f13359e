package o

/** Finds the open session of a client; none is opened in this build, so there is none to find. */
object Connector {
    private val sessions = HashMap<Client, Session2>()

    @JvmStatic
    fun findSession(client: Client): Session2? = sessions[client]
}

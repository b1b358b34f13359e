package app

/** A change of the connection that NetworkStateMonitor announces: the network was lost or came back. */
enum class ConnectionEvent { Lost, Regained }

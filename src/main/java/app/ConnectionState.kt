package app

/** The network as NetworkStateMonitor sees it: not read yet, connected, without a network, or connected but the server does not answer. */
enum class ConnectionState { Unknown, Connected, Disconnected, Unreachable }

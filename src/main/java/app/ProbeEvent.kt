package app

/** NetworkStateMonitor's check of the server started or finished. */
enum class ProbeEvent { Started, Finished }

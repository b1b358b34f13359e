package common

/**
 * The connection as the bottom bar follows it (see ConnectionStateProvider): [Initial] while the
 * device is online (every tab enabled); [Changed] when it went offline and [Updated] when it is
 * still offline (only the tabs available offline stay enabled); [Empty] before anything is known.
 */
enum class BasicStateChange { Initial, Empty, Updated, Changed }

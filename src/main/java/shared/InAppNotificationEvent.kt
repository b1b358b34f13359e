package shared

/** An in-app notification posted by name, with its data, to the screens listening for it. */
data class InAppNotificationEvent(val name: String, val data: Map<String, Any>)

package shared

/** One entry of the bottom bar's menu as read from the event's menu data. */
data class MenuItem(
    val title: String,
    val index: Int,
    val data: Map<String, Any>
)

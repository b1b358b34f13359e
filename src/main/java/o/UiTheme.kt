package o

/** The live stream screen's theme: dark or not, and the stream's poll colours. */
data class UiTheme(val isDark: Boolean, val pollsColours: Map<String, Any?>?)

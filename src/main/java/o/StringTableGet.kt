package o

/** `strings.get(key)` reads the string of [key], as getString does. */
operator fun StringTable.get(key: String): String = getString(key)

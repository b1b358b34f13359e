package o

/** The options chosen in a list's filters: filter key to the chosen option values. */
data class FilterGroup(val filters: Map<String, List<String>>)

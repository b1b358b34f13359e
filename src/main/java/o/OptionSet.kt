package o

/**
 * The options of one remote filter set, by filter key (o.FilterOptionsRepository): those a list's filters
 * screen offers, or those chosen for the list.
 */
data class OptionSet(val filters: Map<String, List<String>>)

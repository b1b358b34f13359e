package o

/** The options of one remote filter set, by filter key (o.FilterOptionsRepository). */
data class OptionSet(val options: Map<String, List<String>>)

package o

/** The model of a log: sections of groups of entries. */
object LogModel {
    object Section {
        object Group {
            /** One entry of a group, holding its value. */
            class Entry<T>(val value: T)
        }
    }
}

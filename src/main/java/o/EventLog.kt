package o

/** A log of entries: they can be added, read and checked for emptiness. */
interface EventLog<T> {
    fun items(): Collection<LogModel.Section.Group.Entry<T>>

    fun add(entry: LogModel.Section.Group.Entry<T>)

    fun isEmpty(): Boolean
}

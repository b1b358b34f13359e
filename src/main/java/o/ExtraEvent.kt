package o

/** An extra being added, or an added one being removed. */
sealed class ExtraEvent {
    class Added : ExtraEvent()

    class Removed(val item: Added) : ExtraEvent()
}

package o

/** A message given by the key of its text in the event's translations. */
class StringResourceItemReference(val id: String) : ItemReference()

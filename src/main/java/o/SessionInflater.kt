package o

/** A session row of the first agenda layouts (regular, master, track). */
class SessionInflater : Inflater()

package o

/** What lays out a ContentState's text (Compose's text delegate, internal to the library); nothing calls a member of it here. */
interface ContentDelegate

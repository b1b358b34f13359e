package o

/** The selectable a ContentState's text is registered as; nothing calls a member of it. */
interface ContentHandle

package o

/** What a held request is for (RequestHolder). */
interface RequestTarget

package o

/** What a connection block runs against (a tab's run state). */
open class ConnectionBase

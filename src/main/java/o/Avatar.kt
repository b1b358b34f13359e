package o

/** An avatar (AvatarFilter keeps these). */
interface Avatar

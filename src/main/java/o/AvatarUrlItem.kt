package o

/** An avatar URL item (AvatarUrlFilter keeps these). */
interface AvatarUrlItem

package o

/** How the render state is read: by the drawing thread or by another. */
enum class AccessMode {
    DRAW,
    OTHER,
}

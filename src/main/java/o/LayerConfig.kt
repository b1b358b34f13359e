package o

/** The configuration of the layers: its overhead. */
interface LayerConfig {
    val overhead: Int
}

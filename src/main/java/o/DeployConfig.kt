package o

/** The deployment's settings of the direct calls. */
object DeployConfig {
    /** The protocol put before a base URL given without one. */
    const val BASE_PROTOCOL = "https://"
}

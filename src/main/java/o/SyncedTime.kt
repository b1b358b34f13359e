package o

class SyncedTime(
  /** The best estimate of the current UNIX time in milliseconds. */
  val posixTimeMs: Long,

  /** Milliseconds since Kronos last successfully synced with NTP. */
  val timeSinceLastNtpSyncMs: Long?
) {
  override fun toString(): String = "KronosTime(posixTimeMs=$posixTimeMs, " +
      "timeSinceLastNtpSyncMs=$timeSinceLastNtpSyncMs)"

  /**
   * A null timeSinceLastNtpSyncMs hashes as 0, and equals treats two nulls as equal.
   */
  override fun hashCode(): Int = posixTimeMs.hashCode() * 31 + timeSinceLastNtpSyncMs.hashCode()

  override fun equals(other: Any?): Boolean = when {
    this === other -> true

    other is SyncedTime -> {
      posixTimeMs == other.posixTimeMs &&
          timeSinceLastNtpSyncMs == other.timeSinceLastNtpSyncMs
    }

    else -> false
  }
}

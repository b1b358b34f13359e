package o

import java.security.SecureRandom

/**
 * The one-time code of an app-lock reset: sent (as part of the checksum) with the reset request,
 * kept until the reset link brings it back as its token. Its text is the code.
 */
class ResetCode {
    val seed: String = (1..CODE_LENGTH).map { random.nextInt(10) }.joinToString("")

    override fun toString(): String = seed

    private companion object {
        const val CODE_LENGTH = 8
        val random = SecureRandom()
    }
}

/*
 * Coroutine body that sends a question: with rate limiting disabled it calls submitQuestion
 * directly, otherwise postQuestion, guarded by counters stored on the view model.
 */
package o

import kotlinx.coroutines.CoroutineScope

class RateLimitedAnswerLambda(
    private val quad: LiveStreamViewModel,
    private val answer: String,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (quad.isRateLimitDisabled) {
            quad.submitQuestion(answer, flag)
            return
        }
        // Rate limit: max 2 questions in 60 seconds
        val now = System.currentTimeMillis()
        // A window older than 60 s resets the count, but rateLimitWindowStart itself moves only
        // when a question is accepted.
        if (now - quad.rateLimitWindowStart >= 60000L) {
            quad.recentQuestionCount = 0
        }
        if (quad.recentQuestionCount >= 2 && System.currentTimeMillis() - quad.rateLimitWindowStart < 60000L) {
            // This gives the whole seconds left, truncated: 45,500 ms elapsed gives 14, which
            // replaces {0}.
            val remaining = (60000L - (System.currentTimeMillis() - quad.rateLimitWindowStart)) / 1000L
            val limitMessage = quad.translations.getString("qna.input.qna_limit")
                .replace("{0}", remaining.toString(), ignoreCase = false)
            val messages = quad.chatItems.get()
            val updatedMessages = messages + SystemMessage(limitMessage)
            quad.chatItems.set(updatedMessages)
            return
        }
        // Each accepted question restarts the window from now.
        quad.recentQuestionCount++
        quad.rateLimitWindowStart = System.currentTimeMillis()
        quad.postQuestion(answer, flag, false)
    }
}

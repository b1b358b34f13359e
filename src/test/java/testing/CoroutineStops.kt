package testing

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.test.runTest
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * The stops of one test: the exceptions that the app's coroutines leave uncaught, such as the activation's stop on a
 * hidden lookup (README, "Hidden strings and code"). The test runs in a coroutine test scope (runTest), which takes
 * them while the test runs and lets them go when it ends. Left uncaught, kotlinx-coroutines-test's global collector
 * keeps them once any test has used a test scope (a Compose rule does), and the next test that starts one fails with
 * "There were uncaught exceptions before the test started".
 * A test names the stops it expects ([expect]); after it, each of them must have happened, and no other.
 */
class CoroutineStops : TestRule {
    private val expected = mutableListOf<String>()

    /** A stop is expected whose stack has a frame of the class or the method [frame]. */
    fun expect(frame: String) {
        expected += frame
    }

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            var failure: Throwable? = null
            val stops = try {
                runTest(timeout = 10.minutes) {
                    try {
                        base.evaluate()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                emptyList()
            } catch (e: Throwable) {
                listOf(e) + e.suppressed
            }
            failure?.let { f -> stops.forEach(f::addSuppressed); throw f }
            fun at(stop: Throwable, frame: String) = stop.stackTrace.any { it.className == frame || it.methodName == frame }
            stops.firstOrNull { stop -> expected.none { at(stop, it) } }?.let { throw AssertionError("a stop the test did not expect", it) }
            expected.firstOrNull { frame -> stops.none { at(it, frame) } }?.let { throw AssertionError("no stop at $it") }
        }
    }
}

package o

import android.content.Context
import android.content.Intent

/**
 * Contract that turns an input of type [I] into an [Intent] and parses the
 * activity result into an output of type [O].
 *
 * @param I type of the input required to execute this contract
 * @param O type of the output returned from parsing the intent result
 */
public abstract class ActivityResultContract<I, O> {

    /**
     * Creates the intent to launch for the given [input].
     */
    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the result code and the result [intent] into an output object.
     *
     * @param resultCode the result code of the launched activity
     *
     * @param intent an intent containing result data
     *
     * @return output object
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result that is available without launching an activity,
     * or null if there is none.
     */
    public open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? {
        // Returning null by default means this contract offers no result without launching an
        // activity. Subclasses override this to short-circuit the launch when the output is
        // already known.
        return null
    }

    /**
     * Wrapper for an immediately available result.
     */
    public class SynchronousResult<T>(
        public val value: T
    )
}

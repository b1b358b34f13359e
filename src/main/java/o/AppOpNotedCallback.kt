/*
 * Forwards each app-op event that AppOpsManager reports to the Datadog logger at verbose level,
 * tagged with the callback that received it.
 */
package o

import android.app.AppOpsManager
import android.app.AsyncNotedAppOp
import android.app.SyncNotedAppOp
import android.util.Log
import com.datadog.android.log.Logger

// Logs the app-op accesses that AppOpsManager reports
class AppOpNotedCallback internal constructor(
  private val logger: Logger,
  private val observer: AppOpsWatcher,
) : AppOpsManager.OnOpNotedCallback() {

  override fun onNoted(op: SyncNotedAppOp) {
    logger.log(Log.VERBOSE, "onNoted: ${AppOpsWatcher.describeOp(op)}")
  }

  override fun onSelfNoted(op: SyncNotedAppOp) {
    logger.log(Log.VERBOSE, "onSelfNoted: ${AppOpsWatcher.describeOp(op)}")
  }

  /**
   * The text comes from AppOpsWatcher.invokeHidden cast to String?, so a null result is logged as
   * the word null.
   */
  override fun onAsyncNoted(op: AsyncNotedAppOp) {
    logger.log(
      Log.VERBOSE,
      "onAsyncNoted: ${
        AppOpsWatcher.invokeHidden(
          arrayOf<Any?>(op),
          -1761200749,
          1761200750,
          System.currentTimeMillis().toInt(),
        ) as String?
      }",
    )
  }
}

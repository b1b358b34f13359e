package o

import android.app.AsyncNotedAppOp
import android.app.SyncNotedAppOp
import android.os.Build
import androidx.annotation.RequiresApi

/** Describes the app ops the app notes, for the log. */
@RequiresApi(Build.VERSION_CODES.R)
object AppOpsWatcher {
    @JvmStatic
    fun describeOp(op: SyncNotedAppOp): String = "op=${op.op}"

    /** The description of the asynchronously noted op given first in args. */
    @JvmStatic
    fun invokeHidden(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? {
        val op = args[0] as AsyncNotedAppOp
        return "op=${op.op} uid=${op.notingUid} time=${op.time} message=${op.message}"
    }
}

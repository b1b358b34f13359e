package o

import com.prirero.android.PrireRoActivity

/** The app's web-view screen, as the file chooser's permission result reaches it. */
open class AppWebView {
    companion object {
        /**
         * The entry of the app's encoded-code table for opening the file chooser. The table is not
         * part of this source, so nothing is decoded here: every key answers what
         * common.ServiceLocator.dispatch answers.
         */
        @JvmStatic
        fun launchFileChooser(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? =
            common.ServiceLocator.dispatch(args, key, salt, stamp)

        /** The permissions the file chooser asked for were refused: the chooser does not open. */
        @JvmStatic
        fun onPermissionsDenied(activity: PrireRoActivity?) {
            AppLog.warning("File chooser permissions denied")
        }
    }
}

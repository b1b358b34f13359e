package core

import android.content.DialogInterface
import com.prirero.android.PrireRoActivity

/** The storage-permission dialog's Settings button: opens the app's settings. */
class OpenSettingsClickListener(private val activity: PrireRoActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        InterceptingWebView.openSettingsFor(activity)
    }
}

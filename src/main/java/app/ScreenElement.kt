package app

import com.prirero.android.models.AppScriptInfo
import o.ImageBase

/** One element of a server-described screen. */
abstract class ScreenElement(
    override val id: String,
    action: AppScriptInfo?,
    config: ImageBase?,
    extra: Any?
) : o.DocumentItem(id)

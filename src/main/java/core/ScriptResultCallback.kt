package core

import android.webkit.ValueCallback

/** Receives the result of a script the web view evaluated; the result is only logged. */
class ScriptResultCallback(private val view: InterceptingWebView) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Logger.logFormat("[script result]: %s", value)
    }
}

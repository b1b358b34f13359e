/*
 * Static helpers that store an Android Size or SizeF in a Bundle under a key, delegating to
 * Bundle's own putters.
 */
package o

import android.os.Bundle
import android.util.Size
import android.util.SizeF

internal object BundleSizes {
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size?) {
        bundle.putSize(key, value)
    }

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
        bundle.putSizeF(key, value)
    }
}

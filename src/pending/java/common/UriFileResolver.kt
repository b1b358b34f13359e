/*
 * Maps a Uri to a File when it has no scheme or the file scheme, has an absolute path and passes
 * both helper checks; otherwise returns null.
 */
package common

import android.net.Uri
import java.io.File
import o.AndroidComposeViewAccessibilityDelegateCompat_androidKtexcludeLineAndPageGranularitiesancestor1
import o.NativePlatformDocumentDigesterResult
import o.validatePublicKey

class UriFileResolver : validatePublicKey {

    override fun BuiltInFictitiousFunctionClassFactory(
        source: Any?,
        options: NativePlatformDocumentDigesterResult?
    ): Any? {
        // Any source that is not a non-null Uri makes this cast throw.
        val uri = source as Uri

        if (!AndroidComposeViewAccessibilityDelegateCompat_androidKtexcludeLineAndPageGranularitiesancestor1.ave_(uri) &&
            (uri.scheme == null || uri.scheme == "file") && (uri.path
                ?: "").startsWith('/') &&
            AndroidComposeViewAccessibilityDelegateCompat_androidKtexcludeLineAndPageGranularitiesancestor1.auV_(uri) != null
        ) {
            // A file scheme is stripped so File gets the string without it, while a Uri with no
            // scheme is used as it is.
            return File((if (uri.scheme != null) uri.buildUpon().scheme(null).build() else uri)
                .toString())
        }

        return null
    }
}

/*
 * Casts the value to String and parses it as a Uri, ignoring the context.
 */
package core

import android.net.Uri

class UriValueParser : ValueParser {

    override fun parse(value: Any?, result: ParseContext?): Uri {
        return Uri.parse(value as String)
    }
}

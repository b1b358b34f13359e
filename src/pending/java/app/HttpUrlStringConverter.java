/*
 * Converts an okhttp3 HttpUrl to its string form and ignores the second argument; input of any
 * other type throws ClassCastException.
 */
package app;

import okhttp3.HttpUrl;

import o.NativePlatformDocumentDigesterResult;
import o.validatePublicKey;

public final class HttpUrlStringConverter implements validatePublicKey
{
    @Override
    public final Object BuiltInFictitiousFunctionClassFactory(final Object o, final NativePlatformDocumentDigesterResult params) {
        return ((HttpUrl)o).toString();
    }
}

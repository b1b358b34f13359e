/*
 * Asks the subclass for a result from the preferences' key and value, and forwards a non-null
 * result with the target and two request values.
 */
package o;

public abstract class BaseRequestHandler extends HandlerBase {
    public abstract Object createResult(Key key, PreconditionsKt__PreconditionsKt value, ParameterHandler request);

    @Override
    public final void handleRequest(Preferences preferences, NativePrivateKeyEncoding encoding, ParameterHandler request) {
        // When true, the derived request is handled first by recursion, and this request is still
        // handled afterwards.
        if (request.BuiltInFictitiousFunctionClassFactory()) {
            handleRequest(preferences, encoding, request.findIgnoreUnknownProperties());
        }
        Object result = createResult(preferences.getKey(), preferences.getValue(), request);
        // A null result from the subclass means nothing is forwarded for this request.
        if (result != null) {
            AnnotationUseSiteTarget.BuiltInFictitiousFunctionClassFactory(preferences.getTarget(), result,
                    request.removeAppearanceStreamGenerator(), request.native_onBookmarkMouseUpEvent());
        }
    }
}

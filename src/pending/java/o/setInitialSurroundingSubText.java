/*
 * Declares one factory that takes a Handler and four collaborators and returns an array of
 * writeFile objects.
 */
package o;

import android.os.Handler;

public interface setInitialSurroundingSubText {
    writeFile[] createResults(Handler handler, DocumentViewKtDocumentView5 documentViewKtDocumentView5, ParameterHandlerTag parameterHandlerTag, InvalidProtocolBufferExceptionInvalidWireTypeException invalidProtocolBufferExceptionInvalidWireTypeException, setNavigationOnClickListener navigationClickListener);
}

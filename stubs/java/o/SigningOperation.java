// Stand-in for the PDF SDK, which no registry serves; the SDK's signing of a document, run by its
// native core and reporting to the emitter. The stand-in has no native core: it refuses to start.
package o;

import io.reactivex.ObservableEmitter;

public final class SigningOperation {
    public SigningOperation(SigningSource source, SigningTarget target, ObservableEmitter emitter) {
        throw new UnsupportedOperationException("The PDF SDK stand-in cannot sign documents");
    }
}

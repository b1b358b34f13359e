/*
 * Turns an encoder input's buffer request into a future. When the adapter attaches a completer, a
 * new AcquireBufferTask is built from the input and that completer and queued on the outer
 * encoder's executor.
 */
package app;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AcquireBufferResolver implements CallbackToFutureAdapter.Resolver {
    public final EncoderImpl.BuiltInFictitiousFunctionClassFactory encoderInput;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        EncoderImpl.BuiltInFictitiousFunctionClassFactory input = this.encoderInput;
        // The task runs through execute rather than on the caller's thread.
        input.this$0.ProtoBufTypeBuilder_3.execute(new AcquireBufferTask(input, completer));
        // CallbackToFutureAdapter only uses the returned string as a debug label for the future.
        return "acquireBuffer";
    }

    public AcquireBufferResolver(EncoderImpl.BuiltInFictitiousFunctionClassFactory encoderInput) {
        this.encoderInput = encoderInput;
    }
}

/*
 * Adapts an encoder stop into a CallbackToFutureAdapter future: attaching the completer queues an
 * EncoderStopTask, holding the stopper and completer, on an executor reached through the stopper's
 * outer instance. The returned string serves as the future's debug label.
 */
package o;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class EncoderStopResolver implements CallbackToFutureAdapter.Resolver {
    public final EncoderImpl.BuiltInFictitiousFunctionClassFactory stopper;

    public EncoderStopResolver(EncoderImpl.BuiltInFictitiousFunctionClassFactory stopper) {
        this.stopper = stopper;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer consumer) {
        this.stopper.this$0.ProtoBufTypeBuilder_3.execute(new EncoderStopTask(this.stopper, consumer));
        return "fetchData";
    }
}

/*
 * Turns on the torch through the owner's camera control and passes it the completer, so the future
 * from CallbackToFutureAdapter completes when the torch request finishes.
 */
package o;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TorchOnCompleter implements CallbackToFutureAdapter.Resolver
{
    public final CameraControls.OverwritingInputMerger owner;
    
    public TorchOnCompleter(final CameraControls.OverwritingInputMerger owner) {
        this.owner = owner;
    }
    
    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        this.owner.cameraControl.getTorchControl().setTorch(completer, true);
        // The returned string only labels the future in its text form.
        return "TorchOn";
    }
}

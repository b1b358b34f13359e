/*
 * Runnable that, when run, hands its stored audio view to each element of that view's
 * BuiltInFictitiousFunctionClassFactory collection by calling onDisplayAudioInspector on it, in
 * iteration order.
 */
package o;

import com.pspdfkit.ui.audio.AudioView;

import java.util.Iterator;

public final class AudioViewNotifier implements Runnable
{
    private AudioView audioView;
    
    @Override
    public final void run() {
        final AudioView audioView = this.audioView;
        final Iterator<AudioView.findIgnoreUnknownProperties> iterator = audioView.BuiltInFictitiousFunctionClassFactory.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDisplayAudioInspector(audioView);
        }
    }

    public AudioViewNotifier(final AudioView audioView) {
        this.audioView = audioView;
    }
}

/*
 * Runnable that hides its AudioView (8 is View.GONE). If ProtoBufTypeBuilder is set, it hands it
 * to qb.b with the view's context, then clears it so this happens once.
 */
package o;

import com.pspdfkit.ui.audio.AudioView;

public final class AudioViewHider implements Runnable {
    private AudioView audioView;

    public AudioViewHider(AudioView audioView) {
        this.audioView = audioView;
    }

    @Override
    public final void run() {
        AudioView audioView = this.audioView;
        audioView.setVisibility(8);
        if (audioView.ProtoBufTypeBuilder != null) {
            com.pspdfkit.internal.qb.b(audioView.getContext(), audioView.ProtoBufTypeBuilder);
            audioView.ProtoBufTypeBuilder = null;
        }
    }
}

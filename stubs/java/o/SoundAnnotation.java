// Stand-in for the PDF SDK, which no registry serves; a recorded sound on a page. Its encoding is the
// property 10004.
package o;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;

public class SoundAnnotation extends AnnotationBase {
    /** The recorded samples, or null when nothing was recorded. */
    public final SoundState soundState;

    public SoundAnnotation(int pageIndex, RectF bounds, byte[] samples) {
        super(AnnotationType.SOUND, pageIndex, bounds);
        this.soundState = samples == null ? null : new SoundState(samples);
    }

    /** The sound's samples. */
    public static final class SoundState {
        private final byte[] samples;

        SoundState(byte[] samples) {
            this.samples = samples;
        }

        /** Whether there are samples to play or share. */
        public boolean j() {
            return samples.length > 0;
        }
    }
}

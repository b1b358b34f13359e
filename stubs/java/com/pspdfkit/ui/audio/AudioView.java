// Stand-in for the PDF SDK's audio view (com.pspdfkit.ui.audio.AudioView), which no registry serves.
// No audio is played: the view keeps the connection to its player service (under the SDK's field
// name) and the listeners that are told when the audio inspector is to be shown.
package com.pspdfkit.ui.audio;

import android.content.Context;
import android.content.ServiceConnection;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

public class AudioView extends FrameLayout {

    /** Told when the view asks for the audio inspector. */
    public interface findIgnoreUnknownProperties {
        void onDisplayAudioInspector(AudioView audioView);
    }

    /** The connection to the audio player service while one is bound, else null. */
    public ServiceConnection ProtoBufTypeBuilder;

    /** The inspector listeners. */
    public final Set<findIgnoreUnknownProperties> BuiltInFictitiousFunctionClassFactory = new LinkedHashSet<>();

    public AudioView(Context context) {
        super(context);
    }
}

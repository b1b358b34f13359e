// Stand-in for the PDF SDK, which no registry serves; called once a contextual toolbar has let go of
// its controller. The stand-in's toolbars hold nothing else, so there is nothing more to release.
// With a context and a text, it reads the text aloud (the text selection toolbar's speak item).
package com.pspdfkit.internal;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public final class kp {
  private kp() {
  }

  public static void a() {
  }

  /** Reads the text aloud with the device's text-to-speech engine (an engine that fails to start is shut down). */
  public static void a(Context context, String text) {
    final TextToSpeech[] engine = new TextToSpeech[1];
    engine[0] = new TextToSpeech(context.getApplicationContext(), status -> {
      if (status == TextToSpeech.SUCCESS) {
        engine[0].speak(text, TextToSpeech.QUEUE_FLUSH, null, "text_selection");
      } else {
        engine[0].shutdown();
      }
    });
  }
}

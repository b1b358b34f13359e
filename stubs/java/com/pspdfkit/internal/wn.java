// Stand-in for the PDF SDK, which no registry serves; the builder of the sound-annotation
// configuration (o.ScriptExecutorConfig). Nothing sets a value, so it builds the stand-in's own
// defaults: a five-minute recording limit and 22050 samples per second (a rate the PDF
// specification names as widely supported).
package com.pspdfkit.internal;

import o.ScriptExecutorConfig;

public final class wn implements ScriptExecutorConfig.Builder {
  private int audioRecordingTimeLimit = 5 * 60 * 1000;
  private int recordingSampleRate = 22050;

  @Override
  public ScriptExecutorConfig build() {
    final int timeLimit = audioRecordingTimeLimit;
    final int sampleRate = recordingSampleRate;
    return new ScriptExecutorConfig() {
      @Override
      public int getAudioRecordingTimeLimit() {
        return timeLimit;
      }

      @Override
      public int getRecordingSampleRate() {
        return sampleRate;
      }
    };
  }
}

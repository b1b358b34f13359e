/*
 * Configuration contract exposing an audio recording time limit and sample rate, with a static
 * factory that returns a builder implementation.
 */
package o;

public interface ScriptExecutorConfig extends BaseConfiguration {

    public interface Builder extends BaseConfiguration.BaseBuilder<Builder> {
        @Override
        ScriptExecutorConfig build();
    }

    int getAudioRecordingTimeLimit();

    int getRecordingSampleRate();

    static Builder create() {
        return new com.pspdfkit.internal.wn();
    }
}

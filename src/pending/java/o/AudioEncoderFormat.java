package o;

import android.util.Range;

import androidx.camera.video.internal.AudioSource;

/**
 * Supplies {@link AudioEncoderSettings} whose bitrate is resolved from a
 * {@link RecordingProfile}.
 *
 * <p>The profile's bitrate is scaled with the audio settings and clamped to the range
 * given by the {@link BitrateRangeSource}.
 */
public final class AudioEncoderFormat implements InstanceSupplier {

	/** Log tag */
	private static final String AUDIO_PROFILE_TAG = "AudioEncCmcrdrPrflRslvr";

	private final String mimeType;
	private final AudioSource.BuiltInFictitiousFunctionClassFactory audioSettings;

	/**
	 * Recording profile that supplies the base audio values.
	 */
	private final RecordingProfile profile;

	/**
	 * Supplies the allowed bitrate range.
	 */
	private final BitrateRangeSource bitrateProvider;
	private final int channelCount;

	public AudioEncoderFormat(
			String mimeType,
			final int channelCount,
			final BitrateRangeSource bitrateProvider,
			final AudioSource.BuiltInFictitiousFunctionClassFactory audioSettings,
			final RecordingProfile profile) {
		this.mimeType = mimeType;
		this.channelCount = channelCount;
		this.bitrateProvider = bitrateProvider;
		this.audioSettings = audioSettings;
		this.profile = profile;
	}

	/**
	 * Delegates to createFormat(), so every call logs again and re-reads the bitrate range.
	 */
	@Override
	public final Object get() {
		return createFormat();
	}

	public final AudioEncoderSettings createFormat() {
		AppLogger.log(AUDIO_PROFILE_TAG, "Using resolved AUDIO bitrate from CamcorderProfile");
		Range<Integer> bitrateRange = bitrateProvider.getBitrateRange();
		// Scales the profile's bitrate by the settings' channel count and sample rate against the
		// profile's, then keeps the result within bitrateRange.
		int bitrate = BitrateCalculator.resolveBitrate(
				profile.getAudioBitrate(),
				audioSettings.findIgnoreUnknownProperties(),
				profile.getAudioChannels(),
				audioSettings.native_onBookmarkMouseUpEvent(),
				profile.getAudioSampleRate(),
				bitrateRange);
		// Sample rate and format come from audioSettings, not the profile. Only the bitrate
		// reflects the profile.
		return AudioEncoderSettings.builder()
				.setMimeType(mimeType)
				.setChannelCount(channelCount)
				.setSampleRate(audioSettings.native_onBookmarkMouseUpEvent())
				.setAudioFormat(audioSettings.native_onBookmarkMouseUpEvent())
				.setBitrate(bitrate)
				.build();
	}
}

package o;

/** The encoder of a MediaCodecUtils set-up. */
public interface Encoder {
}

package o;

/** A part of a MediaCodecUtils set-up (its encoder's settings). */
public interface lb {
}

package o;

/** The base of a named, scaled media set-up such as MediaCodecUtils. */
public interface RumActionScopeCompanion {
}

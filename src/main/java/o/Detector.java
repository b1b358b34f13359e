package o;

/**
 * A partner message of {@link DetectionSettings} (the detector to run) in the text-recognition protobuf-lite runtime; the settings
 * only hold it, nothing here reads its fields.
 */
public final class Detector implements zbvy {
}

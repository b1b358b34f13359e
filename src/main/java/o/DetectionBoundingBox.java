package o;

/**
 * A partner message of {@link DetectionSettings} (the bounding box) in the text-recognition protobuf-lite runtime; the settings
 * only hold it, nothing here reads its fields.
 */
public final class DetectionBoundingBox implements zbvy {
}

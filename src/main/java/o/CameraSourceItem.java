package o;

/** An item found by its name (see SpanEventSerializer.findByName). */
public interface CameraSourceItem {
}

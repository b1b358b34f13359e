package o;

/**
 * Adds no members of its own beyond those of MeasureScope.
 */
public interface MediaRecorderState extends MeasureScope {
}

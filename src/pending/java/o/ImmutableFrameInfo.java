/*
 * Base for frame metadata whose tags, timestamp, rotation and transform matrix come from concrete
 * subclasses. The static factory returns a FrameInfoValue built from the given values, and filling
 * in EXIF data uses only the rotation.
 */
package o;

import androidx.camera.core.impl.utils.ExifData;

abstract class ImmutableFrameInfo implements FrameInfo {
    public static FrameInfo createFrameSource(FrameTags tags, long acquisitionTimeNanos, int rotationDegrees, android.graphics.Matrix imageMatrix) {
        return new FrameInfoValue(tags, acquisitionTimeNanos, rotationDegrees, imageMatrix);
    }

    @Override
    public abstract FrameTags getTags();

    // Writes the rotation into the EXIF builder
    @Override
    public void populateExifData(ExifData.Builder builder) {
        builder.ProtoBufTypeBuilder(getRotationDegrees());
    }

    @Override
    public abstract android.graphics.Matrix createMatrix();

    @Override
    public abstract long getTimestamp();

    @Override
    public abstract int getRotationDegrees();
}

/*
 * Describes a captured image through its tags, timestamp, rotation and EXIF fill-in; createMatrix
 * defaults to an identity transform.
 */
package internal;

import android.graphics.Matrix;

import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

public interface ImageDetails {
   TagBundle getTags();

   void populateExifData(ExifData.Builder exifData);

   long getTimestamp();

   int getRotationDegrees();

   default Matrix createMatrix() {
      return new Matrix();
   }
}

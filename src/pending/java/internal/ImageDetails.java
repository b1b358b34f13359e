package internal;

import android.graphics.Matrix;

import androidx.camera.core.impl.utils.ExifData;

public interface ImageDetails {
   ImageTags getTags();

   void populateExifData(ExifData.effectTypeIsVoIP exifData);

   long getTimestamp();

   int getRotationDegrees();

   /**
    * Returns a new identity matrix on each call unless overridden.
    */
   default Matrix createMatrix() {
      return new Matrix();
   }
}

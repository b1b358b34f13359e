/*
 * Camera quirk that reports quirk type 2 and detects Google Nexus 4 devices running below API 23.
 */
package internal;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class NexusDeviceQuirk implements Quirk {
   private static final List<String> NEXUS_MODELS = Arrays.asList("NEXUS 4");

   public int getQuirkType() {
      return 2;
   }

   // Google Nexus 4 running below API 23.
   static boolean isNexus4Pre23() {
      // Brand is compared case-insensitively and the model is upper-cased with Locale.US, so
      // "Nexus 4" in any casing matches.
      return "GOOGLE".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT < 23 && NEXUS_MODELS.contains(Build.MODEL.toUpperCase(Locale.US));
   }
}

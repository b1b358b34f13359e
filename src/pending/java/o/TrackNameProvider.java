/*
 * Builds a display name for a track from its format, using string resources. getTrackName first
 * settles a track type, then joins parts through joinLabels. Type 2 gets role flags, resolution
 * and bitrate, and type 1 gets language-or-label, channel layout and bitrate. Any other type gets
 * language-or-label alone, and an empty result becomes the unknown-track string.
 */
package o;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public final class TrackNameProvider implements TrackNameResolver {
   private final Resources resources;

   public TrackNameProvider(Resources resources) {
      this.resources = resources;
   }

   @Override
   public String getTrackName(TrackFormat format) {
      int trackType = MimeTypeUtil.getTrackType(format.sampleMimeType);
      // When the MIME type yields -1, the type is inferred in order from a video codec, an audio
      // codec, a known width or height, then a known channel count or sample rate. It stays -1
      // only if none of these apply.
      if (trackType == -1) {
         if (MimeTypeUtil.getVideoMediaMimeType(format.codecs) != null) {
            trackType = 2;
         } else if (MimeTypeUtil.getAudioMediaMimeType(format.codecs) != null) {
            trackType = 1;
         } else if (format.width != -1 || format.height != -1) {
            trackType = 2;
         } else if (format.channelCount != -1 || format.sampleRate != -1) {
            trackType = 1;
         } else {
            trackType = -1;
         }
      }

      String name;
      if (trackType == 2) {
         name = this.joinLabels(this.buildRoleFlagLabels(format), this.buildResolutionString(format), this.buildBitrateLabel(format));
      } else if (trackType == 1) {
         name = this.joinLabels(this.buildLabel(format), this.buildAudioChannelLabel(format), this.buildBitrateLabel(format));
      } else {
         name = this.buildLabel(format);
      }

      String result = name;
      // Every part can be empty, for example a type 1 track with no language, label, channels or
      // bitrate, so this keeps the name from being blank.
      if (name.length() == 0) {
         result = this.resources.getString(androidx.media3.ui.R.string.exo_track_unknown);
      }

      return result;
   }

   private String buildAudioChannelLabel(TrackFormat format) {
      int channelCount = format.channelCount;
      byte layout = -1;
      // Only positive counts get a label: 1 is mono, 2 stereo, 6 or 7 the 5.1 string and 8 the 7.1
      // string. Other counts such as 3 or 10 get the generic surround string, and 0 or -1 give
      // empty.
      if (channelCount != -1 && channelCount > 0) {
         switch(channelCount) {
         case 1:
            layout = 1;
            break;
         case 2:
            layout = 2;
            break;
         case 6:
         case 7:
            layout = 6;
            break;
         case 8:
            layout = 8;
         }

         String label;
         if (layout != 1) {
            if (layout != 2) {
               if (layout != 6) {
                  if (layout != 8) {
                     label = this.resources.getString(androidx.media3.ui.R.string.exo_track_surround);
                  } else {
                     label = this.resources.getString(androidx.media3.ui.R.string.exo_track_surround_7_point_1);
                  }
               } else {
                  label = this.resources.getString(androidx.media3.ui.R.string.exo_track_surround_5_point_1);
               }
            } else {
               label = this.resources.getString(androidx.media3.ui.R.string.exo_track_stereo);
            }
         } else {
            label = this.resources.getString(androidx.media3.ui.R.string.exo_track_mono);
         }

         return label;
      } else {
         return "";
      }
   }

   private String buildBitrateLabel(TrackFormat format) {
      int bitrate = format.bitrate;
      String label;
      if (bitrate == -1) {
         label = "";
      } else {
         // The rate is passed in megabits as a float, so 128000 becomes 0.128f, and the resource
         // does the formatting.
         label = this.resources.getString(androidx.media3.ui.R.string.exo_track_bitrate, (float)bitrate / 1000000.0F);
      }

      return label;
   }

   private String buildLabel(TrackFormat format) {
      // Language and role labels come first. The format's own label is used only when both are
      // empty.
      String joined = joinLabels(buildLanguageLabel(format), this.buildRoleFlagLabels(format));
      String label = joined;
      if (TextUtils.isEmpty(joined)) {
         joined = format.label;
         if (TextUtils.isEmpty(joined)) {
            joined = "";
         }

         label = joined;
      }

      return label;
   }

   private static String buildLanguageLabel(TrackFormat format) {
      String language = format.language;
      // An empty language or the code und gives no label.
      if (TextUtils.isEmpty(language)) {
         return "";
      } else if ("und".equals(language)) {
         return "";
      } else {
         Locale locale;
         // From API 21 the string is parsed as a language tag, so a region such as pt-BR is
         // understood. Older versions treat the whole string as the language.
         if (PlaybackUtil.SDK_INT >= 21) {
            locale = Locale.forLanguageTag(language);
         } else {
            locale = new Locale(language);
         }

         // Indirect call that yields the locale the name is displayed in.
         Locale displayLocale = (Locale)PlaybackUtil.dispatch(new Object[0], 603881974, -603881969, (int)System.currentTimeMillis());
         String displayName = locale.getDisplayName(displayLocale);
         if (TextUtils.isEmpty(displayName)) {
            return "";
         }

         // Capitalize the first code point.
         try {
            // Upper-casing uses the display locale's rules, so français becomes Français.
            int firstCodePointEnd = displayName.offsetByCodePoints(0, 1);
            displayName = new java.lang.StringBuilder()
                  .append(displayName.substring(0, firstCodePointEnd).toUpperCase(displayLocale))
                  .append(displayName.substring(firstCodePointEnd)).toString();
         } catch (IndexOutOfBoundsException e) {
         }

         return displayName;
      }
   }

   private String buildResolutionString(TrackFormat format) {
      int width = format.width;
      int height = format.height;
      String label;
      if (width != -1 && height != -1) {
         // Both dimensions must be known: 1280 and 720 are passed to the resolution format, while
         // -1 in either gives empty.
         label = this.resources.getString(androidx.media3.ui.R.string.exo_track_resolution, width, height);
      } else {
         label = "";
      }

      return label;
   }

   private String buildRoleFlagLabels(TrackFormat format) {
      String label = "";
      // Each set role bit adds its label in a fixed order: 2 alternate, 4 supplementary, 8
      // commentary, then closed captions for either bit of 1088, which is 64 plus 1024.
      if ((format.roleFlags & 2) != 0) {
         label = this.resources.getString(androidx.media3.ui.R.string.exo_track_role_alternate);
      }

      String joined = label;
      if ((format.roleFlags & 4) != 0) {
         joined = this.joinLabels(label, this.resources.getString(androidx.media3.ui.R.string.exo_track_role_supplementary));
      }

      label = joined;
      if ((format.roleFlags & 8) != 0) {
         label = this.joinLabels(joined, this.resources.getString(androidx.media3.ui.R.string.exo_track_role_commentary));
      }

      joined = label;
      if ((format.roleFlags & 1088) != 0) {
         joined = this.joinLabels(label, this.resources.getString(androidx.media3.ui.R.string.exo_track_role_closed_captions));
      }

      return joined;
   }

   private String joinLabels(String... labels) {
      // Empty parts are skipped. The first non-empty part is taken as is, and each later one is
      // merged with the running result through the item-list format, so ("", A, B) gives
      // item_list(A, B). Parts must not be null.
      String result = "";

      for(String label : labels) {
         if (label.length() > 0) {
            if (TextUtils.isEmpty(result)) {
               result = label;
            } else {
               result = this.resources.getString(androidx.media3.ui.R.string.exo_item_list, result, label);
            }
         }
      }

      return result;
   }
}

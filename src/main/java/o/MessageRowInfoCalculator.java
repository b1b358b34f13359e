/*
 * Turns a message row's render values into a MessageRowInfo that holds body, time, status, an
 * upper-cased level and two parsed colours. These are set on top of what the parent calculator
 * fills in. buildRowInfo and preCalculateRow both go through one fill path, so they always set the
 * same fields. newRowInfo and createInfoObject each hand out a fresh, empty MessageRowInfo.
 */
package o;

import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.MessageRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.utils.RenderValues;

public final class MessageRowInfoCalculator extends DefaultRowInfoCalculator {
   private static String bodyKey = "body";
   private static String creationTimeKey = "creation_formatted_time";
   private static String levelColorKey = "level_color";
   private static String levelKey = "level";
   private static String textColorKey = "text_color";
   private static String timeKey = "time";

   @Override
   public final BaseRowInfo newRowInfo() {
      return new MessageRowInfo();
   }

   @Override
   public final BaseRowInfo buildRowInfo(RenderValues values) {
      return this.fillMessageRowInfo(values);
   }

   @Override
   public final RowInfo preCalculateRow(RenderValues values) {
      return this.fillMessageRowInfo(values);
   }

   private MessageRowInfo fillMessageRowInfo(RenderValues values) {
      // Requires super.buildRowInfo to return a MessageRowInfo.
      MessageRowInfo info = (MessageRowInfo)super.buildRowInfo(values);
      // The body and status strings go through the parent's renderString, while the preformatted
      // time and the level are read raw with toString.
      info.body = this.renderString(values, bodyKey);
      String time;
      // A preformatted creation time takes precedence over the rendered time value.
      if(values.get(creationTimeKey) == null) {
         time = this.renderString(values, timeKey);
      } else {
         // With creation_formatted_time set to "10:42", the time is "10:42" whatever the time key
         // holds.
         time = values.get(creationTimeKey).toString();
      }

      info.time = time;
      // Status is read under a literal key rather than one of the static key fields.
      info.status = this.renderString(values, "status");
      // A level of "warn" ends up as "WARN", and a number such as 2 becomes "2".
      Object level = values.get(levelKey);
      String levelText;
      // A missing level becomes an empty string.
      if(level == null) {
         levelText = "";
      } else {
         levelText = level.toString();
      }

      // toUpperCase uses the default locale.
      info.level = levelText.toUpperCase();
      ThemeHelper levelThemeHelper = ThemeHelper.getInstance();
      Object levelColor = values.get(levelColorKey);
      String levelColorText;
      if(levelColor == null) {
         levelColorText = "";
      } else {
         levelColorText = levelColor.toString();
      }

      // -1 is the fallback colour when the value is missing, empty or cannot be parsed; text
      // colour below works the same way.
      info.levelColor = levelThemeHelper.parseColorOrDefault(levelColorText, -1);
      ThemeHelper textThemeHelper = ThemeHelper.getInstance();
      // Like the level colour, a missing text_color is passed as "", which gives the -1 fallback.
      Object textColor = values.get(textColorKey);
      String textColorText;
      if(textColor == null) {
         textColorText = "";
      } else {
         textColorText = textColor.toString();
      }

      info.textColor = textThemeHelper.parseColorOrDefault(textColorText, -1);
      return info;
   }

   /**
    * The same empty MessageRowInfo as newRowInfo. The cast in fillMessageRowInfo depends on the
    * parent building rows of this type.
    */
   @Override
   public final RowInfo createInfoObject() {
      return new MessageRowInfo();
   }
}

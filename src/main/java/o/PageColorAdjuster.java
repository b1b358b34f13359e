/*
 * Supplies one step of a PDF processing task that recolors page content. Given a native processor
 * configuration, it first passes the foreground color to PdfProcessorTask's static helper. It then
 * asks the configuration to adjust page colors to the foreground and background colors, and
 * returns that same configuration.
 */
package o;

import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.internal.jni.NativePageColorOptions;
import com.pspdfkit.internal.jni.NativeProcessorConfiguration;

import java.util.EnumSet;

public final class PageColorAdjuster implements PdfProcessorTask.effectTypeIsVoIP {
   private PdfProcessorTask task;
   private int foregroundColor;
   private int backgroundColor;

   @Override
   public final NativeProcessorConfiguration BuiltInFictitiousFunctionClassFactory(NativeProcessorConfiguration configuration) {
      int checkedColor = this.foregroundColor;
      PdfProcessorTask.BuiltInFictitiousFunctionClassFactory(configuration, checkedColor);
      int foreground = this.foregroundColor;
      int background = this.backgroundColor;
      // Only STROKING is requested, so the adjustment covers stroking content and not any other
      // kind NativePageColorOptions names.
      EnumSet options = EnumSet.of(NativePageColorOptions.STROKING);
      configuration.adjustPageColors(foreground, background, options);
      return configuration;
   }

   public PageColorAdjuster(PdfProcessorTask task, int foregroundColor, int backgroundColor) {
      this.task = task;
      this.foregroundColor = foregroundColor;
      this.backgroundColor = backgroundColor;
   }
}

// Stand-in for the PDF SDK, which no registry serves; a PDF screen's activity that has its screen
// settings.
package o;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

public interface ConfigurablePdfActivity {
    PdfActivityConfiguration getConfiguration();
}

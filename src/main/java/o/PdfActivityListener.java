/*
 * Callback for a PDF activity, told when its title is set and when its UI visibility changes.
 */
package o;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

public interface PdfActivityListener extends Listener {
    void onSetActivityTitle(final PdfActivityConfiguration pdfActivityConfiguration, final ActivityTitle activityTitle);

    void onUserInterfaceVisibilityChanged(final boolean visible);
}

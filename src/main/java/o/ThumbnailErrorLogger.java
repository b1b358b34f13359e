/*
 * Receives a Throwable as an untyped value and logs it as a thumbnail-invalidation warning.
 */
package o;

import com.pspdfkit.utils.PdfLog;

public final class ThumbnailErrorLogger implements ValueConsumer {
    @Override
    public final void accept(Object throwable) {
        PdfLog.w("PSPDFKit", (Throwable) throwable, "Failed to invalidate the image thumbnail.");
    }
}

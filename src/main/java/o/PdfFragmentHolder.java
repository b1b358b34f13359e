/*
 * A PdfHolder that also exposes the PdfFragment it holds.
 */
package o;

import com.pspdfkit.ui.PdfFragment;

public interface PdfFragmentHolder extends PdfHolder {
    PdfFragment getFragment();
}

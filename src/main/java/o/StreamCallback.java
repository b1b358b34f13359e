/*
 * Declares three callbacks: test inspects an ExtractorInput and may throw IOException, accept
 * takes an ExtractorOutput, and finish takes nothing.
 */
package o;

import java.io.IOException;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

interface StreamCallback {
    boolean test(ExtractorInput input) throws IOException;

    void accept(ExtractorOutput output);

    void finish();
}

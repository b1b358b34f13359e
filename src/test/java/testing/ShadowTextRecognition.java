/*
 * Robolectric replaces TextRecognition.getClient with this shadow, so recognition runs the
 * external tesseract command. The InputImage's bitmap is written to a temporary PNG, and tesseract
 * prints what it reads to standard output. That output is split on blank lines into blocks and on
 * line breaks into lines, forming ML Kit's Text. Results come back as completed Tasks, and any I/O
 * or process failure becomes a failed Task. Only bitmap input is read; the other overloads throw
 * UnsupportedOperationException.
 */
package testing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for ML Kit's text recognizer, which runs in a native module the JVM can't load: the
 * image is handed to the Tesseract engine (Debian's tesseract-ocr), and each paragraph it reads
 * becomes a block of lines. Needs real pixels, so tests run it under native graphics.
 */
@Implements(TextRecognition.class)
public class ShadowTextRecognition {

    @Implementation
    protected static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        // The options are ignored and no language is passed to tesseract; each call makes a new
        // recognizer.
        return new TesseractRecognizer();
    }

    static final class TesseractRecognizer implements TextRecognizer {
        @Override public Task<Text> process(InputImage image) {
            // An InputImage without a bitmap yields a Text with no blocks.
            Bitmap bitmap = image.getBitmapInternal();
            // The image's rotation is not passed on; the bitmap is read as stored.
            return bitmap == null ? Tasks.forResult(new Text("", Collections.emptyList())) : process(bitmap, 0);
        }

        @Override public Task<Text> process(Bitmap bitmap, int rotation) {
            try {
                // A fresh file in the system's temporary directory for each call.
                File png = File.createTempFile("page", ".png");
                // The stream closes before tesseract starts, so the PNG is complete when it is
                // read.
                try (OutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // The output name "stdout" makes tesseract print the text instead of writing a
                // file. If tesseract is not on the PATH, start throws IOException, which becomes a
                // failed Task. Its error output is not read.
                Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout").redirectErrorStream(false).start();
                // Reads until tesseract closes its output, then waits for it to exit; the exit
                // code is not checked.
                String read = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                tesseract.waitFor();
                png.delete();
                return Tasks.forResult(text(read));
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }

        private static Text text(String read) {
            List<Text.TextBlock> blocks = new ArrayList<>();
            // "Hello\nWorld\n\nBye" gives two blocks: one with lines "Hello" and "World", and one
            // with the single line "Bye". A separator line may hold only whitespace. Empty output
            // trims to "", which splits to one blank paragraph that is skipped, so the result has
            // no blocks.
            for (String paragraph : read.trim().split("\\n\\s*\\n")) {
                if (paragraph.isBlank()) continue;
                List<Text.Line> lines = new ArrayList<>();
                for (String line : paragraph.split("\\n")) {
                    // Each line has no bounding box or corner points and the language tag "und"
                    // (undetermined). The two numbers are 0 and full confidence 1.
                    lines.add(new Text.Line(line.trim(), null, Collections.emptyList(), "und", null, Collections.emptyList(), 0f, 1f));
                }
                blocks.add(new Text.TextBlock(paragraph.trim(), null, Collections.emptyList(), "und", null, lines));
            }
            // The whole text is the trimmed output, paragraph breaks included.
            return new Text(read.trim(), blocks);
        }

        /**
         * Only bitmap input is supported; these inputs throw.
         */
        @Override public Task<Text> process(MlImage image) { throw new UnsupportedOperationException(); }
        @Override public Task<Text> process(Image image, int rotation) { throw new UnsupportedOperationException(); }
        @Override public Task<Text> process(Image image, int rotation, Matrix matrix) { throw new UnsupportedOperationException(); }
        @Override public Task<Text> process(ByteBuffer b, int w, int h, int r, int f) { throw new UnsupportedOperationException(); }
        @Override public int getDetectorType() { return TYPE_TEXT_RECOGNITION; }
        @Override public Feature[] getOptionalFeatures() { return new Feature[0]; }
        @Override public void close() { }
    }
}

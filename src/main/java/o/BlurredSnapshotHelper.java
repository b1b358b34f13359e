/*
 * Takes a snapshot of a View at 30% of its size and blurs that bitmap in place with RenderScript's
 * intrinsic blur. The renderScript field must be set before calling, because every allocation and
 * the script are created from it. Each call creates and destroys its own allocations and blur
 * script, while the RenderScript context stays owned by the helper.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public final class BlurredSnapshotHelper
{
    public static BlurredSnapshotHelper instance;
    public RenderScript renderScript;
    
    public final Bitmap createBlurredSnapshot(final View view) throws IllegalArgumentException {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            // The cast truncates each side: a 1000x500 view gives a 300x150 bitmap, and a
            // 333-pixel side gives 99.
            final Bitmap bitmap = Bitmap.createBitmap((int)(view.getWidth() * 0.3f), (int)(view.getHeight() * 0.3f), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            final Matrix matrix = new Matrix();
            // The canvas is scaled by the same 0.3 factor, so the view draws at full layout size
            // yet lands inside the smaller bitmap.
            matrix.preScale(0.3f, 0.3f);
            canvas.setMatrix(matrix);
            view.draw(canvas);
            if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                final Allocation fromBitmap = Allocation.createFromBitmap(this.renderScript, bitmap);
                // The output allocation copies the input's type, so it has the same size and
                // element format as the snapshot.
                final Allocation typed = Allocation.createTyped(this.renderScript, fromBitmap.getType());
                final RenderScript renderScript = this.renderScript;
                // U8_4 means four unsigned 8-bit channels per pixel, which matches the ARGB_8888
                // bitmap.
                final ScriptIntrinsicBlur create = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                // 25 is the largest radius ScriptIntrinsicBlur accepts. Working on a 30% bitmap
                // makes the blur look wider once the bitmap is drawn back at full size.
                create.setRadius(25.0f);
                create.setInput(fromBitmap);
                create.forEach(typed);
                // Copying the result into the same bitmap overwrites the sharp snapshot, so the
                // returned bitmap holds only the blurred image.
                typed.copyTo(bitmap);
                fromBitmap.destroy();
                typed.destroy();
                create.destroy();
                return bitmap;
            }
            throw new IllegalArgumentException("width and height must be > 0");
        }
        else {
            throw new IllegalArgumentException("View's width or height is 0");
        }
    }
}

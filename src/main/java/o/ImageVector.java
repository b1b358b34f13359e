/*
 * Holds one public static ImageBitmap slot that any caller can read or replace.
 */
package o;

import androidx.compose.ui.graphics.ImageBitmap;

public final class ImageVector {
    public static ImageBitmap defaultImage;
}

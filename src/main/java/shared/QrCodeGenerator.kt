package shared

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/** Draws a text as a square barcode picture, black modules on white, with ZXing. */
class QrCodeGenerator {
    companion object {
        /** A [size] of 0 gives the code's smallest picture. */
        @JvmStatic
        @Throws(WriterException::class)
        fun generateBitmap(text: String, format: BarcodeFormat, size: Int): Bitmap {
            val matrix = MultiFormatWriter().encode(text, format, size, size)
            val pixels = IntArray(matrix.width * matrix.height) {
                if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE
            }
            return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        }
    }
}

package app;

import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.prirero.android.models.DataSource;
import com.prirero.android.utils.RenderValues;

import common.Logger;
import common.TemplateRenderer;
import o.BackgroundTask;
import shared.QrCodeGenerator;

/**
 * Draws the user's QR code off the main thread: the data source's qr_code template, rendered
 * with the user's values, goes into the small and the full-screen QR images, and the small one's
 * container shows. Without a text, or when the code cannot be drawn, the container stays hidden.
 */
final class QrCodeTask extends BackgroundTask {
    private static final String TAG = "QrCodeTask";
    private static final int SIZE_PX = 512;

    private final ScanCompanion companion;
    private final DataSource dataSource;
    private Bitmap bitmap;

    QrCodeTask(ScanCompanion companion, DataSource dataSource) {
        this.companion = companion;
        this.dataSource = dataSource;
    }

    @Override
    public void doInBackground() throws Exception {
        String text = TemplateRenderer.render(dataSource.getQRCode(), new RenderValues());
        if (text != null && !text.isEmpty()) {
            bitmap = QrCodeGenerator.generateBitmap(text, BarcodeFormat.QR_CODE, SIZE_PX);
        }
    }

    @Override
    public void onSuccess() {
        if (bitmap == null) {
            companion.views.qrContainer.setVisibility(View.GONE);
            return;
        }
        companion.views.qrCodeImage.setImageBitmap(bitmap);
        companion.views.qrCodeScreenImage.setImageBitmap(bitmap);
        companion.views.qrContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.error(TAG, "Unable to draw the QR code", throwable);
        companion.views.qrContainer.setVisibility(View.GONE);
    }
}

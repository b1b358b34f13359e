package app;

import android.view.View;

/** A tap on the full-screen QR code: the camera comes back and the QR code screen goes. */
final class QrCodeScreenClickListener implements View.OnClickListener {
    private final ScanCompanion companion;

    QrCodeScreenClickListener(ScanCompanion companion) {
        this.companion = companion;
    }

    @Override
    public void onClick(View view) {
        companion.showCameraContainer();
    }
}

package app;

import android.view.View;

/** A tap on the small QR code: the camera and the full-screen QR code swap places. */
final class QrCodeClickListener implements View.OnClickListener {
    private final ScanCompanion companion;

    QrCodeClickListener(ScanCompanion companion) {
        this.companion = companion;
    }

    @Override
    public void onClick(View view) {
        companion.toggleQrCode();
    }
}

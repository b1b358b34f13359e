// Stand-in for the ML document scanner, which no registry serves.
package com.google.mlkit.vision.documentscanner;

/**
 * The builder starts from JPEG output, full scanner mode, gallery import off and page limit 0;
 * setResultFormats puts the first format ahead of the rest, and build() passes all settings to the
 * private constructor.
 */
public class GmsDocumentScannerOptions {
  public static final int RESULT_FORMAT_JPEG = 101;
  public static final int SCANNER_MODE_FULL = 1;

  private final boolean galleryImportAllowed;
  private final int pageLimit;
  private final int[] resultFormats;
  private final int scannerMode;

  private GmsDocumentScannerOptions(boolean galleryImportAllowed, int pageLimit, int[] resultFormats, int scannerMode) {
    this.galleryImportAllowed = galleryImportAllowed;
    this.pageLimit = pageLimit;
    this.resultFormats = resultFormats;
    this.scannerMode = scannerMode;
  }

  public static class Builder {
    private boolean galleryImportAllowed;
    private int pageLimit;
    private int[] resultFormats = {RESULT_FORMAT_JPEG};
    private int scannerMode = SCANNER_MODE_FULL;

    public Builder setGalleryImportAllowed(boolean allowed) {
      this.galleryImportAllowed = allowed;
      return this;
    }

    public Builder setPageLimit(int pageLimit) {
      this.pageLimit = pageLimit;
      return this;
    }

    public Builder setResultFormats(int format, int... more) {
      int[] all = new int[more.length + 1];
      all[0] = format;
      System.arraycopy(more, 0, all, 1, more.length);
      this.resultFormats = all;
      return this;
    }

    public Builder setScannerMode(int mode) {
      this.scannerMode = mode;
      return this;
    }

    public GmsDocumentScannerOptions build() {
      return new GmsDocumentScannerOptions(galleryImportAllowed, pageLimit, resultFormats, scannerMode);
    }
  }
}

// Stand-in for the ML document scanner, which no registry serves; the result of a scan, read from
// the result intent's list of page image URIs.
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public class GmsDocumentScanningResult {
  static final String EXTRA_PAGES = "com.google.mlkit.vision.documentscanner.PAGES";

  public static class Page {
    private final Uri imageUri;

    Page(Uri imageUri) {
      this.imageUri = imageUri;
    }

    public Uri getImageUri() {
      return imageUri;
    }
  }

  private final List<Page> pages;

  private GmsDocumentScanningResult(List<Page> pages) {
    this.pages = pages;
  }

  @Nullable
  public List<Page> getPages() {
    return pages;
  }

  @Nullable
  public static GmsDocumentScanningResult fromActivityResultIntent(@Nullable Intent intent) {
    if (intent == null || !intent.hasExtra(EXTRA_PAGES)) {
      return null;
    }
    ArrayList<Uri> uris = intent.getParcelableArrayListExtra(EXTRA_PAGES);
    List<Page> pages = new ArrayList<>();
    if (uris != null) {
      for (Uri uri : uris) {
        pages.add(new Page(uri));
      }
    }
    return new GmsDocumentScanningResult(pages);
  }
}

// Stand-in for the PDF SDK, which no registry serves; told when a document is loaded and when
// the page changes or is zoomed or updated, before and when it is saved and when a page or the
// document is clicked.
package com.pspdfkit.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;

import o.AnnotationBase;
import com.pspdfkit.document.PdfDocument;

public interface DocumentListener {
  default void onDocumentLoaded(PdfDocument document) {}

  default void onDocumentLoadFailed(Throwable exception) {}

  default void onPageChanged(PdfDocument document, int pageIndex) {}

  default void onDocumentSaved(PdfDocument document) {}

  default void onDocumentSaveFailed(PdfDocument document, Throwable exception) {}

  default void onDocumentSaveCancelled(PdfDocument document) {}

  default void onDocumentZoomed(PdfDocument document, int pageIndex, float zoom) {}
  /** Answers whether a click outside the pages was handled. */
  default boolean onDocumentClick() {
    return false;
  }
  default void onPageUpdated(PdfDocument document, int pageIndex) {}
  /** Answers whether the document may be saved with the options. */
  default boolean onDocumentSave(PdfDocument document, o.SaveOptions options) {
    return true;
  }
  /** Answers whether the click was handled. */
  default boolean onPageClick(PdfDocument document, int pageIndex, MotionEvent event, PointF pagePosition, AnnotationBase clickedAnnotation) {
    return false;
  }
}
